/*
 * Looks up the two views of a member-level row, a checkbox and a price text, and assigns them to a
 * MemberLevelAdapter.ViewHolder. It returns an unbinder that can null both fields exactly once.
 */
package com.pridatec.chienyun.chienyun.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.chienyun.chienyun.R;

public class MemberLevelAdapter$ViewHolder$$ViewBinder<T extends MemberLevelAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Built first so the returned unbinder refers to the same holder whose fields are set below.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Throws IllegalStateException if the row layout has no such id; the field name is used in the
    // message.
    view = finder.findRequiredView(source, R.id.cb_name, "field 'cbName'");
    target.cbName = finder.castView(view, R.id.cb_name, "field 'cbName'");
    view = finder.findRequiredView(source, R.id.tv_member_price, "field 'tvMemberPrice'");
    target.tvMemberPrice = finder.castView(view, R.id.tv_member_price, "field 'tvMemberPrice'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MemberLevelAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind on the same instance.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target releases the holder and arms the guard above.
      target = null;
    }

    /**
     * Resets both fields that bind set.
     */
    protected void unbind(T target) {
      target.cbName = null;
      target.tvMemberPrice = null;
    }
  }
}
