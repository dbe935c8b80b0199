/*
 * Single-method contract for a header view to start its refresh action.
 */
package com.pridatec.chienyun.chienyun.swipetoloadlayout;

/**
 *描述:下拉刷新，刷新view需实现此接口
 */

public interface SwipeRefreshTrigger {

    void onRefresh();

}
