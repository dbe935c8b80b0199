/*
 * Binds the phone and code inputs and the two action labels of BindingActivity. Both tv_code and
 * tv_binding route debounced clicks to the same onViewClicked(View). The activity receives the
 * clicked view and switches on its id. The returned InnerUnbinder keeps those two views so unbind
 * can detach their listeners before it nulls the target's fields.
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

public class BindingActivity$$ViewBinder<T extends BindingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it right after
    // lookup.
    BindingActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    // findRequiredView fails when the id is absent from the source, and the message names both the
    // field and the method it feeds.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    unbinder.tvCodeView = view;
    // The view passed to doClick is handed on, which lets one activity method tell the code button
    // from the bind button by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This label shares onViewClicked with tv_code, so a new case must be added to the activity's
    // switch for any additional id here.
    view = finder.findRequiredView(source, R.id.tv_binding, "field 'tvBinding' and method 'onViewClicked'");
    target.tvBinding = finder.castView(view, R.id.tv_binding, "field 'tvBinding'");
    unbinder.tvBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BindingActivity> implements Unbinder {
    private T target;

    /**
     * This field is held only so that unbind can remove the click listener after the target field
     * is gone.
     */
    View tvCodeView;

    View tvBindingView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind target is null, so a repeated call throws rather than touching
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared through the stored views before each matching field is nulled, so no
     * later click reaches the activity through this binder.
     */
    protected void unbind(T target) {
      target.etPhone = null;
      target.etCode = null;
      tvCodeView.setOnClickListener(null);
      target.tvCode = null;
      tvBindingView.setOnClickListener(null);
      target.tvBinding = null;
    }
  }
}
