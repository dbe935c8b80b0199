/*
 * Checks the home page's banner, recommended goods and goods grid. It checks how pull distances
 * decide whether the grid reloads, and that adding a recommended goods item the server no longer
 * lists leaves the cart empty.
 */
package com.pridatec.chienyun.chienyun.jobs;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.activity.MainActivity;
import com.pridatec.chienyun.chienyun.swipetoloadlayout.SwipeToLoadLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

/** Home page. */
public class HomePageTest extends ShopTest {

    @Test
    public void missingRecommendedGoodsAddNothing() {
        String token = logIn();
        MainActivity main = open(MainActivity.class);
        // The recommended set is changed after the page has loaded and now holds only 2 entries.
        // The pull makes the page read it, so the third slot has nothing behind it.
        server.setRecommended("1", "2");
        pull(main.findViewById(R.id.swipeToLoadLayout), 300);
        click(main, R.id.recom_view3);
        click(main, R.id.iv_recommed_add3);
        assertEquals(0, post("/user/gouwuche_nums", "access_token", token).optInt("data"));
    }

    @Test
    public void pageFillsAndPullsReloadIt() {
        MainActivity main = open(MainActivity.class);
        assertEquals(3, ((ViewGroup) ((ViewGroup) main.findViewById(R.id.bannner)).getChildAt(1)).getChildCount());
        assertEquals("纯净水", text(main, R.id.tv_recommend_name2));
        assertEquals("￥18.00", text(main, R.id.tv_recommend_price3));
        RecyclerView grid = main.findViewById(R.id.swipe_target);
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup();
        // Seven grid items; the span lookup makes item 0 fill both columns and item 1 one column.
        assertEquals(7, grid.getAdapter().getItemCount());
        assertEquals(2, spans.getSpanSize(0));
        assertEquals(1, spans.getSpanSize(1));
        RecyclerView.Adapter<?> shown = grid.getAdapter();
        SwipeToLoadLayout swipe = main.findViewById(R.id.swipeToLoadLayout);
        // A 60 pull is too short to reload, so the adapter object stays the same. Pulls of 300
        // down and then 300 up each install a new one.
        pull(swipe, 60);
        assertSame(shown, grid.getAdapter());
        pull(swipe, 300);
        assertNotSame(shown, grid.getAdapter());
        shown = grid.getAdapter();
        pull(swipe, -300);
        assertNotSame(shown, grid.getAdapter());
        assertEquals("山泉水", text(gridRow(main, 1), R.id.tv_commodity_name));
    }
}
