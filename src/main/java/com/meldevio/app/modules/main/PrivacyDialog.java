/*
 * Shows a privacy consent dialog whose body text contains a tappable link and whose accept button
 * works only after the check box is ticked. Accepting stores a flag through SPUtils and then calls
 * the AgreementPrivacy callback. Declining or pressing back finishes the activities through
 * UtilActivity and exits the process. The link and the separate privacy view both open
 * PrivacyWebActivity with the same url and title extras.
 */
package com.meldevio.app.modules.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.baselib.utils.activity.UtilActivity;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.R;

public class PrivacyDialog extends Dialog {
    private static String URL = "http://h5-debug.shop.example/static_html/agreement/privacy.html";
    private Context context;
    private AgreementPrivacy agreementPrivacy;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_disagree)
    TextView tvDisagree;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    /**
     * Starts unticked in every new dialog, so the check box must be tapped before accepting.
     */
    private boolean isSelected = false;


    public PrivacyDialog(@NonNull Context context, AgreementPrivacy agreementPrivacy) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.agreementPrivacy = agreementPrivacy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        // Must follow setContentView, because the binding looks the views up in the window's decor
        // view.
        ButterKnife.bind(this);
        // Outside taps are ignored, so the user must answer through the buttons or the back key.
        setCanceledOnTouchOutside(false);
        SpannableString spanableInfo = new SpannableString(tvContent.getText().toString().trim());
        // The link covers fixed character offsets 42 to 48 of the trimmed text, so changing the
        // dialog text in the layout means moving these offsets; text shorter than 48 characters
        // makes setSpan throw IndexOutOfBoundsException.
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The base call underlines the text; the later setFlags replaces every paint flag
                // with anti-aliasing alone, which drops that underline.
                super.updateDrawState(ds);
                //改变文字颜色
                ds.setColor(0xff7399e5);
                //去掉下划线
                ds.setFlags(TextPaint.ANTI_ALIAS_FLAG);
            }

            @Override
            public void onClick(@NonNull View view) {
                //实现点击事件对应的操作
                Intent intent = new Intent(context, PrivacyWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", URL);
                bundle.putString("title", "隐私政策");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }, 42, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置文字的起始点，结束点，及样式
        tvContent.setText(spanableInfo);
        tvContent.setHighlightColor(context.getResources().getColor(android.R.color.transparent)); //设置点击后的颜色为透明，否则会一直出现高亮
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = getWindow();
        // Runs in onStart, so the screen width is applied again each time the dialog is shown.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();      //设置宽度为屏幕宽度
        dialogWindow.setGravity(Gravity.CENTER);    //设置对齐方式
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent); //设置窗口背景
        dialogWindow.setAttributes(lp);
    }

    @OnClick({R.id.tv_agreement, R.id.tv_disagree, R.id.iv_check, R.id.tv_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement:
                // Accepting without the tick only shows a toast and leaves the dialog open.
                if (!isSelected) {
                    Toast.makeText(context, "请先勾选同意星辰商城隐私政策", Toast.LENGTH_SHORT).show();
                    return;
                }
                dismiss();
                // The flag is written before the callback runs, so the callback can rely on it
                // being set.
                SPUtils.getInstance().put("app_privacy_update_5.1.5", true);
                agreementPrivacy.onAgreement();
                break;
            case R.id.tv_disagree:
                dismiss();
                // Declining finishes the tracked activities and then ends the process.
                UtilActivity.finishAll();
                System.exit(0);
                break;
            case R.id.iv_check:
                if (isSelected) {
                    isSelected = false;
                    ivCheck.setImageResource(R.mipmap.radio_rectangle_default);
                } else {
                    isSelected = true;
                    ivCheck.setImageResource(R.mipmap.radio_rectangle_selected);
                }
                break;
            case R.id.tv_privacy:
                Intent intent = new Intent(context, PrivacyWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", URL);
                bundle.putString("title", "隐私政策");
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back is treated as declining and is consumed by returning true, so it cannot simply
        // close the dialog while the app keeps running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            UtilActivity.finishAll();
            System.exit(0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Implemented by the caller to continue once the user accepts.
     */
    public interface AgreementPrivacy {
        void onAgreement();
    }
}
