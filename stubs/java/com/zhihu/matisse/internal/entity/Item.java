// Stand-in for Matisse (not served): one image or video of the device's media store.
package com.zhihu.matisse.internal.entity;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

public class Item implements Parcelable {
    public static final long ITEM_ID_CAPTURE = -1;

    public final long id;
    public final String mimeType;
    public final Uri uri;
    public final long size;
    public final long duration; // ms, videos only

    public Item(long id, String mimeType, long size, long duration) {
        this.id = id;
        this.mimeType = mimeType == null ? "" : mimeType;
        Uri base = isVideo() ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : isImage() ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Files.getContentUri("external");
        this.uri = ContentUris.withAppendedId(base, id);
        this.size = size;
        this.duration = duration;
    }

    public static Item valueOf(Cursor cursor) {
        return new Item(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)),
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)),
                cursor.getLong(cursor.getColumnIndexOrThrow("duration")));
    }

    public Uri getContentUri() {
        return uri;
    }

    public boolean isImage() {
        return mimeType.startsWith("image/");
    }

    public boolean isGif() {
        return mimeType.equals("image/gif");
    }

    public boolean isVideo() {
        return mimeType.startsWith("video/");
    }

    /**
     * Unlike Matisse, which also compares uri, size and duration, two items are equal here when id
     * and mime type match.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof Item && ((Item) obj).id == id && ((Item) obj).mimeType.equals(mimeType);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id) * 31 + mimeType.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Unlike Matisse, the uri is not written; reading rebuilds it from id and mime type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(mimeType);
        dest.writeLong(size);
        dest.writeLong(duration);
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel source) {
            return new Item(source.readLong(), source.readString(), source.readLong(), source.readLong());
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
