/*
 * Connects a UserInfoActivity to the views of its layout and sends row clicks back to it. The
 * two-argument constructor looks up every required view under a root view and stores text and
 * image views straight into the activity's fields. It also keeps each clickable row in a private
 * field so that its listener can be removed later. unbind() may run only once after binding: it
 * nulls the activity's view fields and detaches all seven click listeners.
 */
package com.meldevio.app.businessmodule.usermodule.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind() and set to null there, which is how a second unbind() is detected.
     */
    private UserInfoActivity target;

    /**
     * Row views kept only so unbind() can clear their click listeners; the signature and phone
     * rows have no matching field on the activity.
     */
    private View userHeadLayout;
    private View nickLayout;
    private View genderLayout;
    private View birthLayout;
    private View livePlaceLayout;
    private View signatureLayout;
    private View phoneLayout;
    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // Binds against the window's decor view, so the activity's content must already be set or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        // Each findRequired call throws IllegalStateException naming the field when the id is
        // absent from the source tree. The typed lookups and castView also throw when the view is
        // not the requested ImageView, TextView or RelativeLayout.
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
        // The row is looked up once as a plain View and reused for both the field cast and the
        // listener, so both always refer to the same object.
        userHeadLayout = Utils.findRequiredView(source, R.id.rl_user_head, "field 'rlUserHead' and method 'onClick'");
        target.rlUserHead = Utils.castView(userHeadLayout, R.id.rl_user_head, "field 'rlUserHead'", RelativeLayout.class);
        // Debouncing drops a click that follows another before clicks are re-enabled on the main
        // thread, so a fast double tap reaches onClick once. Every row shares the single onClick,
        // which must tell rows apart by view id.
        userHeadLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        nickLayout = Utils.findRequiredView(source, R.id.rl_nick, "field 'rlNick' and method 'onClick'");
        target.rlNick = Utils.castView(nickLayout, R.id.rl_nick, "field 'rlNick'", RelativeLayout.class);
        nickLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
        genderLayout = Utils.findRequiredView(source, R.id.rl_gender, "field 'rlGender' and method 'onClick'");
        target.rlGender = Utils.castView(genderLayout, R.id.rl_gender, "field 'rlGender'", RelativeLayout.class);
        genderLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
        birthLayout = Utils.findRequiredView(source, R.id.rl_birth, "field 'rlBirth' and method 'onClick'");
        target.rlBirth = Utils.castView(birthLayout, R.id.rl_birth, "field 'rlBirth'", RelativeLayout.class);
        birthLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvLivePlace = Utils.findRequiredViewAsType(source, R.id.tv_live_place, "field 'tvLivePlace'", TextView.class);
        livePlaceLayout = Utils.findRequiredView(source, R.id.rl_live_place, "field 'rlLivePlace' and method 'onClick'");
        target.rlLivePlace = Utils.castView(livePlaceLayout, R.id.rl_live_place, "field 'rlLivePlace'", RelativeLayout.class);
        livePlaceLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvInviteNickname = Utils.findRequiredViewAsType(source, R.id.tv_invite_nickname, "field 'tvInviteNickname'", TextView.class);
        target.tvInvitePhone = Utils.findRequiredViewAsType(source, R.id.tv_invite_phone, "field 'tvInvitePhone'", TextView.class);
        target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
        // Signature and phone rows only forward clicks; the activity gets the signature text view
        // but no field for this container.
        signatureLayout = Utils.findRequiredView(source, R.id.signature_layout, "method 'onClick'");
        signatureLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        phoneLayout = Utils.findRequiredView(source, R.id.phone_layout, "method 'onClick'");
        phoneLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoActivity target = this.target;
        // A second unbind() finds target already null and throws rather than touching the cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below so the binder no longer holds the activity even if a
        // later step throws.
        this.target = null;

        target.ivUserHead = null;
        target.rlUserHead = null;
        target.tvNick = null;
        target.rlNick = null;
        target.tvGender = null;
        target.rlGender = null;
        target.tvBirth = null;
        target.rlBirth = null;
        target.tvLivePlace = null;
        target.rlLivePlace = null;
        target.tvPhone = null;
        target.tvInviteNickname = null;
        target.tvInvitePhone = null;
        target.tvSignature = null;

        // Each listener captures the activity, so listeners are removed before the row references
        // are dropped; otherwise the activity stays reachable through the view tree.
        userHeadLayout.setOnClickListener(null);
        userHeadLayout = null;
        nickLayout.setOnClickListener(null);
        nickLayout = null;
        genderLayout.setOnClickListener(null);
        genderLayout = null;
        birthLayout.setOnClickListener(null);
        birthLayout = null;
        livePlaceLayout.setOnClickListener(null);
        livePlaceLayout = null;
        signatureLayout.setOnClickListener(null);
        signatureLayout = null;
        phoneLayout.setOnClickListener(null);
        phoneLayout = null;
    }
}
