/*
 * Fills a praise notification row from a PraiseNotifyBean with an avatar, a nickname and a
 * formatted creation time. setPraiseNotify stores the bean, marks bit 0x1 and requests a rebind,
 * and invalidateAll marks 0x2. executeBindings reads the bean once and updates the three views
 * when either bit is set. The other located views receive no data.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.data.bean.PraiseNotifyBean;

import app.util.DateUtils;
import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.view.HeadView;
import torvoza.mi.tplayer.view.PPImageView;

public class PraiseNotifyBinding extends PraiseNotifyBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These four views are found by resource id in slots 4 to 7; slots 1 to 3 carry binding
        // tags and slot 0 is the root.
        sViewsWithIds.put(R.id.count, 4);
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.self, 6);
        sViewsWithIds.put(R.id.description, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout rootView;

    public PraiseNotifyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public PraiseNotifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With no observable local fields, the bean's fields are read only during a pass, so later
        // edits to them show only after another setPraiseNotify or invalidateAll.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (HeadView) bindings[1]
            , (PPImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[5]
            );
        this.avatarView.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.timeText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is in mask 0x3, so the constructor's call makes the first pass bind the
                // bean if one is set, or the null defaults.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is handled; the cast accepts null, which binds the empty defaults.
        if (2 == variableId) {
            setPraiseNotify((PraiseNotifyBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPraiseNotify(@Nullable PraiseNotifyBean PraiseNotify) {
        this.mPraiseNotify = PraiseNotify;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        long createTime;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // createTime starts at 0, so a null bean still gives formatDate a value to format.
            createTime = 0L;
            mDirtyFlags = 0;
        }
        PraiseNotifyBean praiseNotify = mPraiseNotify;
        String headImg = null;
        long praiseNotifyDirtyFlags = dirtyFlags & 0x3L;
        int vip_mode;
        int userId;
        String nickname;
        String createTimeText;
        if (praiseNotifyDirtyFlags != 0) {
            // A null bean gives user id 0, mode 0 and a null image and nickname, so the avatar is
            // reset and the name is cleared.
            if (praiseNotify != null) {
                vip_mode = praiseNotify.vip_mode;
                headImg = praiseNotify.headImg;
                // The value is scaled by 1000 before formatting; for example, 90 becomes 90000
                // milliseconds.
                createTime = praiseNotify.createTime;
                nickname = praiseNotify.nickname;
                userId = praiseNotify.userId;
            }
            else {
                nickname = null;
                vip_mode = 0;
                userId = 0;
            }
            // createTime is in seconds
            createTimeText = DateUtils.formatDate(createTime * 1000L, "yyyy-MM-dd HH:mm");
        }
        else {
            nickname = null;
            createTimeText = null;
            vip_mode = 0;
            userId = 0;
        }
        // All three views update together, and only under the 0x3 test; when it fails, the
        // defaults in the else branch above are never applied.
        if (praiseNotifyDirtyFlags != 0) {
            HeadView.bindHead(this.avatarView, userId, headImg, vip_mode, false);
            TextViewBindingAdapter.setText(this.timeText, createTimeText);
            TextViewBindingAdapter.setText(this.nameText, nickname);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
