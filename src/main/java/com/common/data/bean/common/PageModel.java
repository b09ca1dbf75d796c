/*
 * Tracks paging state for list loads: the page index starts at 1 with 20 items per page, moves
 * forward through nextPageIndex and goes back to 1 through onRefresh. It can be put into a Parcel
 * and rebuilt, keeping both values.
 */
package com.common.data.bean.common;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public class PageModel implements Parcelable {
    public int pageIndex = 1;
    public int pageSize = 20;

    public PageModel() {
    }

    @NotNull
    public Boolean isFirstPage() {
        // True only while the index is still 1, so it turns false as soon as nextPageIndex has run
        // once.
        return pageIndex == 1;
    }


    public int nextPageIndex() {
        // Pre-increment stores the new value before returning it: from 1 it returns 2 and the
        // field now holds 2.
        return ++pageIndex;
    }

    public void onRefresh() {
        pageIndex = 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor, which reads the index first and then
        // the size.
        dest.writeInt(this.pageIndex);
        dest.writeInt(this.pageSize);
    }

    public PageModel(Parcel in) {
        this.pageIndex = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Parcelable.Creator<PageModel> CREATOR = new Parcelable.Creator<PageModel>() {
        @Override
        public PageModel createFromParcel(Parcel source) {
            return new PageModel(source);
        }

        @Override
        public PageModel[] newArray(int size) {
            return new PageModel[size];
        }
    };
}
