/*
 * Parses a three-item cart and, after each change of selection, checks the total price as a
 * two-decimal string, the selected count, and the selected gids and nums joined by commas in list
 * order.
 */
package com.pridatec.chienyun.chienyun.rules;

import com.pridatec.chienyun.chienyun.bean.ShopCarInfo;
import com.pridatec.mclibrary.utils.JsonPraise;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** ShopCarInfo: selection, totals and the settle parameters. */
public class ShopCarInfoTest {

    private static void assertSelected(ShopCarInfo cart, String total, int count, String gids, String nums) {
        // The helper calls changeSelect before each read, so the totals reflect the latest
        // selection.
        cart.changeSelect();
        assertEquals(total, cart.getTotalPrices());
        assertEquals(count, cart.getSelectNums());
        assertEquals(gids, cart.getTotalGids());
        assertEquals(nums, cart.getTotalNums());
    }

    @Test
    public void noneOneAllThenNone() {
        ShopCarInfo cart = JsonPraise.jsonToObj("{\"data\":[{\"id\":\"11\",\"gid\":\"4\",\"price\":\"1.15\",\"num\":3},"
                + "{\"id\":\"12\",\"gid\":\"1\",\"price\":\"2.55\",\"num\":2},{\"id\":\"13\",\"gid\":\"3\",\"price\":\"18.00\",\"num\":1}]}",
                ShopCarInfo.class);
        assertSelected(cart, "0.00", 0, "", "");
        cart.getData().get(1).setSelect(true);
        // Only item 12 is selected: 2.55 × 2 = 5.10, one item, gid 1, num 2.
        assertSelected(cart, "5.10", 1, "1", "2");
        cart.setCheckAll(true);
        // 1.15×3 + 2.55×2 + 18.00×1 = 3.45 + 5.10 + 18.00 = 26.55.
        assertSelected(cart, "26.55", 3, "4,1,3", "3,2,1");
        cart.setCheckAll(false);
        // Unchecking all must clear item 12's own selection as well.
        assertSelected(cart, "0.00", 0, "", "");
    }
}
