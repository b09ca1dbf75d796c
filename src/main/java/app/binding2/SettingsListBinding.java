/*
 * Abstract binding base for a settings list screen. It keeps four check boxes, the title, subtitle
 * and footer texts and a refresh layout, plus bindable count and showBadge values. The constructor
 * receives thirteen views but keeps only the eight that have fields, and the titleText field takes
 * the dateView argument. Named getters expose the four check boxes as room tags.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.data.view.CompatRecyclerView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import torvoza.mi.tplayer.view.RefreshViewLayout;

public abstract class SettingsListBinding extends ViewDataBinding {


    // views
    @NonNull
    public final CheckBox checkFirst;
    @NonNull
    public final CheckBox checkFourth;
    @NonNull
    public final CheckBox checkSecond;
    @NonNull
    public final CheckBox checkThird;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final RefreshViewLayout refreshLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Bindable count, which SettingsListBindingImpl shows as text.
     */
    @Bindable
    protected int count;
    /**
     * When true, SettingsListBindingImpl hides checkThird.
     */
    @Bindable
    protected boolean showBadge;

    public SettingsListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CheckBox checkFirst, CheckBox checkSecond, CheckBox checkThird, CheckBox checkFourth,
                                  ImageView imageView, CollapsingToolbarLayout collapsingToolbarLayout,
                                  TextView dateView, CompatRecyclerView recyclerViewAllGroup,
                                  RefreshViewLayout refreshLayout, TextView subtitleText,
                                  TextView footerText,
                                  LinearLayout horizontalScrollView, TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkFirst = checkFirst;
        this.checkSecond = checkSecond;
        this.checkThird = checkThird;
        this.checkFourth = checkFourth;
        // titleText is set from the dateView argument.
        this.titleText = dateView;
        this.refreshLayout = refreshLayout;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public boolean getShowBadge() {
        return showBadge;
    }

    /**
     * Implementations store the flag and schedule a rebind.
     */
    public abstract void setShowBadge(boolean showBadge);

    // the home room tags: all, man, open (checkThird, hidden with the badge), woman
    public CheckBox getBgTagAll() { return checkFirst; }
    public CheckBox getBgTagMan() { return checkSecond; }
    public CheckBox getBgTagOpen() { return checkThird; }
    public CheckBox getBgTagWoman() { return checkFourth; }
}
