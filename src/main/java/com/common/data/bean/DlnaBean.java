/*
 * Empty serializable type with no fields or methods.
 */
package com.common.data.bean;

import java.io.Serializable;

public class DlnaBean implements Serializable {
}
