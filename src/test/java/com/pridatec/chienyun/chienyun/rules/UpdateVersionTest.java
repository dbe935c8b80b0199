package com.pridatec.chienyun.chienyun.rules;

import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.activity.MainActivity;
import com.pridatec.chienyun.chienyun.app.App;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertNull;

/** Rule: the update prompt only for a version newer than the app's own (1). */
public class UpdateVersionTest extends ShopTest {

    @Test
    public void sameVersionOnServerAsksNothing() {
        server.setVersionCode(1);
        open(MainActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(App.getInstance().getUpdateInfo());
    }
}
