/*
 * Binds the password-change screen's views into the activity's fields and routes clicks on the
 * back and save buttons to its onViewClicked handler. bind looks up each required view by id from
 * the source and casts it to the field's type. For each clickable view it records the view on the
 * unbinder. The returned unbinder later removes those click listeners and nulls every bound field,
 * and it works only once.
 */
package com.pridatec.chienyun.chienyun.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.chienyun.chienyun.R;

public class ChangePwdActivity$$ViewBinder<T extends com.pridatec.chienyun.chienyun.activity.user.ChangePwdActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any view is bound so that each clickable view can be
        // stored on it as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string names the field and handler that need this id, for use in the
        // lookup's error when the view is missing.
        view = finder.findRequiredView(source, R.id.ib_head_back, "field 'ibHeadBack' and method 'onViewClicked'");
        target.ibHeadBack = finder.castView(view, R.id.ib_head_back, "field 'ibHeadBack'");
        // Kept because unbind nulls ibHeadBack, so the listener can only be cleared through this
        // separate reference.
        unbinder.backView = view;
        // The debouncing listener drops clicks that follow too quickly after an accepted one, so a
        // double tap does not finish the screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'");
        target.tvHeadTitle = finder.castView(view, R.id.tv_head_title, "field 'tvHeadTitle'");
        view = finder.findRequiredView(source, R.id.et_acp_old_password, "field 'etAcpOldPassword'");
        target.etAcpOldPassword = finder.castView(view, R.id.et_acp_old_password, "field 'etAcpOldPassword'");
        view = finder.findRequiredView(source, R.id.et_acp_new_password, "field 'etAcpNewPassword'");
        target.etAcpNewPassword = finder.castView(view, R.id.et_acp_new_password, "field 'etAcpNewPassword'");
        view = finder.findRequiredView(source, R.id.et_acp_ensure, "field 'etAcpEnsure'");
        target.etAcpEnsure = finder.castView(view, R.id.et_acp_ensure, "field 'etAcpEnsure'");
        view = finder.findRequiredView(source, R.id.btn_acp_save, "field 'btnAcpSave' and method 'onViewClicked'");
        target.btnAcpSave = finder.castView(view, R.id.btn_acp_save, "field 'btnAcpSave'");
        // Recorded for the same reason as backView. The debounced listener below keeps a fast
        // double tap on save from sending the password request twice.
        unbinder.saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends com.pridatec.chienyun.chienyun.activity.user.ChangePwdActivity> implements Unbinder {
        private T target;
        View backView;
        View saveView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // After the first unbind the target is null, so a repeated call throws instead of
            // touching a released activity.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            // Listeners are removed through the stored views because the target's fields are set
            // to null in the following lines.
            backView.setOnClickListener(null);
            target.ibHeadBack = null;
            target.tvHeadTitle = null;
            target.etAcpOldPassword = null;
            target.etAcpNewPassword = null;
            target.etAcpEnsure = null;
            saveView.setOnClickListener(null);
            target.btnAcpSave = null;
        }
    }
}
