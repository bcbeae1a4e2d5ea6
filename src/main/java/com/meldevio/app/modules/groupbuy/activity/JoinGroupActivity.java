/*
 * Shows the state of one group-buy order, fetched by spell group id and order id from the launch
 * bundle, and keeps that view current. The presenter's getGroupSucceedData callback stores the
 * data in bean and picks a section. Finished states draw overlapping member avatars and request
 * recommended products, which arrive later in getFooterShopList and fill a two-column grid.
 * Pending states draw avatars and start a countdown whose end re-requests the same data, so the
 * page redraws itself with the next status. Click handlers read bean, and timers are cancelled
 * before each new countdown and in onDestroy.
 */
package com.meldevio.app.modules.groupbuy.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.MainActivity;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.homemodule.bean.shoplist.HomeShopListBean;
import com.meldevio.app.modules.groupbuy.adapter.GroupRecommendRecyclerAdapter;
import com.meldevio.app.modules.groupbuy.bean.GroupShareBean;
import com.meldevio.app.modules.groupbuy.bean.GroupSucceedBean;
import com.meldevio.app.modules.groupbuy.contract.GroupSuccessContract;
import com.meldevio.app.modules.groupbuy.contract.GroupSuccessPresenter;
import com.meldevio.app.modules.groupbuy.dialog.GroupSharingDialog;
import com.meldevio.app.modules.groupbuy.dialog.JoiningMembersDialog;
import com.meldevio.app.widget.StaggeredGridNoScrollLayoutManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

/**
 * Opened by this router path; onCreate reads spell_group_id and order_id from the launch bundle.
 */
@Route(path = "/join/group/join_group")
public class JoinGroupActivity extends BaseActivity<GroupSuccessPresenter> implements GroupSuccessContract.View {

