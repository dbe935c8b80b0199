/*
 * Opens the about screen and checks that its title and version read as one line joined by a space.
 * Then it checks that the back button in the header finishes the screen.
 */
package com.pridatec.chienyun.chienyun.jobs;

import android.app.Activity;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.activity.AboutUsActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** About us. */
public class AboutUsTest extends ShopTest {

    @Test
    public void showsVersionAndBackCloses() {
        Activity about = open(AboutUsActivity.class);
        assertEquals("关于我们 v1.0", text(about, R.id.tv_head_title) + " " + text(about, R.id.tv_version));
        click(about, R.id.ib_head_back);
        assertTrue(about.isFinishing());
    }
}
