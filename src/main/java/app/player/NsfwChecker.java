/*
 * Samples frames of the playing video on a background HandlerThread and runs them through an NSFW
 * model. When more than 20 frames within a window of up to 60 samples are flagged, it blocks the
 * room and shows a warning dialog that cannot be cancelled. scheduleCheck is called per frame and
 * posts a message to checkHandler, whose callback runs checkNsfw on that thread. Call reset with a
 * room key before a room plays, and setActivity so the dialog has a host; release quits the thread
 * and clears the singleton.
 */
package app.player;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

import app.chat.RoomManager;
import app.net.rx.ThreadTransformers;
import app.util.Analytics;
import app.util.AppInitializer;
import app.util.AppLog;
import app.util.RxBus;

import cn.jzvd.JZMediaManager;

import com.common.data.bean.DemotionBean;
import com.common.data.manager.OpenNsfwManager;

import io.reactivex.Single;

import java.lang.ref.SoftReference;
import java.util.Map;

import torvoza.mi.tplayer.ui.dialog.PromptDialog;
import torvoza.mi.tplayer.utils.DialogCreator;

public class NsfwChecker {
    public static NsfwChecker instance;
    public SoftReference<Activity> activityRef;
    public String roomKey;

    /**
     * Once true, checkNsfw and scheduleCheck return early until reset clears it.
     */
    public boolean blocked;
    /**
     * Starts at -1 so the first real frame id differs and is processed.
     */
    public long lastFrameId = -1L;

    /**
     * False until the first check after reset has consulted checkedCache; frames are only sampled
     * on later checks.
     */
    public boolean pending;

    /**
     * Counts samples in the open window, and yellowCount counts flagged ones among them. Both only
     * matter while inCheck is true.
     */
    public int checkCount;

    /**
     * Time of the last sampling attempt, used to keep samples at least 2000 ms apart.
     */
    public long lastCheckTime = 0;

    /**
     * True while a window is open; a window opens at the first flagged frame.
     */
    public boolean inCheck;
    public int yellowCount;

