package com.pridatec.chienyun.chienyun.utils;

import android.os.CountDownTimer;

/**
 * Counts down on the main thread, telling the callback the seconds left at each step.
 */
public class CountDown extends CountDownTimer {
    private final CountDownCallback callback;

    public CountDown(long seconds, long stepSeconds, CountDownCallback callback) {
        super(seconds * 1000, stepSeconds * 1000);
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        callback.ongoingCallback((millisUntilFinished + 999) / 1000);
    }

    @Override
    public void onFinish() {
        callback.onFinish();
    }

    public interface CountDownCallback {
        void ongoingCallback(long left);

        void onFinish();
    }
}
