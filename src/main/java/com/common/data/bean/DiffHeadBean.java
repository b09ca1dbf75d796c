package com.common.data.bean;

import android.view.View;

import app.model.bean.AdapterItem;

/**
 * A header or footer row of an adapter: a ready view under its own view type.
 */
public class DiffHeadBean implements AdapterItem {
    public View view;
    public int type;

    @Override
    public int getAdapterType() {
        return type;
    }
}
