/*
 * Fills the location view from a single location value. When the value is null, the info layout
 * and a status text are hidden and two text views are blanked; otherwise both are shown and
 * display the location's area name and address. setLocation or setVariable records a change in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those flags under the
 * lock and pushes every derived value to the views in one pass.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LocationBindingImpl extends LocationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // Ids for views reached only by id. Slots 1 to 4, the views executeBindings writes to,
        // have no entry here, and slot 0 is the root.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.title_bar_view, 5);
        viewsWithIds.put(R.id.aoiNameText, 6);
        viewsWithIds.put(R.id.addressText, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView aoiNameText;
    @NonNull
    public final android.widget.TextView addressText2;
    @NonNull
    public final android.widget.TextView visibilityText;

    public LocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects eight slots: the root, the four views updated by executeBindings,
        // and the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    public LocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class keeps slot 7 as addressText, slot 1 as infoLayout and slot 6 as nameText.
        // executeBindings writes only to infoLayout among these; the texts go to the slot 2 and 3
        // views stored below.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (torvoza.mi.tplayer.view.TitleBarView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 2 receives the area name and slot 3 the address. Their tags are cleared just as the
        // root's is.
        this.aoiNameText = (android.widget.TextView) bindings[2];
        this.aoiNameText.setTag(null);
        this.addressText2 = (android.widget.TextView) bindings[3];
        this.addressText2.setTag(null);
        this.visibilityText = (android.widget.TextView) bindings[4];
        this.visibilityText.setTag(null);
        // infoLayout was stored by the base constructor, so only its tag is cleared here.
        this.infoLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh. Because executeBindings tests 0x1 and 0x2 together,
                // either bit makes it rewrite every bound view.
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
        // Variable id 2 is the location. Any other id is reported as not handled by returning
        // false.
        if (2 == variableId) {
            setLocation((com.amap.api.location.AMapLocation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocation(@Nullable com.amap.api.location.AMapLocation Location) {
        // The value is stored before the flag is set, so the rebind that sees the flag also reads
        // the new location. notifyPropertyChanged(2) informs observers of property 2 before the
        // rebind is scheduled.
        this.mLocation = Location;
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step. A setLocation that arrives
            // during this pass sets them again and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.amap.api.location.AMapLocation location = mLocation;
        int locationVisibility = 0;
        java.lang.String locationAoiNameAndroidXDatabindingEmptyString = null;
        boolean TextFormatterEmptyStringBoolean1 = false;
        java.lang.String locationAddress = null;
        java.lang.String locationAoiName = null;
        java.lang.String locationAddressAndroidXDatabindingEmptyString = null;

        // Either the location changed (0x1) or everything was invalidated (0x2). Both lead to the
        // same full recomputation from the local copy of mLocation.
        if ((dirtyFlags & 0x3L) != 0) {
                // read location == null
                TextFormatterEmptyStringBoolean1 = (location) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(TextFormatterEmptyStringBoolean1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read location == null ? View.GONE : View.VISIBLE
                locationVisibility = ((TextFormatterEmptyStringBoolean1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read location.address
                locationAddress = ((location != null) ? (location.getAddress()) : (null));
                // read location.aoiName
                locationAoiName = ((location != null) ? (location.getAoiName()) : (null));
                // read location == null ? TextFormatter.emptyString() : location.address
                locationAddressAndroidXDatabindingEmptyString = ((TextFormatterEmptyStringBoolean1) ? (app.util.TextFormatter.emptyString()) : (locationAddress));
                // read location == null ? TextFormatter.emptyString() : location.aoiName
                locationAoiNameAndroidXDatabindingEmptyString = ((TextFormatterEmptyStringBoolean1) ? (app.util.TextFormatter.emptyString()) : (locationAoiName));
        }
        // Worked cases: a null location gives GONE and two strings from
        // TextFormatter.emptyString(). A non-null location gives VISIBLE plus the values of
        // getAoiName() and getAddress(), passed on as returned even when those are null.
        if ((dirtyFlags & 0x3L) != 0) {

            // The area name goes to the slot 2 view and the address to the slot 3 view, not to the
            // base class's nameText and addressText.
            TextViewBindingAdapter.setText(this.aoiNameText, locationAoiNameAndroidXDatabindingEmptyString);
            TextViewBindingAdapter.setText(this.addressText2, locationAddressAndroidXDatabindingEmptyString);
            // The same visibility value goes to the status text and the info layout, so the two
            // are always shown or hidden together.
            this.visibilityText.setVisibility(locationVisibility);
            this.infoLayout.setVisibility(locationVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): location
        flag 1 (0x2L): null
      flag mapping end*/
}
