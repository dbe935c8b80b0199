/*
 * Binds the invitation screen's header views and code text into the activity, and routes
 * back-button clicks to the no-argument onViewClicked. The unbinder keeps the back view so it can
 * remove its listener, nulls the three fields, and throws if it is used twice.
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

public class InvitationActivity$$ViewBinder<T extends com.pridatec.chienyun.chienyun.activity.user.InvitationActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.ib_head_back, "field 'ibHeadBack' and method 'onViewClicked'");
        target.ibHeadBack = finder.castView(view, R.id.ib_head_back, "field 'ibHeadBack'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no view argument, because the back button is the only view
                // that calls it.
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
        target.tvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
        // No listener is attached to the code view here. The copy-on-long-press handler is set by
        // the activity on the ll_invite view.
        view = finder.findRequiredView(source, R.id.tv_invitation_code, "field 'tvInvitationCode'");
        target.tvInvitationCode = finder.castView(view, R.id.tv_invitation_code, "field 'tvInvitationCode'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends com.pridatec.chienyun.chienyun.activity.user.InvitationActivity> implements Unbinder {
        private T target;
        View backView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is cleared after the first call, so a second unbind throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            // The listener is cleared through the saved view because ibHeadBack is nulled right
            // after.
            backView.setOnClickListener(null);
            target.ibHeadBack = null;
            target.tvHeadTitle = null;
            target.tvInvitationCode = null;
        }
    }
}
