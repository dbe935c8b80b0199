/*
 * Checks how the home screen's city label gets filled. First it is filled after a delay on
 * opening, then from the city dialog, where a pick reloads the goods grid and survives a fresh
 * home screen. A second test checks that a city is still shown when an earlier home screen was
 * opened and closed first.
 */
package com.pridatec.chienyun.chienyun.jobs;

import android.os.Looper;
import android.widget.ListView;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.Requests;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.activity.MainActivity;
import com.pridatec.chienyun.chienyun.fragment.HomeFragment;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** City. */
public class CityTest extends ShopTest {

    @Test
    public void locatedOrPickedCityReloadsPage() {
        MainActivity main = open(MainActivity.class);
        // After 8 simulated seconds the label is still empty. One more second plus the settled
        // requests bring the nationwide label and a success toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals("", text(main, R.id.tv_city_show));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Requests.await();
        assertEquals("全国", text(main, R.id.tv_city_show));
        assertEquals("获取成功", toast());
        click(main, R.id.tv_city_show);
        pick("浙江省", "杭州市", "西湖区");
        assertEquals("杭州市", text(main, R.id.tv_city_show));
        assertEquals("已切换到杭州市", toast());
        assertEquals("龙井山泉", text(gridRow(main, 2), R.id.tv_commodity_name));
        // Clearing the static field lets the next open build a fresh home screen. The label there
        // can only show the earlier pick if it was kept.
        HomeFragment.instants = null;
        MainActivity again = open(MainActivity.class);
        assertEquals("杭州市", text(again, R.id.tv_city_show));
        click(again, R.id.tv_city_show);
        pick("广东省", "广州市", "天河区");
        assertEquals("广州市", text(again, R.id.tv_city_show));
        // For this city the toast says there are no dedicated goods, and the grid falls back to
        // the full list.
        assertEquals("广州市暂无专属商品，为您显示全部商品", toast());
        assertEquals("纯净水", text(gridRow(again, 2), R.id.tv_commodity_name));
    }

    @Test
    public void cityFoundAfterAnEarlierHomeClosed() {
        close(open(MainActivity.class));
        HomeFragment.instants = null;
        // The city is put in a system property before the second open, after the first home screen
        // has been closed.
        System.setProperty("baidu.city", "杭州市");
        MainActivity main = open(MainActivity.class);
        assertEquals("杭州市", text(main, R.id.tv_city_show));
    }

    /**
     * Clicks each name in turn in the dialog's list. Each search starts at index 0 and asks the
     * list for its adapter anew, so a new adapter set by the previous click is used. A name that
     * is not present runs past the end and fails inside getItem. Pending requests are awaited at
     * the end.
     */
    private void pick(String... names) {
        ListView list = dialog().findViewById(R.id.lv_city);
        for (String name : names) {
            int i = 0;
            while (!name.equals(list.getAdapter().getItem(i))) {
                i++;
            }
            list.performItemClick(null, i, i);
        }
        Requests.await();
    }
}
