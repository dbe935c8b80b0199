/*
 * Displays a web page inside the app. BaseActivity.onCreate calls addActivity, initView,
 * setListener and setOthers in that order, so the layout is in place before setOthers looks up the
 * title bar and the web view. The page address from the launching intent goes through
 * InternetInterface.mapUrl before it is loaded, and the back button finishes the screen.
 */
package com.pridatec.chienyun.chienyun.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.basic.BaseActivity;
import com.pridatec.chienyun.chienyun.utils.InternetInterface;
import com.pridatec.mclibrary.app.AppManager;

/**
 * Shows the page of the "url" extra under the "title" extra.
 */
public class WebActivity extends BaseActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_web);
    }

    @Override
    public void setListener() {
        findView(R.id.ib_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setOthers() {
        TextView title = findView(R.id.tv_head_title);
        title.setText(getIntent().getStringExtra("title"));
        WebView web = findView(R.id.wv_web);
        // Links open in this view, not in a browser.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(InternetInterface.mapUrl(getIntent().getStringExtra("url")));
    }

    @Override
    protected void addActivity() {
        // Hands this screen to the AppManager singleton; BaseActivity calls this before initView.
        AppManager.getAppManager().addActivity(this);
    }
}
