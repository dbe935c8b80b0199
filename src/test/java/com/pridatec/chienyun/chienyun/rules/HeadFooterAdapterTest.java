/*
 * Builds a HomeAdapter from one parsed home-page row with a header set, and checks that position 1
 * binds that first data row, showing its title and 暂无 for the spec it lacks. It also checks that
 * an empty data list still counts the header as one item.
 */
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

/** Rule: HeadFooterAdapter, through HomeAdapter as the home page sets it up: a row without spec, an empty list. */
public class HeadFooterAdapterTest extends ShopTest {

    @Test
    public void rowWithoutSpecShowsNoneAndEmptyListKeepsHeader() {
        // The lenient JSON row has an id and a title but no spec field, which is the case the 暂无
        // text covers.
        HomeAdapter adapter = new HomeAdapter(RuntimeEnvironment.getApplication(), JsonPraise.jsonToObj(
                "{data:[{id:'1',title:'甲'}]}", HomePageResponse.class).getData());
        adapter.setHeadView(new View(RuntimeEnvironment.getApplication()));
        // With one header, adapter position 1 maps to data index 0.
        adapter.setmHeaderCount(1);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()),
                adapter.getItemViewType(1));
        adapter.onBindViewHolder(row, 1);
        assertEquals("甲 暂无", text(row.itemView, R.id.tv_commodity_name) + " " + text(row.itemView, R.id.tv_commodity_spec));
        HomeAdapter empty = new HomeAdapter(RuntimeEnvironment.getApplication(), new ArrayList<HomePageResponse.DataBean>());
        // No header view is set here, so the count alone has to yield the single item.
        empty.setmHeaderCount(1);
        assertEquals(1, empty.getItemCount());
    }
}
