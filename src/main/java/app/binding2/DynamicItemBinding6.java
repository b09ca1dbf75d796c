/*
 * Abstract data-binding base for an item layout built from content, option and title views plus a
 * nested header binding. It declares two bindable values, a DynamicBean and a selected flag, and a
 * subclass must implement the setters that push them into the views.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.data.bean.DynamicBean;

import torvoza.mi.tplayer.view.DynamicItemContentView;
import torvoza.mi.tplayer.view.DynamicItemOptView;
import torvoza.mi.tplayer.view.DynamicItemTitleView;

public abstract class DynamicItemBinding6 extends ViewDataBinding {
    @NonNull
    public final DynamicItemContentView contentView;
    @NonNull
    public final DynamicItemOptView optView;
    @NonNull
    public final DynamicInfoBinding headerBar;
    @NonNull
    public final DynamicItemTitleView titleView;
    @Bindable
    public DynamicBean dynamicBean;
    @Bindable
    protected boolean selected;

    public DynamicItemBinding6(Object bindingComponent, View view, int fieldCount,
                               DynamicItemContentView contentView, DynamicItemOptView optView,
                               DynamicInfoBinding headerBar, DynamicItemTitleView titleView) {
        super(bindingComponent, view, fieldCount);
        this.contentView = contentView;
        this.optView = optView;
        this.headerBar = headerBar;
        // Registers headerBar as a child binding, so the base class treats it as contained in this
        // one when pending bindings are executed.
        setContainedBinding(headerBar);
        this.titleView = titleView;
    }

    /**
     * Abstract: the concrete binding decides how the bean reaches the views. Because dynamicBean
     * is public, callers can also read it directly.
     */
    public abstract void setDynamic(@Nullable DynamicBean dynamicBean);

    public abstract void setSelected(boolean selected);
}
