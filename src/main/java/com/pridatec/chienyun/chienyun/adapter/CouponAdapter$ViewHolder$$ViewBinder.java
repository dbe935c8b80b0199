/*
 * Takes the seven views of a coupon row by resource id, casts each to its field's declared type
 * and stores it in a CouponAdapter.ViewHolder. The returned unbinder resets those seven fields to
 * null. bind creates that unbinder before touching any view. Every lookup is required, so one
 * absent id fails the whole bind rather than leaving a field unset. Because the unbinder forgets
 * its target after clearing it, a binding can be released only once.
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

public class CouponAdapter$ViewHolder$$ViewBinder<T extends CouponAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The field name in quotes is what a failed lookup or cast reports, which points straight at
    // the field whose id is missing or of the wrong type.
    view = finder.findRequiredView(source, R.id.tv_price_reduce, "field 'tvPriceReduce'");
    target.tvPriceReduce = finder.castView(view, R.id.tv_price_reduce, "field 'tvPriceReduce'");
    view = finder.findRequiredView(source, R.id.tv_price_achieve, "field 'tvPriceAchieve'");
    target.tvPriceAchieve = finder.castView(view, R.id.tv_price_achieve, "field 'tvPriceAchieve'");
    view = finder.findRequiredView(source, R.id.tv_coppon_name, "field 'tvCopponName'");
    target.tvCopponName = finder.castView(view, R.id.tv_coppon_name, "field 'tvCopponName'");
    view = finder.findRequiredView(source, R.id.tv_coppon_date, "field 'tvCopponDate'");
    target.tvCopponDate = finder.castView(view, R.id.tv_coppon_date, "field 'tvCopponDate'");
    view = finder.findRequiredView(source, R.id.tv_coppon_use, "field 'tvCopponUse'");
    target.tvCopponUse = finder.castView(view, R.id.tv_coppon_use, "field 'tvCopponUse'");
    view = finder.findRequiredView(source, R.id.iv_coppon_outdate, "field 'ivCopponOutdate'");
    target.ivCopponOutdate = finder.castView(view, R.id.iv_coppon_outdate, "field 'ivCopponOutdate'");
    view = finder.findRequiredView(source, R.id.ll_price_view, "field 'llPriceView'");
    target.llPriceView = finder.castView(view, R.id.ll_price_view, "field 'llPriceView'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can return its own InnerUnbinder whose unbind(T) clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CouponAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so calling unbind twice on one binding throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Resets each of the seven fields that bind set, so the holder stops referring to the row's
     * views.
     */
    protected void unbind(T target) {
      target.tvPriceReduce = null;
      target.tvPriceAchieve = null;
      target.tvCopponName = null;
      target.tvCopponDate = null;
      target.tvCopponUse = null;
      target.ivCopponOutdate = null;
      target.llPriceView = null;
    }
  }
}
