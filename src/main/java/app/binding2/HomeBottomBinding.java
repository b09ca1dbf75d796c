/*
 * Holds the views of the home layout as final fields, so callers reach the page container, the tab
 * bar and its tab views without looking them up. A subclass finds the views and passes them in;
 * the constructor hands the component, root and local field count to ViewDataBinding and stores
 * each view.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import torvoza.mi.tplayer.view.HomeBottomView;

/**
 * Views of the home layout: the page container and the bottom tab bar.
 */
public abstract class HomeBottomBinding extends ViewDataBinding {

    @NonNull
    public final TextView createRoomView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final HomeBottomView mateView;

    @NonNull
    public final HomeBottomView msgView;

    @NonNull
    public final HomeBottomView myView;

    @NonNull
    public final HomeBottomView squareView;

    @NonNull
    public final LinearLayout tabLayout;

    /**
     * The four HomeBottomView arguments share one type and are stored in argument order, so
     * swapping two of them still compiles but mislabels the tabs.
     */
    public HomeBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             TextView createRoomView, FrameLayout frameLayout, HomeBottomView mateView,
                             HomeBottomView msgView, HomeBottomView myView, HomeBottomView squareView,
                             LinearLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.createRoomView = createRoomView;
        this.frameLayout = frameLayout;
        this.mateView = mateView;
        this.msgView = msgView;
        this.myView = myView;
        this.squareView = squareView;
        this.tabLayout = tabLayout;
    }
}
