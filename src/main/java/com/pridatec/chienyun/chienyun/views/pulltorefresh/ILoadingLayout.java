/*
 * Setters for the three row texts; PullToRefreshBase returns an implementation that writes them
 * into its start row, its end row, or both.
 */
package com.pridatec.chienyun.chienyun.views.pulltorefresh;

/**
 * 下拉/上拉时显示的提示文字
 */
public interface ILoadingLayout {
    void setPullLabel(CharSequence pullLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);

    void setReleaseLabel(CharSequence releaseLabel);
}
