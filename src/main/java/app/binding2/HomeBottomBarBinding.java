/*
 * Abstract binding base that keeps final references to a bottom bar's home tab TextView and four
 * HomeBottomView tabs. A subclass passes in views located from the inflated layout. The
 * constructor hands the binding component, root and local field count to ViewDataBinding and then
 * stores the tab views for callers to reach directly.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import torvoza.mi.tplayer.view.HomeBottomView;

public abstract class HomeBottomBarBinding extends ViewDataBinding {

    @NonNull
    public final TextView mHomeTab;
    @NonNull
    public final HomeBottomView mMessageTab;
    @NonNull
    public final HomeBottomView mPublishTab;
    @NonNull
    public final HomeBottomView mMineTab;
    @NonNull
    public final HomeBottomView mUserTab;

    public HomeBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView mHomeTab
        , FrameLayout mMessFrameLayout
        , HomeBottomView mMessageTab
        , HomeBottomView mPublishTab
        , HomeBottomView mMineTab
        , HomeBottomView mUserTab
        , LinearLayout mRootLayout
    ) {
        // The local field count tells ViewDataBinding how many observable fields the subclass
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.mHomeTab = mHomeTab;
        this.mMessageTab = mMessageTab;
        this.mPublishTab = mPublishTab;
        this.mMineTab = mMineTab;
        this.mUserTab = mUserTab;
    }
}
