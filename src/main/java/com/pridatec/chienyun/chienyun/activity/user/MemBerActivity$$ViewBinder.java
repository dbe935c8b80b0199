/*
 * Looks up MemBerActivity's four views by id through Butter Knife's Finder and returns an unbinder
 * that clears them again. bind finds each required view in source, casts it to the field's type
 * and stores it on the target. createUnbinder is the hook where a subclass can supply its own
 * InnerUnbinder.
 */
package com.pridatec.chienyun.chienyun.activity.user;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.chienyun.chienyun.R;

public class MemBerActivity$$ViewBinder<T extends MemBerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup and holds the target until unbind is called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent; the quoted field name is used in that error
    // text.
    view = finder.findRequiredView(source, R.id.ib_head_back, "field 'ibHeadBack'");
    target.ibHeadBack = finder.castView(view, R.id.ib_head_back, "field 'ibHeadBack'");
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
    target.tvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
    view = finder.findRequiredView(source, R.id.iv_member_sta, "field 'ivMemberSta'");
    target.ivMemberSta = finder.castView(view, R.id.iv_member_sta, "field 'ivMemberSta'");
    view = finder.findRequiredView(source, R.id.tv_member_desc, "field 'tvMemberDesc'");
    target.tvMemberDesc = finder.castView(view, R.id.tv_member_desc, "field 'tvMemberDesc'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MemBerActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first call drops the target reference after
      // nulling the four fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ibHeadBack = null;
      target.tvHeadTitle = null;
      target.ivMemberSta = null;
      target.tvMemberDesc = null;
    }
  }
}
