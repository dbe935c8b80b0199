/*
 * Base RecyclerView adapter that puts mHeaderCount header rows before the list's rows and
 * mBottomCount rows after them. Subclasses create and bind holders by the view type this class
 * reports, and positions are counted across all three sections.
 */
package com.pridatec.chienyun.chienyun.basic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

/**
 * A RecyclerView adapter with header rows, the list's rows and bottom rows. View types: 0 for a
 * header, mHeaderCount for a list row, 2 for a bottom row.
 */
public abstract class HeadFooterAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<T> list;
    protected View headView;
    protected View bottomView;
    protected int mHeaderCount;
    protected int mBottomCount;
    protected LayoutInflater mLayoutInflater;

    public HeadFooterAdapter(Context context, List<T> list) {
        this.list = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setHeadView(View headView) {
        this.headView = headView;
    }

    /**
     * Must match the number of header rows the subclass shows; every position check depends on it.
     */
    public void setmHeaderCount(int headerCount) {
        mHeaderCount = headerCount;
    }

    public boolean isHeaderView(int position) {
        // With mHeaderCount 1 and a list of 3, position 0 is a header, 1 to 3 are list rows and 4
        // onward are bottom rows.
        return position < mHeaderCount;
    }

    public boolean isBottomView(int position) {
        // Needs a non-null list, as getItemCount does.
        return position >= mHeaderCount + list.size();
    }

    @Override
    public int getItemCount() {
        return mHeaderCount + list.size() + mBottomCount;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeaderView(position) ? 0 : isBottomView(position) ? 2 : mHeaderCount;
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class BottomViewHolder extends RecyclerView.ViewHolder {
        public BottomViewHolder(View itemView) {
            super(itemView);
        }
    }
}
