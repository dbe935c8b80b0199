/*
 * Fills a HomeFragment's three view fields from a source view hierarchy and returns an unbinder
 * that sets them back to null. bind looks up each view by id as required, casts it to the field's
 * type and assigns it. The returned unbinder can clear the fields only once.
 */
package com.pridatec.chienyun.chienyun.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.swipetoloadlayout.SwipeToLoadLayout;
import com.pridatec.chienyun.chienyun.views.EmptyRecyclerView;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder keeps the target so that unbind can later clear the same fragment's fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field being bound, so a missing id can be reported against
    // that field.
    view = finder.findRequiredView(source, R.id.tv_city_show, "field 'tvCityShow'");
    target.tvCityShow = finder.castView(view, R.id.tv_city_show, "field 'tvCityShow'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return an unbinder that also clears its
   * own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call fails here instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvCityShow = null;
      target.swipeTarget = null;
      target.swipeToLoadLayout = null;

    }
  }
}
