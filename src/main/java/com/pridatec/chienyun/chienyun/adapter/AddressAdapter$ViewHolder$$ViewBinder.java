/*
 * Looks up the six views of an address list row by resource id and stores them in a ViewHolder's
 * fields, then returns an unbinder that later nulls the same fields. bind creates the unbinder
 * first. It then asks the Finder for each view in turn and casts it to the field's type. The
 * returned unbinder can be used once only, because it drops its target after the first unbind.
 */
package com.pridatec.chienyun.chienyun.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.chienyun.chienyun.R;

public class AddressAdapter$ViewHolder$$ViewBinder<T extends AddressAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is the text used to report a lookup or cast that fails, so a missing
    // id is tied to the field that needed it.
    view = finder.findRequiredView(source, R.id.tv_ila_name, "field 'tvIlaName'");
    target.tvIlaName = finder.castView(view, R.id.tv_ila_name, "field 'tvIlaName'");
    view = finder.findRequiredView(source, R.id.tv_ila_phone, "field 'tvIlaPhone'");
    target.tvIlaPhone = finder.castView(view, R.id.tv_ila_phone, "field 'tvIlaPhone'");
    view = finder.findRequiredView(source, R.id.tv_ila_address, "field 'tvIlaAddress'");
    target.tvIlaAddress = finder.castView(view, R.id.tv_ila_address, "field 'tvIlaAddress'");
    view = finder.findRequiredView(source, R.id.cb_ila_default, "field 'cbIlaDefault'");
    target.cbIlaDefault = finder.castView(view, R.id.cb_ila_default, "field 'cbIlaDefault'");
    view = finder.findRequiredView(source, R.id.btn_ila_edit, "field 'btnIlaEdit'");
    target.btnIlaEdit = finder.castView(view, R.id.btn_ila_edit, "field 'btnIlaEdit'");
    view = finder.findRequiredView(source, R.id.btn_ila_delete, "field 'btnIlaDelete'");
    target.btnIlaDelete = finder.castView(view, R.id.btn_ila_delete, "field 'btnIlaDelete'");
    return unbinder;
  }

  /**
   * Protected, so a subclass of this binder can return its own InnerUnbinder subclass, for example
   * one whose unbind(T) also clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddressAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means this binding was already cleared, so a second call throws instead of
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the six fields that bind set, so the holder no longer refers to the row's
     * views.
     */
    protected void unbind(T target) {
      target.tvIlaName = null;
      target.tvIlaPhone = null;
      target.tvIlaAddress = null;
      target.cbIlaDefault = null;
      target.btnIlaEdit = null;
      target.btnIlaDelete = null;
    }
  }
}
