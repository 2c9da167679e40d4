/*
 * Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), which no registry here
 * serves. Written from the app's calls: wraps one content view; pulling it down at its top shows
 * the header and, once pulled far enough, refreshes; pulling it up at its bottom shows the bottom
 * view and loads more. Each stays shown until finishRefreshing / finishLoadmore. Over-scroll
 * bounce is not drawn.
 */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private static final int NONE = 0, DOWN = 1, UP = -1;

    private final FrameLayout headContainer;
    private final FrameLayout bottomContainer;
    private final int touchSlop;
    private View content;
    private IHeaderView headerView;
    private IBottomView bottomView;
    private RefreshListenerAdapter listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableOverScroll = true;
    private boolean overScrollBottomShow = true;
    private boolean floatRefresh;
    private float maxHeadHeight;
    private float maxBottomHeight;
    private float downY;
    private int pulling = NONE;
    private boolean refreshing;
    private boolean loading;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        maxHeadHeight = dp(120);
        maxBottomHeight = dp(120);
        headContainer = new FrameLayout(context);
        bottomContainer = new FrameLayout(context);
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        addView(headContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.TOP));
        addView(bottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM));
    }

    public void setEnableRefresh(boolean enable) {
        this.enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        this.enableLoadmore = enable;
    }

    /**
     * The flag is stored but read nowhere in this stub, while the library uses it to switch its
     * over-scroll bounce on or off.
     */
    public void setEnableOverScroll(boolean enable) {
        this.enableOverScroll = enable;
    }

    public void setOverScrollBottomShow(boolean show) {
        this.overScrollBottomShow = show;
    }

    public void setFloatRefresh(boolean floatRefresh) {
        this.floatRefresh = floatRefresh;
    }

    /** In dp, as the library takes it. */
    public void setMaxHeadHeight(float maxHeadHeight) {
        this.maxHeadHeight = dp(maxHeadHeight);
    }

    public void setHeaderView(IHeaderView header) {
        headContainer.removeAllViews();
        headerView = header;
        headContainer.addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBottomView(IBottomView bottom) {
        bottomContainer.removeAllViews();
        bottomView = bottom;
        bottomContainer.addView(bottom.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    private float headHeight() {
        return Math.min(dp(60), maxHeadHeight);
    }

    private float bottomHeight() {
        return Math.min(dp(60), maxBottomHeight);
    }

    private void setPull(FrameLayout container, float height, int direction) {
        container.getLayoutParams().height = (int) height;
        container.requestLayout();
        if (content != null && !(direction == DOWN && floatRefresh)) content.setTranslationY(direction * height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (content == null || refreshing || loading) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (enableRefresh && dy > touchSlop && !content.canScrollVertically(-1)) pulling = DOWN;
                else if (enableLoadmore && dy < -touchSlop && !content.canScrollVertically(1)) pulling = UP;
                break;
            default:
                break;
        }
        return pulling != NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pulling == NONE) return super.onTouchEvent(event);
        float max = pulling == DOWN ? maxHeadHeight : maxBottomHeight;
        float height = Math.min(max, Math.abs(event.getY() - downY) * 0.5f);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (pulling == DOWN) {
                    setPull(headContainer, height, DOWN);
                    if (headerView != null) headerView.onPullingDown(height / headHeight(), maxHeadHeight, headHeight());
                } else {
                    setPull(bottomContainer, height, UP);
                    if (bottomView != null) bottomView.onPullingUp(height / bottomHeight(), maxBottomHeight, bottomHeight());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean far = event.getActionMasked() == MotionEvent.ACTION_UP;
                if (pulling == DOWN) {
                    if (headerView != null) headerView.onPullReleasing(height / headHeight(), maxHeadHeight, headHeight());
                    if (far && height >= headHeight()) startRefresh(); else finishRefreshing();
                } else {
                    if (bottomView != null) bottomView.onPullReleasing(height / bottomHeight(), maxBottomHeight, bottomHeight());
                    if (far && height >= bottomHeight()) startLoadMore(); else finishLoadmore();
                }
                pulling = NONE;
                return true;
            default:
                return true;
        }
    }

    private void startRefresh() {
        refreshing = true;
        setPull(headContainer, headHeight(), DOWN);
        if (headerView != null) headerView.startAnim(maxHeadHeight, headHeight());
        if (listener != null) listener.onRefresh(this);
    }

    private void startLoadMore() {
        loading = true;
        setPull(bottomContainer, bottomHeight(), UP);
        if (bottomView != null) bottomView.startAnim(maxBottomHeight, bottomHeight());
        if (listener != null) listener.onLoadMore(this);
    }

    public void finishRefreshing() {
        refreshing = false;
        setPull(headContainer, 0, DOWN);
        if (headerView != null) {
            headerView.onFinish();
            headerView.reset();
        }
    }

    public void finishLoadmore() {
        loading = false;
        setPull(bottomContainer, 0, UP);
        if (bottomView != null) {
            bottomView.onFinish();
            bottomView.reset();
        }
    }
}
