/*
 * Connects an InvoiceActivity to its inflated views. bind looks up every required view id in the
 * source through the Finder, casts each view to its field's widget type and stores it on the
 * activity's package-visible fields. It also wires the back button and the save button to the
 * activity's onViewClicked. It returns an InnerUnbinder that keeps those two clickable views. Its
 * unbind removes their listeners and nulls every field bind set, and it may run only once. Because
 * every lookup is required, bind must run only after the activity's layout containing all these
 * ids is in place.
 */
package com.pridatec.chienyun.chienyun.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.chienyun.chienyun.R;

/**
 * The bound is InvoiceActivity so that subclasses of the activity can reuse these bindings, since
 * every assignment writes fields declared there.
 */
public class InvoiceActivity$$ViewBinder<T extends InvoiceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    // One local is reused for every lookup; it holds only the most recently found view and is
    // overwritten by the next findRequiredView call.
    View viewClickView;

    // The description string only feeds the error message: if the id is absent from source,
    // findRequiredView throws instead of returning null, and the message names both the field and
    // the click method that depend on the view.
    viewClickView = finder.findRequiredView(source, R.id.ib_head_back, "field 'ibHeadBack' and method 'onViewClicked'");
    // castView throws if the found view cannot be assigned to the field's type, so changing a
    // widget's class in the layout without changing the field fails here, at bind time.
    target.ibHeadBack = finder.castView(viewClickView, R.id.ib_head_back, "field 'ibHeadBack'");
    // The view is kept on the unbinder rather than read back from target.ibHeadBack, so the
    // listener can later be cleared on the exact view it was set on.
    unbinder.ibHeadBackView = viewClickView;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once; the clicked view is passed through so onViewClicked can switch on its
    // id.
    viewClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    viewClickView = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = finder.castView(viewClickView, R.id.tv_head_title, "field 'tvHeadTitle'");

    viewClickView = finder.findRequiredView(source, R.id.rb_invoice1, "field 'rbInvoice1'");
    target.rbInvoice1 = finder.castView(viewClickView, R.id.rb_invoice1, "field 'rbInvoice1'");

    viewClickView = finder.findRequiredView(source, R.id.rb_invoice2, "field 'rbInvoice2'");
    target.rbInvoice2 = finder.castView(viewClickView, R.id.rb_invoice2, "field 'rbInvoice2'");

    viewClickView = finder.findRequiredView(source, R.id.rb_invoice3, "field 'rbInvoice3'");
    target.rbInvoice3 = finder.castView(viewClickView, R.id.rb_invoice3, "field 'rbInvoice3'");

    viewClickView = finder.findRequiredView(source, R.id.rg_group1, "field 'rgGroup1'");
    target.rgGroup1 = finder.castView(viewClickView, R.id.rg_group1, "field 'rgGroup1'");

    viewClickView = finder.findRequiredView(source, R.id.rb_invoice_type1, "field 'rbInvoiceType1'");
    target.rbInvoiceType1 = finder.castView(viewClickView, R.id.rb_invoice_type1, "field 'rbInvoiceType1'");

    viewClickView = finder.findRequiredView(source, R.id.rb_invoice_type2, "field 'rbInvoiceType2'");
    target.rbInvoiceType2 = finder.castView(viewClickView, R.id.rb_invoice_type2, "field 'rbInvoiceType2'");

    viewClickView = finder.findRequiredView(source, R.id.rg_group_type, "field 'rgGroupType'");
    target.rgGroupType = finder.castView(viewClickView, R.id.rg_group_type, "field 'rgGroupType'");

    viewClickView = finder.findRequiredView(source, R.id.et_gstt1, "field 'etGstt1'");
    target.etGstt1 = finder.castView(viewClickView, R.id.et_gstt1, "field 'etGstt1'");

    viewClickView = finder.findRequiredView(source, R.id.et_gstt2, "field 'etGstt2'");
    target.etGstt2 = finder.castView(viewClickView, R.id.et_gstt2, "field 'etGstt2'");

    viewClickView = finder.findRequiredView(source, R.id.ll_taitou, "field 'llTaiTou'");
    target.llTaiTou = finder.castView(viewClickView, R.id.ll_taitou, "field 'llTaiTou'");

    viewClickView = finder.findRequiredView(source, R.id.et_invoice_phone, "field 'etInvoicePhone'");
    target.etInvoicePhone = finder.castView(viewClickView, R.id.et_invoice_phone, "field 'etInvoicePhone'");

    viewClickView = finder.findRequiredView(source, R.id.et_invoice_mail, "field 'etInvoiceMail'");
    target.etInvoiceMail = finder.castView(viewClickView, R.id.et_invoice_mail, "field 'etInvoiceMail'");

    viewClickView = finder.findRequiredView(source, R.id.ll_invoice_info, "field 'llInvoiceInfo'");
    target.llInvoiceInfo = finder.castView(viewClickView, R.id.ll_invoice_info, "field 'llInvoiceInfo'");

    viewClickView = finder.findRequiredView(source, R.id.rb_class1, "field 'rbClass1'");
    target.rbClass1 = finder.castView(viewClickView, R.id.rb_class1, "field 'rbClass1'");

    viewClickView = finder.findRequiredView(source, R.id.rb_class2, "field 'rbClass2'");
    target.rbClass2 = finder.castView(viewClickView, R.id.rb_class2, "field 'rbClass2'");

    viewClickView = finder.findRequiredView(source, R.id.rb_class3, "field 'rbClass3'");
    target.rbClass3 = finder.castView(viewClickView, R.id.rb_class3, "field 'rbClass3'");

    viewClickView = finder.findRequiredView(source, R.id.rb_class4, "field 'rbClass4'");
    target.rbClass4 = finder.castView(viewClickView, R.id.rb_class4, "field 'rbClass4'");

    viewClickView = finder.findRequiredView(source, R.id.rg_group_class, "field 'rgGroupClass'");
    target.rgGroupClass = finder.castView(viewClickView, R.id.rg_group_class, "field 'rgGroupClass'");

    viewClickView = finder.findRequiredView(source, R.id.ll_invoice, "field 'llInvoice'");
    target.llInvoice = finder.castView(viewClickView, R.id.ll_invoice, "field 'llInvoice'");

    viewClickView = finder.findRequiredView(source, R.id.ll_invoice1, "field 'll_invoice1'");
    target.ll_invoice1 = finder.castView(viewClickView, R.id.ll_invoice1, "field 'll_invoice1'");

    viewClickView = finder.findRequiredView(source, R.id.ll_invoice3, "field 'll_invoice3'");
    target.ll_invoice3 = finder.castView(viewClickView, R.id.ll_invoice3, "field 'll_invoice3'");

    // Same pattern as the back button: the save button both fills btnSave and forwards debounced
    // clicks to the shared onViewClicked, which tells the two buttons apart by view id.
    viewClickView = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = finder.castView(viewClickView, R.id.btn_save, "field 'btnSave'");
    unbinder.btnSaveView = viewClickView;
    viewClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // view1 and view2 are declared as plain View, so the found view is stored without a cast.
    viewClickView = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = viewClickView;

    viewClickView = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = viewClickView;

    // The lookups are independent, so their order does not matter, but the first missing id throws
    // and stops binding, leaving every later field unset.
    viewClickView = finder.findRequiredView(source, R.id.et_invoice3_1, "field 'etInvoice31'");
    target.etInvoice31 = finder.castView(viewClickView, R.id.et_invoice3_1, "field 'etInvoice31'");

    viewClickView = finder.findRequiredView(source, R.id.et_invoice3_2, "field 'etInvoice32'");
    target.etInvoice32 = finder.castView(viewClickView, R.id.et_invoice3_2, "field 'etInvoice32'");

    viewClickView = finder.findRequiredView(source, R.id.et_invoice3_3, "field 'etInvoice33'");
    target.etInvoice33 = finder.castView(viewClickView, R.id.et_invoice3_3, "field 'etInvoice33'");

    viewClickView = finder.findRequiredView(source, R.id.et_invoice3_4, "field 'etInvoice34'");
    target.etInvoice34 = finder.castView(viewClickView, R.id.et_invoice3_4, "field 'etInvoice34'");

    viewClickView = finder.findRequiredView(source, R.id.et_invoice3_5, "field 'etInvoice35'");
    target.etInvoice35 = finder.castView(viewClickView, R.id.et_invoice3_5, "field 'etInvoice35'");

    viewClickView = finder.findRequiredView(source, R.id.et_invoice3_6, "field 'etInvoice36'");
    target.etInvoice36 = finder.castView(viewClickView, R.id.et_invoice3_6, "field 'etInvoice36'");

    viewClickView = finder.findRequiredView(source, R.id.et_invoice3_7, "field 'etInvoice37'");
    target.etInvoice37 = finder.castView(viewClickView, R.id.et_invoice3_7, "field 'etInvoice37'");

    viewClickView = finder.findRequiredView(source, R.id.et_invoice3_8, "field 'etInvoice38'");
    target.etInvoice38 = finder.castView(viewClickView, R.id.et_invoice3_8, "field 'etInvoice38'");

    viewClickView = finder.findRequiredView(source, R.id.et_invoice3_9, "field 'etInvoice39'");
    target.etInvoice39 = finder.castView(viewClickView, R.id.et_invoice3_9, "field 'etInvoice39'");

    viewClickView = finder.findRequiredView(source, R.id.et_invoice3_10, "field 'etInvoice310'");
    target.etInvoice310 = finder.castView(viewClickView, R.id.et_invoice3_10, "field 'etInvoice310'");

    return unbinder;
  }

  /**
   * This is a protected factory so that a binder for a subclass can return its own InnerUnbinder
   * subclass that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * It holds the target until unbind is called, together with the two views that were given click
   * listeners in bind.
   */
  protected static class InnerUnbinder<T extends InvoiceActivity> implements Unbinder {
    /**
     * The target also serves as the bound flag: it is non-null from construction until the first
     * unbind and null afterwards.
     */
    private T target;

    View ibHeadBackView;

    View btnSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared through the target before the reference is dropped; swapping these
      // two steps would pass null into unbind(T) and fail.
      unbind(target);
      target = null;
    }

    /**
     * This overridable step does the actual clearing. It removes the click listeners from the
     * saved views, then nulls each field bind assigned, so the activity no longer refers to these
     * views.
     */
    protected void unbind(final T target) {
      // Removing the listener also drops the anonymous listener object, which holds a reference to
      // target.
      ibHeadBackView.setOnClickListener(null);
      target.ibHeadBack = null;
      target.tvHeadTitle = null;
      target.rbInvoice1 = null;
      target.rbInvoice2 = null;
      target.rbInvoice3 = null;
      target.rgGroup1 = null;
      target.rbInvoiceType1 = null;
      target.rbInvoiceType2 = null;
      target.rgGroupType = null;
      target.etGstt1 = null;
      target.etGstt2 = null;
      target.llTaiTou = null;
      target.etInvoicePhone = null;
      target.etInvoiceMail = null;
      target.llInvoiceInfo = null;
      target.rbClass1 = null;
      target.rbClass2 = null;
      target.rbClass3 = null;
      target.rbClass4 = null;
      target.rgGroupClass = null;
      target.llInvoice = null;
      target.ll_invoice1 = null;
      target.ll_invoice3 = null;
      btnSaveView.setOnClickListener(null);
      target.btnSave = null;
      target.view1 = null;
      target.view2 = null;
      target.etInvoice31 = null;
      target.etInvoice32 = null;
      target.etInvoice33 = null;
      target.etInvoice34 = null;
      target.etInvoice35 = null;
      target.etInvoice36 = null;
      target.etInvoice37 = null;
      target.etInvoice38 = null;
      target.etInvoice39 = null;
      target.etInvoice310 = null;
    }
  }
}
