/*
 * Binds UserSignatureActivity's back, submit, edit and counter views from a root view and sends
 * clicks on back and submit to onViewClicked. The two clickable views are kept in private fields
 * so unbind() can detach their listeners. unbind() nulls the activity's four view fields and
 * throws if called a second time.
 */
package com.meldevio.app.businessmodule.usermodule.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class UserSignatureActivity_ViewBinding implements Unbinder {
    private UserSignatureActivity target;

    private View userSignatureBackLayout;
    private View userSignatureSubmitLayout;
    @UiThread
    public UserSignatureActivity_ViewBinding(UserSignatureActivity target) {
        // Uses the decor view, so the content layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserSignatureActivity_ViewBinding(final UserSignatureActivity target, View source) {
        this.target = target;

        // Looked up once as a View and cast into the activity field; this throws
        // IllegalStateException if the id is missing or the view is not a FrameLayout.
        userSignatureBackLayout = Utils.findRequiredView(source, R.id.user_signature_back, "field 'userSignatureBack' and method 'onViewClicked'");
        target.userSignatureBack = Utils.castView(userSignatureBackLayout, R.id.user_signature_back, "field 'userSignatureBack'", FrameLayout.class);
        // Debouncing keeps a rapid double tap from reaching onViewClicked twice, which matters for
        // submit because each call can send an update request.
        userSignatureBackLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        userSignatureSubmitLayout = Utils.findRequiredView(source, R.id.user_signature_submit, "field 'userSignatureSubmit' and method 'onViewClicked'");
        target.userSignatureSubmit = Utils.castView(userSignatureSubmitLayout, R.id.user_signature_submit, "field 'userSignatureSubmit'", TextView.class);
        userSignatureSubmitLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The edit and counter views only fill fields and get no listener; the activity attaches
        // its own text watcher.
        target.userSignatureEdit = Utils.findRequiredViewAsType(source, R.id.user_signature_edit, "field 'userSignatureEdit'", EditText.class);
        target.userSignatureNum = Utils.findRequiredViewAsType(source, R.id.user_signature_num, "field 'userSignatureNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserSignatureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first so any later unbind() hits the check above.
        this.target = null;

        target.userSignatureBack = null;
        target.userSignatureSubmit = null;
        target.userSignatureEdit = null;
        target.userSignatureNum = null;

        // Listeners capture the activity, so they are removed before the view references are
        // dropped.
        userSignatureBackLayout.setOnClickListener(null);
        userSignatureBackLayout = null;
        userSignatureSubmitLayout.setOnClickListener(null);
        userSignatureSubmitLayout = null;
    }
}
