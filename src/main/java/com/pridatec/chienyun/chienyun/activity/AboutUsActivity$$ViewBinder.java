/*
 * Binds the three views of AboutUsActivity from a source through Finder and attaches a debounced
 * click on the back button that calls onViewClicked. bind returns an InnerUnbinder that keeps the
 * back-button view so its listener can be removed later. Calling unbind clears the listener and
 * nulls the three view fields. A second unbind call throws.
 */
package com.pridatec.chienyun.chienyun.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.chienyun.chienyun.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that it can record the back-button view as soon
    // as that view is found.
    AboutUsActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ib_head_back, "field 'ibHeadBack' and method 'onViewClicked'");
    target.ibHeadBack = finder.castView(view, R.id.ib_head_back, "field 'ibHeadBack'");
    unbinder.headBackView = view;
    // DebouncingOnClickListener forwards a click to doClick only when it is not a rapid repeat, so
    // quick double taps on back call finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AboutUsActivity> implements Unbinder {
    private T target;

    View headBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this check turns a repeated unbind into an
      // IllegalStateException rather than a second clearing pass.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is removed through the stored view because the target's ibHeadBack field is
      // nulled on the next line.
      headBackView.setOnClickListener(null);
      target.ibHeadBack = null;
      target.tvHeadTitle = null;
      target.tvVersion = null;
    }
  }
}
