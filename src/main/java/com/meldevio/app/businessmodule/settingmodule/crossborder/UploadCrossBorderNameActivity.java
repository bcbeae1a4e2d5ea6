/*
 * Form for adding or editing a cross-border real-name entry. Tapping a photo records which side it
 * is and opens the image picker; the picked file is then uploaded for recognition. The result
 * stores that side's image url and, for the front, fills in the name and ID number. Saving checks
 * the fields and both images, then sends one parameter map, which includes the entry id when
 * editing, and closes when the answer is "1". The upload callback uses side as it stands when the
 * answer arrives.
 */
package com.meldevio.app.businessmodule.settingmodule.crossborder;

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
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.settingmodule.auth.bean.CustomerOcrBean;
import com.meldevio.app.businessmodule.settingmodule.crossborder.contract.ManageCrossBorderContract;
import com.meldevio.app.businessmodule.settingmodule.crossborder.contract.ManageCrossBorderPresenter;
import com.meldevio.app.businessmodule.settingmodule.crossborder.model.CrossBorderListBean;
import com.meldevio.app.businessmodule.settingmodule.crossborder.model.NewCrossBorderUserMessage;
import com.suke.widget.SwitchButton;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增 / 编辑清关实名：姓名、身份证号、身份证正反面照片、是否默认。extra "bean" 为要编辑的条目。
 */
@Route(path = "/setting/UploadCrossBorderNameActivity")
public class UploadCrossBorderNameActivity extends FCBusinessActivity<ManageCrossBorderPresenter> implements ManageCrossBorderContract.View {
    /**
     * Text is trimmed before validation and saving.
     */
    @BindView(R.id.card_id)
    EditText card_id;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.id_img0)
    ImageView id_img0;
    @BindView(R.id.id_img1)
    ImageView id_img1;
    @BindView(R.id.tag0)
    View tag0;
    @BindView(R.id.tag1)
    View tag1;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.re_front)
    TextView re_front;
    @BindView(R.id.re_back)
    TextView re_back;
    @BindView(R.id.reload)
    TextView reload;
    @BindView(R.id.reload_layout)
    View reload_layout;
    @BindView(R.id.id_image_layout)
    View id_image_layout;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;

    /**
     * The entry to edit (extra "bean"), null when adding.
     */
    private NewCrossBorderUserMessage bean;

    /**
     * Uploaded image urls, [0] front and [1] back; side is the one being uploaded, file the last picked file.
     */
    private final String[] images = new String[2];
    /**
     * Changed only when a photo view is tapped. It names the side for both the upload and showing
     * its result.
     */
    private int side;
    /**
     * Kept so the reload action can upload the same file again.
     */
    private File file;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_upload_cross_border_name;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle("清关实名信息");
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // Editing prefills every field, including both images through showImage. images therefore
        // already holds both urls, so saving works without uploading again.
        bean = (NewCrossBorderUserMessage) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            name.setText(bean.realName);
            card_id.setText(bean.identityCard);
            switchButton.setChecked(bean.isDefault);
            showImage(0, bean.frontImage);
            showImage(1, bean.backImage);
        }
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_img0:
            case R.id.id_img1:
                // The front view sets 0 and the back view sets 1. This index selects both the
                // images slot and the "front"/"back" type.
                side = view.getId() == R.id.id_img0 ? 0 : 1;
                // Single selection, so onActivityResult uses only the first item returned.
                ImagePicker.getInstance().setMultiMode(false);
                // Request code 100 is the one onActivityResult matches.
                startActivityForResult(new Intent(mContext, ImageGridActivity.class), 100);
                break;
            case R.id.reload:
                // Retry uploads the last picked file again for the current side. The reload row is
                // shown after a failed upload.
                mPresenter.new_ocr(file, side == 0 ? "front" : "back");
                break;
            case R.id.next:
                String realName = name.getText().toString().trim();
                String card = card_id.getText().toString().trim();
                if (TextUtils.isEmpty(realName)) {
                    showToast("请输入真实姓名");
                } else if (card.length() != 18) {
                    showToast("请输入18位身份证号");
                } else if (TextUtils.isEmpty(images[0]) || TextUtils.isEmpty(images[1])) {
                    showToast("请上传身份证正反面照片");
                } else {
                    Map<String, String> params = new HashMap<>();
                    // Only an edited entry sends its id, so the same request updates it instead of
                    // adding another.
                    if (bean != null) {
                        params.put("id", bean.customsClearanceId);
                    }
                    params.put("real_name", realName);
                    params.put("identity_card", card);
                    params.put("front_image", images[0]);
                    params.put("back_image", images[1]);
                    // The switch maps to "1" or "0" for is_default.
                    params.put("is_default", switchButton.isChecked() ? "1" : "0");
                    mPresenter.cross_border_manage(params);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns its items under "extra_result_items"; a missing or empty list starts
        // no upload.
        if (requestCode == 100 && data != null) {
            List<ImageItem> items = (List<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (items != null && items.size() > 0) {
                file = new File(items.get(0).path);
                mPresenter.new_ocr(file, side == 0 ? "front" : "back");
            }
        }
    }

    private void showImage(int i, String url) {
        // The url is stored even when empty, which clears that side and blocks saving. The image,
        // its hint and the re-upload label change only for a non-empty url.
        images[i] = url;
        if (!TextUtils.isEmpty(url)) {
            ViewTransformUtil.glideImageView(this, url, i == 0 ? id_img0 : id_img1, R.mipmap.defaults);
            (i == 0 ? tag0 : tag1).setVisibility(View.GONE);
            (i == 0 ? re_front : re_back).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void OnNewOcrResult(CustomerOcrBean customerOcrBean) {
        // A successful upload hides the retry row.
        reload_layout.setVisibility(View.GONE);
        showImage(side, customerOcrBean.image);
        // Only a front result with a recognised name fills the text fields, and it overwrites what
        // was typed; back results never touch them.
        if (side == 0 && !TextUtils.isEmpty(customerOcrBean.realName)) {
            name.setText(customerOcrBean.realName);
            card_id.setText(customerOcrBean.identityCard);
        }
    }

    @Override
    public void OnNewOcrResultFail(String msg) {
        showToast(msg);
        // Showing the reload row lets the user retry with the same file and side.
        reload_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void cross_border_manage_result(String saved, String msg) {
        // "1" shows a toast and closes the form. Any other value shows the server message and
        // keeps the form open.
        if ("1".equals(saved)) {
            showToast("保存成功");
            finish();
        } else {
            showToast(msg);
        }
    }

    /**
     * The list, delete and default callbacks are part of the shared contract; this form leaves
     * them empty.
     */
    @Override
    public void customer_cross_border_list_success(CrossBorderListBean bean) {
    }

    @Override
    public void customer_cross_border_list_failed(String msg) {
    }

    @Override
    public void showDeleteSuccess() {
    }

    @Override
    public void showDeleteFailed() {
    }

    @Override
    public void changeDefaultSuccess() {
    }

    @Override
    public void changeDefaultfailed() {
    }
}
