/*
 * Text-only trigger used both as a refresh header and as a load-more footer. The layout's
 * callbacks drive it: onPrepare and onMove show the pull or release prompt, onRefresh or
 * onLoadMore show progress, onComplete shows done, and onReset restores the prompt.
 */
package com.pridatec.chienyun.chienyun.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 描述:刷新头部和加载更多底部共用的view，用文字显示拉动的状态。布局里设置的文字是拉动时的提示。
 */
public class SwipeStateView extends TextView implements SwipeRefreshTrigger, SwipeLoadMoreTrigger, SwipeTrigger {
    private final CharSequence pullText;

    public SwipeStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Captured once here so every later reset can restore the text set in the layout.
        pullText = getText();
    }

    @Override
    public void onPrepare() {
        setText(pullText);
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // y大于0是头部在下拉，小于0是底部在上拉；拉出整个view的高度后松开即可
        if (Math.abs(y) < getHeight()) {
            // For example with a height of 60, y of -40 keeps the prompt, while -80 shows
            // "松开加载更多".
            setText(pullText);
        } else {
            setText(y > 0 ? "松开刷新" : "松开加载更多");
        }
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onRefresh() {
        setText("正在刷新...");
    }

    @Override
    public void onLoadMore() {
        setText("正在加载...");
    }

    @Override
    public void onComplete() {
        setText("完成");
    }

    @Override
    public void onReset() {
        setText(pullText);
    }
}
