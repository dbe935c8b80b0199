package com.pridatec.chienyun.chienyun.rules;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.adapter.HomeAdapter;
import com.pridatec.chienyun.chienyun.bean.HomePageResponse;
import com.pridatec.mclibrary.utils.JsonPraise;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Rule: HeadFooterAdapter view types and counts, through HomeAdapter as the home page sets it up. */
public class HeadFooterAdapterTest extends ShopTest {

    @Test
    public void headerComesFirstThenEveryRowOnce() {
        HomeAdapter adapter = new HomeAdapter(RuntimeEnvironment.getApplication(), JsonPraise.jsonToObj(
                "{data:[{id:'1',title:'甲'},{id:'2',title:'乙',danjianrongliang:'1L'}]}", HomePageResponse.class).getData());
        View head = new View(RuntimeEnvironment.getApplication());
        adapter.setHeadView(head);
        adapter.setmHeaderCount(1);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        assertEquals(3, adapter.getItemCount());
        assertTrue(adapter.isHeaderView(0) && !adapter.isHeaderView(1));
        assertFalse(adapter.isBottomView(2));
        assertSame(head, adapter.onCreateViewHolder(parent, adapter.getItemViewType(0)).itemView);
        assertEquals(adapter.getItemViewType(1), adapter.getItemViewType(2));
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(2));
        adapter.onBindViewHolder(row, 2);
        assertEquals("乙", text(row.itemView, R.id.tv_commodity_name));
        adapter.onBindViewHolder(row, 1);
        assertEquals("暂无", text(row.itemView, R.id.tv_commodity_spec));
        HomeAdapter empty = new HomeAdapter(RuntimeEnvironment.getApplication(), new ArrayList<HomePageResponse.DataBean>());
        empty.setmHeaderCount(1);
        assertEquals(1, empty.getItemCount());
    }
}
