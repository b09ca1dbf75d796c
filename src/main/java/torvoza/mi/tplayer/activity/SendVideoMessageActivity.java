/*
 * Publishes a video post: onCreate reads the PlayUrl extra and sizes the preview container, and
 * the commit button uploads that URL's video with ServiceManager.UploadVideo, then sends a command
 * 202 request through ServiceManager.CommonAPI carrying the returned video path. Content and title
 * are fixed text, and none of the callbacks of either request touch the views or close the screen.
 */
package torvoza.mi.tplayer.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.utils.L;

import java.util.ArrayList;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.data.VideoData;
import torvoza.mi.tplayer.service.ServiceManager;

import org.json.JSONException;

public class SendVideoMessageActivity extends BaseActivity {
    private final static int REQUEST_CAMERA_CODE = 10;
    private final static int REQUEST_PREVIEW_CODE = 20;



    private TextView tv_click;
    private LinearLayout fileLin;
    private ArrayList<String> imagePaths = new ArrayList<String>();
    private String TAG = SendVideoMessageActivity.class.getSimpleName();
    String mPlayUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendvideomessage);
        tv_click = (TextView) findViewById(R.id.jmui_commit_btn);
        fileLin = (LinearLayout) findViewById(R.id.fileLin);
        // Null when the extra is absent; it is passed unchanged to UploadVideo on each tap.
        mPlayUrl=getIntent().getStringExtra("PlayUrl");
        initLVCView();

        tv_click.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Each tap starts a new upload; the button stays enabled and no progress
                    // dialog is shown.
                    ServiceManager.UploadVideo(mPlayUrl, new CallBackBase() {
                        @Override
                        public void onComputeEnd(String result) throws JSONException {
                            Gson gson = new Gson();
                            L.d(result);
                            VideoData upvideodata = gson.fromJson(result, VideoData.class);

                            // upvideodata.data is inserted as is between escaped quotes inside the
                            // data string, which the outer request carries as text; content and
                            // title are fixed literals.
                            final String json="{\"cmd\":202,\"data\":\"{\\\"content\\\":\\\"这部电影不错,推荐大家看看!\\\",\\\"imgPath\\\":[],\\\"title\\\":\\\"怦然心动\\\",\\\"videoPath\\\":\\\""+upvideodata.data+"\\\"}\",\"time\":1,\"sign\":\"\"}";

                            try {
                                ServiceManager.CommonAPI(json, new CallBackBase() {
                                    @Override
                                    public void onComputeEnd(String result) throws JSONException {

                                    }

                                    @Override
                                    public void onNormalCallBack() {

                                    }

                                    @Override
                                    public void onErrorlCallBack(String error) {

                                    }
                                });
                            }catch (Exception e){
                                // Exceptions from starting the post request are only logged.
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onNormalCallBack() {

                        }

                        @Override
                        public void onErrorlCallBack(String error) {

                        }
                    });
                }catch (Exception e){
                    // Exceptions from starting the upload are only logged.
                    e.printStackTrace();
                }

            }

        });
    }

    private void initLVCView() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        //获取度量值
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The container spans the full screen width with its height at 0.5625 of it, a 16:9 frame;
        // e.g. 1080 px wide gives 607 px after the int cast truncates 607.5.
        layoutParams1.width=width;
        //高度
        layoutParams1.height= (int) (width*0.5625f);
        fileLin.setLayoutParams(layoutParams1);

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

}
