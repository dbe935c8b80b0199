/*
 * Binds six views of CommodityDetailsActivity by resource id into its package-private fields, and
 * returns an unbinder that sets the same fields back to null. bind looks up each id in source
 * through the Finder and casts the view to the field's type. The quoted field name is passed along
 * with each id so the Finder can name the field when a required view is missing. The returned
 * unbinder works only once.
 */
package com.pridatec.chienyun.chienyun.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.chienyun.chienyun.R;

public class CommodityDetailsActivity$$ViewBinder<T extends CommodityDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and keeps the target. createUnbinder is protected,
    // so a subclass can return a different InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_commo_back, "field 'ivCommoBack'");
    target.ivCommoBack = finder.castView(view, R.id.iv_commo_back, "field 'ivCommoBack'");
    view = finder.findRequiredView(source, R.id.lv_details_img, "field 'lvDetailImg'");
    target.lvDetailImg = finder.castView(view, R.id.lv_details_img, "field 'lvDetailImg'");
    view = finder.findRequiredView(source, R.id.tv_good_call, "field 'tvGoodCall'");
    target.tvGoodCall = finder.castView(view, R.id.tv_good_call, "field 'tvGoodCall'");
    view = finder.findRequiredView(source, R.id.rl_shop, "field 'rlShop'");
    target.rlShop = finder.castView(view, R.id.rl_shop, "field 'rlShop'");
    view = finder.findRequiredView(source, R.id.tv_shop_num, "field 'tvShopNum'");
    target.tvShopNum = finder.castView(view, R.id.tv_shop_num, "field 'tvShopNum'");
    view = finder.findRequiredView(source, R.id.tv_good_add, "field 'tvGoodAdd'");
    target.tvGoodAdd = finder.castView(view, R.id.tv_good_add, "field 'tvGoodAdd'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CommodityDetailsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so the bindings are cleared exactly
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks this unbinder as used and releases the activity.
      target = null;
    }

    /**
     * Must stay in step with bind: each field assigned there is reset to null here.
     */
    protected void unbind(T target) {
      target.ivCommoBack = null;
      target.lvDetailImg = null;
      target.tvGoodCall = null;
      target.rlShop = null;
      target.tvShopNum = null;
      target.tvGoodAdd = null;
    }
  }
}
