/*
 * Drives the add-address screen as a user would, and reads the saved record back from the server.
 * Then it edits that address from the address list and checks the change on the server.
 */
package com.pridatec.chienyun.chienyun.jobs;

import android.app.Activity;
import android.widget.ListView;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.activity.user.AddAddressActivity;
import com.pridatec.chienyun.chienyun.activity.user.AddressManageActivity;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Add / edit address. */
public class AddAddressTest extends ShopTest {

    /**
     * Clicks the row at that position in the latest dialog's area list, getting the row from the
     * adapter so it exists without a layout pass.
     */
    private void pick(int position) {
        ListView areas = (ListView) dialog().findViewById(R.id.lv_city);
        areas.performItemClick(areas.getAdapter().getView(position, null, areas), position, position);
    }

    @Test
    public void pickAreaThenAddAndEdit() {
        String token = logIn();
        Activity add = open(AddAddressActivity.class);
        type(add, R.id.et_aaa_receiver, "李四");
        // Ten digits, one short, so saving is refused with the phone-number toast.
        type(add, R.id.et_aaa_phone, "1381234567");
        type(add, R.id.et_aaa_address, "天河路2号");
        click(add, R.id.btn_aaa_save);
        assertEquals("请填写正确的手机号码", toast());
        type(add, R.id.et_aaa_phone, "13812345678");
        click(add, R.id.et_aaa_area);
        // Each pick steps down one level: position 1 first, then the first entry twice, giving the
        // province, city and district checked below.
        pick(1);
        pick(0);
        pick(0);
        assertEquals("广东省广州市天河区", text(add, R.id.et_aaa_area));
        click(add, R.id.btn_aaa_save);
        assertEquals("添加成功", toast());
        assertTrue(add.isFinishing());
        JSONObject saved = post("/user/address", "access_token", token).optJSONArray("data").optJSONObject(0);
        // The server keeps the area as codes, and moren is 1 while the default box is left
        // unchecked.
        assertEquals("李四 13812345678 440000 440100 440106 天河路2号 1", saved.optString("shouhuoren") + " "
                + saved.optString("realPhone") + " " + saved.optString("sheng") + " " + saved.optString("shi") + " "
                + saved.optString("qu") + " " + saved.optString("address") + " " + saved.optString("moren"));
        Activity list = open(AddressManageActivity.class);
        click(row(list, R.id.prlv_common, 0).findViewById(R.id.btn_ila_edit));
        Activity edit = openStarted();
        assertEquals("13812345678 广东省广州市天河区", text(edit, R.id.et_aaa_phone) + " " + text(edit, R.id.et_aaa_area));
        type(edit, R.id.et_aaa_address, "体育西路3号");
        // Checking the default box is what turns moren from 1 to 2 below.
        click(edit, R.id.cb_aaa_setdefault);
        click(edit, R.id.btn_aaa_save);
        assertEquals("修改成功", toast());
        saved = post("/user/address", "access_token", token).optJSONArray("data").optJSONObject(0);
        assertEquals("广东省广州市天河区体育西路3号 2", saved.optString("shaixuan") + saved.optString("address")
                + " " + saved.optString("moren"));
    }
}
