// Stand-in for BigImageViewer (not served): collects the pictures and the first index, then opens
// ImagePreviewActivity on them.
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.view.ImagePreviewActivity;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();

    private WeakReference<Context> contextWeakReference;
    private List<ImageInfo> imageInfoList = new ArrayList<>();
    private int index;
    private boolean enableDragClose;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        contextWeakReference = new WeakReference<>(context);
        return this;
    }

    public ImagePreview setImageInfoList(List<ImageInfo> imageInfoList) {
        this.imageInfoList = imageInfoList;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enableDragClose) {
        this.enableDragClose = enableDragClose;
        return this;
    }

    public List<ImageInfo> getImageInfoList() {
        return imageInfoList;
    }

    public int getIndex() {
        return index;
    }

    public boolean isEnableDragClose() {
        return enableDragClose;
    }

    public void start() {
        Context context = contextWeakReference == null ? null : contextWeakReference.get();
        if (context == null) throw new IllegalArgumentException("You must call 'setContext(Context context)' first!");
        if (imageInfoList == null || imageInfoList.isEmpty()) throw new IllegalArgumentException("Image list is empty!");
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
