package com.pridatec.mclibrary.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A message with an OK button (and a cancel button unless only info). OK calls onSure and closes.
 */
public class PromptDialog extends AlertDialog {

    public PromptDialog(Context context, String message, final PromptClickSureListener listener) {
        super(context);
        setMessage(message);
        setButton(BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onSure();
            }
        });
    }

    public void setOnlyInfo(boolean onlyInfo) {
        // A button without text is not shown.
        setButton(BUTTON_NEGATIVE, onlyInfo ? null : "取消", (DialogInterface.OnClickListener) null);
    }

    public interface PromptClickSureListener {
        void onSure();
    }
}
