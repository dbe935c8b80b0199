package com.pridatec.mclibrary.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Download progress: a text and a bar with the percentage.
 */
public class DownloadProgressDialog extends ProgressDialog {

    public DownloadProgressDialog(Context context, String title) {
        super(context);
        setTitle(title);
        setProgressStyle(STYLE_HORIZONTAL);
    }

    public void setData(double fraction, String text) {
        setMessage(text);
        setProgress((int) (fraction * 100));
    }
}
