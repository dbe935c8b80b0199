/*
 * Binds four views of the shopping-cart fragment's layout to its fields and returns an unbinder
 * that clears them again. bind creates the InnerUnbinder first, then for each id looks up the view
 * with findRequiredView and casts it into the matching field of the target. The unbinder keeps the
 * target until unbind runs, nulls the same four fields, then drops the target so a second unbind
 * is rejected.
 */
package com.pridatec.chienyun.chienyun.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.chienyun.chienyun.R;

public class ShopCarFragment$$ViewBinder<T extends ShopCarFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted field description is what Finder puts in its error when the id is absent from
    // source or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.lv_shop_car, "field 'lvShopCar'");
    target.lvShopCar = finder.castView(view, R.id.lv_shop_car, "field 'lvShopCar'");
    view = finder.findRequiredView(source, R.id.tv_shop_settlement, "field 'tvShopSettlement'");
    target.tvShopSettlement = finder.castView(view, R.id.tv_shop_settlement, "field 'tvShopSettlement'");
    view = finder.findRequiredView(source, R.id.tv_price_total, "field 'tvPriceTotal'");
    target.tvPriceTotal = finder.castView(view, R.id.tv_price_total, "field 'tvPriceTotal'");
    view = finder.findRequiredView(source, R.id.cb_all, "field 'cbAll'");
    target.cbAll = finder.castView(view, R.id.cb_all, "field 'cbAll'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShopCarFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields that bind assigned, so the fragment holds no views after
     * unbinding.
     */
    protected void unbind(T target) {
      target.lvShopCar = null;
      target.tvShopSettlement = null;
      target.tvPriceTotal = null;
      target.cbAll = null;
    }
  }
}
