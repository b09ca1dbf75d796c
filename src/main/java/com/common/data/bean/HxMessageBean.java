/*
 * Serializable wrapper holding one chat SDK EMMessage in a public field.
 */
package com.common.data.bean;

import com.hyphenate.chat.EMMessage;

import java.io.Serializable;

public class HxMessageBean implements Serializable {
    public EMMessage message;
}
