/*
 * Fills a product ViewHolder's six fields with views taken from a row by resource id, and supplies
 * an unbinder that nulls those same fields. bind makes the unbinder before any lookup and then
 * resolves each view. Each view is first found as required and then cast to the declared type of
 * its field, such as ImageView or LinearLayout. The unbinder clears its own target reference after
 * running, so each binding can be released exactly once.
 */
package com.pridatec.chienyun.chienyun.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.chienyun.chienyun.R;

public class CommodityAdapter$ViewHolder$$ViewBinder<T extends CommodityAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The text after the id names the target field and is used when that view cannot be found or
    // cast.
    view = finder.findRequiredView(source, R.id.iv_commodity_pic, "field 'ivCommodityPic'");
    target.ivCommodityPic = finder.castView(view, R.id.iv_commodity_pic, "field 'ivCommodityPic'");
    view = finder.findRequiredView(source, R.id.tv_commodity_name, "field 'tvCommodityName'");
    target.tvCommodityName = finder.castView(view, R.id.tv_commodity_name, "field 'tvCommodityName'");
    view = finder.findRequiredView(source, R.id.tv_commodity_price, "field 'tvCommodityPrice'");
    target.tvCommodityPrice = finder.castView(view, R.id.tv_commodity_price, "field 'tvCommodityPrice'");
    view = finder.findRequiredView(source, R.id.tv_commodity_spec, "field 'tvCommoditySpec'");
    target.tvCommoditySpec = finder.castView(view, R.id.tv_commodity_spec, "field 'tvCommoditySpec'");
    view = finder.findRequiredView(source, R.id.ll_view, "field 'llView'");
    target.llView = finder.castView(view, R.id.ll_view, "field 'llView'");
    view = finder.findRequiredView(source, R.id.iv_car, "field 'ivCar'");
    target.ivCar = finder.castView(view, R.id.iv_car, "field 'ivCar'");
    return unbinder;
  }

  /**
   * A protected factory, so a subclass can supply a different InnerUnbinder, for instance one
   * overriding unbind(T) to clear more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CommodityAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same binding finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same six fields bind assigned, releasing the holder's hold on the row's views.
     */
    protected void unbind(T target) {
      target.ivCommodityPic = null;
      target.tvCommodityName = null;
      target.tvCommodityPrice = null;
      target.tvCommoditySpec = null;
      target.llView = null;
      target.ivCar = null;
    }
  }
}
