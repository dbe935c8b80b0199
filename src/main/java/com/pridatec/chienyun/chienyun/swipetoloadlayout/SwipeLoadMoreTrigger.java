/*
 * Single-method contract for a footer view to start its load-more action.
 */
package com.pridatec.chienyun.chienyun.swipetoloadlayout;

/**
 *描述:上拉加载更多，底部view需实现此接口
 */

public interface SwipeLoadMoreTrigger {

        void onLoadMore();

}
