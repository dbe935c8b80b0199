/*
 * Single-method callback a listener implements to be told to refresh content.
 */
package com.pridatec.chienyun.chienyun.swipetoloadlayout;

/**
 *描述:刷新监听器
 */

public interface OnRefreshListener {
    void onRefresh();
}
