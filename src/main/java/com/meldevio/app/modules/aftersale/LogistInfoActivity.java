/*
 * Shows the tracking details of one shipment. onCreate reads the order id, tracking number and
 * business type from the launch bundle and asks the presenter for the track. The presenter answers
 * through getTrackDetail, which fills the header texts and builds one timeline row for each track
 * entry. The tracking number and company kept from that answer are reused later by the copy button
 * and the customer-service chat, so both see empty strings until it arrives. A bus subscription on
 * "msg_unread" toggles the unread dot from the global Config.UNREAD counter and is dropped in
 * onDestroy.
 */
package com.meldevio.app.modules.aftersale;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.baselib.utils.notify.RxBus;
import com.dralabex.baselibrary.bean.aftersale.ExpressBean;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.common.config.Config;
import com.dralabex.managerlibrary.sobot.SobotManager;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.modules.aftersale.contract.LogistContract;
import com.meldevio.app.modules.aftersale.contract.LogistPresenter;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.Information;

import java.util.HashMap;
import java.util.Map;

public class LogistInfoActivity extends BaseActivity<LogistPresenter> implements LogistContract.View {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.iv_unread)
    ImageView ivUnread;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    private RxBus rxBus;
    /**
     * Both start as empty strings rather than null, so the copy and chat handlers can run before
     * getTrackDetail has filled them; copying then puts empty text on the clipboard.
     */
    String tracker_num = "", tracker_company = "";
    private boolean showKefu;//是否显示客服

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logist_info);
        ButterKnife.bind(this);
        // When the extra is absent it defaults to true, so the icon is hidden only when the caller
        // passes false explicitly.
        showKefu = getIntent().getBooleanExtra("showKefu", true);
        // The result is not returned here; it arrives later through getTrackDetail.
        mPresenter.getTrackDetail(getBundleString("order_id"), getBundleString("track_no"), getBundleString("biz_type"));
        rxBus = RxBus.$();
        // The event payload is ignored and only Config.UNREAD decides visibility: a count of 3
        // shows the dot and 0 hides it. INVISIBLE keeps the dot's space in the layout.
        rxBus.OnEvent(rxBus.register("msg_unread"), t -> {
            if (Config.UNREAD > 0) {
                ivUnread.setVisibility(View.VISIBLE);
            } else {
                ivUnread.setVisibility(View.INVISIBLE);
            }

        });
        if (!showKefu)
            ivKefu.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Releases the subscription registered in onCreate under the same key, before the base
        // class tears the activity down.
        rxBus.unregister("msg_unread");
        super.onDestroy();
    }

    @OnClick({R.id.rl_back, R.id.rl_message, R.id.tv_copy})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back://返回
                finish();
                break;
            case R.id.rl_message://客服
                // The tracking number and company are attached to the base chat info only when a
                // number is known; otherwise the chat opens with the base info alone.
                Information information = SobotManager.getBaseInfo();
                SobotApi.setChatTitleDisplayMode(mContext, SobotChatTitleDisplayMode.Default, "");
                if (!TextUtils.isEmpty(tracker_num)) {
                    Map<String, String> customInfo = new HashMap<>();
                    customInfo.put("tracking_number", tracker_num);//添加物流单号
                    customInfo.put("logistics_company", tracker_company);//添加物流公司
                    information.setCustomInfo(customInfo);
                }
                SobotApi.startSobotChat(this, information);
                break;
            case R.id.tv_copy://复制单号
                ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever tracker_num holds at click time, with a null clip label.
                clip.setPrimaryClip(ClipData.newPlainText(null, tracker_num));
                showToast("已复制到粘贴板");
                break;
        }
    }

    @Override
    public void getTrackDetail(ExpressBean bean) {
        tracker_num = bean.trackNo;
        tracker_company = bean.shipmentCompany;
        if (TextUtils.isEmpty(bean.shipmentCompany))
            tvCompany.setText("物流公司：");
        else
            tvCompany.setText(String.format("%s%s", "物流公司：", bean.shipmentCompany));
        tvState.setText(bean.trackStatusDesc);
        if (TextUtils.isEmpty(bean.trackNo))
            tvNo.setText("物流单号：");
        else
            tvNo.setText(String.format("%s%s", "物流单号：", bean.trackNo));


        // A null or empty trackList hides the list and shows the empty view instead.
        if (bean.trackList != null && bean.trackList.size() >= 1) {
            for (int i = 0; i < bean.trackList.size(); i++) {
                ExpressBean.TrackBean b = bean.trackList.get(i);
                // Each entry inflates a fresh row with no parent and appends it to llList; the
                // list is not cleared here, so rows from repeated calls accumulate.
                View v = View.inflate(mContext, R.layout.item_wuliu, null);
                View v_top = v.findViewById(R.id.v_top);
                View v_bottom = v.findViewById(R.id.v_bottom);
                View v_short_bottom = v.findViewById(R.id.v_short_bottom);
                View v_long_bottom = v.findViewById(R.id.v_long_bottom);
                ImageView iv_tag = v.findViewById(R.id.iv_tag);
                TextView tv_desc = v.findViewById(com.dralabex.uikit.R.id.tv_desc);
                TextView tv_start_time = v.findViewById(R.id.tv_start_time);
                // Index 0 hides its upper connector and gets a 26dp icon in the default text
                // color. The last index hides the lower connector, shows the short bottom line and
                // grays its text. Middle rows only gray their text. With a single entry, i == 0
                // matches first, so that row is styled as the first and gets no last-row styling.
                if (i == 0) {//第一条
                    v_top.setVisibility(View.INVISIBLE);
                    iv_tag.setImageResource(R.mipmap.img1_shouhou);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_tag.getLayoutParams();
                    params.width = ScreenUtils.dp2px(26);
                    params.height = ScreenUtils.dp2px(26);
                    iv_tag.setLayoutParams(params);
                } else if (i == bean.trackList.size() - 1) {//最后一条
                    v_bottom.setVisibility(View.INVISIBLE);
                    iv_tag.setImageResource(R.mipmap.img3_shouhou);
                    v_short_bottom.setVisibility(View.VISIBLE);
                    // 0xff999999 is an opaque gray in ARGB form.
                    tv_desc.setTextColor(0xff999999);
                    tv_start_time.setTextColor(0xff999999);
                    v_long_bottom.setVisibility(View.INVISIBLE);
                } else {
                    tv_desc.setTextColor(0xff999999);
                    tv_start_time.setTextColor(0xff999999);
                }
                tv_desc.setText(b.context);
                tv_start_time.setText(b.time);
                llList.addView(v);
            }

        } else {
            llList.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        }

    }
}
