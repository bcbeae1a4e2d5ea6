/*
 * Runs identity verification from photos of an ID card. Tapping a card side records it in side and
 * opens a single-pick image grid. The chosen photo goes to new_ocr as "front" or "back", and
 * OnNewOcrResult stores the returned url in images[side] and shows it. A front result that carries
 * a name fills the name and ID fields. Next checks both images, the name and an 18-character ID
 * before calling ocr_info_send. On success, the verified status, name and number are stored and
 * RESULT_OK is returned.
 */
package com.meldevio.app.businessmodule.vipmodule.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.bean.personal.UploadImgBean;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.settingmodule.auth.bean.OcrBean;
import com.meldevio.app.businessmodule.vipmodule.auth.contract.UploadIDsContract;
import com.meldevio.app.businessmodule.vipmodule.auth.contract.UploadIDsPresenter;
import com.meldevio.app.modules.bridge.BridgeActivity;

import java.io.File;
import java.util.List;

/**
 * 实名认证：上传身份证正反面照片（识别出的姓名、身份证号自动填入），确认后提交。
 */
@Route(path = "/setting/real_name_auth")
public class UploadIDsActivity extends FCBusinessActivity<UploadIDsPresenter> implements UploadIDsContract.View {
    @BindView(R.id.card_id)
    TextView card_id;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.id_img0)
    ImageView id_img0;
    @BindView(R.id.id_img1)
    ImageView id_img1;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.view_img0_text)
    View view_img0_text;
    @BindView(R.id.view_img1_text)
    View view_img1_text;

    /**
     * Uploaded image urls, [0] front and [1] back; side is the one being uploaded.
     */
    private final String[] images = new String[2];
    /**
     * 0 means front and 1 means back. It is set on tap and read when the result arrives, so a
     * result is filed under the side tapped last.
     */
    private int side;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_upload_ids;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle("实名认证").setRightBtnText("拍摄示例");
    }

    @Override
    protected void onNavigationRightClick() {
        startActivitry(BridgeActivity.class, new String[][]{{"url", SystemConfigStorage.getInstance().getOcrExampleUrl()}, {"title", "拍摄示例"}});
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_img0_layout:
            case R.id.id_img1_layout:
                side = view.getId() == R.id.id_img0_layout ? 0 : 1;
                // Single mode, so each pick returns one photo for one side.
                ImagePicker.getInstance().setMultiMode(false);
                // Request code 100 is matched in onActivityResult.
                startActivityForResult(new Intent(mContext, ImageGridActivity.class), 100);
                break;
            case R.id.next:
                // The checks run in order and stop at the first failure: images, then name, then
                // ID length.
                if (TextUtils.isEmpty(images[0]) || TextUtils.isEmpty(images[1])) {
                    showToast("请上传身份证正反面照片");
                } else if (TextUtils.isEmpty(name.getText().toString().trim())) {
                    showToast("请输入真实姓名");
                } else if (card_id.getText().toString().trim().length() != 18) {
                    showToast("请输入18位身份证号");
                } else {
                    mPresenter.ocr_info_send(name.getText().toString().trim(), card_id.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick with no data is ignored; only the first returned item is used.
        if (requestCode == 100 && data != null) {
            List<ImageItem> items = (List<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (items != null && items.size() > 0) {
                mPresenter.new_ocr(new File(items.get(0).path), side == 0 ? "front" : "back");
            }
        }
    }

    @Override
    public void OnNewOcrResult(OcrBean data) {
        images[side] = data.image;
        ViewTransformUtil.glideImageView(this, data.image, side == 0 ? id_img0 : id_img1, R.mipmap.defaults);
        (side == 0 ? view_img0_text : view_img1_text).setVisibility(View.GONE);
        // Only a front result fills the fields, and only when a name was read, so a back result
        // never overwrites what the user typed.
        if (side == 0 && !TextUtils.isEmpty(data.realName)) {
            name.setText(data.realName);
            // identityCard is written even when empty, as long as realName was present.
            card_id.setText(data.identityCard);
        }
    }

    @Override
    public void OnNewOcrResultFail(String msg) {
        showToast(msg);
    }

    @Override
    public void onIDOcrSuccess() {
        // The stored name and number are read from the fields at the moment of success, not from
        // the values sent with ocr_info_send.
        UserDataManager.getInstance().updateCheckIdCardStatus("1");
        UserDataManager.getInstance().updateUserIdCardRealName(name.getText().toString().trim());
        UserDataManager.getInstance().updateUserIdCardNumber(card_id.getText().toString().trim());
        showToast("认证成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void OnIDOcrFail(String code, String msg) {
        showToast(msg);
    }

    @Override
    public void onUploadSuccess(UploadImgBean.DataBean mbean) {
    }
}
