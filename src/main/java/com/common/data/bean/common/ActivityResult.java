package com.common.data.bean.common;

import android.app.Activity;
import android.content.Intent;

/**
 * Outcome of a screen started for a result: its result code and the data it returned.
 */
public class ActivityResult {

    public int resultCode;
    public Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public boolean isSuccess() {
        return resultCode == Activity.RESULT_OK;
    }

    public Intent getData() {
        return data;
    }
}
