package com.meldevio.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.utils.DensityUtil;
import com.meldevio.app.R;

/**
 * 拒绝退款弹窗
 */
public class RefuseRefundDialog extends Dialog {

    @BindView(R.id.edit_tv)
    EditText editTv;
    private SaveContentCallback saveContentCallback;

    public RefuseRefundDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_refuse_refund);
        ButterKnife.bind(this);
        this.setCanceledOnTouchOutside(false);
    }

    /**
     * Stores the callback after showing, replacing any earlier one. Width is 85% of the screen.
     */
    public void showDialog(SaveContentCallback saveContentCallback) {
        super.show();
        this.saveContentCallback = saveContentCallback;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (DensityUtil.getScreenWidth(getContext()) * 0.85);
        getWindow().setAttributes(params);
    }

    @OnClick({R.id.cancel_tv, R.id.confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.confirm_tv:
                // The text is trimmed, so whitespace-only input counts as empty. In that case the
                // dialog stays open and shows a toast.
                String content = editTv.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast("请输入拒绝退款理由，限30字内");
                    return;
                }
                // Dismisses before handing the reason to the callback.
                dismiss();
                if (saveContentCallback != null) {
                    saveContentCallback.onSaveContent(content);
                }
                break;
        }
    }

    public interface SaveContentCallback {
        void onSaveContent(String content);
    }
}
