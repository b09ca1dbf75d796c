/*
 * Binds a WebNavBean to a navigation item. The trimmed url goes into urlText and also becomes the
 * hint of titleText, and the trimmed web_name becomes titleText's text. setWebNav marks bit 0x1
 * and invalidateAll marks 0x2; either bit makes executeBindings recompute and write all three
 * values. The image view is only located by id and passed to the superclass.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WebNavItemBinding2 extends WebNavItemBinding {
    @Nullable

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296691, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView urlText;

    public long dirtyFlags = -1;
    public WebNavItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, titleText 1, urlText 2, and the image view matched by id at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WebNavItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (torvoza.mi.tplayer.view.PPImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.urlText = (android.widget.TextView) bindings[2];
        this.urlText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 2 is known; other ids return false and store nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setWebNav((com.common.data.bean.WebNavBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWebNav(@Nullable com.common.data.bean.WebNavBean WebNav) {
        this.mWebNav = WebNav;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * The local field count is 0, so no observed field can report a change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copy-and-clear under the lock, so a setWebNav call made during the pass queues another
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.common.data.bean.WebNavBean webNav = this.mWebNav;
        java.lang.String webNavUrl = null;
        java.lang.String webNavUrlTrim = null;
        java.lang.String webNavWebName = null;
        java.lang.String webNavWebNameTrim = null;

        // A null bean leaves both strings null, and each trim runs only on a non-null string, so
        // null input clears the views instead of throwing.
        if ((dirtyFlags & 0x3L) != 0) {
            if(webNav != null) {
                // read webNav.url
                webNavUrl = webNav.url;
                // read webNav.web_name
                webNavWebName = webNav.web_name;
            }


            if(webNavUrl != null) {
                // read webNavUrl.trim()
                webNavUrlTrim = webNavUrl.trim();
            }
            if(webNavWebName != null) {
                // read webNavWebName.trim()
                webNavWebNameTrim = webNavWebName.trim();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.urlText, webNavUrlTrim);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, webNavWebNameTrim);
            // Example: url " x " with web_name null sets urlText to "x", clears titleText's text
            // and shows "x" as its hint, since a TextView displays its hint while its text is
            // empty.
            this.titleText.setHint(webNavUrlTrim);
        }
    }
}