    public Dialog violationDialog;
    /**
     * Any exception during a check sets blocked, so checks stop for this room instead of retrying.
     */
    public Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            try {
                checkNsfw(msg.what);
            }catch (Exception e) {
                e.printStackTrace();
                blocked = true;
            }
            return true;
        }
    };
    public HandlerThread checkThread;
    public Handler checkHandler;
    /**
     * Static and keyed by roomKey, so a room's verdict survives release and later instances.
     */
    public static final Map<String, Boolean> checkedCache = new ArrayMap<>();

    /**
     * Each instance starts its own HandlerThread, which release must quit.
     */
    public NsfwChecker() {
        checkThread = new HandlerThread("checkHandlerThread");
        checkThread.start();
        checkHandler = new Handler(checkThread.getLooper(), callback);
    }

    public static NsfwChecker getInstance() {
        if (instance == null) {
            instance = new NsfwChecker();
        }
        return instance;
    }

    public void setActivity(Activity activity) {
        if (activityRef != null) {
            activityRef.clear();
        }
        activityRef = new SoftReference<>(activity);
    }

    public final void checkNsfw(int what) {
        if (blocked) {
            return;
        }

        // The first check after reset only reads the cache. A cached verdict blocks the room and
        // shows the dialog if it is true. With no verdict, pending is set so later checks sample
        // frames.
        if (!pending) {
            Boolean b = checkedCache.get(roomKey);
            if (b != null) {
                blocked = true;
                pending = false;
                if (b) {
                    showViolationDialog();
                }
            } else {
                pending = true;
            }
            return;
        }

        // At most one sample every 2000 ms; calls in between do nothing.
        if (System.currentTimeMillis() - lastCheckTime > 2000) {
            // Copies the frame currently shown in the player's TextureView.
            Bitmap bitmap = JZMediaManager.textureView.getBitmap();
            if (bitmap != null) {
                boolean yellow = OpenNsfwManager.Companion.getInstance().isNsfwLoose(bitmap);
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }

                if (yellow) {
                    // A flagged frame opens a window if none is open, resetting both counters.
                    if (!inCheck) {
                        checkCount = 0;
                        yellowCount = 0;
                        inCheck = true;
                    }
                    yellowCount++;
                    checkCount++;
                } else if (inCheck) {
                    checkCount++;
                }

                if (inCheck) {
                    // The 21st flagged frame in a window blocks the room and caches a true
                    // verdict.
                    if (yellowCount > 20) {
                        blocked = true;
                        showViolationDialog();
                        checkedCache.put(roomKey, true);
                    }
                    // Closes the window early once the samples left cannot reach 21 flagged
                    // frames. Example: checkCount 45 and yellowCount 5 give 60-45=15, which is
                    // less than 21-5=16, so the window closes.
                    if (60 - checkCount < 21 - yellowCount) {
                        inCheck = false;
                        checkCount = 0;
                        yellowCount = 0;
                    }
                    // Otherwise the window closes after 60 samples.
                    if (checkCount == 60) {
                        inCheck = false;
                        checkCount = 0;
                        yellowCount = 0;
                    }
                }
            }
            // Updated even when no bitmap was obtained, so a failed grab also waits 2000 ms.
            lastCheckTime = System.currentTimeMillis();
            AppLog.log("startCheck = " + inCheck + ", checkCount = " + checkCount + ", yellowCount = " + yellowCount);
        }
    }

    public final void dismissDialog() {
        if (violationDialog != null && violationDialog.isShowing()) {
            violationDialog.dismiss();
        }
    }

    /**
     * Repeated calls with the same frameId are ignored. Nothing is posted until the model is
     * ready, so frames before then are never checked. widthPixels travels as the message's what
     * value.
     */
    public void scheduleCheck(int widthPixels, long frameId, long currPlayTime) {
        if (lastFrameId == frameId) {
            return;
        }
        lastFrameId = frameId;

        if (blocked) {
            return;
        }

        if (OpenNsfwManager.Companion.getInstance().isModelReady()) {
            checkHandler.sendEmptyMessage(widthPixels);
        }
    }

    public void release() {
        dismissDialog();
        // Drops queued checks before the thread quits; a later getInstance builds a new checker
        // with a new thread.
        checkHandler.removeCallbacksAndMessages(null);
        checkThread.quitSafely();
        if (activityRef != null) {
            activityRef.clear();
        }
        activityRef = null;
        instance = null;
    }

    /**
     * Clears all per-room state but leaves checkedCache, so the first check for this key can still
     * reuse an earlier verdict.
     */
    public void reset(String key) {
        this.roomKey = key;
        blocked = false;
        pending = false;
        lastFrameId = -1L;
        checkCount = 0;
        lastCheckTime = 0L;
        inCheck = false;
        yellowCount = 0;
    }

    /**
     * Always logs an analytics event and posts a DemotionBean on RxBus. The dialog is built only
     * while the activity reference still holds an activity, inside a Single that uses the
     * main-thread transformer.
     */
    public final void showViolationDialog() {

        Analytics.logEventWithType("huanpian", String.valueOf(RoomManager.getInstance().getRoomInfo().roomId));
        DemotionBean demotionBean = new DemotionBean(roomKey);
        RxBus.getInstance().post(demotionBean);

        if (activityRef != null && activityRef.get() != null) {
            Single.just(activityRef.get())
                    .map(activity -> {
                        dismissDialog();
                        String roomOwnerTips = "检测到您正在播放违规电影，我们将对您进行降级处理，请知晓！";
                        // Room owners get a message about being demoted, while other viewers are
                        // asked to leave the room.
                        String msg = RoomManager.getInstance().isSelfRoomOwner() ? roomOwnerTips : "检测到您正在观看违规电影，为了您的身心健康，请尽快退出房间！";

                        AppInitializer.showToast(msg);
                        PromptDialog dialog = DialogCreator.createTipDialog(activity, msg);
                        dialog.setHideSecondButton(true);
                        dialog.setLeftButton("确定",(dialog1 -> dialog1.dismiss()));

                        violationDialog = dialog;
                        // The dialog can only be closed with its button.
                        violationDialog.setCancelable(false);
                        violationDialog.setCanceledOnTouchOutside(false);
                        violationDialog.show();
                        return activity;
                    })
                    .compose(ThreadTransformers.singleMainThread())
                    .subscribe();
        }
    }
}
