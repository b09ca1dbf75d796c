/*
 * A Room row of the history table that holds a page's title and address. It also serves as a list
 * item of adapter type 0.
 */
package com.common.data.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import app.model.bean.AdapterItem;

/**
 * A page of the in-app browser kept in the history (table bookmarkDB).
 */
@Entity(tableName = "bookmarkDB")
public class WebHistoryBean implements Serializable, AdapterItem {
    /**
     * Left at 0, the id lets Room assign a new key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id = 0;
    @ColumnInfo(name = "title")
    public String title;
    @ColumnInfo(name = "url")
    public String url;

    public WebHistoryBean() {
    }

    /**
     * Room ignores this constructor, so it builds rows through the no-argument one.
     */
    @Ignore
    public WebHistoryBean(String title, String url) {
        this.title = title;
        this.url = url;
    }

    @Override
    public int getAdapterType() {
        return 0;
    }
}
