/*
 * Screen that edits the user's personal signature. It shows the text passed in, counts characters
 * as the user types, and on submit sends the trimmed text to the presenter under the key
 * "introduce". The presenter reports back through updateUserResult, which on success returns the
 * same trimmed text to the caller with RESULT_OK and closes the screen. The submit button stays
 * disabled from the tap until validation fails or a result arrives.
 */
package com.meldevio.app.businessmodule.usermodule.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.usermodule.userinfo.contract.UpdateUserContract;
import com.meldevio.app.businessmodule.usermodule.userinfo.contract.UpdateUserPresenter;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/user/signature")
public class UserSignatureActivity extends FCBusinessActivity<UpdateUserPresenter> implements UpdateUserContract.View{
    @BindView(R.id.user_signature_back)
    FrameLayout userSignatureBack;
    @BindView(R.id.user_signature_submit)
    TextView userSignatureSubmit;
    @BindView(R.id.user_signature_edit)
    EditText userSignatureEdit;
    @BindView(R.id.user_signature_num)
    TextView userSignatureNum;
    /**
     * Set from the launching intent's "content" extra by the matching Autowired injector; may be
     * null.
     */
    @Autowired(name = "content")
    String content ;

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        // Hides the shared navigation bar because this layout supplies its own back and submit
        // views.
        navigationBar.setVisibility(View.GONE);
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_user_signature;
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // The watcher is added before setText(content) so the counter also reflects the initial
        // text.
        userSignatureEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the untrimmed text, so "ab  " shows 4/20 while submit checks its trimmed
                // length of 2.
                userSignatureNum.setText(userSignatureEdit.getText().toString().length()+"/20");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        userSignatureEdit.setText(content);
    }

    @Override
    public void updateUserResult(boolean result, String msg) {
        // Re-enabled on both outcomes so a failed update can be retried.
        userSignatureSubmit.setEnabled(true);
        ToastUtil.showToast(msg);
        if(result){
            Intent intent = new Intent();
            // Reads the edit field again rather than the map that was sent, trimmed the same way.
            intent.putExtra("introduce",userSignatureEdit.getText().toString().trim());
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @OnClick({R.id.user_signature_back, R.id.user_signature_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_signature_back:
                finish();
                break;
            case R.id.user_signature_submit:
                // Disabled first to block a second request while one is pending; the early exit
                // below must re-enable it.
                userSignatureSubmit.setEnabled(false);
                // A trimmed length below 2, such as blank input or a single character, is rejected
                // locally with a toast and sends no request.
                if(userSignatureEdit.getText().toString().trim().length()<2){
                    userSignatureSubmit.setEnabled(true);
                    ToastUtil.showToast("个人签名至少2个字哦");
                    return;
                }else {
                    Map<String,String> param = new HashMap<>();
                    param.put("introduce",userSignatureEdit.getText().toString().trim());
                    mPresenter.updateUserInfo(param);
                }

                break;
        }
    }
}
