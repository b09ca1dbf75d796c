/*
 * Abstract binding for a three-tab pager screen. The constructor stores the pager and the three
 * tab layouts, and the bindable currentPage int is changed through the abstract setCurrentPage
 * that a subclass implements.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import torvoza.mi.tplayer.view.TitleBarView;

public abstract class TabPagerBaseBinding extends ViewDataBinding {

    @Bindable
    protected int currentPage;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final LinearLayout tabOne;
    @NonNull
    public final LinearLayout tabThree;
    @NonNull
    public final LinearLayout tabTwo;

    /**
     * Views are taken by position: after titleBar come the pager and then tabs one, two and three,
     * in that order.
     */
    public TabPagerBaseBinding(Object bindingComponent, View rootView, int localFieldCount, TitleBarView titleBar, ViewPager pager, LinearLayout tabOne, LinearLayout tabTwo, LinearLayout tabThree) {
        super(bindingComponent, rootView, localFieldCount);
        this.pager = pager;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
    }

    public abstract void setCurrentPage(int currentPage);
}
