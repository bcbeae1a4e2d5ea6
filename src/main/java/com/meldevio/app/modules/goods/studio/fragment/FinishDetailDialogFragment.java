/*
 * Shows a non-cancelable summary dialog with three values from its arguments and one button. The
 * button closes the dialog, posts the login-success event and finishes the hosting activity. The
 * caller must set the string arguments "time", "heartCount" and "totalMemberCount" before the
 * dialog is created, since getArguments is dereferenced without a check.
 */
package com.meldevio.app.modules.goods.studio.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dralabex.middlelib.eventbus.EventBusManager;
import com.meldevio.app.R;

public class FinishDetailDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog mDetailDialog = new Dialog(getActivity(), R.style.dialog);
        mDetailDialog.setContentView(R.layout.dialog_publish_detail);
        // With cancel disabled, back presses and outside touches leave the dialog up, so the
        // button is the only way out.
        setCancelable(false);
        TextView anchor_btn_cancel = (TextView) mDetailDialog.findViewById(R.id.anchor_btn_cancel);
        anchor_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDetailDialog.dismiss();
                EventBusManager.post(EventBusManager.createLoginSuccessEvent());
                getActivity().finish();
            }
        });
        TextView tvTime = mDetailDialog.findViewById(R.id.tv_time);
        TextView tvAdmires = mDetailDialog.findViewById(R.id.tv_admires);
        TextView tvMembers = mDetailDialog.findViewById(R.id.tv_members);
        tvTime.setText(getArguments().getString("time"));
        tvAdmires.setText(getArguments().getString("heartCount"));
        tvMembers.setText(getArguments().getString("totalMemberCount"));
        return mDetailDialog;
    }
}
