/*
 * Connects OrderListActivity's annotated fields to the views in its layout, sends clicks back to
 * the activity, and later undoes both. bind looks up each field's view in the source by id, casts
 * it and assigns it. For the back button and the five order tabs it also keeps the view in an
 * InnerUnbinder and installs a listener that calls onViewClicked. The returned unbinder may be
 * used once: it removes those listeners and nulls every field that bind assigned.
 */
package com.pridatec.chienyun.chienyun.activity.user;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.views.pulltorefresh.PullToRefreshListView;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // bound. Being protected, createUnbinder can be overridden by a subclass binder.
    OrderListActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description when the id is not in the layout, so the layout
    // must contain every id used below. castView checks the view against the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.ib_head_back, "field 'ibHeadBack' and method 'onViewClicked'");
    target.ibHeadBack = finder.castView(view, R.id.ib_head_back, "field 'ibHeadBack'");
    unbinder.ibHeadBackView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession. All six listeners
    // call the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and the list get no click handler, so their views are not kept in the unbinder and
    // only the fields are cleared later.
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_order_all, "field 'tvOrderAll' and method 'onViewClicked'");
    target.tvOrderAll = finder.castView(view, R.id.tv_order_all, "field 'tvOrderAll'");
    unbinder.tvOrderAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_nopay, "field 'tvOrderNopay' and method 'onViewClicked'");
    target.tvOrderNopay = finder.castView(view, R.id.tv_order_nopay, "field 'tvOrderNopay'");
    unbinder.tvOrderNopayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_nodis, "field 'tvOrderNodis' and method 'onViewClicked'");
    target.tvOrderNodis = finder.castView(view, R.id.tv_order_nodis, "field 'tvOrderNodis'");
    unbinder.tvOrderNodisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_dispatch, "field 'tvOrderDispatch' and method 'onViewClicked'");
    target.tvOrderDispatch = finder.castView(view, R.id.tv_order_dispatch, "field 'tvOrderDispatch'");
    unbinder.tvOrderDispatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_complete, "field 'tvOrderComplete' and method 'onViewClicked'");
    target.tvOrderComplete = finder.castView(view, R.id.tv_order_complete, "field 'tvOrderComplete'");
    unbinder.tvOrderCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prlv_order, "field 'prlvOrder'");
    target.prlvOrder = finder.castView(view, R.id.prlv_order, "field 'prlvOrder'");
    return unbinder;
  }

  protected OrderListActivity$$ViewBinder.InnerUnbinder createUnbinder(T target) {
    return new OrderListActivity$$ViewBinder.InnerUnbinder(target);
  }

  /**
   * Holds the target and the six clickable views from one bind call, so that call's listeners can
   * be removed afterwards.
   */
  protected static class InnerUnbinder<T extends OrderListActivity> implements Unbinder {
    private T target;

    View ibHeadBackView;

    View tvOrderAllView;

    View tvOrderNopayView;

    View tvOrderNodisView;

    View tvOrderDispatchView;

    View tvOrderCompleteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbind that has already run, so a second call throws instead of
      // working on cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled. After this all eight bound fields of
     * the activity are null, and any later use of them throws a NullPointerException.
     */
    protected void unbind(T target) {
      ibHeadBackView.setOnClickListener(null);
      target.ibHeadBack = null;
      target.tvHeadTitle = null;
      tvOrderAllView.setOnClickListener(null);
      target.tvOrderAll = null;
      tvOrderNopayView.setOnClickListener(null);
      target.tvOrderNopay = null;
      tvOrderNodisView.setOnClickListener(null);
      target.tvOrderNodis = null;
      tvOrderDispatchView.setOnClickListener(null);
      target.tvOrderDispatch = null;
      tvOrderCompleteView.setOnClickListener(null);
      target.tvOrderComplete = null;
      target.prlvOrder = null;
    }
  }
}
