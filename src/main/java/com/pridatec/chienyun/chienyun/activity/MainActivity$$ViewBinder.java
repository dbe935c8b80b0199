/*
 * Binds MainActivity's three tab TextViews and its cart-count TextView to the views found in
 * source. Clicks on the three tabs are routed to the activity's onClick. It returns an unbinder
 * that later clears those fields and detaches the listeners. The unbinder keeps its own references
 * to the tab views, because the activity's fields are set to null while unbinding.
 */
package com.pridatec.chienyun.chienyun.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.chienyun.chienyun.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The tab views are stored on this unbinder as they are found, so unbind can still reach them
    // to remove their click listeners.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and this description names the
    // field and the method in that error.
    view = finder.findRequiredView(source, R.id.tv_home_tab1, "field 'tvHomeTab1' and method 'onClick'");
    target.tvHomeTab1 = finder.castView(view, R.id.tv_home_tab1, "field 'tvHomeTab1'");
    viewBinding.tab1View = view;
    // Each tab click is passed on to target.onClick with the clicked view, and onClick tells the
    // tabs apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_home_tab2, "field 'tvHomeTab2' and method 'onClick'");
    target.tvHomeTab2 = finder.castView(view, R.id.tv_home_tab2, "field 'tvHomeTab2'");
    viewBinding.tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvShopNum only gets a field and no listener, so it is not recorded on the unbinder.
    view = finder.findRequiredView(source, R.id.tv_shop_num, "field 'tvShopNum'");
    target.tvShopNum = finder.castView(view, R.id.tv_shop_num, "field 'tvShopNum'");
    view = finder.findRequiredView(source, R.id.tv_home_tab3, "field 'tvHomeTab3' and method 'onClick'");
    target.tvHomeTab3 = finder.castView(view, R.id.tv_home_tab3, "field 'tvHomeTab3'");
    viewBinding.tab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared.
     */
    private T target;

    View tab1View;

    View tab2View;

    View tab3View;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed through the stored view rather than the activity field, because
     * that field is nulled in the same pass.
     */
    protected void unbind(T target) {
      tab1View.setOnClickListener(null);
      target.tvHomeTab1 = null;
      tab2View.setOnClickListener(null);
      target.tvHomeTab2 = null;
      target.tvShopNum = null;
      tab3View.setOnClickListener(null);
      target.tvHomeTab3 = null;
    }
  }
}
