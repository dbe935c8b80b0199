/*
 * Base class for the app's screens. onCreate runs a fixed sequence of hooks that each subclass
 * supplies, binding ButterKnife views after initView so that the layout already exists. It also
 * offers a toast, one reusable loading dialog, typed view lookup and an empty-state view for
 * lists.
 */
package com.pridatec.chienyun.chienyun.basic;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.pridatec.chienyun.chienyun.R;

public abstract class BaseActivity extends FragmentActivity {
    /**
     * Built on the first showLoading and reused afterwards; null until then, which dismissLoading
     * checks.
     */
    private Dialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // addActivity first: a screen may set its content view there.
        addActivity();
        initView();
        // Must follow initView: binding looks up views in the content view that initView sets.
        ButterKnife.bind(this);
        setListener();
        setOthers();
    }

    public abstract void initView();

    public abstract void setListener();

    public abstract void setOthers();

    protected abstract void addActivity();

    // toastMsg, showLoading and dismissLoading may be called off the main thread.
    public void toastMsg(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only one dialog is built per activity, so repeated calls show the same one.
                if (loading == null) {
                    loading = new Dialog(BaseActivity.this);
                    loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    loading.setContentView(new ProgressBar(BaseActivity.this));
                }
                loading.show();
            }
        });
    }

    public void dismissLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loading != null) {
                    loading.dismiss();
                }
            }
        });
    }

    /**
     * Unchecked cast to the type the caller assigns to; a wrong type fails with ClassCastException
     * at the call site.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id, View parent) {
        return (T) parent.findViewById(id);
    }

    /**
     * Adds an empty view (image and text) beside the list in the list's parent; the caller passes
     * it to the list's setEmptyView.
     */
    public View getEmptyView(View list, int imageRes, String text) {
        // The list must already have a parent ViewGroup, since addView is called on it below.
        ViewGroup parent = (ViewGroup) list.getParent();
        // Inflating against the parent with attach false gives the view the parent's layout params
        // without adding it twice.
        View view = LayoutInflater.from(list.getContext()).inflate(R.layout.layout_empty_view, parent, false);
        ((ImageView) view.findViewById(R.id.iv_empty)).setImageResource(imageRes);
        ((TextView) view.findViewById(R.id.tv_empty)).setText(text);
        parent.addView(view);
        return view;
    }
}
