/*
 * Looks up the eight views of an order row and assigns them to an OrderPAdapter.ViewHolder: order
 * id, state, receipt, details, the nested goods list, pay, cancel and a hint text. It returns an
 * unbinder that nulls all eight fields once. A missing id or a wrong widget type stops binding
 * with an exception at the first failing field, so the fields before it stay assigned. Fields
 * outside the binding, such as the holder's adapter, are neither set nor cleared here.
 */
package com.pridatec.chienyun.chienyun.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.chienyun.chienyun.R;

public class OrderPAdapter$ViewHolder$$ViewBinder<T extends OrderPAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before lookups and returned whether or not the caller ever unbinds.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted field name is used in the exception message if the id is missing.
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState'");
    target.tvOrderState = finder.castView(view, R.id.tv_order_state, "field 'tvOrderState'");
    view = finder.findRequiredView(source, R.id.tv_order_receipt, "field 'tvOrderReceipt'");
    target.tvOrderReceipt = finder.castView(view, R.id.tv_order_receipt, "field 'tvOrderReceipt'");
    view = finder.findRequiredView(source, R.id.tv_order_details, "field 'tvOrderDetails'");
    target.tvOrderDetails = finder.castView(view, R.id.tv_order_details, "field 'tvOrderDetails'");
    // The cast target is NestListView, the type of lvOrderChild, so a plain ListView under this id
    // would fail the cast.
    view = finder.findRequiredView(source, R.id.lv_order_child, "field 'lvOrderChild'");
    target.lvOrderChild = finder.castView(view, R.id.lv_order_child, "field 'lvOrderChild'");
    view = finder.findRequiredView(source, R.id.tv_order_pay, "field 'tvOrderPay'");
    target.tvOrderPay = finder.castView(view, R.id.tv_order_pay, "field 'tvOrderPay'");
    view = finder.findRequiredView(source, R.id.tv_order_cancel, "field 'tvOrderCancel'");
    target.tvOrderCancel = finder.castView(view, R.id.tv_order_cancel, "field 'tvOrderCancel'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends OrderPAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // An unbinder whose target was already cleared refuses to run again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling the target lets the holder be collected and makes repeat calls fail fast.
      target = null;
    }

    /**
     * Clears the eight bound fields; the holder's adapter field is left as it is.
     */
    protected void unbind(T target) {
      target.tvOrderId = null;
      target.tvOrderState = null;
      target.tvOrderReceipt = null;
      target.tvOrderDetails = null;
      target.lvOrderChild = null;
      target.tvOrderPay = null;
      target.tvOrderCancel = null;
      target.tvHint = null;
    }
  }
}
