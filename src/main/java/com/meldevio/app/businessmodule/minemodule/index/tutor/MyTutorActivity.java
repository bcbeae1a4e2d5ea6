/*
 * Screen that shows the current tutor's avatar, name, phone and WeChat, with copy buttons and an
 * optional change-tutor entry. On start it asks MyTutorPresenter for data, and getTutorInfoSuccess
 * fills the views and keeps the bean for the click handlers. The change button opens
 * ChangeInviteActivity for a result, and a successful bind triggers a fresh fetch.
 */
package com.meldevio.app.businessmodule.minemodule.index.tutor;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

/**
 * Registered with ARouter under this path, so the screen can be opened by path.
 */
@Route(path = "/index/tutor")
public class MyTutorActivity extends FCBusinessActivity<MyTutorPresenter> implements MyTutorContract.View {
    @BindView(R.id.tv_wx_number)
    TextView tvWxnumber;
    @BindView(R.id.iv_copy_phone)
    ImageView ivCopyPhone;
    @BindView(R.id.iv_copy_wx_number)
    ImageView ivCopyWxNumber;
    @BindView(R.id.tv_change_tutor)
    TextView tvChangeTutor;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_change_tutor_instruction)
    TextView tvChangeTutorInstruction;



    /**
     * Holds the last non-null reply and is read by the copy handlers in onClick.
     */
    private MyTutorBean myTutorBean;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle("我的导师");
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        mPresenter.getTutorInfo();
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_my_tutor;
    }


    @Override
    public void getTutorInfoSuccess(MyTutorBean myTutorBean) {
        // A null reply leaves the views and the stored bean unchanged.
        if (myTutorBean != null) {
            this.myTutorBean=myTutorBean;
            // The avatar is cropped to a circle, with the default user icon as the placeholder.
            ViewTransformUtil.glideImageView(MyTutorActivity.this, myTutorBean.headImgurl, ivUserHead, new CropCircleWithBorderTransformation(0, 0x0A3D2529),R.mipmap.user_head_default_icon);
            if (TextUtils.isEmpty(myTutorBean.nickName)){
                tvName.setText("无");
            }else {
                tvName.setText(myTutorBean.nickName);
            }
            // An empty phone shows "无" and hides its copy icon, so the copy action is only
            // reachable when there is a number to copy; WeChat below follows the same rule.
            if (TextUtils.isEmpty(myTutorBean.mobile)) {
                tvPhone.setText("无");
                ivCopyPhone.setVisibility(View.GONE);
            } else {
                tvPhone.setText(myTutorBean.mobile);
                ivCopyPhone.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(myTutorBean.wechat)){
                tvWxnumber.setText("无");
                ivCopyWxNumber.setVisibility(View.GONE);
            }else {
                tvWxnumber.setText(myTutorBean.wechat);
                ivCopyWxNumber.setVisibility(View.VISIBLE);
            }

            // Only the value 1 shows the change button and its instruction; 0 or any other value
            // hides both.
            if (myTutorBean.changeTutorBtn == 1) {
                tvChangeTutor.setVisibility(View.VISIBLE);
                tvChangeTutorInstruction.setVisibility(View.VISIBLE);
            } else {
                tvChangeTutor.setVisibility(View.GONE);
                tvChangeTutorInstruction.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getTutorInfoFail(String msg) {
        ToastUtil.showToast(msg);
    }

    @OnClick({R.id.iv_copy_phone, R.id.iv_copy_wx_number, R.id.tv_change_tutor})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_copy_phone://复制电话
                // Puts the number on the clipboard as plain text with no label, then confirms with
                // a toast.
                if (!TextUtils.isEmpty(myTutorBean.mobile)){
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText(null, myTutorBean.mobile));
                    showToast("已复制到粘贴板");
                }
                break;
            case R.id.iv_copy_wx_number://复制微信号
                if (!TextUtils.isEmpty(myTutorBean.wechat)){
                    ClipboardManager wx = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    wx.setPrimaryClip(ClipData.newPlainText(null, myTutorBean.wechat));
                    showToast("已复制到粘贴板");
                }
                break;
            case R.id.tv_change_tutor://更换导师
                // The outcome comes back through onActivityResult with
                // ChangeInviteActivity.REQUEST_CODE.
                startActivityForResult(new Intent(MyTutorActivity.this,ChangeInviteActivity.class),ChangeInviteActivity.REQUEST_CODE);
                break;
                default:
                    break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and any result other than BIND_SUC_CODE (such as leaving with
        // back), leave the shown data as it is.
        if(requestCode == ChangeInviteActivity.REQUEST_CODE){
            if (resultCode == ChangeInviteActivity.BIND_SUC_CODE){
                mPresenter.getTutorInfo();
            }
        }
    }
}
