/*
 * Room database entity for saved search terms, stored in the table SearchHistoryBean with one row
 * per title.
 */
package com.common.data.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import app.model.bean.AdapterItem;

import java.io.Serializable;

@Entity(tableName = "SearchHistoryBean")
public class SearchHistoryBean implements Serializable, AdapterItem {
    /**
     * Because autoGenerate is set, an id of 0 counts as unset and Room assigns the next key on
     * insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id = 0;
    @ColumnInfo(name = "title")
    public String title;

    public SearchHistoryBean() {
    }

    @Override
    public String toString() {
        return "SearchHistoryBean{" +
                "id=" + id +
                ", title='" + title + '\'' +
                '}';
    }

    @Ignore
    public SearchHistoryBean(String title) {
        this.title = title;
    }

    @Override
    public int getAdapterType() {
        return 0;
    }
}
