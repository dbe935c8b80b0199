/*
 * Lifecycle callbacks for a header or footer view following a swipe; onMove reports offset y with
 * completion and automatic flags.
 */
package com.pridatec.chienyun.chienyun.swipetoloadlayout;

/**
 *描述:下拉刷新，加载更多view都需实现此接口
 */
public interface SwipeTrigger {
    void onPrepare();

    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
