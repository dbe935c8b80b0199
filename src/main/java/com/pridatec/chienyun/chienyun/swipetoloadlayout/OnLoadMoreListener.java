/*
 * Single-method callback a listener implements to be told to load more content.
 */
package com.pridatec.chienyun.chienyun.swipetoloadlayout;

/**
 *描述:加载更多监听器
 */

public interface OnLoadMoreListener {
    void onLoadMore();
}
