/*
 * Displays the text returned by App.getInstance().getBug() and copies it to the clipboard on a
 * long press. Views are looked up with findViewById rather than bound. The empty addActivity means
 * this screen is never registered with AppManager.
 */
package com.pridatec.chienyun.chienyun.activity;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.app.App;
import com.pridatec.chienyun.chienyun.basic.BaseActivity;

public class BugAboutActivity extends BaseActivity {

    TextView tvBug;

    @Override
    public void initView() {
        setContentView(R.layout.activity_bug);
        // setListener and setOthers both dereference tvBug, so it must be assigned here before
        // either of them runs.
        tvBug = (TextView) findViewById(R.id.tv_bug);
    }

    @Override
    public void setListener() {
        tvBug.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Uses the older android.text ClipboardManager, which takes the text directly.
                cm.setText(tvBug.getText());
                toastMsg("复制成功");
                // Returning false leaves the long press unconsumed, so other long-press handling
                // on the view may still run.
                return false;
            }
        });
    }

    @Override
    public void setOthers() {
        tvBug.setText(App.getInstance().getBug());
    }

    @Override
    protected void addActivity() {

    }
}
