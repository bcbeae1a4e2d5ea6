/*
 * Lets the user edit their nickname. The field starts with the nickname held by UserDataManager,
 * and input filters limit what can be typed. The navigation bar's right button checks the trimmed
 * text and passes it to the presenter's updateUserInfo. When onUpdateHeadImgSucccess is called,
 * the screen posts an RxBus event, returns the trimmed name to its caller under RESULRCODE and
 * closes.
 */
package com.meldevio.app.businessmodule.usermodule.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.bean.address.AddressListBean;
import com.dralabex.baselibrary.bean.personal.UploadImgBean;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.usermodule.userinfo.contract.UserInfoContract;
import com.meldevio.app.businessmodule.usermodule.userinfo.contract.UserInfoPresenter;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

@Route(path = "/user/modify_nickName")
public class UpdateNameActivity extends FCBusinessActivity<UserInfoPresenter> implements UserInfoContract.View {

    @BindView(R.id.et_nick_name)
    EditText etNickName;

    /**
     * A result code, not a request code; UserInfoActivity's onActivityResult matches it to
     * recognise a returned nickname.
     */
    public static final int RESULRCODE=1111;

    RxBus rxBus;

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_update_username;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar bottom) {
        bottom.setTitle("个人信息")
                .setRightBtnText("提交");
    }


    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        if (TextUtils.isEmpty(UserDataManager.getInstance().getNickName())){
            etNickName.setText("");
        }else {
            etNickName.setText(UserDataManager.getInstance().getNickName());
            // The cursor goes to the end but no further than position 15, e.g. a stored
            // 20-character name puts it at 15. Filters are installed after setText, so a stored
            // name longer than 15 is shown in full.
            etNickName.setSelection(UserDataManager.getInstance().getNickName().length() > 15 ? 15 : UserDataManager.getInstance().getNickName().length());
        }
        // Filters run in array order on later edits: single-space insertions and chunks containing
        // listed punctuation are dropped before LengthFilter caps the text at 15 characters.
        etNickName.setFilters(new InputFilter[]{new MyInputFilter(),new MyInputFilter2(), new InputFilter.LengthFilter(15)});
        rxBus = RxBus.$();
    }

    @Override
    protected void onNavigationRightClick() {
        super.onNavigationRightClick();
        // Length is checked after trimming, e.g. "  a " becomes "a" and is rejected. The over-15
        // branch is reached only while the field still holds a stored name longer than 15, since
        // typing is capped at 15.
        if (etNickName.getText().toString().trim().length()>=2){
            if(etNickName.getText().toString().trim().length() >15){
                showToast("昵称不能多于15个字符");
            }else {
                Map<String, String> map = new HashMap<>();
                map.put("nick_name", etNickName.getText().toString().trim());
                mPresenter.updateUserInfo(map);
            }
        }else {
            showToast("昵称不能少于两个字符");
        }

    }

    class MyInputFilter2 implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Any listed ASCII or full-width punctuation in the inserted chunk drops the whole
            // chunk, e.g. pasting "ab!" inserts nothing; returning null keeps the input as typed.
            Pattern pattern = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“'。，、？]");
            if (pattern.matcher(source.toString()).find()) {
                return "";
            } else {
                return null;
            }

        }

    }

    class MyInputFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only an insertion whose source equals the one-space string is dropped; a space
            // inside a longer pasted chunk passes this filter.
            if (source.equals(" ")) {
                return "";
            }

            return null;
        }

    }

    /**
     * Required by UserInfoContract.View; this screen leaves it empty.
     */
    @Override
    public void mobile_change_state_result(String mobile_change_state, String mobile_change_msg) {

    }

    @Override
    public void getAddressList(AddressListBean.DataBean dataBean) {

    }

    @Override
    public void onUploadSuccess(UploadImgBean.DataBean dataBean) {

    }

    @Override
    public void onUpdateHeadImgSucccess() {
        // The event is posted before the result is set and the activity finishes; the returned
        // extra is the trimmed field text.
        rxBus.post("nikeName","nikeName");
        Intent intent = new Intent();
        intent.putExtra("nickname", etNickName.getText().toString().trim());
        setResult(RESULRCODE, intent);
        finish();
    }

    @Override
    protected void onPause() {
        hideSoftInput(etNickName);
        super.onPause();
    }
}
