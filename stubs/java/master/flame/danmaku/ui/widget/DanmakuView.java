// Stand-in for DanmakuFlameMaster's DanmakuView (not served): draws comment texts that scroll from
// right to left across the view, each in a free lane, on the view's own clock. prepare() loads the
// parser's comments; the clock runs after start()/resume() and stops on pause().
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {
    private final List<BaseDanmaku> mDanmakus = new ArrayList<>();
    /** Lane of each comment on screen. */
    private final Map<BaseDanmaku, Integer> mLanes = new IdentityHashMap<>();
    private long[] mLaneFreeAt = new long[0];
    private final DanmakuTimer mTimer = new DanmakuTimer();
    private final TextPaint mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private DrawHandler.Callback mCallback;
    private boolean mPrepared;
    private boolean mPaused = true;
    private long mElapsed;
    private long mResumedAt;

    public DanmakuView(Context context) {
        this(context, null);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enableDanmakuDrawingCache(boolean enable) {
        setLayerType(enable ? LAYER_TYPE_HARDWARE : LAYER_TYPE_NONE, null);
    }

    public void setCallback(DrawHandler.Callback callback) {
        mCallback = callback;
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        // The parser runs at once on the calling thread in this stub, unlike the library's
        // DanmakuView, which parses on its own drawing thread.
        IDanmakus initial = parser.setConfig(config).getDanmakus();
        synchronized (mDanmakus) {
            if (initial != null) mDanmakus.addAll(initial.getCollection());
        }
        mPrepared = true;
        post(() -> {
            if (mCallback != null) mCallback.prepared();
        });
    }

    public boolean isPrepared() {
        return mPrepared;
    }

    public boolean isPaused() {
        return mPaused;
    }

    public void start() {
        mElapsed = 0;
        mPaused = true;
        resume();
    }

    public void resume() {
        if (!mPrepared || !mPaused) return;
        mPaused = false;
        mResumedAt = SystemClock.uptimeMillis();
        postInvalidateOnAnimation();
    }

    public void pause() {
        if (mPaused) return;
        mElapsed = getCurrentTime();
        mPaused = true;
    }

    /** Running time of the view's clock, in ms. */
    public long getCurrentTime() {
        return mPaused ? mElapsed : mElapsed + SystemClock.uptimeMillis() - mResumedAt;
    }

    /** Queues a comment; it may be called from any thread. */
    public void addDanmaku(BaseDanmaku item) {
        synchronized (mDanmakus) {
            mDanmakus.add(item);
        }
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        pause();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = getCurrentTime();
        mTimer.update(now);
        if (mCallback != null) mCallback.updateTimer(mTimer);
        int width = getWidth();
        boolean finished = false;
        synchronized (mDanmakus) {
            for (Iterator<BaseDanmaku> it = mDanmakus.iterator(); it.hasNext(); ) {
                BaseDanmaku item = it.next();
                long elapsed = now - item.getTime();
                if (elapsed < 0 || item.text == null) continue;
                if (elapsed > item.duration) {
                    it.remove();
                    mLanes.remove(item);
                    finished = mDanmakus.isEmpty();
                    continue;
                }
                mPaint.setTextSize(item.textSize > 0 ? item.textSize : 25 * getResources().getDisplayMetrics().density);
                String text = item.text.toString();
                float textWidth = mPaint.measureText(text) + 2 * item.padding;
                float laneHeight = Math.max(mPaint.getFontSpacing(), mPaint.getTextSize()) + 2 * item.padding;
                Integer lane = mLanes.get(item);
                if (lane == null) {
                    lane = freeLane(now, Math.max(1, (int) (getHeight() / laneHeight)),
                            now + (long) (item.duration * textWidth / (width + textWidth)));
                    mLanes.put(item, lane);
                    if (mCallback != null) mCallback.danmakuShown(item);
                }
                float x = width - (width + textWidth) * elapsed / item.duration + item.padding;
                float y = lane * laneHeight + item.padding - mPaint.ascent();
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(3);
                mPaint.setColor(Color.BLACK);
                canvas.drawText(text, x, y, mPaint);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(item.textColor);
                canvas.drawText(text, x, y, mPaint);
            }
            if (!mPaused && !mDanmakus.isEmpty()) postInvalidateOnAnimation();
        }
        if (finished && mCallback != null) mCallback.drawingFinished();
    }

    // The first lane whose last comment has fully entered, else the one that frees up first.
    private int freeLane(long now, int lanes, long busyUntil) {
        if (mLaneFreeAt.length != lanes) mLaneFreeAt = java.util.Arrays.copyOf(mLaneFreeAt, lanes);
        int best = 0;
        for (int i = 0; i < lanes; i++) {
            if (mLaneFreeAt[i] <= now) {
                best = i;
                break;
            }
            if (mLaneFreeAt[i] < mLaneFreeAt[best]) best = i;
        }
        mLaneFreeAt[best] = busyUntil;
        return best;
    }
}
