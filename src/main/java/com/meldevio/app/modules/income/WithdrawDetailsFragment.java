/*
 * Shows one detail screen in either of two modes, chosen by pageType: an unfreeze record or a
 * withdrawal. initOnlyOnce injects the route arguments, sets the title and state icon, and asks
 * the presenter for the matching details. The presenter replies through showUnfreezeData,
 * showWithdrawData or showDataFailed, and each show method ignores data that doesn't match the
 * current mode. Withdrawal data fills the shared viewBottom container with a progress timeline
 * followed by title/value rows. Unfreeze data replaces the container's contents with rows that can
 * offer a copy button.
 */
package com.meldevio.app.modules.income;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.utils.Utils;
import com.meldevio.app.BaseFragment;
import com.meldevio.app.R;
import com.meldevio.app.modules.income.contract.WithdrawDetailsContract;
import com.meldevio.app.modules.income.contract.WithdrawDetailsPresenter;
import com.meldevio.app.modules.income.model.UnfreezeDetailsBean;
import com.meldevio.app.modules.income.model.WithdrawDetailsBean;

import java.util.Objects;

import pl.droidsonroids.gif.GifImageView;

/**
 * desc: 提现明细
 */
@Route(path = "/income/WithdrawDetailsFragment")
public class WithdrawDetailsFragment extends BaseFragment<WithdrawDetailsPresenter> implements WithdrawDetailsContract.View {

