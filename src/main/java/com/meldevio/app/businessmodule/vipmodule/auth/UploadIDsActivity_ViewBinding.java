/*
 * Binds the views of an UploadIDsActivity layout to the activity's fields and sends clicks on the
 * next button and both ID image layouts to the activity's onClick. The constructor looks up every
 * view by resource id under a source view. Any missing view makes the lookup fail at bind time.
 * unbind clears the fields, detaches the three listeners, and may run only once per binding.
 */
package com.meldevio.app.businessmodule.vipmodule.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class UploadIDsActivity_ViewBinding implements Unbinder {
    private UploadIDsActivity target;

    /**
     * These three views are kept here because they got click listeners, and unbind must detach
     * them; the two image layouts have no field in the activity.
     */
    private View nextClickView;
    private View idImg0LayoutView;
    private View idImg1LayoutView;

    @UiThread
    public UploadIDsActivity_ViewBinding(UploadIDsActivity target) {
        // With only the activity given, the window's decor view is the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadIDsActivity_ViewBinding(final UploadIDsActivity target, View source) {
        this.target = target;

        View view;
        target.card_id = Utils.findRequiredViewAsType(source, R.id.card_id, "field 'card_id'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        target.id_img0 = Utils.findRequiredViewAsType(source, R.id.id_img0, "field 'id_img0'", ImageView.class);
        target.id_img1 = Utils.findRequiredViewAsType(source, R.id.id_img1, "field 'id_img1'", ImageView.class);
        // One lookup serves both the next field and its click listener, so the listener sits on
        // the same view the activity holds.
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
        nextClickView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // released, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.view_img0_text = Utils.findRequiredView(source, R.id.view_img0_text, "field 'view_img0_text'");
        target.view_img1_text = Utils.findRequiredView(source, R.id.view_img1_text, "field 'view_img1_text'");
        // Only the listener is wanted for the image layouts; the view is stored in this binding,
        // not in the activity.
        view = Utils.findRequiredView(source, R.id.id_img0_layout, "method 'onClick'");
        idImg0LayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_img1_layout, "method 'onClick'");
        idImg1LayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadIDsActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the views, so the binding no longer refers to the activity
        // once unbind has started.
        this.target = null;

        target.card_id = null;
        target.name = null;
        target.id_img0 = null;
        target.id_img1 = null;
        target.next = null;
        target.view_img0_text = null;
        target.view_img1_text = null;

        // Removing the listeners drops the anonymous classes that hold the final target reference.
        nextClickView.setOnClickListener(null);
        nextClickView = null;
        idImg0LayoutView.setOnClickListener(null);
        idImg0LayoutView = null;
        idImg1LayoutView.setOnClickListener(null);
        idImg1LayoutView = null;
    }
}
