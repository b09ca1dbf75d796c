/*
 * Shows a full-screen popup over an activity with a blurred copy of a given view as its backdrop,
 * a circular reveal of its background, and menu entries that slide up one after another. init must
 * run before showMoreWindow, because it sizes the window, inflates the layout and assigns the
 * close, bgView and size fields that the show and close animations read. A tap on an entry or on
 * the close icon runs closeAnimation, which shrinks the reveal and dismisses the popup when it
 * ends. Entries then start an activity or open an edit dialog.
 */
package torvoza.mi.tplayer.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.ms_square.etsyblur.BlurringView;

import torvoza.mi.tplayer.NewChatRoom;
import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.activity.SendMessageActivity;

public class MoreWindow extends PopupWindow implements View.OnClickListener {
    private BlurringView blurringView;
    /**
     * Bound to the looper of the thread that builds the window; every deferred animation step in
     * this class is posted through it.
     */
    private Handler mHandler = new Handler();
    private Activity mContext;
    private RelativeLayout layout;
    private View bgView;
    /**
     * mWidth and mHeight hold the full display size in pixels, set in init and used both as the
     * popup size and to place the reveal center.
     */
    private int mWidth;
    private int mHeight;
    private ImageView close;
    private int statusBarHeight;

    /**
     * Only keeps the activity; the popup has no size or content until init is called.
     */
    public MoreWindow(Activity mContext) {
        this.mContext = mContext;

    }


    public void init(View dedrawView) {

        Rect rectangle = new Rect();
        Window window = mContext.getWindow();
        // The top of the visible display frame is where content starts below the status bar, so
        // its top edge gives the bar height.
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        statusBarHeight = rectangle.top;


        DisplayMetrics display = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(display);
        mWidth = display.widthPixels;
        mHeight = display.heightPixels;

        // Sizing the popup to the whole display, with showAtLocation at 0,0, makes it cover the
        // entire screen.
        setWidth(mWidth);
        setHeight(mHeight);


        layout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.more_window, null);
        setContentView(layout);
        close = (ImageView) layout.findViewById(R.id.iv_close);


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    closeAnimation();
                }
            }
        });

        blurringView = (BlurringView) layout.findViewById(R.id.blurring_view);
        // Points the blurring view at dedrawView so the popup's backdrop is a blurred rendering of
        // that view.
        blurringView.blurredView(dedrawView);

        bgView = layout.findViewById(R.id.rel);

        setOutsideTouchable(true);
        // Focusable lets the popup receive key events such as back; with clipping disabled the
        // window may extend past the screen bounds.
        setFocusable(true);
        setClippingEnabled(false);

    }

    /**
     * Looks up the system dimension by name; if the platform has no such resource, the identifier
     * is 0 and getDimensionPixelSize throws Resources.NotFoundException.
     */
    public int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        //获取NavigationBar的高度
        return resources.getDimensionPixelSize(resourceId);
    }

    /*
        加载动画
     */
    public void showMoreWindow(View parent) {

        showAtLocation(parent, Gravity.TOP | Gravity.START, 0, 0);
        // Deferred to a later message so it runs after showAtLocation returns; the reveal's end
        // radius is read from bgView.getHeight() at that moment.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Circular reveal exists only from Lollipop; on older versions the background
                    // simply appears.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        int cx = mWidth / 2;
                        // Example: a 1080x1920 display at density 3 gives cx = 540 and cy = 1920 -
                        // 75 = 1845, so the circle grows from near the bottom center up to a
                        // radius equal to bgView's height.
                        int cy = (int) (mHeight - fromDpToPx(25));
                        Animator anim = ViewAnimationUtils.createCircularReveal(bgView, cx, cy,
                                0, bgView.getHeight());
                        anim.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {

                            }
                        });
                        anim.setDuration(300);
                        anim.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Not posted, so the staggered entry delays start counting at once, in parallel with the
        // reveal.
        showAnimation(layout);
    }

    /**
     * 位移动画
     * @param group
     */
    private void showAnimation(ViewGroup group) {

        try {
            LinearLayout lin = (LinearLayout) group.findViewById(R.id.lin);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    close.animate().rotation(90).setDuration(400);
                }
            });
            // Each entry is hidden, then shown after 50 * i + 100 ms, so entry 0 appears at 100 ms
            // and entry 2 at 200 ms; each slides from translationY 600 to 0 over 200 ms with the
            // kick-back evaluator.
            for (int i = 0, count = lin.getChildCount(); i < count; i++) {
                final View child = lin.getChildAt(i);
                // Routes every entry's tap to this class's onClick.
                child.setOnClickListener(this);
                child.setVisibility(View.INVISIBLE);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        child.setVisibility(View.VISIBLE);
                        ValueAnimator fadeAnim = ObjectAnimator.ofFloat(child, "translationY", 600, 0);
                        fadeAnim.setDuration(200);
                        KickBackAnimator kickAnimator = new KickBackAnimator();
                        kickAnimator.setDuration(150);
                        fadeAnim.setEvaluator(kickAnimator);
                        fadeAnim.start();

                    }
                }, 50 * i + 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void closeAnimation() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Rotation is absolute, so the icon turns from 90 to -90 degrees, a 180-degree
                // turn back.
                close.animate().rotation(-90).setDuration(400);
            }
        });
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                int cx = mWidth / 2;
                int cy = (int) (mHeight - fromDpToPx(25));

                Animator anim = ViewAnimationUtils.createCircularReveal(bgView, cx, cy,
                        bgView.getHeight(), 0);

                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Dismissing only when the shrink ends keeps the popup visible for the
                        // whole closing animation.
                        dismiss();
                    }
                });

                anim.setDuration(300);
                anim.start();


            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {
        // The popup starts closing before the chosen action runs; ids not listed below only close
        // it.
        if (isShowing()) {
            closeAnimation();
        }
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_sbs:
                intent = new Intent(mContext, SendMessageActivity.class);
                mContext.startActivity(intent);
                // overridePendingTransition has to follow startActivity to apply to that launch.
                mContext.overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_none);
                break;
            case R.id.tv_video_sbs:
                intent = new Intent(mContext, NewChatRoom.class);
                mContext.startActivity(intent);
                break;
            case R.id.tv_urlvideo_sbs:
                alert_edit();
                break;
        }
    }

    float fromDpToPx(float dp) {
        // Uses the system display density, e.g. 25 dp at density 2.75 gives 68.75 px, which the
        // callers' int casts truncate to 68.
        return (dp) * Resources.getSystem().getDisplayMetrics().density;
    }

    public void alert_edit() {
        EditDialog edit_dialog = new EditDialog(mContext);
        edit_dialog.setTitle("请输入电影网址,仅支持mp4直连");
        edit_dialog.setYesOnclickListener("确定", new EditDialog.onYesOnclickListener() {
            @Override
            public void onYesClick(String MovieURL, String RoomName) {

            }
        });
        edit_dialog.setNoOnclickListener("取消", new EditDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                // The cancel button only closes the edit dialog.
                edit_dialog.dismiss();
            }
        });

        edit_dialog.show();
    }
}
