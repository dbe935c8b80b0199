/*
 * A title-less dialog built in steps. DialogBuilder makes the dialog, each setter changes it in
 * place and returns the builder, and create hands back that same instance, which showView shows
 * and dismissView closes. Call create last, so that its width setting comes after setContentView.
 */
package com.pridatec.mclibrary.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog whose whole content is the given view, placed in the window by the given gravity.
 */
public class CustomDialog extends Dialog {

    /**
     * Only DialogBuilder, as a nested class, can call this.
     */
    private CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog showView() {
        show();
        return this;
    }

    public void dismissView() {
        dismiss();
    }

    public static class DialogBuilder {
        private final CustomDialog dialog;

        public DialogBuilder(Context context) {
            dialog = new CustomDialog(context);
            // This must come before any content is added, because Android rejects a window feature
            // request after setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        public DialogBuilder setView(View view) {
            dialog.setContentView(view);
            return this;
        }

        public DialogBuilder setGravity(int gravity) {
            dialog.getWindow().setGravity(gravity);
            return this;
        }

        public DialogBuilder setCanceledOnTouchOutside(boolean cancel) {
            dialog.setCanceledOnTouchOutside(cancel);
            return this;
        }

        public DialogBuilder setOnDissmissListenr(DialogInterface.OnDismissListener listener) {
            dialog.setOnDismissListener(listener);
            return this;
        }

        public CustomDialog create() {
            // After setContentView, which sets a floating window back to wrap_content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }
    }
}
