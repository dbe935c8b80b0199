/*
 * Binds the order-details screen's views to the activity's fields by resource id, and routes
 * clicks on the back button to onViewClicked. bind looks up each view in source through the
 * Finder, casts it to the field's type and assigns it. The returned unbinder keeps the one view
 * that has a listener so it can detach it later. unbind may run only once: it clears the target,
 * so a second call throws.
 */
package com.pridatec.chienyun.chienyun.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.mclibrary.views.NestListView;

public class OrderDetailsActivity$$ViewBinder<T extends OrderDetailsActivity> implements ViewBinder<T> {
  /**
   * Each required lookup fails with an error built from the quoted field and method names when the
   * id is missing from source or the view has the wrong type, so a layout change surfaces here
   * rather than as a later null field.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first so the back button's view can be stored on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ib_head_back, "field 'ibHeadBack' and method 'onViewClicked'");
    target.ibHeadBack = finder.castView(view, R.id.ib_head_back, "field 'ibHeadBack'");
    // Stored on the unbinder because unbind nulls target.ibHeadBack, and the listener must still
    // be removable after that.
    unbinder.ibHeadBackView = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap
    // calls finish through onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The remaining views are fields only, with no listeners, so none of them needs to be kept on
    // the unbinder.
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_address_name, "field 'tvAddressName'");
    target.tvAddressName = finder.castView(view, R.id.tv_address_name, "field 'tvAddressName'");
    view = finder.findRequiredView(source, R.id.tv_address_phone, "field 'tvAddressPhone'");
    target.tvAddressPhone = finder.castView(view, R.id.tv_address_phone, "field 'tvAddressPhone'");
    view = finder.findRequiredView(source, R.id.tv_address_desc, "field 'tvAddressDesc'");
    target.tvAddressDesc = finder.castView(view, R.id.tv_address_desc, "field 'tvAddressDesc'");
    view = finder.findRequiredView(source, R.id.lv_order_child, "field 'lvOrderChild'");
    target.lvOrderChild = finder.castView(view, R.id.lv_order_child, "field 'lvOrderChild'");
    view = finder.findRequiredView(source, R.id.tv_price_peisong, "field 'tvPricePeisong'");
    target.tvPricePeisong = finder.castView(view, R.id.tv_price_peisong, "field 'tvPricePeisong'");
    view = finder.findRequiredView(source, R.id.tv_coupon_price, "field 'tvCouponPrice'");
    target.tvCouponPrice = finder.castView(view, R.id.tv_coupon_price, "field 'tvCouponPrice'");
    view = finder.findRequiredView(source, R.id.tv_price_all, "field 'tvPriceAll'");
    target.tvPriceAll = finder.castView(view, R.id.tv_price_all, "field 'tvPriceAll'");
    view = finder.findRequiredView(source, R.id.tv_price_final, "field 'tvPriceFinal'");
    target.tvPriceFinal = finder.castView(view, R.id.tv_price_final, "field 'tvPriceFinal'");
    view = finder.findRequiredView(source, R.id.tv_dispatch_time, "field 'tvDispatchTime'");
    target.tvDispatchTime = finder.castView(view, R.id.tv_dispatch_time, "field 'tvDispatchTime'");
    view = finder.findRequiredView(source, R.id.tv_invoice_edit, "field 'tvInvoiceEdit'");
    target.tvInvoiceEdit = finder.castView(view, R.id.tv_invoice_edit, "field 'tvInvoiceEdit'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
    target.tvPayTime = finder.castView(view, R.id.tv_pay_time, "field 'tvPayTime'");
    view = finder.findRequiredView(source, R.id.tv_complete_time, "field 'tvCompleteTime'");
    target.tvCompleteTime = finder.castView(view, R.id.tv_complete_time, "field 'tvCompleteTime'");
    view = finder.findRequiredView(source, R.id.ll_compelet, "field 'llCompelet'");
    target.llCompelet = finder.castView(view, R.id.ll_compelet, "field 'llCompelet'");
    return unbinder;
  }

  /**
   * Kept protected so a binder for a subclass of the activity can return an unbinder that also
   * clears that subclass's fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity until unbind, along with the back button view whose listener it must
   * detach.
   */
  protected static class InnerUnbinder<T extends OrderDetailsActivity> implements Unbinder {
    private T target;

    View ibHeadBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the bindings and then drops the target, so the null check turns a repeated call into
     * an IllegalStateException instead of a second pass.
     */
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The listener is removed from the saved view before the fields are nulled, so the detached
     * view no longer holds the click callback that points at the activity.
     */
    protected void unbind(T target) {
      ibHeadBackView.setOnClickListener(null);
      target.ibHeadBack = null;
      target.tvHeadTitle = null;
      target.tvAddressName = null;
      target.tvAddressPhone = null;
      target.tvAddressDesc = null;
      target.lvOrderChild = null;
      target.tvPricePeisong = null;
      target.tvCouponPrice = null;
      target.tvPriceAll = null;
      target.tvPriceFinal = null;
      target.tvDispatchTime = null;
      target.tvInvoiceEdit = null;
      target.tvOrderTime = null;
      target.tvOrderNum = null;
      target.tvPayType = null;
      target.tvPayTime = null;
      target.tvCompleteTime = null;
      target.llCompelet = null;
    }
  }
}
