/*
 * Holds the views and bindable text values of an edit page: a footer text view, an input box, a
 * list, a title bar and a subtitle text view. The abstract setters are supplied by a subclass,
 * which stores each value and schedules the views to refresh. The getters here only return the
 * stored fields, so each may be null until something sets it.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.data.view.CompatRecyclerView;

import torvoza.mi.tplayer.view.TitleBarView;

public abstract class EditPageBinding extends ViewDataBinding {
    @NonNull
    public final TextView footerView;

    @NonNull
    public final EditText inputView;

    @NonNull
    public final CompatRecyclerView listView;

    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final TextView subtitleView;

    @Bindable
    protected String footerText;

    public abstract void setFooterText(@Nullable String footerText);

    @Bindable
    protected String caption;

    @Bindable
    protected String inputText;

    public abstract void setCaption(@Nullable String caption);

    @Bindable
    protected String subtitle;

    public abstract void setSubtitle(@Nullable String subtitle);

    /**
     * The view references arrive already found from the layout and are kept final, so callers use
     * them without lookups. The first three arguments go unchanged to ViewDataBinding.
     */
    public EditPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView footerView, EditText inputView, CompatRecyclerView listView,
        TitleBarView titleBar, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerView = footerView;
        this.inputView = inputView;
        this.listView = listView;
        this.titleBar = titleBar;
        this.subtitleView = subtitleView;
    }

    /**
     * Returns the last stored value. In EditPageBindingImpl the input box's watcher keeps this in
     * step with the typed text, but it may still be null before any bind.
     */
    @Nullable
    public String getInputText() {
        return inputText;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }
    public String getCaption() { return caption; }
    public String getFooterText() { return footerText; }
}
