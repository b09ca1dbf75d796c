/*
 * Two-way binds the picker's inputView to the title string. setTitle stores the value, sets bit 1,
 * notifies the property id and requests a rebind, and executeBindings writes the title into
 * inputView. invalidateAll sets only bit 2, which both writes the title and attaches titleWatcher.
 * Each later user edit comes back through titleWatcher into setTitle.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import torvoza.mi.tplayer.view.FlowLayout;
import torvoza.mi.tplayer.view.NewEditText;

public class PickerBinding extends PickerBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Indices 2 to 12 come from this map; slot 0 is the root layout and slot 1 is inputView,
        // and the constructor untags both.
        viewIdMap.put(R.id.cancel_button, 2);
        viewIdMap.put(R.id.toolbar_layout, 3);
        viewIdMap.put(R.id.tv_title, 4);
        viewIdMap.put(R.id.input_view, 5);
        viewIdMap.put(R.id.optional_label, 6);
        viewIdMap.put(R.id.tool_radio, 7);
        viewIdMap.put(R.id.bg_topic, 8);
        viewIdMap.put(R.id.bg_dynamic, 9);
        viewIdMap.put(R.id.bg_room, 10);
        viewIdMap.put(R.id.bg_user, 11);
        viewIdMap.put(R.id.view_pager, 12);
    }

    @NonNull
    public final LinearLayout rootLayout;
    public long dirtyFlags;

    public PickerBinding(@Nullable DataBindingComponent bindingComponentRef, @NonNull View rootView) {
        this(bindingComponentRef, rootView, mapBindings(bindingComponentRef, rootView, 13, includedLayouts, viewIdMap));
    }

    public PickerBinding(DataBindingComponent root, View rootView, Object[] bindings) {
        super(root, rootView, 0, ((RadioButton) bindings[9]), ((RadioButton) bindings[10]), ((RadioButton) bindings[8]), ((RadioButton) bindings[11]), ((TextView) bindings[2]), ((CollapsingToolbarLayout) bindings[3]), ((ImageView) bindings[5]), ((NewEditText) bindings[1]), ((FlowLayout) bindings[6]), ((RadioGroup) bindings[7]), ((TextView) bindings[4]), ((ViewPager2) bindings[12]));
        // Replaced by invalidateAll below, so only bit 2 is pending after construction.
        this.dirtyFlags = -1;
        this.inputView.setTag(null);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone drives a full pass, since the text mask covers it as well.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    // Dirty bits: 1 = title, 2 = initial binding (text watcher).
    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Read and clear under the lock, so a setTitle during this pass leaves bit 1 set for
            // the next one.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.title;
        // Mask 3 covers both bits. setTitle leaves dirty at 1, so only the text is written, while
        // the initial dirty value of 2 writes the text and attaches the watcher.
        long andValue = dirty & 3;
        if (andValue != 0) {
            TextViewBindingAdapter.setText(this.inputView, text);
        }
        if ((dirty & 2) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputView, null, null, null, this.titleWatcher);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Only id 10, the one setTitle notifies, is accepted; a non-String value fails the cast
        // with ClassCastException.
        if (10 != variableId) {
            return false;
        }
        setTitle((String) variableValue);
        return true;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public InverseBindingListener titleWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Sends the edited text through setTitle, which marks bit 1 and requests a rebind that
            // writes the value back into inputView.
            String value = TextViewBindingAdapter.getTextString(inputView);
            String temp = title;
            if (PickerBinding.this != null) {
                PickerBinding.this.setTitle(value);
            }
        }
    };
}
