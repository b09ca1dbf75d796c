/*
 * Base binding for a layout whose only exposed view is a PhotoView. It keeps that view in a final
 * field and passes the rest to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bm.library.PhotoView;

public abstract class PhotoBinding extends ViewDataBinding {
    @NonNull
    public final PhotoView photoView;

    public PhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        PhotoView photoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
    }
}
