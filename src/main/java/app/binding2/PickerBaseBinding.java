/*
 * Abstract holder for a picker screen's views and a bindable title string. The constructor stores
 * the views under field names that differ from its parameter names. getTitle exposes the title,
 * which this class never writes.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import torvoza.mi.tplayer.view.FlowLayout;
import torvoza.mi.tplayer.view.NewEditText;

public abstract class PickerBaseBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton bgDynamic;
    @NonNull
    public final RadioButton bgRoom;
    @NonNull
    public final RadioButton bgTopic;
    @NonNull
    public final RadioButton bgUser;
    @NonNull
    public final TextView headerView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final NewEditText inputView;
    @NonNull
    public final FlowLayout tagLayout;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final ViewPager2 viewPager2;
    /**
     * Protected so PickerBinding.setTitle can store the value before requesting a rebind.
     */
    @Bindable
    protected String title;

    /**
     * Fields are filled by position, not by name: leftGravity becomes bgDynamic, radioFour bgRoom,
     * radioOne bgTopic, radioTwo bgUser, optionalLabel headerView and cancelButton imageView, so a
     * subclass must pass views in this order.
     */
    public PickerBaseBinding(Object bindingComponent, View rootView, int localFieldCount, RadioButton leftGravity, RadioButton radioFour, RadioButton radioOne, RadioButton radioTwo, TextView optionalLabel, CollapsingToolbarLayout toolbarLayout, ImageView cancelButton, NewEditText inputView, FlowLayout tagLayout, RadioGroup toolRadio, TextView tvTitle, ViewPager2 viewPager) {
        super(bindingComponent, rootView, localFieldCount);
        this.bgDynamic = leftGravity;
        this.bgRoom = radioFour;
        this.bgTopic = radioOne;
        this.bgUser = radioTwo;
        this.headerView = optionalLabel;
        this.imageView = cancelButton;
        this.inputView = inputView;
        this.tagLayout = tagLayout;
        this.radioGroup = toolRadio;
        this.viewPager2 = viewPager;
    }

    @Nullable
    public String getTitle() {
        return title;
    }
}
