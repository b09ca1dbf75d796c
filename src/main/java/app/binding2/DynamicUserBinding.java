/*
 * Concrete binding that shows a DynamicBean's author in a ConstraintLayout: head image, level
 * view, nickname and sex/age view. Construction maps the root's views into a six-slot array, hands
 * them to DynamicItemBinding3 and calls invalidateAll. setDynamic, or setVariable with id 2,
 * stores the bean and sets dirty bit 0x1; invalidateAll sets bit 0x2. executeBindings takes and
 * clears the flags under the object lock, then, if either bit is set, pushes all four values
 * through their static binding helpers.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.core.R;

import torvoza.mi.tplayer.view.HeadView;
import torvoza.mi.tplayer.view.LevelView;
import torvoza.mi.tplayer.view.SexAgeView;

public class DynamicUserBinding extends DynamicItemBinding3 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps guideLeft to slot 5, so mapBindings stores that view even though it carries no binding
     * expression.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll call then replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideLeft, 5);
    }

    public DynamicUserBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                              @NonNull View root) {
        // mapBindings walks root and fills a six-element array: slot 0 is the root layout, slots 1
        // to 4 are the bound views and slot 5 is the guideLeft view.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public DynamicUserBinding(androidx.databinding.DataBindingComponent bindingComponent,
                              View root,
                              Object[] bindings) {
        super(bindingComponent, root, 0
                , (torvoza.mi.tplayer.view.HeadView) bindings[1]
                , (torvoza.mi.tplayer.view.LevelView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (torvoza.mi.tplayer.view.SexAgeView) bindings[3]
        );
        // Clears the binding tags the layout used so mapBindings could find these views.
        this.headView.setTag(null);
        this.levelView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.sexAgeView.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty, so the first executeBindings fills the views even before
        // any bean is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted; any other id returns false. A value of another type throws
        // ClassCastException at the cast.
        if (2 == variableId) {
            setDynamic((com.common.data.bean.DynamicBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDynamic(@Nullable com.common.data.bean.DynamicBean Dynamic) {
        this.mDynamic = Dynamic;
        // The flag update is locked because executeBindings reads and clears the same field under
        // the same lock.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Listeners of property id 2 are told first, then requestRebind schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (field count 0), so no field change ever needs a
        // rebind.
        return false;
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a setter that runs during this pass raises
        // flags for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.common.data.bean.DynamicBean dynamic = this.mDynamic;
        java.lang.String dynamicHeadImg = null;
        java.lang.String dynamicUserSex = null;
        int dynamicVipMode = 0;
        java.lang.String dynamicUserNickname = null;
        int dynamicUserLv = 0;
        int dynamicUserAge = 0;
        int dynamicUserId = 0;


        // Mask 0x3 covers both the bean bit and the invalidate-all bit. With a null bean the
        // defaults, null strings and zeros, are what get passed to the views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (dynamic != null) {
                dynamicHeadImg = dynamic.headImg;
                dynamicUserSex = dynamic.sex;
                dynamicVipMode = dynamic.vip_mode;
                dynamicUserNickname = dynamic.nickname;
                dynamicUserLv = dynamic.lv;
                dynamicUserAge = dynamic.age;
                dynamicUserId = dynamic.userId;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The four view updates share one condition, so a changed bean always refreshes head,
            // level, name and sex/age together.
            HeadView.setUserHeadView(this.headView, dynamicUserId, dynamicHeadImg, dynamicVipMode, false);
            LevelView.bindLevel(this.levelView, dynamicUserLv, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, dynamicUserNickname);
            SexAgeView.bindSexAge(this.sexAgeView, dynamicUserSex, dynamicUserAge);
        }
    }

}
