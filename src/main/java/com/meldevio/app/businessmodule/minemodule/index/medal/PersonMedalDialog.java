/*
 * Shows a medal's detail in a dialog that only the nested Builder can make, since the constructor
 * is private. The caller sets the detail bean, then create inflates the layout, fills the icon,
 * name, condition and time from the bean's data, and makes the confirm text dismiss the dialog.
 * Calling show is left to the caller.
 */
package com.meldevio.app.businessmodule.minemodule.index.medal;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralabex.baselibrary.bean.personal.MedalDetailBean;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.meldevio.app.R;

/**
 * 勋章详情：图标、名称、获得条件和获得时间，点“我知道了”关闭。
 */
public class PersonMedalDialog extends Dialog {

    private PersonMedalDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    public static class Builder {
        private final Context context;
        private MedalDetailBean detailBean;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDetailBean(MedalDetailBean detailBean) {
            this.detailBean = detailBean;
            return this;
        }

        /**
         * setDetailBean must be called first with a bean whose data is set, because
         * detailBean.data is read with no null check.
         */
        public PersonMedalDialog create() {
            PersonMedalDialog dialog = new PersonMedalDialog(context);
            dialog.setContentView(R.layout.dialog_person_medal);
            MedalDetailBean.DataBean data = detailBean.data;
            GlideUtil.displayImage(context, data.getMedal_icon(), (ImageView) dialog.findViewById(R.id.iv_medal));
            ((TextView) dialog.findViewById(R.id.tv_medal_name)).setText(data.getMedal_name());
            ((TextView) dialog.findViewById(R.id.tv_medal_desc)).setText(data.getMedal_desc());
            ((TextView) dialog.findViewById(R.id.tv_medal_time)).setText(data.getGet_time());
            dialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> dialog.dismiss());
            return dialog;
        }
    }
}
