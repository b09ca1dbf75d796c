/*
 * Test screen that keeps the display on and plays a URL typed into an edit field in a
 * WebVideoView. It listens on the default EventBus, passes WebVideoCallData events to the view and
 * shows the error text as a toast. Both handlers run on the main thread.
 */
package torvoza.mi.tplayer.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.data.WebVideoCallData;
import torvoza.mi.tplayer.view.WebVideoView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class TestActivity extends BaseActivity {
    WebVideoView webvideo_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //下场景常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.test_activity);
        webvideo_view = findViewById(R.id.webvideo_view);
        // Registering makes the two @Subscribe methods below receive events; without it neither is
        // called.
        EventBus.getDefault().register(this);
        final EditText url = findViewById(R.id.UrlEdit);
        findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read when the button is tapped, not when the screen opens.
                webvideo_view.RePlay(url.getText().toString());
            }
        });
    }

    /**
     * EventBus picks a handler by its parameter type, so these two overloads receive different
     * event classes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(WebVideoCallData callData) {
        webvideo_view.WebCallback(callData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(WebVideoCallData.WebVideoCallErrorData callErrorData) {
        Toast.makeText(this, callErrorData.text, Toast.LENGTH_SHORT).show();
    }
}
