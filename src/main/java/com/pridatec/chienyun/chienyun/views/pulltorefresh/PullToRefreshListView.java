/*
 * ListView version of PullToRefreshBase: it puts the start row as the list's header and the end
 * row as its footer, and forwards the adapter, the click listener and the empty view to the inner
 * list.
 */
package com.pridatec.chienyun.chienyun.views.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 可下拉刷新、上拉加载的ListView。下拉的提示行是ListView的第一个header，所以点击的position从1开始。
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context) {
        ListView listView = new ListView(context);
        // Added as not selectable, with no data, so the row ignores taps but still takes position
        // 0.
        listView.addHeaderView(startLayout, null, false);
        // Also not selectable, so taps on the end row reach no listener.
        listView.addFooterView(endLayout, null, false);
        return listView;
    }

    public void setAdapter(ListAdapter adapter) {
        refreshableView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        refreshableView.setOnItemClickListener(listener);
    }

    /** 空view移到本容器里，列表为空时代替列表显示 */
    public void setEmptyView(View emptyView) {
        // A view can have only one parent; adding it here without removing it first would throw.
        if (emptyView.getParent() != null) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        // Added after the list at full size, and ListView.setEmptyView switches the visibility
        // between the list and this view.
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshableView.setEmptyView(emptyView);
    }
}
