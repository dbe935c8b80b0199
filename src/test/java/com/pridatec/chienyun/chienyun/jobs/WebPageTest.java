/*
 * Opens the web screen with a title and a page URL. It checks the header title, that the page
 * loads at the same path on the server's own URL, and that the back button finishes the screen.
 */
package com.pridatec.chienyun.chienyun.jobs;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.activity.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web page. */
public class WebPageTest extends ShopTest {

    @Test
    public void loadsTheUrlOnTheServerUnderTheTitle() {
        Activity web = open(WebActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("title", "购买协议").putExtra("url", "https://www.member-shop.example/index/agreement"));
        assertEquals("购买协议", text(web, R.id.tv_head_title));
        // Only the path of the given URL is kept; it is loaded on server.getUrl().
        assertEquals(server.getUrl() + "/index/agreement",
                shadowOf((WebView) web.findViewById(R.id.wv_web)).getLastLoadedUrl());
        click(web, R.id.ib_head_back);
        assertTrue(web.isFinishing());
    }
}
