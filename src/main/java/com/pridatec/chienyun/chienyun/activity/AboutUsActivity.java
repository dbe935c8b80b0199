/*
 * Shows an about screen with a visible back button, a fixed title and the app version. The version
 * label is built from Utils.getVersion. setOthers reads views that the generated binder fills, so
 * those fields must be bound before it runs.
 */
package com.pridatec.chienyun.chienyun.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.basic.BaseActivity;
import com.pridatec.mclibrary.app.AppManager;
import com.pridatec.mclibrary.utils.Utils;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {


    @BindView(R.id.ib_head_back)
    ImageButton ibHeadBack;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    public void initView() {
        setContentView(R.layout.activity_about_us);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setOthers() {
        ibHeadBack.setVisibility(View.VISIBLE);
        tvHeadTitle.setText("关于我们");
        // Prefixes the version with "v", so a returned "2.0" is shown as "v2.0".
        tvVersion.setText("v" + Utils.getVersion(this));

    }

    /**
     * Closes only this screen, returning to whatever activity started it.
     */
    @OnClick(R.id.ib_head_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void addActivity() {
        // Registers this activity with the shared AppManager.
        AppManager.getAppManager().addActivity(this);
    }
}
