// Stand-in for Matisse (not served): the media types a picker may offer.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp"),
    MPEG("video/mpeg"),
    MP4("video/mp4"),
    QUICKTIME("video/quicktime"),
    THREEGPP("video/3gpp"),
    MKV("video/x-matroska"),
    WEBM("video/webm"),
    AVI("video/avi");

    private final String mMimeTypeName;

    MimeType(String mimeTypeName) {
        mMimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    public boolean isImage() {
        return mMimeTypeName.startsWith("image");
    }

    /** True when a file of the given MIME type is of this type. */
    public boolean matches(String mimeType) {
        return mMimeTypeName.equalsIgnoreCase(mimeType)
                || this == BMP && "image/bmp".equalsIgnoreCase(mimeType)
                || this == JPEG && "image/jpg".equalsIgnoreCase(mimeType);
    }

    @Override
    public String toString() {
        return mMimeTypeName;
    }
}
