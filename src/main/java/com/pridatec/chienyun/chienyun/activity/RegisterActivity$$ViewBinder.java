/*
 * Binds the registration form's edit fields and buttons to RegisterActivity. Clicks on the code
 * button, the submit button and the head image all go to one onViewClicked(View), which tells them
 * apart by id. Each view with a listener is stored on the unbinder so unbind can detach it. The
 * head image has no field on the activity and is bound for its click only.
 */
package com.pridatec.chienyun.chienyun.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.chienyun.chienyun.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    // tv_code is both a field and a click source, so it is cast and assigned, and it also gets a
    // listener.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    unbinder.tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed on so the activity's switch can choose between sending a
        // code, submitting and closing.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.et_invite, "field 'etInvite'");
    target.etInvite = finder.castView(view, R.id.et_invite, "field 'etInvite'");
    view = finder.findRequiredView(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'");
    target.etConfirmPwd = finder.castView(view, R.id.et_confirm_pwd, "field 'etConfirmPwd'");
    view = finder.findRequiredView(source, R.id.tv_reg, "field 'tvReg' and method 'onViewClicked'");
    target.tvReg = finder.castView(view, R.id.tv_reg, "field 'tvReg'");
    unbinder.tvRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No field receives this view, so the unbinder's reference is the only way unbind can reach it
    // to clear the listener.
    view = finder.findRequiredView(source, R.id.iv_head, "method 'onViewClicked'");
    unbinder.ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    private T target;

    View tvCodeView;
    View tvRegView;
    View ivHeadView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    public final void unbind() {
      // A second call throws, because the first one clears the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * All three stored views lose their listeners. ivHeadView has no matching target field, so
     * nothing is nulled for it.
     */
    protected void unbind(T target) {
      target.etPhone = null;
      target.etCode = null;
      tvCodeView.setOnClickListener(null);
      target.tvCode = null;
      target.etPwd = null;
      target.etInvite = null;
      target.etConfirmPwd = null;
      tvRegView.setOnClickListener(null);
      target.tvReg = null;
      ivHeadView.setOnClickListener(null);
    }
  }
}
