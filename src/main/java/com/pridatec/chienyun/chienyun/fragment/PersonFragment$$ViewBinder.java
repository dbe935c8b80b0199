/*
 * Connects a PersonFragment's fields to thirteen views of its layout and sends clicks on twelve of
 * them to the fragment's one click handler. It can later undo all of that. bind looks up each view
 * by id in source, casts it, and stores it in the target's field. For each clickable view it also
 * keeps the raw View in the unbinder and attaches a debouncing listener that calls
 * target.onViewClicked. The returned InnerUnbinder holds the target and those views as shared
 * state. Its unbind must come after bind and can run only once.
 */
package com.pridatec.chienyun.chienyun.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.chienyun.chienyun.R;

/**
 * The bound T extends PersonFragment, so one binder serves the fragment and any subclass, since
 * every field it touches is declared on PersonFragment.
 */
public class PersonFragment$$ViewBinder<T extends PersonFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as it is found; this same object is returned at the end.
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    View view;
    // The description string is handed to the finder so a missing id can be reported by field and
    // method name instead of producing a null field.
    view = finder.findRequiredView(source, R.id.iv_fp_avatar, "field 'ivFpAvatar' and method 'onViewClicked'");
    // castView turns the found View into the field's declared type, here ImageView.
    target.ivFpAvatar = finder.castView(view, R.id.iv_fp_avatar, "field 'ivFpAvatar'");
    // The unbinder keeps its own reference to the view, so removing the listener later does not
    // depend on the fragment's field still being set.
    innerUnbinder.ivFpAvatarView = view;
    // A debouncing listener drops repeat taps that arrive before the first one has been handled,
    // so a quick double tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so the single handler tells the sources
        // apart by view id.
        target.onViewClicked(p0);
      }
    });
    // The name view is bound without a listener and gets no unbinder field, so unbind only clears
    // the fragment's field for it.
    view = finder.findRequiredView(source, R.id.tv_fp_name, "field 'tvFpName'");
    target.tvFpName = finder.castView(view, R.id.tv_fp_name, "field 'tvFpName'");
    // The four tab views and seven item views below repeat the avatar's three steps: find and
    // cast, record in the unbinder, attach a forwarding listener.
    view = finder.findRequiredView(source, R.id.tv_fp_tab01, "field 'tvFpTab01' and method 'onViewClicked'");
    target.tvFpTab01 = finder.castView(view, R.id.tv_fp_tab01, "field 'tvFpTab01'");
    innerUnbinder.tvFpTab01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fp_tab02, "field 'tvFpTab02' and method 'onViewClicked'");
    target.tvFpTab02 = finder.castView(view, R.id.tv_fp_tab02, "field 'tvFpTab02'");
    innerUnbinder.tvFpTab02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fp_tab03, "field 'tvFpTab03' and method 'onViewClicked'");
    target.tvFpTab03 = finder.castView(view, R.id.tv_fp_tab03, "field 'tvFpTab03'");
    innerUnbinder.tvFpTab03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fp_tab04, "field 'tvFpTab04' and method 'onViewClicked'");
    target.tvFpTab04 = finder.castView(view, R.id.tv_fp_tab04, "field 'tvFpTab04'");
    innerUnbinder.tvFpTab04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fp_item01, "field 'tvFpItem01' and method 'onViewClicked'");
    target.tvFpItem01 = finder.castView(view, R.id.tv_fp_item01, "field 'tvFpItem01'");
    innerUnbinder.tvFpItem01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fp_item02, "field 'tvFpItem02' and method 'onViewClicked'");
    target.tvFpItem02 = finder.castView(view, R.id.tv_fp_item02, "field 'tvFpItem02'");
    innerUnbinder.tvFpItem02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fp_item03, "field 'tvFpItem03' and method 'onViewClicked'");
    target.tvFpItem03 = finder.castView(view, R.id.tv_fp_item03, "field 'tvFpItem03'");
    innerUnbinder.tvFpItem03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fp_item04, "field 'tvFpItem04' and method 'onViewClicked'");
    target.tvFpItem04 = finder.castView(view, R.id.tv_fp_item04, "field 'tvFpItem04'");
    innerUnbinder.tvFpItem04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fp_item05, "field 'tvFpItem05' and method 'onViewClicked'");
    target.tvFpItem05 = finder.castView(view, R.id.tv_fp_item05, "field 'tvFpItem05'");
    innerUnbinder.tvFpItem05View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fp_item06, "field 'tvFpItem06' and method 'onViewClicked'");
    target.tvFpItem06 = finder.castView(view, R.id.tv_fp_item06, "field 'tvFpItem06'");
    innerUnbinder.tvFpItem06View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fp_item07, "field 'tvFpItem07' and method 'onViewClicked'");
    target.tvFpItem07 = finder.castView(view, R.id.tv_fp_item07, "field 'tvFpItem07'");
    innerUnbinder.tvFpItem07View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller must keep this unbinder to release the listeners and field references later.
    return innerUnbinder;
  }

  /**
   * Overridable hook called once per bind; a subclass can return its own InnerUnbinder to clear
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus one View per clickable view; the View fields are
   * package-visible so bind can fill them directly.
   */
  protected static class InnerUnbinder<T extends PersonFragment> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared.
     */
    private T target;

    /**
     * Filled by bind before its listener is attached; unbind relies on every one of these being
     * set.
     */
    View ivFpAvatarView;

    View tvFpTab01View;

    View tvFpTab02View;

    View tvFpTab03View;

    View tvFpTab04View;

    View tvFpItem01View;

    View tvFpItem02View;

    View tvFpItem03View;

    View tvFpItem04View;

    View tvFpItem05View;

    View tvFpItem06View;

    View tvFpItem07View;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The work goes to the overridable unbind(T), which receives the still-set target.
      unbind(target);
      // Dropping the reference stops the unbinder from keeping the fragment reachable and marks
      // the bindings cleared.
      target = null;
    }

    protected void unbind(T target) {
      // Each listener is removed before its field is nulled, because the anonymous listener
      // captures the target and would otherwise keep the fragment reachable from the view.
      ivFpAvatarView.setOnClickListener(null);
      target.ivFpAvatar = null;
      target.tvFpName = null;
      tvFpTab01View.setOnClickListener(null);
      target.tvFpTab01 = null;
      tvFpTab02View.setOnClickListener(null);
      target.tvFpTab02 = null;
      tvFpTab03View.setOnClickListener(null);
      target.tvFpTab03 = null;
      tvFpTab04View.setOnClickListener(null);
      target.tvFpTab04 = null;
      tvFpItem01View.setOnClickListener(null);
      target.tvFpItem01 = null;
      tvFpItem02View.setOnClickListener(null);
      target.tvFpItem02 = null;
      tvFpItem03View.setOnClickListener(null);
      target.tvFpItem03 = null;
      tvFpItem04View.setOnClickListener(null);
      target.tvFpItem04 = null;
      tvFpItem05View.setOnClickListener(null);
      target.tvFpItem05 = null;
      tvFpItem06View.setOnClickListener(null);
      target.tvFpItem06 = null;
      tvFpItem07View.setOnClickListener(null);
      target.tvFpItem07 = null;
    }
  }
}
