/*
 * Connects a SettingActivity instance to its layout. bind finds six required views and stores each
 * in the target's matching field. Clicks on the back button, the change-password, about-us and
 * version entries and the logout button all go to the target's single onViewClicked method; the
 * title text view is the only one bound without a listener. Each clickable view is also kept on
 * the InnerUnbinder so unbind can remove its listener before clearing the fields. unbind may be
 * called once; a second call throws.
 */
package com.pridatec.chienyun.chienyun.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.chienyun.chienyun.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so every clickable view can be stored on it right after lookup.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView throw; the description names the field and method so the
    // error says which binding failed.
    view = finder.findRequiredView(source, R.id.ib_head_back, "field 'ibHeadBack' and method 'onViewClicked'");
    target.ibHeadBack = finder.castView(view, R.id.ib_head_back, "field 'ibHeadBack'");
    unbinder.ibHeadBackView = view;
    // The debouncing listener ignores repeat clicks arriving before the first is handled, which
    // keeps a fast double tap on back or logout from acting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title has no click handler, so the unbinder keeps no reference to it.
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_as_change_pwd, "field 'tvAsChangePwd' and method 'onViewClicked'");
    target.tvAsChangePwd = finder.castView(view, R.id.tv_as_change_pwd, "field 'tvAsChangePwd'");
    unbinder.tvAsChangePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_as_about_us, "field 'tvAsAboutUs' and method 'onViewClicked'");
    target.tvAsAboutUs = finder.castView(view, R.id.tv_as_about_us, "field 'tvAsAboutUs'");
    unbinder.tvAsAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_as_version, "field 'tvAsVersion' and method 'onViewClicked'");
    target.tvAsVersion = finder.castView(view, R.id.tv_as_version, "field 'tvAsVersion'");
    unbinder.tvAsVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_as_logout, "field 'btnAsLogout' and method 'onViewClicked'");
    target.btnAsLogout = finder.castView(view, R.id.btn_as_logout, "field 'btnAsLogout'");
    unbinder.btnAsLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller holds this unbinder and calls unbind once the layout is no longer used.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the five views whose listeners unbind must detach.
   */
  protected static class InnerUnbinder<T extends SettingActivity> implements Unbinder {
    View ibHeadBackView;

    View tvAsChangePwdView;

    View tvAsAboutUsView;

    View tvAsVersionView;

    View btnAsLogoutView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first call, so calling unbind again fails here with an
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are detached before fields are nulled, since each listener holds the target and
     * would keep it reachable from its view.
     */
    protected void unbind(T target) {
      ibHeadBackView.setOnClickListener(null);
      target.ibHeadBack = null;
      target.tvHeadTitle = null;
      tvAsChangePwdView.setOnClickListener(null);
      target.tvAsChangePwd = null;
      tvAsAboutUsView.setOnClickListener(null);
      target.tvAsAboutUs = null;
      tvAsVersionView.setOnClickListener(null);
      target.tvAsVersion = null;
      btnAsLogoutView.setOnClickListener(null);
      target.btnAsLogout = null;
    }
  }
}
