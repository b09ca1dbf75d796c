/*
 * Concrete data binding for a title header layout that extends TitleLayoutBinding and binds one
 * String variable, the title, into titleText. Setting the title marks a dirty bit and requests a
 * rebind. executeBindings later takes a snapshot of the bits under the object lock, clears them,
 * and writes the title when either the title bit or the full-invalidation bit is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.view.TitleBarView;

public class HeaderBinding extends TitleLayoutBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts =
        null;

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // view ids of the layout mapped to their index in the bindings array
    static {
        viewIdMap.put(R.id.title_bar_view, 2);
        viewIdMap.put(R.id.title_text, 3);
        viewIdMap.put(R.id.title_bar, 4);
        viewIdMap.put(R.id.editText, 5);
        viewIdMap.put(R.id.input_text, 6);
    }

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleText;

    // bit 0x1: title changed, bit 0x2: everything invalidated
    public long dirtyFlags = -1;

    /**
     * Collects views into a 7-slot array, with the id-mapped views at slots 2 to 6 and the root
     * container and title text at slots 0 and 1.
     */
    public HeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent,
            view,
            mapBindings(bindingComponent, view, 7, includedLayouts,
                viewIdMap));
    }

    public HeaderBinding(DataBindingComponent bindingComponent, View view,
                          Object[] bindings) {
        // Hands the views at slots 6, 5, 2, 3 and 4 to the parent constructor in that order, with
        // zero observed local fields.
        super(bindingComponent, view, 0
            ,
            (TextView) bindings[6]
            ,
            (TextView) bindings[5]
            ,
            (TitleBarView) bindings[2]
            ,
            (TextView) bindings[3]
            ,
            (TextView) bindings[4]
        );

        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);

        // Links the binding to its root view so DataBindingUtil can return it from that view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 31 is the same property id that setVariable maps to the title.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock means a setTitle arriving after the snapshot sets a fresh
            // bit and schedules another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        String java = this.mTitle;
        // Example: after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the title is
        // written even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, java);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this binding has no such variable; a
        // non-String value for id 31 throws ClassCastException.
        if (31 == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