    /**
     * PAGE_TYPE is the argument key and matches the "page_type" name the injector reads; the other
     * two constants are the mode values.
     */
    public static String PAGE_TYPE = "page_type";
    public static String UNFREEZE_DETAILS = "unfreeze_details";
    public static String WITHDRAW_DETAILS = "withdraw_details";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_withdraw_title)
    TextView tvWithdrawTitle;
    @BindView(R.id.tv_withdraw_account)
    TextView tvWithdrawAccount;
    @BindView(R.id.tv_withdraw_desc)
    TextView tvWithdrawDesc;
    @BindView(R.id.view_bottom)
    LinearLayout viewBottom;

    @BindView(R.id.view_withdraw)
    View viewWithdraw;
    @BindView(R.id.view_unfreeze)
    View viewUnfreeze;
    @BindView(R.id.iv_gif_state)
    GifImageView ivGifState;
    /**
     * Filled from the arguments by inject in initOnlyOnce; any value other than UNFREEZE_DETAILS,
     * including null, selects withdrawal mode.
     */
    @Autowired(name = "page_type")
    String pageType;
    /**
     *frozenId  解冻id
     */
    @Autowired(name = "frozen_id")
    String frozenId;
    /**
     * Compared with "3" to choose the freeze title and icon; the list screen passes the tapped
     * item's bizType here.
     */
    @Autowired(name = "frozen_status")
    String frozenStatus;
    /**
     *withdrawId  提现id
     */
    @Autowired(name = "withdraw_id")
    String withdrawId;
    /**
     * Obtained on the first copy and then reused.
     */
    private ClipboardManager cm;

    /**
     * Sets only the page type, so withdrawId stays null unless the caller also supplies
     * "withdraw_id".
     */
    public static WithdrawDetailsFragment newInstance(String pageType) {
        WithdrawDetailsFragment fragment = new WithdrawDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PAGE_TYPE, pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_withdraw_details, null);
    }

    @Override
    protected void initOnlyOnce() {
        super.initOnlyOnce();
        // Must run before pageType is read, because the fields stay null until injection copies
        // them.
        ARouter.getInstance().inject(this);
        // For example, pageType "unfreeze_details" with frozenStatus "3" shows the freeze title
        // and icon, while any other status, including null, shows the unfreeze ones.
        if (UNFREEZE_DETAILS.equals(pageType)) {
            if ("3".equals(frozenStatus)) {
                tvTitle.setText("冻结");
                ivState.setVisibility(View.VISIBLE);
                ivState.setImageResource(R.mipmap.icon_freeze);
            } else {
                tvTitle.setText("解冻");
                ivState.setVisibility(View.VISIBLE);
                ivState.setImageResource(R.mipmap.icon_unfreeze);
            }
            mPresenter.getUnfreezeDetails(frozenId);
        } else {
            tvTitle.setText("提现详情");
            mPresenter.getWithdrawDetails(withdrawId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.back})
    void onClick(View view) {
        int i = view.getId();
        if (i == R.id.back) {
            Objects.requireNonNull(getActivity()).finish();
        }
    }

    @Override
    public void showUnfreezeData(UnfreezeDetailsBean bean) {
        if (!UNFREEZE_DETAILS.equals(pageType) || bean == null) {
            return;
        }
        viewUnfreeze.setVisibility(View.VISIBLE);
        ivState.setVisibility(View.VISIBLE);
        ivGifState.setVisibility(View.GONE);
        viewWithdraw.setVisibility(View.GONE);
        tvName.setText(bean.frozenTitle);
        if (bean.contentList != null && bean.contentList.size() > 0) {
            // Clears earlier rows so that a repeated response replaces them instead of stacking; a
            // null or empty list hides the container.
            viewBottom.removeAllViews();
            for (int i = 0; i < bean.contentList.size(); i++) {
                View inflate = View.inflate(mContext, R.layout.item_withdraw_info, null);
                TextView tvLeft = inflate.findViewById(R.id.tv_left_txt);
                TextView tvRight = inflate.findViewById(R.id.tv_right_txt);
                TextView tvCopy = inflate.findViewById(R.id.tv_copy);
                tvLeft.setText(bean.contentList.get(i).title);
                tvRight.setText(bean.contentList.get(i).value);
                tvCopy.setVisibility(bean.contentList.get(i).copyable ? View.VISIBLE : View.GONE);
                // A copyable item with an empty value still shows the copy button, but no listener
                // is attached to it.
                if (bean.contentList.get(i).copyable && !TextUtils.isEmpty(bean.contentList.get(i).value)) {
                    // The lambda needs an effectively final copy of the loop index.
                    final int finalI = i;
                    tvCopy.setOnClickListener(v -> copyTxt(bean.contentList.get(finalI).value));
                }
                viewBottom.addView(inflate);
            }
            viewBottom.setVisibility(View.VISIBLE);
        } else {
            viewBottom.setVisibility(View.GONE);
        }
    }

    /**
     * 复制文本到粘贴板
     */
    private void copyTxt(String copyTxt) {
        // Needs the fragment to be attached, since getActivity must not be null here.
        if (cm == null) {
            cm = (ClipboardManager) Objects.requireNonNull(getActivity()).getSystemService(Context.CLIPBOARD_SERVICE);
        }
        cm.setPrimaryClip(ClipData.newPlainText(null, copyTxt));
        showToast("已复制到粘贴板");
    }

    @Override
    public void showWithdrawData(WithdrawDetailsBean bean) {
        if (!WITHDRAW_DETAILS.equals(pageType) || bean == null) {
            return;
        }
        viewWithdraw.setVisibility(View.VISIBLE);
        viewUnfreeze.setVisibility(View.GONE);
        // Status "3" shows the animated image in place of the static icon; "1" shows the success
        // icon and any other value the failure icon.
        if ("3".equals(bean.status)) {
            ivGifState.setVisibility(View.VISIBLE);
            ivState.setVisibility(View.GONE);
        } else {
            ivGifState.setVisibility(View.GONE);
            ivState.setVisibility(View.VISIBLE);
            if ("1".equals(bean.status)) {
                ivState.setImageResource(R.mipmap.icon_withdraw_success);
            } else {
                ivState.setImageResource(R.mipmap.icon_withdraw_fail);
            }
        }
        tvWithdrawTitle.setText(bean.title);
        tvWithdrawAccount.setText(bean.amount);
        Utils.setDin(tvWithdrawAccount, getActivity());
        tvWithdrawDesc.setText(bean.withdrawStatus);
        // The progress timeline is added before the rows, so it appears above them in viewBottom.
        initProgressInfo(bean);
        initBottomInfo(bean);
    }

    private void initProgressInfo(WithdrawDetailsBean bean){
        // Without progress steps the container is hidden; initBottomInfo shows it again if it adds
        // rows.
        if ( bean.progress==null || bean.progress.detail==null || bean.progress.detail.size()<=0){
            viewBottom.setVisibility(View.GONE);
            return;
        }
        // One section holds the timeline title, with one row per step added into
        // view_progress_info.
        View inflate = View.inflate(mContext, R.layout.item_withdraw_progress_info, null);
        LinearLayout viewProgressInfo = inflate.findViewById(R.id.view_progress_info);
        TextView tvLeft = inflate.findViewById(R.id.tv_left_txt);
        tvLeft.setText(bean.progress.title);
        for (int i = 0; i < bean.progress.detail.size(); i++) {
            View inflateProgress = View.inflate(mContext, R.layout.item_withdrow_progress, null);
            ImageView ivProgress = inflateProgress.findViewById(R.id.iv_progress);
            TextView tvProgressName = inflateProgress.findViewById(R.id.tv_progress_name);
            TextView tvProgressTime = inflateProgress.findViewById(R.id.iv_progress_time);
            TextView tvProgressDes = inflateProgress.findViewById(R.id.tv_progress_des);
            View viewLineTop = inflateProgress.findViewById(R.id.view_progress_line_top);
            View viewLineHead = inflateProgress.findViewById(R.id.view_progress_line_head);
            View viewLineBottom = inflateProgress.findViewById(R.id.view_progress_line_bottom);
            //非当前进度
            if ("2".equals(bean.progress.detail.get(i).status)){
                ivProgress.setImageResource(R.drawable.shape_circle_07c160);
                tvProgressName.setTextColor(Color.parseColor("#C2C5CC"));
                tvProgressTime.setTextColor(Color.parseColor("#C2C5CC"));
                viewLineTop.setBackgroundResource(R.drawable.bg_vertical_dotted_line_of_07c160);
                viewLineHead.setBackgroundResource(R.drawable.bg_vertical_dotted_line_of_07c160);
                viewLineBottom.setBackgroundResource(R.drawable.bg_vertical_dotted_line_of_07c160);
            }
            //进度失败状态
            else if("3".equals(bean.progress.detail.get(i).status)){
                ivProgress.setImageResource(R.mipmap.icon_apply_withdraw_fail);
                tvProgressName.setTextColor(Color.parseColor("#323233"));
                tvProgressTime.setTextColor(Color.parseColor("#969799"));
                viewLineTop.setBackgroundResource(R.drawable.bg_vertical_dotted_line_of_07c160);
                viewLineHead.setBackgroundResource(R.drawable.bg_vertical_dotted_line_of_07c160);
                viewLineBottom.setBackgroundResource(R.drawable.bg_vertical_dotted_line_of_dcdee0);
            }
            //进度进行中
            else if("4".equals(bean.progress.detail.get(i).status)){
                ivProgress.setImageResource(R.mipmap.icon_apply_withdraw_doing);
                tvProgressName.setTextColor(Color.parseColor("#323233"));
                tvProgressTime.setTextColor(Color.parseColor("#969799"));
                viewLineTop.setBackgroundResource(R.drawable.bg_vertical_dotted_line_of_07c160);
                viewLineHead.setBackgroundResource(R.drawable.bg_vertical_dotted_line_of_07c160);
                viewLineBottom.setBackgroundResource(R.drawable.bg_vertical_dotted_line_of_dcdee0);
            }
            //进度未到
            else if("5".equals(bean.progress.detail.get(i).status)){
                ivProgress.setImageResource(R.drawable.shape_circle_dcdee0);
                tvProgressName.setTextColor(Color.parseColor("#C2C5CC"));
                tvProgressTime.setTextColor(Color.parseColor("#C2C5CC"));
                viewLineTop.setBackgroundResource(R.drawable.bg_vertical_dotted_line_of_dcdee0);
                viewLineHead.setBackgroundResource(R.drawable.bg_vertical_dotted_line_of_dcdee0);
                viewLineBottom.setBackgroundResource(R.drawable.bg_vertical_dotted_line_of_dcdee0);
            }
            //进度成功状态
            else if("6".equals(bean.progress.detail.get(i).status)){
                ivProgress.setImageResource(R.mipmap.icon_apply_withdraw_success);
                tvProgressName.setTextColor(Color.parseColor("#323233"));
                tvProgressTime.setTextColor(Color.parseColor("#969799"));
                viewLineTop.setBackgroundResource(R.drawable.bg_vertical_dotted_line_of_07c160);
                viewLineHead.setBackgroundResource(R.drawable.bg_vertical_dotted_line_of_07c160);
                viewLineBottom.setBackgroundResource(R.drawable.bg_vertical_dotted_line_of_07c160);
            }
            //第一个
            if(i ==0){
                viewLineHead.setVisibility(View.INVISIBLE);
                viewLineTop.setVisibility(View.INVISIBLE);
                viewLineBottom.setVisibility(View.VISIBLE);
            }else {
                //最后一个
                if (bean.progress.detail.size()  - 1 == i){
                    viewLineBottom.setVisibility(View.INVISIBLE);
                }else {
                    viewLineBottom.setVisibility(View.VISIBLE);
                }
                viewLineTop.setVisibility(View.VISIBLE);
                viewLineHead.setVisibility(View.VISIBLE);
            }
            // An empty title, date or description collapses its text view.
            if (!TextUtils.isEmpty(bean.progress.detail.get(i).title)) {
                tvProgressName.setVisibility(View.VISIBLE);
                tvProgressName.setText(bean.progress.detail.get(i).title);
            } else {
                tvProgressName.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bean.progress.detail.get(i).date)) {
                tvProgressTime.setVisibility(View.VISIBLE);
                tvProgressTime.setText(bean.progress.detail.get(i).date);
            } else {
                tvProgressTime.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bean.progress.detail.get(i).desc)) {
                tvProgressDes.setVisibility(View.VISIBLE);
                tvProgressDes.setText(bean.progress.detail.get(i).desc);
            } else {
                tvProgressDes.setVisibility(View.GONE);
            }
            viewProgressInfo.addView(inflateProgress);
        }
        viewBottom.addView(inflate);
        viewBottom.setVisibility(View.VISIBLE);
    }
    private void initBottomInfo(WithdrawDetailsBean bean){
        // Rows are appended after any timeline already in the container.
        if (bean.contentList != null && bean.contentList.size() > 0) {
            for (int i = 0; i < bean.contentList.size(); i++) {
                View inflate = View.inflate(mContext, R.layout.item_withdraw_info, null);
                TextView tvLeft = inflate.findViewById(R.id.tv_left_txt);
                TextView tvRight = inflate.findViewById(R.id.tv_right_txt);
                tvLeft.setText(bean.contentList.get(i).title);
                tvRight.setText(bean.contentList.get(i).value);
                viewBottom.addView(inflate);
            }
            viewBottom.setVisibility(View.VISIBLE);
        } else {
            // Hides the container only when nothing was added. For example, a timeline with no
            // rows leaves one child, so the container stays visible.
            viewBottom.setVisibility(viewBottom.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showDataFailed(String message) {
        // Only shows a toast; the views keep whatever they already display.
        ToastUtil.showToast(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
