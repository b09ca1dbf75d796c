/*
 * Colors two tab labels by the current page index, so the label of the matching page gets a
 * different color. setCurrentPage, or setVariable with its id, stores the index, sets dirty bit
 * 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings takes the flags under the
 * lock. If either bit is set, it picks a color for each label from two color resources and applies
 * it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import torvoza.mi.tplayer.view.TitleBarView;

public class TabBarBinding extends TabPagerBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // These five view ids fill slots 3 to 7: the title bar, pager and three linear layouts
        // handed to TabPagerBaseBinding. Slots 0 to 2, the container and the two labels, come from
        // binding tags.
        viewIdMap.put(2131297141, 3);
        viewIdMap.put(2131297236, 7);
        viewIdMap.put(2131297250, 6);
        viewIdMap.put(2131297251, 4);
        viewIdMap.put(2131297252, 5);
    }
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView leftTabText;
    @NonNull
    public final TextView rightTabText;
    public long dirtyFlags = -1L;

    public TabBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    public TabBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No objects are observed, so the local field count is 0 and onFieldChange never has a
        // slot to handle.
        super(bindingComponent, root, 0
                , (TitleBarView) bindings[3]
                , (ViewPager) bindings[7]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[5]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.leftTabText = (TextView) bindings[1];
        this.leftTabText.setTag(null);
        this.rightTabText = (TextView) bindings[2];
        this.rightTabText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (43 == variableId) {
            // The (int) cast unboxes the Object, so the value must be a non-null Integer; null
            // throws NullPointerException, and any other type throws ClassCastException.
            setCurrentPage((int) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCurrentPage(int Binding2) {
        this.currentPage = Binding2;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int currentPage = this.currentPage;
        boolean currentPagelogics_0 = false;
        boolean currentPagelogics_1 = false;
        int leftTabTabTextColorInt = 0;
        int rightTabPrimaryInt = 0;

        // Page 0 and page 1 are tested separately, so each label's color depends only on whether
        // the index equals that label's own page number.
        if ((dirtyFlags & 0x3L) != 0) {

                // read currentPage == 0
                currentPagelogics_0 = (currentPage) == (0);
                // read currentPage == 1
                currentPagelogics_1 = (currentPage) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(currentPagelogics_0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(currentPagelogics_1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // Example: currentPage 0 gives the left label the first color resource and the
                // right label the second; page 1 swaps them; any other value, such as 2 or -1,
                // gives both labels the second.
                leftTabTabTextColorInt = ((currentPagelogics_0) ? (getColorFromResource(leftTabText, 2131099736)) : (getColorFromResource(leftTabText, 2131099777)));
                rightTabPrimaryInt = ((currentPagelogics_1) ? (getColorFromResource(rightTabText, 2131099736)) : (getColorFromResource(rightTabText, 2131099777)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both colors are applied together, so any change of page updates both labels in the
            // same pass.
            this.leftTabText.setTextColor(leftTabTabTextColorInt);
            this.rightTabText.setTextColor(rightTabPrimaryInt);
        }
    }
}
