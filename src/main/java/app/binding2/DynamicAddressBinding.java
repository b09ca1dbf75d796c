/*
 * Shows a DynamicBean's address and the relative age of its creation time in two text views, and
 * hides the address view when the address is empty. setDynamicBean stores the bean, raises dirty
 * bit 0x1, notifies property 2 and requests a rebind; invalidateAll raises bit 0x2.
 * executeBindings takes and clears the flags under the lock. When either bit is set, it derives
 * the text and visibility from the bean and writes them to nameText and timeText.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DynamicAddressBinding extends DynamicInfoBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DynamicAddressBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots from tagged views: slot 0 is the root ConstraintLayout, and slots 1 and 2
        // are the two text views passed to the base.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DynamicAddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.nameText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass fills both views even before setDynamicBean is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 2 is the only variable; any other id returns false, and a value that is not a
        // DynamicBean throws ClassCastException in the cast.
        if (2 == variableId) {
            setDynamicBean((com.common.data.bean.DynamicBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDynamicBean(@Nullable com.common.data.bean.DynamicBean DynamicBean) {
        this.mDynamicBean = DynamicBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 2 are told about the change before the rebind is queued.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a setter running during this pass
            // sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.common.data.bean.DynamicBean dynamicBean = this.mDynamicBean;
        java.lang.String _dynamicBeanAddress = null;
        int nameVisibility = 0;
        long _dynamicBeanCreateTime = 0;
        java.lang.String timeRelativeTill = null;
        boolean hasAddress = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean the address stays null and the time stays 0, and these defaults
                // still go through the formatters below.
                if (dynamicBean != null) {
                    _dynamicBeanAddress = dynamicBean.address;
                    _dynamicBeanCreateTime = dynamicBean.createTime;
                }

                hasAddress = app.util.TextFormatter.isNotEmpty(_dynamicBeanAddress);
                timeRelativeTill = app.util.DateUtils.formatRelativeTime(_dynamicBeanCreateTime);
            // These branch bits are set only on the local copy and are not read again later in
            // this method.
            if((dirtyFlags & 0x3L) != 0) {
                if(hasAddress) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // the address is hidden when empty
                nameVisibility = ((hasAddress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: after setDynamicBean alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // visibility and both texts are rewritten together.
        if ((dirtyFlags & 0x3L) != 0) {
            this.nameText.setVisibility(nameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, _dynamicBeanAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeRelativeTill);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
