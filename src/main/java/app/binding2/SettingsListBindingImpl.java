/*
 * Binds the showBadge and count values of the settings list: count becomes the text of countText,
 * and showBadge sets the visibility of the third check box. Each setter stores its value, sets a
 * dirty bit and requests a rebind. executeBindings takes and clears the flags under the lock and
 * runs only the steps whose mask matches. setVariable routes ids 27 and 41 to the two setters and
 * unboxes the value.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SettingsListBindingImpl extends SettingsListBinding {

     @Nullable
     public static final ViewDataBinding.IncludedLayouts sIncludes = null;
     @Nullable
     public static final SparseIntArray sViewsWithIds = new SparseIntArray();

     static {
          // Fifteen slots in all: slots 0 to 2 are the tagged views (root, countText, checkThird),
          // and slots 3 to 14 are these id-only views.
          sViewsWithIds.put(com.hyphenate.easeui.R.id.title_view, 3);
          sViewsWithIds.put(R.id.list_refresh, 4);
          sViewsWithIds.put(R.id.title_date, 5);
          sViewsWithIds.put(R.id.banner_view, 6);
          sViewsWithIds.put(R.id.second_view, 7);
          sViewsWithIds.put(R.id.ce_second, 8);
          sViewsWithIds.put(R.id.ceFirst, 9);
          sViewsWithIds.put(R.id.user_time, 10);
          sViewsWithIds.put(R.id.point_one, 11);
          sViewsWithIds.put(R.id.point_two, 12);
          sViewsWithIds.put(R.id.second_view_copy, 13);
          sViewsWithIds.put(R.id.btn_actived, 14);
     }
     // views
     @NonNull
     public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
     @NonNull
     public final android.widget.TextView countText;
     // dirty flags: 0x1 showBadge, 0x2 count, 0x4 full rebind
     public long dirtyFlags = -1L;

     public SettingsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
          this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
     }

     public SettingsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
          // The order here must match the base constructor's parameter list, since each slot is
          // cast to that parameter's type.
          super(bindingComponent, root, 0
                  , (android.widget.CheckBox) bindings[11]
                  , (android.widget.CheckBox) bindings[12]
                  , (android.widget.CheckBox) bindings[2]
                  , (android.widget.CheckBox) bindings[13]
                  , (android.widget.ImageView) bindings[7]
                  , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
                  , (android.widget.TextView) bindings[8]
               , (com.common.data.view.CompatRecyclerView) bindings[9]
                  , (torvoza.mi.tplayer.view.RefreshViewLayout) bindings[14]
                  , (android.widget.TextView) bindings[4]
                  , (android.widget.TextView) bindings[5]
                  , (android.widget.LinearLayout) bindings[10]
                  , (android.widget.TextView) bindings[3]
          );
          // checkThird is the only bound check box, so it is the only one whose tag is cleared
          // here.
          this.checkThird.setTag(null);
          this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
          this.rootLayout.setTag(null);
          this.countText = (android.widget.TextView) bindings[1];
          this.countText.setTag(null);
          setRootTag(root);
          // Initial full rebind: with showBadge false and count 0, the first pass shows checkThird
          // and sets countText to "0".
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
               // 0x4 matches both masks used in executeBindings (0x5 and 0x6), so both views
               // update.
               dirtyFlags = 0x4L;
          }
          requestRebind();
     }

     @Override
     public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
          return false;
     }

     @Override
     public void setShowBadge(boolean ShowBadge) {
          this.showBadge = ShowBadge;
          synchronized (this) {
               dirtyFlags |= 0x1L;
          }
          // 27 here and 41 below are the property ids that setVariable maps back to these setters.
          notifyPropertyChanged(27);
          super.requestRebind();
     }

     public void setCount(int Count) {
          this.count = Count;
          synchronized (this) {
               dirtyFlags |= 0x2L;
          }
          notifyPropertyChanged(41);
          super.requestRebind();
     }

     @Override
     public void executeBindings() {
          long dirtyFlags = 0;
          synchronized (this) {
               dirtyFlags = this.dirtyFlags;
               this.dirtyFlags = 0;
          }
          boolean showBadge = this.showBadge;
          int count = this.count;
          java.lang.String countText = null;
          int showBadgeWidgetGONEint = 0;

          // Mask 0x5 means showBadge changed (0x1) or a full rebind (0x4); a change to count alone
          // (0x2) skips this block.
          long badgeFlags = dirtyFlags & 0x5L;
          if (badgeFlags != 0) {
               if (badgeFlags != 0) {
                    dirtyFlags |= showBadge ? 0x10L : 0x8L;
               }
               // the third check box is hidden while the badge is shown
               if (showBadge) {
                    // Otherwise the value stays 0, which is View.VISIBLE.
                    showBadgeWidgetGONEint = View.GONE;
               }
          }
          if ((dirtyFlags & 0x6L) != 0) {
               // Example: count 12 gives "12", and a negative count keeps its minus sign.
               countText = String.valueOf(count);
          }
          if ((dirtyFlags & 0x5L) != 0) {
               // Runs under the same mask 0x5 as the block above, so the visibility is only set
               // when it was computed.
               this.checkThird.setVisibility(showBadgeWidgetGONEint);
          }
          if ((dirtyFlags & 0x6L) != 0) {
               TextViewBindingAdapter.setText(this.countText, countText);
          }
     }

     @Override
     public boolean setVariable(int variableId, @Nullable Object variable) {
          switch (variableId) {
               case 27:
                    // Unboxing throws if the value is null or not a Boolean, so callers must pass
                    // a Boolean.
                    setShowBadge((boolean) variable);
                    break;
               case 41:
                    // Likewise needs an Integer; null or another type throws.
                    setCount((int) variable);
                    break;
               default:
                    return false;
          }
          return true;
     }
}
