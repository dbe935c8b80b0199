/*
 * Moves the content, header and footer together by one offset and turns a finished pull into a
 * refresh or load. onInterceptTouchEvent and onTouchEvent record the down position and call
 * startDrag, which sets dragging once the finger passes the touch slop at the content's top or
 * bottom edge. move then stores the offset and relayouts, and release either resets it or snaps it
 * to the header or footer height, sets refreshing or loadingMore and calls the listener. While
 * either flag is set no new drag starts, until setRefreshing(false) or setLoadingMore(false) runs
 * complete and reset.
 */
package com.pridatec.chienyun.chienyun.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.pridatec.chienyun.chienyun.R;

/**
 * 描述:下拉刷新、上拉加载更多的布局。内容view的id为swipe_target，刷新头部和加载更多底部由代码设置，
 * 头部在内容上方、底部在内容下方，拉动时随内容一起移动；松开时拉出的距离达到其高度即开始刷新或加载。
 */
public class SwipeToLoadLayout extends ViewGroup {
    /**
     * target is found in onFinishInflate, while header and footer are added later from code.
     */
    private View target, header, footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    /**
     * Minimum finger travel, in pixels, before a move counts as a pull.
     */
    private final int touchSlop;
    private float downY;
    // 内容移动的距离：大于0露出头部，小于0露出底部
    private int offset;
    // 1 正在下拉，-1 正在上拉，0 没有拉动
    private int dragging;
    /**
     * Either flag blocks new drags until the matching setter is called with false.
     */
    private boolean refreshing, loadingMore;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onLayout uses target with no null check, so the content view must carry this id.
        target = findViewById(R.id.swipe_target);
    }

    /** view需实现SwipeRefreshTrigger和SwipeTrigger */
    public void setRefreshHeaderView(View view) {
        header = view;
        // Child order does not matter; onLayout always places the header above the content.
        addView(view);
    }

    /** view需实现SwipeLoadMoreTrigger和SwipeTrigger */
    public void setLoadMoreFooterView(View view) {
        footer = view;
        addView(view);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * Passing true does nothing; only a refresh started by a drag can be ended here.
     */
    public void setRefreshing(boolean refresh) {
        if (!refresh && refreshing) {
            refreshing = false;
            complete(header);
        }
    }

    /**
     * Same rule as setRefreshing, for the footer.
     */
    public void setLoadingMore(boolean load) {
        if (!load && loadingMore) {
            loadingMore = false;
            complete(footer);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each child is measured against the whole layout's specs, so the header and footer
        // heights come from their own content.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        // The content is shifted by offset, for example offset 120 pushes it down 120 pixels.
        target.layout(0, offset, target.getMeasuredWidth(), offset + target.getMeasuredHeight());
        if (header != null) {
            // The header's bottom edge sits on the content's top edge, so it scrolls into view as
            // offset grows.
            header.layout(0, offset - header.getMeasuredHeight(), header.getMeasuredWidth(), offset);
        }
        if (footer != null) {
            // The footer starts just below the layout, so a negative offset such as -120 lifts it
            // into view.
            footer.layout(0, height + offset, footer.getMeasuredWidth(), height + offset + footer.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A fresh gesture clears any previous drag direction.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startDrag(ev.getY() - downY);
        }
        // Once a drag starts, returning true hands the rest of the gesture to onTouchEvent.
        return dragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Computed before the DOWN case resets downY; it is only used by the MOVE and UP cases.
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                startDrag(dy);
                // For example a finger 300 pixels down gives offset 150, and the clamp stops a
                // downward drag from ever showing the footer.
                if (dragging != 0) {
                    // 拉动有阻力：内容只移动手指距离的一半
                    move(dragging > 0 ? Math.max(0, (int) dy / 2) : Math.min(0, (int) dy / 2));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap that never became a drag leaves the offset untouched.
                if (dragging != 0) {
                    release();
                }
                break;
        }
        // Returning true keeps the rest of the gesture coming here.
        return true;
    }

    private void startDrag(float dy) {
        // Only one drag at a time, and none while a refresh or load is running.
        if (dragging != 0 || refreshing || loadingMore) {
            return;
        }
        // canScrollVertically(-1) false means the content is at its top; the finger must also pass
        // the slop.
        if (dy > touchSlop && header != null && !target.canScrollVertically(-1)) {
            prepare(1);
        } else if (dy < -touchSlop && footer != null && !target.canScrollVertically(1)) {
            prepare(-1);
        }
    }

    private void prepare(int direction) {
        // Sets the direction first, since move and release pick the header or footer from it.
        dragging = direction;
        ((SwipeTrigger) (direction > 0 ? header : footer)).onPrepare();
    }

    private void move(int y) {
        // The value already has the halving and the clamp applied.
        offset = y;
        ((SwipeTrigger) (dragging > 0 ? header : footer)).onMove(y, false, false);
        requestLayout();
    }

    private void release() {
        View view = dragging > 0 ? header : footer;
        ((SwipeTrigger) view).onRelease();
        // The pulled distance is compared with the view's height, for example a 120-pixel header
        // resets at offset 100 but refreshes at 130.
        if (Math.abs(offset) < view.getMeasuredHeight()) {
            reset(view);
        } else if (dragging > 0) {
            // Snaps the offset so the whole header stays visible while refreshing.
            offset = view.getMeasuredHeight();
            requestLayout();
            refreshing = true;
            ((SwipeRefreshTrigger) view).onRefresh();
            // The flag is set first, so the listener must later call setRefreshing(false) to hide
            // the header.
            refreshListener.onRefresh();
        } else {
            offset = -view.getMeasuredHeight();
            requestLayout();
            loadingMore = true;
            ((SwipeLoadMoreTrigger) view).onLoadMore();
            loadMoreListener.onLoadMore();
        }
        // Cleared in every branch so the next gesture starts from scratch.
        dragging = 0;
    }

    private void complete(View view) {
        ((SwipeTrigger) view).onComplete();
        // onComplete runs before the reset, so the view can show its finished state first.
        reset(view);
    }

    private void reset(View view) {
        // Putting the offset back to 0 hides the header and footer again.
        offset = 0;
        requestLayout();
        ((SwipeTrigger) view).onReset();
    }
}
