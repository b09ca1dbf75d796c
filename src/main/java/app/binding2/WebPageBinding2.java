/*
 * Base binding for a web page layout that keeps a TitleBarView and a WebView in final fields for
 * direct use.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import torvoza.mi.tplayer.view.TitleBarView;

public abstract class WebPageBinding2 extends ViewDataBinding {
    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final WebView webView;

    public WebPageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout rootLayout, TitleBarView titleBar, WebView webView) {
        // The first three arguments pass unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.webView = webView;
    }
}
