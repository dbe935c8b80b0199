package com.pridatec.chienyun.chienyun;

import com.lidroid.xutils.HttpUtils;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

/**
 * Waits for the app's requests: every request runs in order on HttpUtils' one worker, and its
 * reply is handed to the main looper; replies may start further requests.
 */
public final class Requests {

    public static void await() {
        for (int round = 0; round < 6; round++) {
            try {
                HttpUtils.EXECUTOR.submit(new Runnable() {
                    @Override
                    public void run() {
                    }
                }).get();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
