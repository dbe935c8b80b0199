/*
 * Checks that the invitation screen shows the same code the server returns for the logged-in user,
 * and that a long press copies it with a toast.
 */
package com.pridatec.chienyun.chienyun.jobs;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.Requests;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.activity.user.InvitationActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Invite friends. */
public class InvitationTest extends ShopTest {

    @Test
    public void showsServersCodeAndLongPressCopiesIt() {
        // The expected code is fetched with the same login the screen uses.
        String code = post("/user/yaoqingma", "access_token", logIn()).optString("data");
        Activity invite = open(InvitationActivity.class);
        assertEquals(code, text(invite, R.id.tv_invitation_code));
        invite.findViewById(R.id.ll_invite).performLongClick();
        // The copy's toast is only checked after pending work has been awaited.
        Requests.await();
        assertEquals("邀请码复制成功，现在就去发给好友吧", toast());
        assertEquals(code, ((ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
    }
}
