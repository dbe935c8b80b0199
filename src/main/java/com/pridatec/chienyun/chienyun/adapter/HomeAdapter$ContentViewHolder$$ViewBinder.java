/*
 * Looks up the six views of a home-page commodity row by resource id, stores each in the matching
 * field of a HomeAdapter.ContentViewHolder, and returns an unbinder tied to that holder. bind
 * fills the fields one after another, and a missing id or a view of the wrong type stops it with
 * an exception. The returned InnerUnbinder can clear those same six fields exactly once; a second
 * unbind throws.
 */
package com.pridatec.chienyun.chienyun.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.chienyun.chienyun.R;

public class HomeAdapter$ContentViewHolder$$ViewBinder<T extends HomeAdapter.ContentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and keeps the target so it can null these fields
    // later.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source; the quoted
    // field name goes into that message.
    view = finder.findRequiredView(source, R.id.iv_commodity_pic, "field 'ivCommodityPic'");
    // castView casts to the field's declared type, so an id that points at a different widget kind
    // fails here, not at first use.
    target.ivCommodityPic = finder.castView(view, R.id.iv_commodity_pic, "field 'ivCommodityPic'");
    view = finder.findRequiredView(source, R.id.tv_commodity_name, "field 'tvCommodityName'");
    target.tvCommodityName = finder.castView(view, R.id.tv_commodity_name, "field 'tvCommodityName'");
    view = finder.findRequiredView(source, R.id.tv_commodity_price, "field 'tvCommodityPrice'");
    target.tvCommodityPrice = finder.castView(view, R.id.tv_commodity_price, "field 'tvCommodityPrice'");
    view = finder.findRequiredView(source, R.id.tv_commodity_spec, "field 'tvCommoditySpec'");
    target.tvCommoditySpec = finder.castView(view, R.id.tv_commodity_spec, "field 'tvCommoditySpec'");
    view = finder.findRequiredView(source, R.id.iv_car, "field 'ivCar'");
    target.ivCar = finder.castView(view, R.id.iv_car, "field 'ivCar'");
    view = finder.findRequiredView(source, R.id.ll_view, "field 'llView'");
    target.llView = finder.castView(view, R.id.ll_view, "field 'llView'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HomeAdapter.ContentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that already ran, so a second call fails instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference makes the holder collectable and arms the check above.
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned.
     */
    protected void unbind(T target) {
      target.ivCommodityPic = null;
      target.tvCommodityName = null;
      target.tvCommodityPrice = null;
      target.tvCommoditySpec = null;
      target.ivCar = null;
      target.llView = null;
    }
  }
}
