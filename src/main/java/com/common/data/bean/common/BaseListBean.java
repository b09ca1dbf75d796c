/*
 * Generic page of results: the page number, page size, total count and the items in that page.
 */
package com.common.data.bean.common;

import java.io.Serializable;
import java.util.List;

public class BaseListBean<T> implements Serializable {

    public int page;
    /**
     * The total count is independent of the size of list, which holds one page only.
     */
    public int pageSize;
    public int totalNum;
    public List<T> list;
}
