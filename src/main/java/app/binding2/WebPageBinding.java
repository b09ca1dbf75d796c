/*
 * Abstract binding base that stores eight views of a layout containing a WebView: a title bar, a
 * ripple view, a content container and four text views. It declares no variables and no binding
 * logic. Subclasses pass every view through the constructor, which keeps each one in a final
 * field.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import torvoza.mi.tplayer.view.RippleView;
import torvoza.mi.tplayer.view.TitleBarView;

public abstract class WebPageBinding extends ViewDataBinding {
    @NonNull
    public final TextView bottomText;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final RippleView rippleView;
    @NonNull
    public final TitleBarView titleBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final WebView webView;

    public WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bottomText, FrameLayout contentContainer, TextView leftText, TextView rightText, TextView titleText, RippleView rippleView, TitleBarView titleBar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        // The @NonNull marks on the fields are annotations only; the constructor stores whatever
        // it receives, null included.
        this.bottomText = bottomText;
        this.contentContainer = contentContainer;
        this.leftText = leftText;
        this.rightText = rightText;
        this.titleText = titleText;
        this.rippleView = rippleView;
        this.titleBar = titleBar;
        this.webView = webView;
    }
}
