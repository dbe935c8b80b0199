/*
 * Connects OrderConfirmActivity's fields to the views of its layout and sends clicks on six of
 * those views to the activity's onViewClicked. bind looks up each view by id and casts it into the
 * matching field. For each clickable view it also attaches a listener and records the view in an
 * InnerUnbinder. That unbinder later detaches those listeners and nulls every bound field, so bind
 * must run before the fields are used and unbind at most once after that.
 */
package com.pridatec.chienyun.chienyun.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.mclibrary.views.NestListView;

/**
 * The type parameter lets a subclass of the activity reuse these bindings. The binder keeps no
 * state of its own; all per-binding state lives in the unbinder it returns.
 */
public class OrderConfirmActivity$$ViewBinder<T extends com.pridatec.chienyun.chienyun.activity.OrderConfirmActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as it is bound.
    // createUnbinder is the hook a subclass can override to supply its own unbinder.
    OrderConfirmActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    // This variable is reused for every lookup and holds only the most recently found view.
    View view;
    // findRequiredView fails when the id is missing from the layout and puts the quoted
    // description in its message, so a layout that drops a view fails here instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.ib_head_back, "field 'ibHeadBack' and method 'onViewClicked'");
    // castView converts the view to the field's declared type; a view of a different type fails
    // with the same description.
    target.ibHeadBack = finder.castView(view, R.id.ib_head_back, "field 'ibHeadBack'");
    // The view is kept here so unbind can remove its listener even after the target's field has
    // been nulled.
    unbinder.ibHeadBackView = view;
    // The debouncing listener drops a click that comes too soon after another, so a double tap
    // calls onViewClicked only once. The activity tells the six clickable views apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_address_name, "field 'tvAddressName'");
    target.tvAddressName = finder.castView(view, R.id.tv_address_name, "field 'tvAddressName'");
    view = finder.findRequiredView(source, R.id.tv_address_phone, "field 'tvAddressPhone'");
    target.tvAddressPhone = finder.castView(view, R.id.tv_address_phone, "field 'tvAddressPhone'");
    view = finder.findRequiredView(source, R.id.tv_address_desc, "field 'tvAddressDesc'");
    target.tvAddressDesc = finder.castView(view, R.id.tv_address_desc, "field 'tvAddressDesc'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
    unbinder.llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order item list is bound without a listener; the activity sets its adapter.
    view = finder.findRequiredView(source, R.id.lv_order_child, "field 'lvOrderChild'");
    target.lvOrderChild = finder.castView(view, R.id.lv_order_child, "field 'lvOrderChild'");
    view = finder.findRequiredView(source, R.id.tv_dispatch_time, "field 'tvDispatchTime' and method 'onViewClicked'");
    target.tvDispatchTime = finder.castView(view, R.id.tv_dispatch_time, "field 'tvDispatchTime'");
    unbinder.tvDispatchTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dispatch_price, "field 'tvDispatchPrice'");
    target.tvDispatchPrice = finder.castView(view, R.id.tv_dispatch_price, "field 'tvDispatchPrice'");
    // The checkbox and edit text get no listeners; the activity reads their state only when the
    // order is submitted.
    view = finder.findRequiredView(source, R.id.cb_invoice, "field 'cbInvoice'");
    target.cbInvoice = finder.castView(view, R.id.cb_invoice, "field 'cbInvoice'");
    view = finder.findRequiredView(source, R.id.et_invoice_edit, "field 'etInvoiceEdit'");
    target.etInvoiceEdit = finder.castView(view, R.id.et_invoice_edit, "field 'etInvoiceEdit'");
    view = finder.findRequiredView(source, R.id.tv_coupon_show, "field 'tvCouponShow' and method 'onViewClicked'");
    target.tvCouponShow = finder.castView(view, R.id.tv_coupon_show, "field 'tvCouponShow'");
    unbinder.tvCouponShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_price, "field 'tvOrderPrice'");
    target.tvOrderPrice = finder.castView(view, R.id.tv_order_price, "field 'tvOrderPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_prices, "field 'tvOrderPrices'");
    target.tvOrderPrices = finder.castView(view, R.id.tv_order_prices, "field 'tvOrderPrices'");
    // The submit button's click either creates the order or reopens payment, depending on whether
    // an order id already exists.
    view = finder.findRequiredView(source, R.id.tv_order_submit, "field 'tvOrderSubmit' and method 'onViewClicked'");
    target.tvOrderSubmit = finder.castView(view, R.id.tv_order_submit, "field 'tvOrderSubmit'");
    unbinder.tvOrderSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_invite, "field 'llInvite' and method 'onViewClicked'");
    target.llInvite = finder.castView(view, R.id.ll_invite, "field 'llInvite'");
    unbinder.llInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_invite, "field 'tvInvite'");
    target.tvInvite = finder.castView(view, R.id.tv_invite, "field 'tvInvite'");
    // The unbinder now holds the six clickable views; the caller keeps it and calls unbind when
    // the views go away.
    return unbinder;
  }

  /**
   * This is the factory hook, and each bind call gets a new unbinder tied to the given target.
   */
  protected OrderConfirmActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new OrderConfirmActivity$$ViewBinder.InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the clickable views from one bind call so both can be released together.
   */
  protected static class InnerUnbinder<T extends com.pridatec.chienyun.chienyun.activity.OrderConfirmActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, which is how a second call is detected.
     */
    private T target;

    View ibHeadBackView;

    View llAddressView;

    View tvDispatchTimeView;

    View tvCouponShowView;

    View tvOrderSubmitView;

    View llInviteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails fast instead of touching a target that has already been
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Delegates to the overridable step so a subclass can clear its own bindings; nulling target
      // afterwards marks this unbinder as used.
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views rather than through the target fields. All
     * seventeen bound fields are then nulled so the activity no longer refers to its views.
     */
    protected void unbind(T target) {
      ibHeadBackView.setOnClickListener(null);
      target.ibHeadBack = null;
      target.tvHeadTitle = null;
      target.tvAddressName = null;
      target.tvAddressPhone = null;
      target.tvAddressDesc = null;
      llAddressView.setOnClickListener(null);
      target.llAddress = null;
      target.lvOrderChild = null;
      tvDispatchTimeView.setOnClickListener(null);
      target.tvDispatchTime = null;
      target.tvDispatchPrice = null;
      target.cbInvoice = null;
      target.etInvoiceEdit = null;
      tvCouponShowView.setOnClickListener(null);
      target.tvCouponShow = null;
      target.tvOrderPrice = null;
      target.tvOrderPrices = null;
      tvOrderSubmitView.setOnClickListener(null);
      target.tvOrderSubmit = null;
      llInviteView.setOnClickListener(null);
      target.llInvite = null;
      target.tvInvite = null;
    }
  }
}
