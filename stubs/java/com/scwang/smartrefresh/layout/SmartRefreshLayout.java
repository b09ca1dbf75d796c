// Stand-in for SmartRefreshLayout 1.x (not served): a ViewGroup that hosts one content view with a
// header above and a footer below it. Pulling down at the top of the content (or autoRefresh) opens
// the header and starts a refresh, pulling up at its end opens the footer and loads more; the
// caller closes them with finishRefresh / finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * This stub works from plain touch events only; the library's layout also takes part in nested
 * scrolling as a NestedScrollingParent.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    protected RefreshState mState = RefreshState.None;
    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore = false;
    protected boolean mEnableHeaderTranslationContent = true;
    protected boolean mFooterNoMoreData = false;
    protected RefreshHeader mRefreshHeader;
    protected RefreshFooter mRefreshFooter;
    protected View mContent;
    protected OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;
    protected int[] mPrimaryColors;
    /** Offset of the content: above 0 the header is open, below 0 the footer. */
    protected int mSpinner;

    private final int mTouchSlop;
    private float mTouchY;
    private boolean mDragging;
    private ValueAnimator mAnimator;
    private final Runnable mClose = () -> animateSpinner(0, () -> setState(RefreshState.None));

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    /**
     * Only the super constructor gets attrs here, so srl XML attributes such as srlEnableLoadMore
     * have no effect, unlike the library, which reads them.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRefreshHeader == null) setRefreshHeader(new ClassicsHeader(getContext()));
        if (mRefreshFooter == null) setRefreshFooter(new ClassicsFooter(getContext()));
        if (mContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!(child instanceof RefreshInternal)) {
                    mContent = child;
                    break;
                }
            }
        }
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mRefreshHeader != null) removeView(mRefreshHeader.getView());
        mRefreshHeader = header;
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (mPrimaryColors != null) header.setPrimaryColors(mPrimaryColors);
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mRefreshFooter != null) removeView(mRefreshFooter.getView());
        mRefreshFooter = footer;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (mPrimaryColors != null) footer.setPrimaryColors(mPrimaryColors);
        footer.setNoMoreData(mFooterNoMoreData);
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        mPrimaryColors = colors;
        if (mRefreshHeader != null) mRefreshHeader.setPrimaryColors(colors);
        if (mRefreshFooter != null) mRefreshFooter.setPrimaryColors(colors);
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        mEnableHeaderTranslationContent = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || listener != null;
        return this;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    /** Opens the header as if pulled and starts a refresh; false when refresh is off or busy. */
    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) return false;
        removeCallbacks(mClose);
        setState(RefreshState.RefreshReleased);
        animateSpinner(headerHeight(), this::startRefreshing);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // A finished refresh brings back the "load more" of a list that had no more data.
        setNoMoreData(false);
        if (mState == RefreshState.Refreshing || mState == RefreshState.RefreshReleased) {
            int hold = mRefreshHeader != null ? mRefreshHeader.onFinish(this, true) : 0;
            setState(RefreshState.RefreshFinish);
            closeAfter(hold);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0, true, false);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        Runnable finish = () -> {
            if (mState == RefreshState.Loading || mState == RefreshState.LoadReleased) {
                int hold = mRefreshFooter != null ? mRefreshFooter.onFinish(this, success) : 0;
                setState(RefreshState.LoadFinish);
                closeAfter(hold);
            }
            setNoMoreData(noMoreData);
        };
        if (delayed > 0) postDelayed(finish, delayed);
        else finish.run();
        return this;
    }

    // Closes a finished header/footer after it showed its result; a new pull or autoRefresh cancels it.
    private void closeAfter(int hold) {
        removeCallbacks(mClose);
        postDelayed(mClose, hold);
    }

    private void setNoMoreData(boolean noMoreData) {
        mFooterNoMoreData = noMoreData;
        if (mRefreshFooter != null) mRefreshFooter.setNoMoreData(noMoreData);
    }

    protected void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) return;
        mState = state;
        // Header and footer hear only changes into or out of their own side's states; the
        // library's layout tells both views of every state change.
        if (state.isHeader || old.isHeader) {
            if (mRefreshHeader != null) mRefreshHeader.onStateChanged(this, old, state);
        }
        if (state.isFooter || old.isFooter) {
            if (mRefreshFooter != null) mRefreshFooter.onStateChanged(this, old, state);
        }
    }

    private void startRefreshing() {
        if (mState != RefreshState.RefreshReleased) return;
        setState(RefreshState.Refreshing);
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
    }

    private void startLoading() {
        if (mState != RefreshState.LoadReleased) return;
        setState(RefreshState.Loading);
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
    }

    private int headerHeight() {
        int h = mRefreshHeader != null ? mRefreshHeader.getView().getMeasuredHeight() : 0;
        return h > 0 ? h : DensityUtil.dp2px(60);
    }

    private int footerHeight() {
        int h = mRefreshFooter != null ? mRefreshFooter.getView().getMeasuredHeight() : 0;
        return h > 0 ? h : DensityUtil.dp2px(60);
    }

    private void animateSpinner(int to, Runnable then) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofInt(mSpinner, to).setDuration(250);
        mAnimator.addUpdateListener(a -> moveSpinner((Integer) a.getAnimatedValue()));
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && then != null) then.run();
            }
        });
        mAnimator.start();
    }

    protected void moveSpinner(int spinner) {
        mSpinner = spinner;
        if (mRefreshHeader != null) mRefreshHeader.getView().setTranslationY(Math.max(spinner, 0));
        if (mRefreshFooter != null) mRefreshFooter.getView().setTranslationY(Math.min(spinner, 0));
        if (mContent != null) {
            mContent.setTranslationY(spinner > 0 && !mEnableHeaderTranslationContent ? 0 : spinner);
        }
    }

    // --- gestures ---

    private static boolean scrolls(View view) {
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                || view instanceof WebView;
    }

    // The content itself, or the first scrolling view inside it, decides whether it is at its top/end.
    private static View scrollTarget(View view) {
        if (scrolls(view) || !(view instanceof ViewGroup)) return view;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = scrollTarget(group.getChildAt(i));
            if (scrolls(found)) return found;
        }
        return view;
    }

    private boolean startDrag(float dy) {
        if (mDragging || mState != RefreshState.None || mContent == null) return mDragging;
        View target = scrollTarget(mContent);
        if (dy > mTouchSlop && mEnableRefresh && !target.canScrollVertically(-1)) {
            mTouchY += mTouchSlop;
            setState(RefreshState.PullDownToRefresh);
            mDragging = true;
        } else if (dy < -mTouchSlop && mEnableLoadMore && !mFooterNoMoreData && !target.canScrollVertically(1)) {
            mTouchY -= mTouchSlop;
            setState(RefreshState.PullUpToLoad);
            mDragging = true;
        }
        if (mDragging) removeCallbacks(mClose);
        return mDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev.getY() - mTouchY);
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                return mEnableRefresh || mEnableLoadMore;
            case MotionEvent.ACTION_MOVE:
                if (!startDrag(ev.getY() - mTouchY)) return true;
                // The content moves half the finger distance, in a straight line and with no
                // limit; the library damps the pull and caps it at a multiple of the header
                // height.
                int spinner = (int) ((ev.getY() - mTouchY) / 2);
                if (mState.isHeader) {
                    moveSpinner(Math.max(spinner, 0));
                    setState(mSpinner >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else {
                    moveSpinner(Math.min(spinner, 0));
                    setState(-mSpinner >= footerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) return false;
                mDragging = false;
                if (mState == RefreshState.ReleaseToRefresh) {
                    setState(RefreshState.RefreshReleased);
                    animateSpinner(headerHeight(), this::startRefreshing);
                } else if (mState == RefreshState.ReleaseToLoad) {
                    setState(RefreshState.LoadReleased);
                    animateSpinner(-footerHeight(), this::startLoading);
                } else {
                    animateSpinner(0, () -> setState(RefreshState.None));
                }
                return true;
            default:
                return true;
        }
    }

    // --- measuring and layout: header hidden above, footer hidden below, content in between ---

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (child instanceof RefreshInternal) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                child.measure(getChildMeasureSpec(widthMeasureSpec, padH, LayoutParams.MATCH_PARENT),
                        getChildMeasureSpec(heightMeasureSpec, padV, child.getLayoutParams().height == LayoutParams.WRAP_CONTENT
                                ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT));
                contentHeight = Math.max(contentHeight, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(contentHeight + padV, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int h = child.getMeasuredHeight();
            if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                child.layout(0, getPaddingTop() - h, width, getPaddingTop());
            } else if (mRefreshFooter != null && child == mRefreshFooter.getView()) {
                child.layout(0, height - getPaddingBottom(), width, height - getPaddingBottom() + h);
            } else {
                child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + h);
            }
        }
    }
}