    @BindView(R.id.tv_back_homepage)
    TextView tvBackHomepage;
    @BindView(R.id.ll_group_succeed)
    LinearLayout llGroupSucceed;
    @BindView(R.id.ll_missing_people)
    LinearLayout llMissingPeople;
    @BindView(R.id.tv_missing_people)
    TextView tvMissingPeople;
    @BindView(R.id.ll_joining_members_data)
    LinearLayout llJoiningMembersData;
    @BindView(R.id.rl_joining_in)
    RelativeLayout rlJoiningIn;
    @BindView(R.id.iv_joining_status)
    ImageView ivJoiningStatus;
    @BindView(R.id.tv_joining_status)
    TextView tvJoiningStatus;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_seconds)
    TextView tvSeconds;
    @BindView(R.id.tv_joining_rules_tip)
    TextView tvJoiningRulesTip;
    @BindView(R.id.iv_group_status)
    ImageView ivGroupStatus;
    @BindView(R.id.tv_group_status)
    TextView tvGroupStatus;
    @BindView(R.id.ll_group_members)
    LinearLayout llGroupMembers;
    @BindView(R.id.tv_fail_tip)
    TextView tvFailTip;
    @BindView(R.id.tv_fail_status)
    TextView tvFailStatus;
    @BindView(R.id.ll_reason_fail)
    LinearLayout llReasonFail;
    @BindView(R.id.tv_reason_fail)
    TextView tvReasonFail;
    @BindView(R.id.ll_group_fail)
    LinearLayout llGroupFail;
    @BindView(R.id.rl_group_bg)
    RelativeLayout rlGroupBg;
    @BindView(R.id.tv_invite_friends)
    TextView tvInviteFriends;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Adapter for the recommended-products grid, filled only through getFooterShopList.
     */
    private GroupRecommendRecyclerAdapter searchGoodRecyclerAdapter;
    /**
     * Kept after onCreate so the countdown refetch and the share request reuse the same ids.
     */
    private String spellGroupId, orderId;
    /**
     * Latest data from the presenter; null until the first callback arrives, which is why the
     * invite click checks it.
     */
    private GroupSucceedBean.DataBean bean;
    /**
     * Tick interval in milliseconds, so the countdown labels refresh about once per second.
     */
    private long countDownInterval = 1000;
    //持有timer的引用，便于取消
    private List<CountDownTimer> countDownTimers = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_group);
        ButterKnife.bind(this);
        spellGroupId = getBundleString("spell_group_id");
        orderId = getBundleString("order_id");
        // The result comes back through getGroupSucceedData, which decides which section becomes
        // visible.
        mPresenter.getGroupSucceedData(spellGroupId, orderId);
        // Two columns laid out vertically.
        StaggeredGridNoScrollLayoutManager staggeredGridLayoutManager = new StaggeredGridNoScrollLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // With no item animator, setNewData swaps in products without change animations.
        recyclerView.setItemAnimator(null);
        searchGoodRecyclerAdapter = new GroupRecommendRecyclerAdapter();
        recyclerView.setAdapter(searchGoodRecyclerAdapter);
        searchGoodRecyclerAdapter.bindToRecyclerView(recyclerView);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {   //给每个Item设置间隔
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each grid item gets 4dp left, 9dp top, 5dp right and no bottom spacing.
                outRect.set(ScreenUtils.dp2px(4), ScreenUtils.dp2px(9), ScreenUtils.dp2px(5), 0);
            }
        });

    }

    @OnClick({R.id.rl_back, R.id.tv_invite_friends, R.id.tv_goto_home, R.id.ll_group_members,
            R.id.ll_joining_members_data, R.id.tv_back_homepage})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_invite_friends://拼团分享弹框
                // Clicks before the data has loaded, or with no product info, do nothing.
                if (bean != null && bean.getProduct_info()!=null) {
                    mPresenter.getGroupShareInfo(bean.getProduct_info().getId(),
                            UserDataManager.getInstance().getInviteCode(), spellGroupId);
                }
                break;
            case R.id.ll_group_members:
            case R.id.ll_joining_members_data:
                // The dialog is shown before setData and receives all_customer_list rather than
                // the shorter customer_list drawn inline.
                JoiningMembersDialog joiningMembersDialog = new JoiningMembersDialog(this);
                joiningMembersDialog.show();
                joiningMembersDialog.setData(bean.getAll_customer_list());
                break;
            case R.id.tv_goto_home:
            case R.id.tv_back_homepage:
                // Opens MainActivity with position "0", then finishes so this page is not left
                // behind it.
                startActivitry(MainActivity.class, new String[]{"position", "0"});
                finish();
                break;
        }
    }

    /**
     * pre_status picks the section to show: "1"/"12" success, "2"/"3" failure with close reason,
     * "13" join failed, "11"/"0" in progress with countdown, "14" payment failed. Any other value
     * changes nothing. A finished status hides the in-progress section.
     */
    @Override
    public void getGroupSucceedData(GroupSucceedBean.DataBean data) {
        // Stored first so setCustomerList and later clicks see this response.
        bean = data;
        if (data.getPre_status().equals("1") || data.getPre_status().equals("12")){//拼团成功
            // Both finished branches hide the in-progress section and reuse the same result panel,
            // differing only in icon, colour, background and whether the close reason shows.
            rlJoiningIn.setVisibility(View.GONE);
            llGroupSucceed.setVisibility(View.VISIBLE);
            ivGroupStatus.setImageDrawable(getResources().getDrawable(R.mipmap.icon_group_success));
            tvGroupStatus.setText(data.getStatus_str());
            tvGroupStatus.setTextColor(Color.parseColor("#00CC6A"));
            rlGroupBg.setBackground(getResources().getDrawable(R.mipmap.icon_group_success_bg));
            llReasonFail.setVisibility(View.GONE);
            setCustomerList();
            // Requests the first page of 20 recommended products; the reply lands in
            // getFooterShopList.
            mPresenter.getFooterShopList("", 1, 20);
        }else if (data.getPre_status().equals("2")||data.getPre_status().equals("3")){
            rlJoiningIn.setVisibility(View.GONE);
            llGroupSucceed.setVisibility(View.VISIBLE);
            ivGroupStatus.setImageDrawable(getResources().getDrawable(R.mipmap.icon_group_failed));
            tvGroupStatus.setText(data.getStatus_str());
            tvGroupStatus.setTextColor(Color.parseColor("#F1444D"));
            rlGroupBg.setBackground(getResources().getDrawable(R.color.white));
            llReasonFail.setVisibility(View.VISIBLE);
            // Only failure statuses show the close reason; the success branch hides that row.
            tvReasonFail.setText(data.getClose_reason());
            setCustomerList();
            mPresenter.getFooterShopList("", 1, 20);
        }else if (data.getPre_status().equals("13")){//参团失败
            rlJoiningIn.setVisibility(View.GONE);
            // This state shows only the join-failed panel, with no avatars and no product list.
            llGroupFail.setVisibility(View.VISIBLE);
        }else if (data.getPre_status().equals("11")||data.getPre_status().equals("0")){//拼团中
            rlJoiningIn.setVisibility(View.VISIBLE);
            // Remaining time is given in seconds; a new countdown replaces any earlier one.
            initCountDownTimer(data.getRemaining_time());
            tvJoiningStatus.setText(data.getStatus_str());
            // Fills the string resource with how many places are still open.
            tvMissingPeople.setText(getString(R.string.missing_people,data.getAvailable_num()));
            tvJoiningRulesTip.setText(getString(R.string.joining_rules_tip,data.getMember_num()));
            if (data.getCustomer_list()!=null&&data.getCustomer_list().size()>0){
                // Cleared first because the countdown refetch calls this method again, which would
                // otherwise duplicate avatars.
                llJoiningMembersData.removeAllViews();
                for (int i = 0; i < data.getCustomer_list().size(); i++) {
                    View view = View.inflate(mContext, R.layout.layout_item_joining_members, null);
                    ImageView ivHead = view.findViewById(R.id.iv_head);
                    TextView tvHead = view.findViewById(R.id.tv_head);
                    RelativeLayout relativeLayout = view.findViewById(R.id.rl_group_members);
                    if (i==0){
                        // Only the first member gets the label; INVISIBLE keeps the same space on
                        // the others so all avatars line up.
                        tvHead.setVisibility(View.VISIBLE);
                    }else {
                        tvHead.setVisibility(View.INVISIBLE);
                    }
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // 10dp gap after every avatar.
                    params.setMargins(0, 0, ScreenUtils.dp2px(10), 0);
                    relativeLayout.setLayoutParams(params);
                    // Loads the avatar cropped to a circle with a zero-width transparent border,
                    // falling back to the default head icon.
                    ViewTransformUtil.glideImageView(mContext, data.getCustomer_list().get(i).getHeadimgurl(),
                            ivHead, new CropCircleWithBorderTransformation(0, mContext.getResources().getColor(R.color.transparent)), R.mipmap.user_head_default_icon);

                    llJoiningMembersData.addView(view);
                }
            }
        }else if (data.getPre_status().equals("14")){//支付失败
            rlJoiningIn.setVisibility(View.VISIBLE);
            ivJoiningStatus.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pay_failed));
            tvJoiningStatus.setText(data.getStatus_str());
            // Payment failure hides inviting, going home and the missing-people line, but still
            // counts down and lists members.
            tvInviteFriends.setVisibility(View.GONE);
            tvBackHomepage.setVisibility(View.GONE);
            llMissingPeople.setVisibility(View.GONE);
            initCountDownTimer(data.getRemaining_time());
            tvJoiningRulesTip.setText(getString(R.string.joining_rules_tip,data.getMember_num()));
            if (data.getCustomer_list()!=null&&data.getCustomer_list().size()>0){
                llJoiningMembersData.removeAllViews();
                for (int i = 0; i < data.getCustomer_list().size(); i++) {
                    View view = View.inflate(mContext, R.layout.layout_item_joining_members, null);
                    ImageView ivHead = view.findViewById(R.id.iv_head);
                    TextView tvHead = view.findViewById(R.id.tv_head);
                    RelativeLayout relativeLayout = view.findViewById(R.id.rl_group_members);
                    if (i==0){
                        tvHead.setVisibility(View.VISIBLE);
                    }else {
                        tvHead.setVisibility(View.INVISIBLE);
                    }
                    // Here each avatar box is a fixed 36dp square rather than wrap-content.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ScreenUtils.dp2px(36), ScreenUtils.dp2px(36));
                    params.setMargins(0, 0, ScreenUtils.dp2px(10), 0);
                    relativeLayout.setLayoutParams(params);
                    ViewTransformUtil.glideImageView(mContext, data.getCustomer_list().get(i).getHeadimgurl(),
                            ivHead, new CropCircleWithBorderTransformation(0, mContext.getResources().getColor(R.color.transparent)), R.mipmap.user_head_default_icon);

                    llJoiningMembersData.addView(view);
                }
            }
        }
    }

    private void setCustomerList(){
        // Reads bean, so it must run after bean is assigned; an empty or null list leaves the
        // previous avatars in place.
        if (bean.getCustomer_list()!=null&&bean.getCustomer_list().size()>0){
            llGroupMembers.removeAllViews();
            for (int i = 0; i < bean.getCustomer_list().size(); i++) {
                View view = View.inflate(mContext, R.layout.item_group_members, null);
                RelativeLayout relativeLayout = view.findViewById(R.id.relayout);
                RoundedImageView ivHead = view.findViewById(R.id.user_photo);
                TextView tvHead = view.findViewById(R.id.tv_head);
                if (i==0){
                    tvHead.setVisibility(View.VISIBLE);
                }else {
                    tvHead.setVisibility(View.INVISIBLE);
                }

                // Picasso fits and centre-crops the image into the view, showing the product
                // placeholder while loading and on error.
                Picasso.with(mContext).load(bean.getCustomer_list().get(i).getHeadimgurl()).
                        placeholder(R.drawable.product_default).error(R.drawable.product_default)
                        .fit().centerCrop().into(ivHead);
                try {
                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Avatars overlap by 5dp through a negative end margin; with 3 members, the
                    // first two get -5dp and the last gets 0.
                    if (i == bean.getCustomer_list().size()-1) {
                        linearParams.setMarginEnd(0);
                    } else {
                        linearParams.setMarginEnd(ScreenUtils.dp2px(-5));
                    }
                    relativeLayout.setLayoutParams(linearParams);
                } catch (Exception e) {
                }

                llGroupMembers.addView(view);
            }
        }
    }

    public void initCountDownTimer(String param) {
        // Cancels running timers first so a refetch never leaves two countdowns writing to the
        // same labels.
        destroy_timer();
        // Converts seconds to milliseconds, e.g. "3725" becomes 3725000; a value that is not a
        // decimal number makes Long.valueOf throw NumberFormatException.
        long countDownLongParam = Long.valueOf(param) * 1000;
        // A zero remaining time starts no timer and no refetch, so the labels keep their previous
        // text.
        if (countDownLongParam == 0) {
            return;
        }
        CountDownTimer timer = new CountDownTimer(countDownLongParam, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateTime(millisUntilFinished);
            }
            @Override
            public void onFinish() {
                // Waits one second after the timer ends before asking for fresh data, which
                // re-enters getGroupSucceedData and shows the next status.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPresenter != null) {
                            mPresenter.getGroupSucceedData(spellGroupId, orderId);
                        }
                    }
                }, 1000);
            }

        };
        timer.start();
        // Held so destroy_timer can cancel it later.
        countDownTimers.add(timer);
    }

    private void updateTime(long millisUntilFinished) {
        // For 3725000 ms this gives 3725 seconds, so hours 1, minutes 62 % 60 = 2 and seconds 5,
        // shown as 01:02:05; hours are not capped, so 100 hours show as 100.
        int totalSeconds = (int) (millisUntilFinished / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        setTimeText(tvHour,hours);
        setTimeText(tvMinute,minutes);
        setTimeText(tvSeconds,seconds);
    }

    private void setTimeText(TextView tv, int time) {
        // Pads single digits with a leading zero: 7 shows as "07", while 12 shows unchanged.
        int length = ("" + time).length();
        if (length == 1) {
            tv.setText("0" + time);
        } else
            tv.setText("" + time);
    }


    @Override
    public void getFooterShopList(HomeShopListBean.Data data) {
        // Replaces the grid's contents instead of appending to them.
        searchGoodRecyclerAdapter.setNewData(data.getProducts());
    }

    @Override
    public void getGroupFailed(String param) {

    }

    @Override
    public void getGroupShareInfo(GroupShareBean.DataBean data) {
        // The dialog is shown before it receives the share data.
        GroupSharingDialog sharingDialog = new GroupSharingDialog(this);
        sharingDialog.show();
        sharingDialog.setData(data);
    }

    public void destroy_timer() {
        // Every timer started so far is cancelled, including ones already stopped.
        for (CountDownTimer timer : countDownTimers) {
            if (timer != null)
                timer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no tick or finish callback updates views or
        // refetches after the activity is gone.
        destroy_timer();
        super.onDestroy();
    }
}
