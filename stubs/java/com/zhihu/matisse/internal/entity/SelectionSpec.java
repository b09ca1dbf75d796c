// Stand-in for Matisse (not served): the picker's settings, filled by SelectionCreator and read by
// MatisseActivity.
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionSpec {
    private static SelectionSpec sInstance = new SelectionSpec();

    public Set<MimeType> mimeTypeSet = MimeType.ofImage();
    public boolean showSingleMediaType;
    /**
     * Defaults to 0, so MatisseActivity keeps its own theme; Matisse instead defaults to its Zhihu
     * style.
     */
    public int themeId;
    public boolean countable;
    public int maxSelectable = 1;
    public List<Filter> filters = new ArrayList<>();
    public boolean capture;
    public CaptureStrategy captureStrategy;
    public int spanCount = 3;
    public float thumbnailScale = 0.5f;
    public ImageEngine imageEngine = new PicassoEngine();
    public OnSelectedListener onSelectedListener;
    public boolean showPreview = true;

    public static SelectionSpec getInstance() {
        return sInstance;
    }

    public static SelectionSpec getCleanInstance() {
        sInstance = new SelectionSpec();
        return sInstance;
    }

    public boolean onlyShowImages() {
        for (MimeType type : mimeTypeSet) {
            if (!type.isImage()) return false;
        }
        return true;
    }
}
