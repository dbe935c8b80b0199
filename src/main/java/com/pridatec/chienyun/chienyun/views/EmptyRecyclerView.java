/*
 * A RecyclerView that adds only the two-argument constructor, which lets it be inflated from XML.
 */
package com.pridatec.chienyun.chienyun.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 首页商品列表（SwipeToLoadLayout的swipe_target）
 */
public class EmptyRecyclerView extends RecyclerView {

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
