package torvoza.mi.tplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import torvoza.mi.tplayer.data.WebVideoCallData;

/**
 * Web view that plays a video page; the page's script reports back through WebCallback.
 */
public class WebVideoView extends WebView {

    public WebVideoView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    public WebVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    /** Plays the address from the start. */
    public void RePlay(String url) {
        loadUrl(url);
    }

    /** A video address reported by the page is played in place. */
    public void WebCallback(WebVideoCallData callData) {
        if (callData.text != null && callData.text.startsWith("http")) loadUrl(callData.text);
    }
}
