/*
 * Serializable holder for one unread count, 0 until set.
 */
package com.common.data.bean;

import java.io.Serializable;

public class UpdateUnReadCount implements Serializable {
    public int count;
}
