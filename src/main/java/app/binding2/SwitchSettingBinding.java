/*
 * Concrete binding for a settings screen with two rows under a title bar, built on
 * TitleBarBinding. Two booleans drive it. loading (variable id 3, dirty bit 0x1) chooses
 * firstText's string and showBack (id 4, bit 0x2) chooses secondText's, while invalidateAll sets
 * 0x4 to refresh both. Both texts use the same two string ids, so the two rows can show identical
 * wording. executeBindings copies and clears the flags under the lock and updates only a text
 * whose own bit or the full-refresh bit is set.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.core.R;

public class SwitchSettingBinding extends TitleBarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.LinearLayout rootLayout2;
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView secondText;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These five views have ids but no binding expression, so mapBindings places each in the
        // slot given here.
        sViewsWithIds.put(R.id.title_bar_view, 3);
        sViewsWithIds.put(R.id.first, 4);
        sViewsWithIds.put(R.id.firstText, 5);
        sViewsWithIds.put(R.id.second, 6);
        sViewsWithIds.put(R.id.guideLine, 7);
    }

    public SwitchSettingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                @NonNull View root) {
        // Eight slots: 0 the root, 1 and 2 the bound TextViews, and 3 to 7 the id-only views
        // listed above.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public SwitchSettingBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                View root,
                                Object[] bindings) {
        // The casts require the views at slots 3 to 7 to have exactly these classes, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (torvoza.mi.tplayer.view.TitleBarView) bindings[3]
        );
        this.rootLayout2 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.firstText = (android.widget.TextView) bindings[1];
        this.firstText.setTag(null);
        this.secondText = (android.widget.TextView) bindings[2];
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            // (boolean) throws NullPointerException on a null value while unboxing and
            // ClassCastException on a non-Boolean.
            setLoading((boolean) variable);
        } else if (4 == variableId) {
            setShowBack((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        // Each setter sets its own bit under the lock before requesting a rebind, so a pass
        // already running leaves it for the next one.
        this.mLoading = Loading;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setShowBack(boolean ShowBack) {
        this.mShowBack = ShowBack;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            // 0x4 is neither setter's bit, but both masks 0x5 and 0x6 include it, so a full
            // refresh rewrites both texts.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean loading = this.mLoading;
        java.lang.String firstTextAndroidStringMetaStrLocationOnAndroidStringMetaStrLocationOffFirstTextAndroidStringMetaStrLocationOnAndroidStringMetaStrLocationOff = null;
        java.lang.String secondTextAndroidStringMetaStrLocationOnAndroidStringMetaStrLocationOffSecondTextAndroidStringMetaStrLocationOnAndroidStringMetaStrLocationOff = null;
        boolean showBack = this.mShowBack;


        // After setLoading(true) alone the flags are 0x1. 0x1 & 0x5 is non-zero, so firstText is
        // rewritten, while 0x1 & 0x6 is 0, so secondText keeps its current text.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // These bits change only the local copy; the string itself is chosen by the
                // ternary below.
                if (loading) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // getString resolves the id through the view's resources, so the text follows the
            // current configuration.
            firstTextAndroidStringMetaStrLocationOnAndroidStringMetaStrLocationOffFirstTextAndroidStringMetaStrLocationOnAndroidStringMetaStrLocationOff = loading ? firstText.getResources().getString(2131820716) : firstText.getResources().getString(2131820715);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (showBack) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            // Uses the same two string ids as firstText, chosen by showBack instead of loading.
            secondTextAndroidStringMetaStrLocationOnAndroidStringMetaStrLocationOffSecondTextAndroidStringMetaStrLocationOnAndroidStringMetaStrLocationOff = showBack ? secondText.getResources().getString(2131820716) : secondText.getResources().getString(2131820715);
        }

        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, firstTextAndroidStringMetaStrLocationOnAndroidStringMetaStrLocationOffFirstTextAndroidStringMetaStrLocationOnAndroidStringMetaStrLocationOff);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, secondTextAndroidStringMetaStrLocationOnAndroidStringMetaStrLocationOffSecondTextAndroidStringMetaStrLocationOnAndroidStringMetaStrLocationOff);
        }
    }

}
