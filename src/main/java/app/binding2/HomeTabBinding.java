/*
 * Abstract binding for a home screen with title and subtitle texts, a tab layout and a view pager.
 * It only stores the views given by a subclass and binds no data.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import torvoza.mi.tplayer.view.HomeTabLayout;

public abstract class HomeTabBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final HomeTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Views are assigned in argument order, so subclasses must pass title, subtitle, tabs and
     * pager in that sequence.
     */
    public HomeTabBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, TextView subtitleView, HomeTabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
