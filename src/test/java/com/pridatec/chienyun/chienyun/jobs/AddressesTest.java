/*
 * Checks the address list against the server: rows, masked phone, setting a default, deleting,
 * deleting a row the server no longer has, and the add button. A second test starts two requests
 * back to back to see that each reply changes only its own row.
 */
package com.pridatec.chienyun.chienyun.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.activity.user.AddAddressActivity;
import com.pridatec.chienyun.chienyun.activity.user.AddressManageActivity;

import org.json.JSONArray;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Addresses. */
public class AddressesTest extends ShopTest {

    @Test
    public void listDefaultDeleteAndAdd() {
        String token = logIn();
        String first = address(token);
        address(token);
        Activity a = open(AddressManageActivity.class);
        assertEquals(2, rows(a, R.id.prlv_common));
        View row = row(a, R.id.prlv_common, 0);
        // The phone is shown masked, so 13912345678 becomes 139****5678.
        assertEquals("张三 139****5678 浙江省杭州市西湖区文三路1号 设为默认", text(row, R.id.tv_ila_name) + " "
                + text(row, R.id.tv_ila_phone) + " " + text(row, R.id.tv_ila_address) + " " + text(row, R.id.cb_ila_default));
        click(row.findViewById(R.id.cb_ila_default));
        JSONArray all = post("/user/address", "access_token", token).optJSONArray("data");
        // Server order matches the list, so row 0 is the address now marked 2 and row 1 the one
        // marked 1.
        assertEquals("2 1", all.optJSONObject(0).optString("moren") + " " + all.optJSONObject(1).optString("moren"));
        assertEquals("默认地址", text(row(a, R.id.prlv_common, 0), R.id.cb_ila_default));
        assertEquals("设为默认", text(row(a, R.id.prlv_common, 1), R.id.cb_ila_default));
        click(row(a, R.id.prlv_common, 1).findViewById(R.id.btn_ila_delete));
        assertEquals(first, post("/user/address", "access_token", token).optJSONArray("data").optJSONObject(0).optString("id"));
        assertEquals(1, rows(a, R.id.prlv_common));
        // Deleted behind the app's back, so the row still shown refers to an address the server no
        // longer has.
        post("/user/del_address", "access_token", token, "id", first);
        click(row(a, R.id.prlv_common, 0).findViewById(R.id.btn_ila_delete));
        assertEquals("地址不存在", toast());
        click(a, R.id.ib_head_right);
        Intent add = nextStarted();
        assertEquals(AddAddressActivity.class.getName(), add.getComponent().getClassName());
        // No address extra is passed when adding from the header button.
        assertNull(add.getSerializableExtra("address"));
    }

    @Test
    public void eachReplyActsOnItsOwnRow() {
        String token = logIn();
        String first = address(token);
        address(token);
        Activity a = open(AddressManageActivity.class);
        // A plain performClick with no wait, so the default click below is sent before the delete
        // reply is handled; Requests.await then runs both in order.
        row(a, R.id.prlv_common, 1).findViewById(R.id.btn_ila_delete).performClick();
        click(row(a, R.id.prlv_common, 0).findViewById(R.id.cb_ila_default));
        assertEquals(1, rows(a, R.id.prlv_common));
        assertEquals("默认地址", text(row(a, R.id.prlv_common, 0), R.id.cb_ila_default));
        JSONArray all = post("/user/address", "access_token", token).optJSONArray("data");
        assertEquals(first + " 2", all.optJSONObject(0).optString("id") + " " + all.optJSONObject(0).optString("moren"));
    }
}
