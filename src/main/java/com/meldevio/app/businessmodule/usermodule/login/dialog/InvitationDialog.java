/*
 * A full-width dialog that shows who invited the user, or asks for an invite code, depending on
 * the pop type of an InviterPopModel. It hands the user's choice back through OnChooseListerner.
 * setData hides every section, then reveals and fills the ones for types "1", "2", "3", "4", "5"
 * or "10". onViewClicked turns the confirm, skip, cancel and question taps into listener calls;
 * cancel opens a ConfirmDialog first. The model stored by setData and the hasInputInviteCode flag
 * are shared by setData, the click handler and that second dialog. So setData must run after
 * onCreate has bound the views and before any tap.
 */
package com.meldevio.app.businessmodule.usermodule.login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.App;
import com.meldevio.app.R;
import com.meldevio.app.base.ConfirmDialog;
import com.meldevio.app.businessmodule.usermodule.login.beans.InviterPopModel;
import com.meldevio.app.widget.CircleTransform;

public class InvitationDialog extends Dialog {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null until then.
     * gzg_layout, inviter_layout, input_inviter_code_layout, title_layout and
     * input_invite_code_next_layout are the sections that setData switches on and off.
     */
    @BindView(R.id.shareer_head)
    ImageView shareer_head;
    @BindView(R.id.shareer_name)
    TextView shareer_name;
    @BindView(R.id.invite_question)
    TextView invite_question;
    @BindView(R.id.allocate_reason)
    TextView allocate_reason;
    @BindView(R.id.input_invite_code)
    EditText input_invite_code;
    @BindView(R.id.gzg_layout)
    View gzg_layout;
    @BindView(R.id.inviter_layout)
    View inviter_layout;
    @BindView(R.id.input_inviter_code_layout)
    View input_inviter_code_layout;
    @BindView(R.id.title_layout)
    View title_layout;
    @BindView(R.id.input_invite_code_next_layout)
    View input_invite_code_next_layout;
    @BindView(R.id.iv_head_next)
    ImageView iv_head_next;
    @BindView(R.id.tv_name_next)
    TextView tv_name_next;
    @BindView(R.id.tv_invite_next)
    TextView tv_invite_next;
    @BindView(com.dralabex.uikit.R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.skip_login)
    TextView skip_login;

    /**
     * Must be non-null before any button is pressed, because onViewClicked calls it directly;
     * setOnChooseListerner can replace it.
     */
    private InvitationDialog.OnChooseListerner onChooseListerner;
    Context context;
    /**
     * The last model passed to setData. Confirm reads its pop type, and the cancel path rewrites
     * that type to "2" and shows the model again.
     */
    InviterPopModel inviterPopModel;

