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

/**
 * Holds the picker layout's views and its one bindable, title. PickerBinding supplies the views
 * from its bindings array and owns the dirty bits.
 */
public abstract class PickerBaseBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton leftGravity;
    @NonNull
    public final RadioButton radioFour;
    @NonNull
    public final RadioButton radioOne;
    @NonNull
    public final RadioButton radioTwo;
    @NonNull
    public final TextView optionalLabel;
    @NonNull
    public final ImageView cancelButton;
    @NonNull
    public final NewEditText inputView;
    @NonNull
    public final FlowLayout tagLayout;
    @NonNull
    public final RadioGroup toolRadio;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * Two-way bound to inputView by PickerBinding; null until first set.
     */
    @Bindable
    public String title;

    public PickerBaseBinding(Object bindingComponent, View rootView, int localFieldCount, RadioButton leftGravity, RadioButton radioFour, RadioButton radioOne, RadioButton radioTwo, TextView optionalLabel, CollapsingToolbarLayout toolbarLayout, ImageView cancelButton, NewEditText inputView, FlowLayout tagLayout, RadioGroup toolRadio, TextView tvTitle, ViewPager2 viewPager) {
        super(bindingComponent, rootView, localFieldCount);
        this.leftGravity = leftGravity;
        this.radioFour = radioFour;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.optionalLabel = optionalLabel;
        this.cancelButton = cancelButton;
        this.inputView = inputView;
        this.tagLayout = tagLayout;
        this.toolRadio = toolRadio;
        this.viewPager = viewPager;
    }

    /**
     * Reflects text typed into inputView once PickerBinding has attached its watcher, not only
     * values passed to setTitle.
     */
    @Nullable
    public String getTitle() {
        return title;
    }
}
