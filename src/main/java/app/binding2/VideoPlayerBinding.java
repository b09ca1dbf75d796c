/*
 * Abstract binding base for a video player screen, holding the player view, the title bar and a
 * frame container, plus a bindable mediaUrl string. The constructor only stores the three views.
 * No setter for mediaUrl is declared here; VideoPlayerBindingImpl adds setMediaUrl.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import torvoza.mi.tplayer.view.TitleBarView;

public abstract class VideoPlayerBinding extends ViewDataBinding {


    // views
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final com.google.android.exoplayer2.ui.PlayerView playerView;

    // variables
    @NonNull
    public final TitleBarView titleBar;
    @Bindable
    protected String mediaUrl;


    public VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , PlayerView playerView, TitleBarView titleBar, FrameLayout frameContainer
    ) {
        // The views are assigned after the super call, so they are not yet set while
        // ViewDataBinding's constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
        this.titleBar = titleBar;
        this.frameContainer = frameContainer;
    }
}
