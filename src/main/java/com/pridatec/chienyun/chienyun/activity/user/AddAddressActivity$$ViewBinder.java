/*
 * Binds the add-address screen's views into the activity's fields and sends clicks on the back
 * button, the area field and the save button to its onViewClicked; the returned unbinder undoes
 * both. bind looks up each view by id and casts it into the matching field. For each clickable
 * view it also keeps the view on the unbinder, so the listener can be removed later. The unbinder
 * works once: a second unbind call throws.
 */
package com.pridatec.chienyun.chienyun.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.chienyun.chienyun.R;

public class AddAddressActivity$$ViewBinder<T extends com.pridatec.chienyun.chienyun.activity.user.AddAddressActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the three clickable views can be stored on it as they are
    // bound.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails, with the given description in its message, when the id is missing
    // from the layout, so every id listed here must exist in the activity's content view.
    view = finder.findRequiredView(source, R.id.ib_head_back, "field 'ibHeadBack' and method 'onViewClicked'");
    target.ibHeadBack = finder.castView(view, R.id.ib_head_back, "field 'ibHeadBack'");
    viewBinding.ibHeadBackView = view;
    // The debouncing listener filters clicks that arrive in quick succession before passing the
    // view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    view = finder.findRequiredView(source, R.id.et_aaa_receiver, "field 'etAaaReceiver'");
    target.etAaaReceiver = finder.castView(view, R.id.et_aaa_receiver, "field 'etAaaReceiver'");
    view = finder.findRequiredView(source, R.id.et_aaa_phone, "field 'etAaaPhone'");
    target.etAaaPhone = finder.castView(view, R.id.et_aaa_phone, "field 'etAaaPhone'");
    view = finder.findRequiredView(source, R.id.et_aaa_area, "field 'etAaaArea' and method 'onViewClicked'");
    target.etAaaArea = finder.castView(view, R.id.et_aaa_area, "field 'etAaaArea'");
    viewBinding.etAaaAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_aaa_address, "field 'etAaaAddress'");
    target.etAaaAddress = finder.castView(view, R.id.et_aaa_address, "field 'etAaaAddress'");
    view = finder.findRequiredView(source, R.id.cb_aaa_setdefault, "field 'cbAaaSetdefault'");
    target.cbAaaSetdefault = finder.castView(view, R.id.cb_aaa_setdefault, "field 'cbAaaSetdefault'");
    view = finder.findRequiredView(source, R.id.btn_aaa_save, "field 'btnAaaSave' and method 'onViewClicked'");
    target.btnAaaSave = finder.castView(view, R.id.btn_aaa_save, "field 'btnAaaSave'");
    viewBinding.btnAaaSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return viewBinding;
  }

  /**
   * Protected, so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.pridatec.chienyun.chienyun.activity.user.AddAddressActivity> implements Unbinder {
    private T target;

    View ibHeadBackView;

    View etAaaAreaView;

    View btnAaaSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also marks whether unbind has run. unbind(target) runs against the live activity
      // first; then the reference is dropped, so a second call throws instead of touching fields
      // that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the views saved during bind, because this same pass sets the
     * target's fields to null.
     */
    protected void unbind(T target) {
      ibHeadBackView.setOnClickListener(null);
      target.ibHeadBack = null;
      target.tvHeadTitle = null;
      target.etAaaReceiver = null;
      target.etAaaPhone = null;
      etAaaAreaView.setOnClickListener(null);
      target.etAaaArea = null;
      target.etAaaAddress = null;
      target.cbAaaSetdefault = null;
      btnAaaSaveView.setOnClickListener(null);
      target.btnAaaSave = null;
    }
  }
}
