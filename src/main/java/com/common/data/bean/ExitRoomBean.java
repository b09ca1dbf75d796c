/*
 * Serializable object carrying one isCheck flag, which is false after the no-arg constructor.
 */
package com.common.data.bean;

import java.io.Serializable;

public class ExitRoomBean implements Serializable {
    public boolean isCheck;

    public ExitRoomBean() {
    }

    public ExitRoomBean(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
