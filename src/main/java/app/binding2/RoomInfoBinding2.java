/*
 * Binding that shows a RoomInfoBean. setRoomInfo stores the bean and marks bit 1, and
 * invalidateAll marks bit 2. When either bit is set, executeBindings loads the room image, writes
 * the room name and shows or hides container. No observable fields are registered, so only setter
 * calls or a full refresh trigger updates.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.data.bean.RoomInfoBean;

import torvoza.mi.tplayer.view.PPImageView;

import app.util.DisplayUtils;

public class RoomInfoBinding2 extends RoomInfoBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Gives the view ids for slots 4 and 5 in the six-slot array from mapBindings; slots 0 to 3
     * hold the views that are bound here.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(2131296386, 4);
        viewIds.put(2131296478, 5);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final PPImageView coverImage2;
    // runtime
    public long dirtyFlags = -1L;

    public RoomInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    public RoomInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0,
                (TextView) objects[4],
                (AppCompatImageView) objects[5],
                (TextView) objects[3],
                (LinearLayout) objects[1]);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.coverImage2 = (PPImageView) objects[2];
        this.coverImage2.setTag(null);
        this.countText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with bit 2 so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void setRoomInfo(@Nullable RoomInfoBean roomInfoBean) {
        this.roomInfo = roomInfoBean;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // 40 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        if (40 == variableId) {
            setRoomInfo((RoomInfoBean) value);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void executeBindings() {
        long savedDirtyFlags;
        synchronized (this) {
            savedDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        RoomInfoBean roomItem = roomInfo;
        String titleText = null;
        int containerVisibility = View.GONE;
        String bgUrl = null;
        boolean isEmpty = false;
        if ((savedDirtyFlags & 3) != 0) {
            // A null bean means no room. Bit 8 records that case and bit 4 the non-null one, which
            // the next block tests.
            isEmpty = roomItem == null;
            if ((savedDirtyFlags & 3) != 0) {
                savedDirtyFlags |= isEmpty ? 8L : 4L;
            }
            if (roomItem != null) {
                titleText = roomItem.roomName;
                bgUrl = roomItem.img;
            }
        }

        int remoteUserId = 0;
        // roomId is read only when there is a bean, and a roomId of 0 also counts as empty.
        // Example: roomId 0 gives GONE, roomId 12 gives VISIBLE, and a null bean gives GONE with a
        // null name and image url.
        if ((savedDirtyFlags & 4) != 0) {
            if (roomItem != null) {
                remoteUserId = roomItem.roomId;
            }
            isEmpty = remoteUserId == 0;
        }

        if ((savedDirtyFlags & 3) != 0) {
            savedDirtyFlags |= isEmpty ? 32L : 16L;
            containerVisibility = isEmpty ? View.GONE : View.VISIBLE;
        }

        // A null bean still runs these writes, clearing countText and passing a null url to the
        // image loader.
        if ((savedDirtyFlags & 3) != 0) {
            PPImageView.loadImageOptions(this.coverImage2, bgUrl, false,
                    DisplayUtils.getDimensionPixels(2131165368), 2131623963);
            TextViewBindingAdapter.setText(this.countText, titleText);
            this.container.setVisibility(containerVisibility);
        }
    }
}
