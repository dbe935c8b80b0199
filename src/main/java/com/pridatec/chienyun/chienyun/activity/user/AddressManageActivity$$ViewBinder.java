/*
 * Binds the address list screen's header views and list into the activity's fields and sends
 * clicks on all four to its onViewClicked; the returned unbinder removes those listeners and nulls
 * the fields. Each view is looked up with findRequiredView, so a layout missing any of the four
 * ids fails at bind time. Each clickable view is kept on the unbinder so its listener can be
 * removed. unbind works once; a repeat call throws.
 */
package com.pridatec.chienyun.chienyun.activity.user;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.chienyun.chienyun.R;
import com.pridatec.chienyun.chienyun.views.pulltorefresh.PullToRefreshListView;

public class AddressManageActivity$$ViewBinder<T extends com.pridatec.chienyun.chienyun.activity.user.AddressManageActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ib_head_back, "field 'ibHeadBack' and method 'onViewClicked'");
    target.ibHeadBack = finder.castView(view, R.id.ib_head_back, "field 'ibHeadBack'");
    viewBinding.ibHeadBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and the list are clickable too, although onViewClicked has no action for the title
    // and only an empty case for the list.
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle' and method 'onViewClicked'");
    target.tvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    viewBinding.tvHeadTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_head_right, "field 'ibHeadRight' and method 'onViewClicked'");
    target.ibHeadRight = finder.castView(view, R.id.ib_head_right, "field 'ibHeadRight'");
    viewBinding.ibHeadRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This plain click listener on the list view is separate from the item click listener the
    // activity installs in setListener.
    view = finder.findRequiredView(source, R.id.prlv_common, "field 'prlvCommon' and method 'onViewClicked'");
    target.prlvCommon = finder.castView(view, R.id.prlv_common, "field 'prlvCommon'");
    viewBinding.prlvCommonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.pridatec.chienyun.chienyun.activity.user.AddressManageActivity> implements Unbinder {
    private T target;

    View ibHeadBackView;

    View tvHeadTitleView;

    View ibHeadRightView;

    View prlvCommonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target marks whether unbind has run; it is cleared only after unbind(target) has nulled
      // the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the saved views first, because the matching target fields are
     * nulled right after.
     */
    protected void unbind(T target) {
      ibHeadBackView.setOnClickListener(null);
      target.ibHeadBack = null;
      tvHeadTitleView.setOnClickListener(null);
      target.tvHeadTitle = null;
      ibHeadRightView.setOnClickListener(null);
      target.ibHeadRight = null;
      prlvCommonView.setOnClickListener(null);
      target.prlvCommon = null;
    }
  }
}
