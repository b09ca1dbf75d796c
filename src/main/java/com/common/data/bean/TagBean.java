/*
 * Serializable holder for a single tag name.
 */
package com.common.data.bean;

import java.io.Serializable;

public class TagBean implements Serializable {

    public String name;
}
