/*
 * Throws from a new thread that catches nothing. The app's handling of uncaught exceptions must
 * start the bug screen showing the report, which begins with the exception and its message. A long
 * press on the report must copy exactly that text to the clipboard, with a toast.
 */
package com.pridatec.chienyun.chienyun.jobs;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.Requests;
import com.pridatec.chienyun.chienyun.ShopTest;
import com.pridatec.chienyun.chienyun.activity.BugAboutActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Crash report. */
public class CrashReportTest extends ShopTest {

    @Test
    public void crashShowsItsTextAndLongPressCopiesIt() throws Exception {
        Thread crash = new Thread(new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException("boom in the shop");
            }
        });
        crash.start();
        // join waits until the thread has died, so its exception has been handled before the
        // started activity is read.
        crash.join();
        Activity bug = openStarted();
        assertEquals(BugAboutActivity.class, bug.getClass());
        String report = text(bug, R.id.tv_bug);
        // Passing the report as the message makes a failure print what was actually shown.
        assertTrue(report, report.startsWith("java.lang.IllegalStateException: boom in the shop"));
        bug.findViewById(R.id.tv_bug).performLongClick();
        Requests.await();
        assertEquals("复制成功", toast());
        assertEquals(report, ((ClipboardManager) bug.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
    }
}
