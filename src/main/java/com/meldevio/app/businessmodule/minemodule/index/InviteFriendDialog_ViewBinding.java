/*
 * Connects InviteFriendDialog's annotated fields and its click handler to the views in its layout,
 * and undoes that link on unbind. Views are found by id under the dialog window's decor view or
 * under a given root. Each required lookup fails when the view is missing or has the wrong type.
 * The four clickable views all forward to the single onClick method through debouncing listeners,
 * and their references are kept so unbind can detach those listeners.
 */
package com.meldevio.app.businessmodule.minemodule.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class InviteFriendDialog_ViewBinding implements Unbinder {
    private InviteFriendDialog target;

    /**
     * Clicked views, held only so that unbind can clear their listeners.
     */
    private View view2131296744;
    private View view2131296743;
    private View view2131296741;
    private View view2131296740;

    @UiThread
    public InviteFriendDialog_ViewBinding(InviteFriendDialog target) {
        // Uses the dialog window's decor view as the search root, so the dialog's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteFriendDialog_ViewBinding(final InviteFriendDialog target, View source) {
        this.target = target;

        View view;
        target.inviteAvatar = Utils.findRequiredViewAsType(source, R.id.dialog_invite_avatar, "field 'inviteAvatar'", ImageView.class);
        target.inviteName = Utils.findRequiredViewAsType(source, R.id.dialog_invite_name, "field 'inviteName'", TextView.class);
        target.inviteQr = Utils.findRequiredViewAsType(source, R.id.dialog_invite_qr, "field 'inviteQr'", ImageView.class);
        target.inviteCode = Utils.findRequiredViewAsType(source, R.id.dialog_invite_code, "field 'inviteCode'", TextView.class);
        // The friends share view is stored on its target field and wired to onClick.
        // DebouncingOnClickListener filters out rapid repeat clicks across all bound buttons.
        view = Utils.findRequiredView(source, R.id.dialog_invite_friends, "field 'inviteFriends' and method 'onClick'");
        target.inviteFriends = view;
        view2131296744 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_invite_circle, "field 'inviteCircle' and method 'onClick'");
        target.inviteCircle = view;
        view2131296741 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_invite_download, "field 'inviteDownload' and method 'onClick'");
        target.inviteDownload = view;
        view2131296743 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.inviteLayout = Utils.findRequiredViewAsType(source, R.id.dialog_invite_layout, "field 'inviteLayout'", LinearLayout.class);
        // Cancel gets no field, only the click binding to onClick.
        view = Utils.findRequiredView(source, R.id.dialog_invite_cancel, "method 'onClick'");
        view2131296740 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears every bound field and detaches the four listeners. Because target is set to null
     * first, a second call throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        InviteFriendDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inviteAvatar = null;
        target.inviteName = null;
        target.inviteQr = null;
        target.inviteCode = null;
        target.inviteFriends = null;
        target.inviteCircle = null;
        target.inviteDownload = null;
        target.inviteLayout = null;

        view2131296744.setOnClickListener(null);
        view2131296744 = null;
        view2131296741.setOnClickListener(null);
        view2131296741 = null;
        view2131296743.setOnClickListener(null);
        view2131296743 = null;
        view2131296740.setOnClickListener(null);
        view2131296740 = null;
    }
}
