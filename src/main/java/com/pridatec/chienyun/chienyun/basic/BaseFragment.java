/*
 * Base class for fragments that runs the same hook order as BaseActivity inside onCreateView:
 * initView, ButterKnife binding, setListener, then setOthers. Toast, loading and empty-view calls
 * go through a cast of getActivity, so they need the fragment to be attached to a BaseActivity
 * when they are made.
 */
package com.pridatec.chienyun.chienyun.basic;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * The app's fragments live in a BaseActivity, whose toast, loading dialog and empty view they use.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * initView must assign this; onCreateView binds against it and returns it as the fragment's
     * view.
     */
    protected View layoutView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initView();
        ButterKnife.bind(this, layoutView);
        setListener();
        setOthers();
        return layoutView;
    }

    public abstract void initView();

    public abstract void setListener();

    public abstract void setOthers();

    private BaseActivity base() {
        return (BaseActivity) getActivity();
    }

    public void toastMsg(String msg) {
        base().toastMsg(msg);
    }

    public void showLoading() {
        base().showLoading();
    }

    public void dismissLoading() {
        base().dismissLoading();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id, View parent) {
        return (T) parent.findViewById(id);
    }

    public View getEmptyView(View list, int imageRes, String text) {
        return base().getEmptyView(list, imageRes, text);
    }
}
