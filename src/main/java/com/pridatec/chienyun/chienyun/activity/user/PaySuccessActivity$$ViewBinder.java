/*
 * Connects a PaySuccessActivity instance to its inflated layout. bind looks up ten required views
 * by id and casts each into the matching field of the target. It routes clicks on the back icon,
 * the home link and the order-details link to the target's onViewClicked. Those three clickable
 * views are also kept on the returned InnerUnbinder, because unbind needs them to detach the
 * listeners while clearing the target's fields. Calls go bind first, then unbind once; a second
 * unbind throws.
 */
package com.pridatec.chienyun.chienyun.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.chienyun.chienyun.R;

public class PaySuccessActivity$$ViewBinder<T extends PaySuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the source; the description string names
    // the field and method so that failure says which binding is missing.
    view = finder.findRequiredView(source, R.id.iv_commo_back, "field 'ivCommoBack' and method 'onViewClicked'");
    target.ivCommoBack = finder.castView(view, R.id.iv_commo_back, "field 'ivCommoBack'");
    unbinder.ivCommoBackView = view;
    // Each click goes through a debouncing listener, which ignores repeat clicks arriving before
    // the first one has been handled. All three clickable views forward to the same onViewClicked,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only text views get no reference on the unbinder because they carry no listener that
    // would need removing.
    view = finder.findRequiredView(source, R.id.tv_address_name, "field 'tvAddressName'");
    target.tvAddressName = finder.castView(view, R.id.tv_address_name, "field 'tvAddressName'");
    view = finder.findRequiredView(source, R.id.tv_address_phone, "field 'tvAddressPhone'");
    target.tvAddressPhone = finder.castView(view, R.id.tv_address_phone, "field 'tvAddressPhone'");
    view = finder.findRequiredView(source, R.id.tv_address_desc, "field 'tvAddressDesc'");
    target.tvAddressDesc = finder.castView(view, R.id.tv_address_desc, "field 'tvAddressDesc'");
    view = finder.findRequiredView(source, R.id.tv_dispatch_time, "field 'tvDispatchTime'");
    target.tvDispatchTime = finder.castView(view, R.id.tv_dispatch_time, "field 'tvDispatchTime'");
    view = finder.findRequiredView(source, R.id.tv_pay_way, "field 'tvPayWay'");
    target.tvPayWay = finder.castView(view, R.id.tv_pay_way, "field 'tvPayWay'");
    view = finder.findRequiredView(source, R.id.tv_pay_price, "field 'tvPayPrice'");
    target.tvPayPrice = finder.castView(view, R.id.tv_pay_price, "field 'tvPayPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_to_home, "field 'tvToHome' and method 'onViewClicked'");
    target.tvToHome = finder.castView(view, R.id.tv_to_home, "field 'tvToHome'");
    unbinder.tvToHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_details, "field 'tvOrderDetails' and method 'onViewClicked'");
    target.tvOrderDetails = finder.castView(view, R.id.tv_order_details, "field 'tvOrderDetails'");
    unbinder.tvOrderDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller keeps this unbinder and calls unbind when the view hierarchy is torn down.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PaySuccessActivity> implements Unbinder {
    View ivCommoBackView;

    View tvToHomeView;

    View tvOrderDetailsView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this guard turns a repeated call into an
      // IllegalStateException rather than a NullPointerException on target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each clickable view's listener is removed before the field is nulled, because those
     * listeners reference the target and would otherwise keep it reachable from the views.
     */
    protected void unbind(T target) {
      ivCommoBackView.setOnClickListener(null);
      target.ivCommoBack = null;
      target.tvAddressName = null;
      target.tvAddressPhone = null;
      target.tvAddressDesc = null;
      target.tvDispatchTime = null;
      target.tvPayWay = null;
      target.tvPayPrice = null;
      target.tvOrderNum = null;
      tvToHomeView.setOnClickListener(null);
      target.tvToHome = null;
      tvOrderDetailsView.setOnClickListener(null);
      target.tvOrderDetails = null;
    }
  }
}
