/*
 * Binds mediaUrl to a blurred image. setMediaUrl stores the string, sets dirty bit 0x1 and
 * requests a rebind, and executeBindings passes the current URL to PPImageView.loadBlurImage when
 * the URL changes or on a full rebind. The other views are only looked up and exposed. setVariable
 * routes id 13 to setMediaUrl.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class VideoPlayerBindingImpl extends VideoPlayerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Five slots: 0 is the root frame, 1 is the tagged image, and 2 to 4 are these id-only
        // views.
        sViewsWithIds.put(R.id.title_bar_container, 2);
        sViewsWithIds.put(R.id.exo_player_view, 3);
        sViewsWithIds.put(R.id.title_bar, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final torvoza.mi.tplayer.view.PPImageView imageView;
    // dirty flags: 0x1 mediaUrl, 0x2 full rebind
    public long dirtyFlags = -1L;

    public VideoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public VideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.exoplayer2.ui.PlayerView) bindings[3]
                , (torvoza.mi.tplayer.view.TitleBarView) bindings[4]
                , (android.widget.FrameLayout) bindings[2]
        );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.imageView = (torvoza.mi.tplayer.view.PPImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        // The first pass calls loadBlurImage with a null URL unless setMediaUrl runs before the
        // pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside mask 0x3, so a full rebind reloads the image with the current URL.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setMediaUrl(@Nullable String MediaUrl) {
        this.mediaUrl = MediaUrl;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 13 is the property id that setVariable maps back to this setter.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String mediaUrl = this.mediaUrl;

        // Mask 0x3 covers a URL change (0x1) and a full rebind (0x2); the trailing 0 is passed
        // unchanged to loadBlurImage.
        if ((dirtyFlags & 0x3L) != 0) {
            torvoza.mi.tplayer.view.PPImageView.loadBlurImage(this.imageView, mediaUrl, 0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            // A value that is not a String fails the cast; null is passed through to
            // loadBlurImage.
            setMediaUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
