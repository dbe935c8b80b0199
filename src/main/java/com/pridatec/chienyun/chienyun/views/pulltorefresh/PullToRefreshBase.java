/*
 * Vertical LinearLayout that wraps one scrollable view built by the subclass, and turns a pull at
 * that view's top or bottom edge into a listener call. Touch events set pulling in startPull once
 * the finger passes the slop at an edge; moves show the pull or release text, and letting go at or
 * past the threshold shows the refreshing text and calls the listener. The refreshing flag then
 * blocks new pulls until onRefreshComplete hides both rows. Nothing is moved here: feedback is
 * only the text rows, which the subclass places inside the scrollable view.
 */
package com.pridatec.chienyun.chienyun.views.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 竖直排列的容器，包着一个可滚动的view。内容在顶部时下拉、在底部时上拉，拉过一定距离松开就回调监听器，
 * 拉动和刷新时在开头或结尾的提示行里显示文字，onRefreshComplete()后隐藏。提示行由子类放进可滚动的view。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * DISABLED stops any new pull in startPull; BOTH allows pulls at either edge.
     */
    public enum Mode {
        DISABLED, BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Built before createRefreshableView runs, so the subclass can place them in its view.
     */
    protected final LoadingLayout startLayout, endLayout;
    protected final T refreshableView;
    private Mode mode = Mode.BOTH;
    private OnRefreshListener2<T> listener;
    /**
     * threshold is 60dp in pixels, for example 120 at a density of 2, and it is compared with the
     * raw finger distance.
     */
    private final int touchSlop, threshold;
    private float downY;
    // 正在拉动的提示行，没有拉动时为null
    private LoadingLayout pulling;
    /**
     * Set when a pull is released past the threshold, and cleared only by onRefreshComplete.
     */
    private boolean refreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        startLayout = new LoadingLayout(context, "下拉刷新");
        endLayout = new LoadingLayout(context, "上拉加载");
        // Runs inside this constructor, before any subclass field initialisers, so the method may
        // only use startLayout, endLayout and the context.
        refreshableView = createRefreshableView(context);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** 创建可滚动的view，并把startLayout、endLayout放在其开头和结尾 */
    protected abstract T createRefreshableView(Context context);

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    /**
     * The new labels are used the next time a row's text is shown; text already on screen does not
     * change.
     */
    public ILoadingLayout getLoadingLayoutProxy(final boolean start, final boolean end) {
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence pullLabel) {
                if (start) startLayout.pullLabel = pullLabel;
                if (end) endLayout.pullLabel = pullLabel;
            }

            @Override
            public void setRefreshingLabel(CharSequence refreshingLabel) {
                if (start) startLayout.refreshingLabel = refreshingLabel;
                if (end) endLayout.refreshingLabel = refreshingLabel;
            }

            @Override
            public void setReleaseLabel(CharSequence releaseLabel) {
                if (start) startLayout.releaseLabel = releaseLabel;
                if (end) endLayout.releaseLabel = releaseLabel;
            }
        };
    }

    /**
     * Hides both rows, whichever one was used.
     */
    public void onRefreshComplete() {
        refreshing = false;
        startLayout.show(null);
        endLayout.show(null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A new gesture drops any earlier pull.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = null;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startPull(ev.getY() - downY);
        }
        // Once a pull starts, the rest of the gesture goes to onTouchEvent.
        return pulling != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Computed before the DOWN case resets downY; it is only used by the MOVE and UP cases.
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = null;
                break;
            case MotionEvent.ACTION_MOVE:
                startPull(dy);
                if (pulling != null) {
                    // With threshold 120, dy of 80 shows the pull text and dy of 150 the release
                    // text.
                    pulling.show(Math.abs(dy) < threshold ? pulling.pullLabel : pulling.releaseLabel);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release at or past the threshold keeps the row showing until
                // onRefreshComplete; a shorter release hides it at once.
                if (pulling != null && Math.abs(dy) >= threshold) {
                    refreshing = true;
                    pulling.show(pulling.refreshingLabel);
                    // Compared by identity to tell which row, and so which edge, was pulled.
                    if (pulling == startLayout) {
                        listener.onPullDownToRefresh(this);
                    } else {
                        listener.onPullUpToRefresh(this);
                    }
                } else if (pulling != null) {
                    pulling.show(null);
                }
                // Cleared in every case so the next gesture starts fresh.
                pulling = null;
                break;
        }
        return true;
    }

    private void startPull(float dy) {
        // One pull at a time, and none while refreshing or disabled.
        if (pulling != null || refreshing || mode == Mode.DISABLED) {
            return;
        }
        // canScrollVertically(-1) false means the view is at its top; the finger must also pass
        // the slop.
        if (dy > touchSlop && !refreshableView.canScrollVertically(-1)) {
            pulling = startLayout;
        } else if (dy < -touchSlop && !refreshableView.canScrollVertically(1)) {
            pulling = endLayout;
        }
    }

    /** 提示行：隐藏时文字为GONE，外层高度为0 */
    protected static class LoadingLayout extends FrameLayout {
        /**
         * pullLabel is set per row by the constructor, while the other two share these defaults
         * until the proxy changes them.
         */
        CharSequence pullLabel, refreshingLabel = "正在加载...", releaseLabel = "松开刷新";
        final TextView label;

        LoadingLayout(Context context, CharSequence pullLabel) {
            super(context);
            this.pullLabel = pullLabel;
            label = new TextView(context);
            label.setGravity(Gravity.CENTER);
            int padding = (int) (15 * getResources().getDisplayMetrics().density);
            label.setPadding(0, padding, 0, padding);
            // Starts hidden, so the row takes no height until show gets text.
            label.setVisibility(GONE);
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        /** text为null时隐藏 */
        void show(CharSequence text) {
            label.setText(text);
            // A null text hides the label, so the row shrinks back to zero height.
            label.setVisibility(text == null ? GONE : VISIBLE);
        }
    }
}
