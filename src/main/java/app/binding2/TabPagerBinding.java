/*
 * Abstract data-binding base for a layout with a tab layout and a ViewPager2; it declares no
 * fields, and only the first three constructor arguments reach ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
    public TabPagerBinding(Object bindingComponent, View root, int localFieldCount, TabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
    }
}
