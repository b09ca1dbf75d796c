/*
 * Common base for the app's screens, built on a swipe-back activity. onCreate records screen
 * metrics for subclasses to use. initTitle shows and fills the shared title bar, touches that
 * reach the activity hide the soft keyboard, and goToActivity replaces the current screen with
 * another. The subclasses shown call super.onCreate and then set their own layout, so the
 * title-bar views must exist in that layout by the time initTitle looks them up.
 */
package torvoza.mi.tplayer.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.utils.swipeback.app.SwipeBackActivity;

public class BaseActivity extends SwipeBackActivity {
    public ImageButton SearchBtn;
    private Dialog dialog;
    public Button mJmui_commit_btn;
    protected int mAvatarSize;
    protected int mDensityDpi;
    protected float mDensity;
    protected int mHeight;
    protected float mRatio;
    protected int mWidth;
    private ImageButton mReturn_btn;
    private TextView mJmui_title_left;
    private TextView mJmui_title_tv;

    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // This layout is replaced when a subclass calls setContentView after super.onCreate.
        setContentView(R.layout.activity_base);
        getWindow().addFlags(67108864);
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
        mDensity = localDisplayMetrics.density;
        mDensityDpi = localDisplayMetrics.densityDpi;
        mWidth = localDisplayMetrics.widthPixels;
        mHeight = localDisplayMetrics.heightPixels;
        float f1 = mHeight;
        float f2 = mWidth;
        // Scale relative to a 720x1280 reference, taking the smaller axis so content fits both
        // ways; 1080x2340 gives min(1.5, 1.83) = 1.5.
        mRatio = Math.min(f2 / 720.0F, f1 / 1280.0F);
        // 50 dp converted to pixels, so density 3.0 gives 150.
        mAvatarSize = (int) (mDensity * 50.0F);
        Log.i("Base", getClass().getName());
    }

    /**
     * Views are looked up in the current content view on every call. The flags only make views
     * visible and never hide them, and the centre title text is always set, even when it is empty.
     */
    public void initTitle(boolean showReturnBtn, boolean showTitleLeftTV, String titleLeftTV, String titleTV, boolean showRightBtn, String rightBtn) {
        mReturn_btn = findViewById(R.id.return_btn);
        mJmui_title_left = findViewById(R.id.jmui_title_left);
        mJmui_title_tv = findViewById(R.id.jmui_title_tv);
        mJmui_commit_btn = findViewById(R.id.jmui_commit_btn);

        if (showReturnBtn) {
            mReturn_btn.setVisibility(View.VISIBLE);
            mReturn_btn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View paramView) {
                    finish();
                }
            });
        }
        if (showTitleLeftTV) {
            mJmui_title_left.setVisibility(View.VISIBLE);
            mJmui_title_left.setText(titleLeftTV);
        }
        mJmui_title_tv.setText(titleTV);
        if (showRightBtn) {
            mJmui_commit_btn.setVisibility(View.VISIBLE);
            mJmui_commit_btn.setText(rightBtn);
        }
    }

    public void initTitle(boolean showReturnBtn, boolean showTitleLeftTV, String titleLeftTV, String titleTV, boolean showRightBtn, String rightBtn, boolean change) {
        mReturn_btn =  findViewById(R.id.return_btn);
        mJmui_title_left =  findViewById(R.id.jmui_title_left);
        mJmui_title_tv =  findViewById(R.id.jmui_title_tv);
        mJmui_commit_btn = findViewById(R.id.jmui_commit_btn);
        // This overload also looks up the search button, so subclasses can use SearchBtn after
        // calling it.
        SearchBtn = findViewById(R.id.SearchBtn);
        if (showReturnBtn) {
            mReturn_btn.setVisibility(View.VISIBLE);
            mReturn_btn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View paramView) {
                    finish();
                }
            });
        }
        if (showTitleLeftTV) {
            mJmui_title_left.setVisibility(View.VISIBLE);
            mJmui_title_left.setText(titleLeftTV);
        }
        mJmui_title_tv.setText(titleTV);
        if (showRightBtn) {
            mJmui_commit_btn.setVisibility(View.VISIBLE);
            mJmui_commit_btn.setText(rightBtn);
        }
    }

    /**
     * When a view has focus, a touch that reaches the activity hides the keyboard and returns that
     * call's result instead of passing the event to super. With no focus, the default handling
     * runs.
     */
    public boolean onTouchEvent(MotionEvent even) {
        if (getCurrentFocus() != null)
            return ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        return super.onTouchEvent(even);
    }

    public void goToActivity(Context context, Class cls) {
        Intent intent = new Intent(context, cls);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_none);
        // Finishing after starting the target replaces the current screen rather than leaving it
        // underneath.
        finish();
    }

    public void onDestroy() {
        // The dialog is dismissed only if it has been set, which avoids a null dereference when
        // the screen is destroyed.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
