/*
 * Connects the views of the login layout to the matching fields of a LoginActivity and routes taps
 * on nine of them to its single onClick method. bind looks up each view by id, casts it into the
 * target field and, for the clickable ones, records the view in an InnerUnbinder and attaches a
 * click listener. The unbinder it returns later reverses this by detaching those listeners and
 * nulling every bound field. unbind may be called only once per bind.
 */
package com.pridatec.chienyun.chienyun.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.chienyun.chienyun.R;

/**
 * T is bounded by LoginActivity so the binder can assign the activity's package-private fields and
 * call its onClick directly.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is only used in the error raised when the id is missing from source,
    // which stops binding at that view.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    unbinder.ivHeadView = view;
    // Every listener forwards to the same target.onClick, which tells the buttons apart by view
    // id; the debouncing base class drops a repeat click arriving before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two input fields get no listener, so the unbinder keeps no reference to them and only
    // nulls their fields.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = finder.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'");
    unbinder.tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reg, "field 'tvReg' and method 'onClick'");
    target.tvReg = finder.castView(view, R.id.tv_reg, "field 'tvReg'");
    unbinder.tvRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    unbinder.tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onClick'");
    target.tvQq = finder.castView(view, R.id.tv_qq, "field 'tvQq'");
    unbinder.tvQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_alipay, "field 'tvAlipay' and method 'onClick'");
    target.tvAlipay = finder.castView(view, R.id.tv_alipay, "field 'tvAlipay'");
    unbinder.tvAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_code_get, "field 'tvCodeGet' and method 'onClick'");
    target.tvCodeGet = finder.castView(view, R.id.tv_code_get, "field 'tvCodeGet'");
    unbinder.tvCodeGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_change, "field 'tvLoginChange' and method 'onClick'");
    target.tvLoginChange = finder.castView(view, R.id.tv_login_change, "field 'tvLoginChange'");
    unbinder.tvLoginChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_head_back, "field 'ib_head_back' and method 'onClick'");
    target.ib_head_back = finder.castView(view, R.id.ib_head_back, "field 'ib_head_back'");
    unbinder.ibHeadBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply a different InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the nine views that received listeners, so unbind can detach them
   * without looking them up again.
   */
  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View ivHeadView;

    View tvForgetPwdView;

    View tvRegView;

    View tvLoginView;

    View tvQqView;

    View tvAlipayView;

    View tvCodeGetView;

    View tvLoginChangeView;

    View ibHeadBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is nulled after the first unbind, so a second call
      // throws here instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is cleared before the field is nulled because each listener captures the
      // target, and leaving it on the view would keep the activity reachable.
      ivHeadView.setOnClickListener(null);
      target.ivHead = null;

      target.etPhone = null;
      target.etPwd = null;
      tvForgetPwdView.setOnClickListener(null);
      target.tvForgetPwd = null;

      tvRegView.setOnClickListener(null);
      target.tvReg = null;

      tvLoginView.setOnClickListener(null);
      target.tvLogin = null;

      tvQqView.setOnClickListener(null);
      target.tvQq = null;

      tvAlipayView.setOnClickListener(null);
      target.tvAlipay = null;

      tvCodeGetView.setOnClickListener(null);
      target.tvCodeGet = null;

      tvLoginChangeView.setOnClickListener(null);
      target.tvLoginChange = null;

      ibHeadBackView.setOnClickListener(null);
      target.ib_head_back = null;

    }
  }
}
