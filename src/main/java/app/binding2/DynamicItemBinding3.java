/*
 * Abstract data-binding base for a list item layout. It keeps five view references handed in by a
 * subclass constructor and declares setDynamic beside the @Bindable mDynamic field. Callers get an
 * instance only through the static inflate methods. Both overloads end in
 * ViewDataBinding.inflateInternal with this class's fixed layout id and a binding component, so
 * the concrete type returned depends on that component and the generated mapper behind it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.data.bean.DynamicBean;

import torvoza.mi.tplayer.view.HeadView;
import torvoza.mi.tplayer.view.LevelView;
import torvoza.mi.tplayer.view.SexAgeView;

// Base binding for a dynamic list item.
public abstract class DynamicItemBinding3 extends ViewDataBinding {
    // Stores visible-view references used by binding lookups.
    @NonNull
    public final HeadView headView;
    @NonNull
    public final LevelView levelView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final SexAgeView sexAgeView;

    /**
     * Each view argument is stored once in a final field and is marked non-null. _localFieldCount
     * is passed through to ViewDataBinding, which sizes its table of observed objects from it.
     */
    public DynamicItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , HeadView headView
        , LevelView levelView
        , TextView nameText
        , ImageView avatarImage
        , SexAgeView sexAgeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headView = headView;
        this.levelView = levelView;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.sexAgeView = sexAgeView;
    }
    // Inflates the layout with the default binding component.
    @NonNull
    public static DynamicItemBinding3 inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup parent
        , boolean attachToParent
    ) {
        // Delegates to the four-argument overload with DataBindingUtil's default component, so
        // both paths inflate the same layout.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    // Inflates the layout with the given binding component.
    @Deprecated
    @NonNull
    public static DynamicItemBinding3 inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup parent
        , boolean attachToParent
        , @Nullable Object component
    ) {
        // The explicit type argument lets inflateInternal return the binding already typed. With
        // attachToParent true the inflated root is added to parent; with false, parent only
        // supplies layout parameters.
        return ViewDataBinding.<DynamicItemBinding3>inflateInternal(inflater,2131493091, parent, attachToParent, component);
    }

    /**
     * Declared for subclasses; the annotation allows a null bean.
     */
    public abstract void setDynamic(@Nullable DynamicBean dynamic);

    @Bindable
    public DynamicBean mDynamic;
}