    public InvitationDialog(@NonNull Context context,InvitationDialog.OnChooseListerner onChooseListerner) {
        super(context, R.style.MyDialog);
        this.onChooseListerner = onChooseListerner;
        // The context is kept for the toasts and for the ConfirmDialog opened on cancel.
        this.context =context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invitation);
        // Views are bound here, so they exist only once the dialog has been created, for example
        // by show(); calling setData earlier would touch null views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // On every start the window is set to the full screen width, centered, with a transparent
        // background, so only the layout's own drawing shows.
        params.width = ScreenUtils.getScreenWidth();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(params);
    }

    public void setOnChooseListerner(InvitationDialog.OnChooseListerner onChooseListerner) {
        this.onChooseListerner = onChooseListerner;
    }

    public void setData(InviterPopModel inviterPopModelRes){
        inviterPopModel = inviterPopModelRes;
        // Every section is hidden first, so a second call, such as the one from the cancel path,
        // starts from a clean state instead of adding to the sections already shown.
        gzg_layout.setVisibility(View.GONE);
        inviter_layout.setVisibility(View.GONE);
        input_inviter_code_layout.setVisibility(View.GONE);
        title_layout.setVisibility(View.GONE);
        input_invite_code_next_layout.setVisibility(View.GONE);
        // A null model shows a centered long toast and dismisses the dialog. The skip button is
        // left as it was, and inviterPopModel is still set to null.
        if(inviterPopModelRes == null){
            Toast toast = Toast.makeText(context, "网络异常", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            dismiss();
            return;
        }
        // The skip button follows can_skip on every call, whatever the pop type.
        if(inviterPopModelRes.isCan_skip()){
            skip_login.setVisibility(View.VISIBLE);
        }else {
            skip_login.setVisibility(View.GONE);
        }
        String type = inviterPopModelRes.getPop_type();
        // Type "1" shows the sharer section with a line naming the sharer. The avatar loads only
        // for a non-empty URL; otherwise shareer_head keeps the image it already had.
        if ("1".equals(type)){
            gzg_layout.setVisibility(View.VISIBLE);
            title_layout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(inviterPopModelRes.getSharer_avatar())) {
                App.picasso.load(inviterPopModelRes.getSharer_avatar())
                        .transform(new CircleTransform())
                        .error(R.mipmap.user_head_default_icon0)
                        .placeholder(R.mipmap.user_head_default_icon0)
                        .into(shareer_head);
            }
            shareer_name.setText(inviterPopModelRes.getSharer_nickname()+ "邀请您加入示例商城");
        }else if ("2".equals(type)){
            input_inviter_code_layout.setVisibility(View.VISIBLE);
            title_layout.setVisibility(View.VISIBLE);
            shareer_name.setText("感谢您加入示例商城");
            // Only type "2" sets hasInputInviteCode, and nothing here resets it. Once the input
            // page has been shown, a later cancel can bring that page back.
            hasInputInviteCode = true;
        }else if ("3".equals(type)){
            gzg_layout.setVisibility(View.VISIBLE);
            title_layout.setVisibility(View.VISIBLE);
            shareer_name.setText("感谢您加入示例商城");
        }else if ("4".equals(type)){
            // Type "4" fills both the sharer line and the inviter card, hides the question link
            // and retitles the card as a confirmation to follow the inviter.
            inviter_layout.setVisibility(View.VISIBLE);
            title_layout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(inviterPopModelRes.getSharer_avatar())) {
                App.picasso.load(inviterPopModelRes.getSharer_avatar())
                        .transform(new CircleTransform())
                        .error(R.mipmap.user_head_default_icon0)
                        .placeholder(R.mipmap.user_head_default_icon0)
                        .into(shareer_head);
            }
            shareer_name.setText(inviterPopModelRes.getSharer_nickname() + "邀请您");
            if (!TextUtils.isEmpty(inviterPopModelRes.getInviter_avatar())) {
                App.picasso.load(inviterPopModelRes.getInviter_avatar())
                        .transform(new CircleTransform())
                        .error(R.mipmap.user_head_default_icon0)
                        .placeholder(R.mipmap.user_head_default_icon0)
                        .into(ivHead);
            }
            tvName.setText(inviterPopModelRes.getInviter_nickname());
            tvInvite.setText("邀请码：" + inviterPopModelRes.getInviter_code());
            invite_question.setVisibility(View.GONE);
            tvTitle.setText("点击确认成为以下用户的粉丝");
        }else if ("5".equals(type)){
            // Type "5" shows an assigned inviter. The question link is visible and allocate_reason
            // is filled, but allocate_reason keeps its current visibility until the link toggles
            // it.
            inviter_layout.setVisibility(View.VISIBLE);
            title_layout.setVisibility(View.VISIBLE);
            shareer_name.setText("感谢您加入示例商城");
            if (!TextUtils.isEmpty(inviterPopModelRes.getInviter_avatar())) {
                App.picasso.load(inviterPopModelRes.getInviter_avatar())
                        .transform(new CircleTransform())
                        .error(R.mipmap.user_head_default_icon0)
                        .placeholder(R.mipmap.user_head_default_icon0)
                        .into(ivHead);
            }
            tvName.setText(inviterPopModelRes.getInviter_nickname());
            tvInvite.setText("邀请码：" + inviterPopModelRes.getInviter_code());
            invite_question.setVisibility(View.VISIBLE);
            tvTitle.setText("我们为您分配了一个邀请人");
            allocate_reason.setText(inviterPopModelRes.getAllocate_reason());
        }else if ("10".equals(type)){
            // Type "10" shows only the next-step inviter card, without title_layout. Any other
            // type leaves every section hidden; only the skip button is updated.
            input_invite_code_next_layout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(inviterPopModelRes.getInviter_avatar())) {
                App.picasso.load(inviterPopModelRes.getInviter_avatar())
                        .transform(new CircleTransform())
                        .error(R.mipmap.user_head_default_icon0)
                        .placeholder(R.mipmap.user_head_default_icon0)
                        .into(iv_head_next);
            }
            tv_name_next.setText(inviterPopModelRes.getInviter_nickname());
            tv_invite_next.setText("邀请码：" + inviterPopModelRes.getInviter_code());

        }

    }

    boolean hasInputInviteCode = false;//曾经输入过邀请码
    @OnClick({R.id.invite_question,R.id.skip_login, R.id.tv_confirm, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // On type "2", confirm needs a non-blank code after trimming, so "  AB12 " is sent as
            // "AB12". Empty input shows a centered toast and returns without calling the listener.
            // Every other type calls confirm() directly.
            case R.id.tv_confirm:
                //2 从手动输入邀请码登录时，需要输入邀请玛登录
                if("2".equals(inviterPopModel.getPop_type())){
                    String inviteCode = input_invite_code.getText().toString().trim();
                    if (TextUtils.isEmpty(inviteCode)) {
                        Toast toast = Toast.makeText(context, "请输入邀请码", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        return;
                    }
                    onChooseListerner.get_by_invite_code(inviteCode);
                }else {
                    onChooseListerner.confirm();
                }
                break;
            case R.id.invite_question:
                // The question link switches allocate_reason between visible and gone.
                if(allocate_reason.getVisibility() == View.VISIBLE){
                    allocate_reason.setVisibility(View.GONE);
                }else {
                    allocate_reason.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.skip_login:
                onChooseListerner.skip_login();
                break;
            case R.id.tv_cancel:
                // Cancel never calls the listener directly; it first asks for a second
                // confirmation.
                show_second_confirm_dialog("点击取消将无法登陆也无法绑定\n确认取消吗？");
                break;
            default:
                break;
        }
    }

    ConfirmDialog confirmDialog;

    /**
     * Builds a new ConfirmDialog on each call and stores it in confirmDialog so that its callbacks
     * can dismiss it.
     */
    private void show_second_confirm_dialog(String msg){
        confirmDialog = new ConfirmDialog(context,msg,"确认取消","继续绑定");
        confirmDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
            @Override
            public void cancel() {
                confirmDialog.dismiss();
                // The visibility check skips going back when the input section is already showing.
                // So cancelling from the input page itself reaches onChooseListerner.cancel().
                if(hasInputInviteCode && input_inviter_code_layout.getVisibility() != View.VISIBLE){// 曾经输入过邀请码，却点击取消，这里需要返回到输入邀请码页面
                    inviterPopModel.setPop_type("2");
                    setData(inviterPopModel);
                }else {
                    onChooseListerner.cancel();
                }
            }

            @Override
            public void confirm() {
                // Only closes the second dialog and drops the reference; the invitation dialog
                // stays as it was.
                confirmDialog.dismiss();
                confirmDialog = null;
            }
        });
        confirmDialog.show();
    }

    /**
     * Four outcomes: cancel after the second confirmation, confirm on types other than "2", skip,
     * and get_by_invite_code with the trimmed code entered on type "2".
     */
    public interface OnChooseListerner {
        void cancel();
        void confirm();
        void skip_login();
        void get_by_invite_code(String invite_code);
    }
}
