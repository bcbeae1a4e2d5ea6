/*
 * Runs the member center screen: avatar and name, profit, people and reward totals, two ad images,
 * a horizontally snapping carousel of member levels with a privilege image, and entries into
 * profit screens and web pages. VipCenterPresenter loads everything through getVipData, which is
 * triggered on resume, on becoming unhidden, on pull-to-refresh and on a LoginSuccessEvent. The
 * result comes back through vipData, which fills every view and stores the web links that the
 * click handler opens later. When the carousel stops scrolling, the privilege image switches to
 * the level centred by the snap helper.
 */
package com.meldevio.app.businessmodule.vipmodule.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dralabex.baselib.fragment.FCBaseFragment;
import com.dralabex.baselib.utils.sp.SPUtils;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.widget.RoundImageView;
import com.dralabex.middlelib.eventbus.event.LoginSuccessEvent;
import com.dralabex.uikit.header.MyRefreshHead;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.vipmodule.activity.PromotionProfitActivity;
import com.meldevio.app.businessmodule.vipmodule.adapter.MemberAdapter;
import com.meldevio.app.businessmodule.vipmodule.bean.AdArr;
import com.meldevio.app.businessmodule.vipmodule.bean.Level;
import com.meldevio.app.businessmodule.vipmodule.bean.Member;
import com.meldevio.app.businessmodule.vipmodule.persenter.VipCenterContract;
import com.meldevio.app.businessmodule.vipmodule.persenter.VipCenterPresenter;
import com.meldevio.app.businessmodule.vipmodule.view.AgentMemberView;
import com.meldevio.app.modules.bridge.BridgeActivity;
import com.meldevio.app.widget.CircleImage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipCenterFragment extends FCBaseFragment<VipCenterPresenter> implements VipCenterContract.View {

    @BindView(R.id.ad1_iv)
    RoundImageView ad1Iv;
    @BindView(R.id.head_iv)
    CircleImage headIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.power_iv)
    RoundImageView powerIv;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ad2_iv)
    RoundImageView ad2Iv;
    @BindView(R.id.profit_tv)
    TextView profitTv;
    @BindView(R.id.promotion_reward_tv)
    TextView promotionRewardTv;
    @BindView(R.id.peoples_tv)
    TextView peoplesTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.promotion_reward_fl)
    FrameLayout promotionRewardFl;
    @BindView(R.id.profit_v)
    FrameLayout profitV;
    @BindView(R.id.member_v)
    FrameLayout memberV;
    @BindView(R.id.agmentView)
    AgentMemberView agmentView;

    private List<AdArr> adArr;
    private MyRefreshHead myRefreshHead;
    private MemberAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * These links are filled by vipData. Until then they are null, and startWebViewActivity
     * ignores empty links, so the matching taps do nothing.
     */
    public String member_h5_url;
    public String exp_h5_url;
    public String break_h5_url;
    public String be_dealer_url;
    public String shop_keeper_url;

    public static VipCenterFragment newInstance() {
        VipCenterFragment vipCenterFragment = new VipCenterFragment();
        return vipCenterFragment;
    }

    public static final int ADD_ADDRESS_CODE = 112;

    public static String TAG = "VipCenterFragment";
    /**
     * Sent as the "profit_type" extra when the promotion-reward entry opens
     * PromotionProfitActivity; the profit entry opens the same activity without any extra.
     */
    public static String PROFIT_TYPE = "60";


    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.fragment_vip;
    }

    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar fcNavigationBar) {
        fcNavigationBar.setTitle(getString(R.string.vip_center)).setTitleColor(R.color.white).showStatusBar().setLeftImageBtnHidden(true).setLineHidden(true).setBgColor(ContextCompat.getColor(getContext(), R.color.color_212121));
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        initSmartRefresh();
        initRecycler();
        Utils.setDin(profitTv, getContext());
        Utils.setDin(peoplesTv, getContext());
        Utils.setDin(promotionRewardTv, getContext());
    }

    /**
     * Starts as true so the first onResume can load. onHiddenChanged keeps it current, so a
     * fragment hidden by a show/hide transaction does not fetch when resumed.
     */
    private boolean isVisible = true;

    @Override
    public void onResume() {
        super.onResume();
        // Requires a stored, non-empty customer_id, so a logged-out user sends no request;
        // loginSuccessEvent covers the moment right after login.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("customer_id")) && isVisible) {
            mPresenter.getVipData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible reloads the data; becoming hidden only clears the flag.
        isVisible = !hidden;
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("customer_id")) && isVisible) {
            mPresenter.getVipData();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent loginSuccessEvent) {
        // Fetches without checking visibility or the stored customer id.
        mPresenter.getVipData();
    }


    private void initSmartRefresh() {
        myRefreshHead = new MyRefreshHead(getContext(), 1, "LOTTIE");
        myRefreshHead.changeBackColor(Color.parseColor("#212121"));
        myRefreshHead.changeTextColor(Color.parseColor("#FFFFFF"));
        smartRefresh.setRefreshHeader(myRefreshHead);
        // A pull reloads all the member data; vipData calls finishRefresh to stop the header
        // animation.
        smartRefresh.setOnRefreshListener(refreshLayout -> mPresenter.getVipData());
    }

    private PagerSnapHelper mPagerSnapHelper;

    private void initRecycler() {
        adapter = new MemberAdapter(getContext());
        // Stops carousel scrolls from being passed on to nested-scrolling parents such as the
        // refresh layout.
        recyclerView.setNestedScrollingEnabled(false);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The snap helper makes every fling stop with one card centred, and that card is what
        // findSnapView returns in the scroll listener.
        mPagerSnapHelper = new PagerSnapHelper();
        mPagerSnapHelper.attachToRecyclerView(recyclerView);
        addOnScrollListener();
    }

    private void addOnScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reacts only when scrolling stops, so the image changes once per settle rather
                // than on every frame. For example, swiping from card 0 to card 1 gives pos 1 when
                // motion stops, and level 1's privilege image is shown. A null snap view, as with
                // an empty list, leaves the image alone.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View centerView = mPagerSnapHelper.findSnapView(linearLayoutManager);

                    if (centerView != null) {
                        int pos = linearLayoutManager.getPosition(centerView);
                        String imgUrl = adapter.getLevel(pos).getPrivilege_img();
                        setPrivilegeImg(imgUrl);
                    }
                }
            }
        });
    }

    @OnClick({R.id.profit_v, R.id.member_v, R.id.level_tv, R.id.ad1_iv, R.id.ad2_iv,R.id.promotion_reward_fl})
    public void onViewClicked(View view) {
        // Web entries open BridgeActivity only once vipData has supplied their link; the two ads
        // open with an empty title.
        switch (view.getId()) {
            case R.id.member_v:
                startWebViewActivity(getString(R.string.promotion_member), break_h5_url);
                break;
            case R.id.promotion_reward_fl:
                startActivitryWithBundle(PromotionProfitActivity.class, new String[][]{{"profit_type", PROFIT_TYPE}});
                break;
            case R.id.profit_v:
                startActivity(new Intent(getContext(), PromotionProfitActivity.class));
                break;
            case R.id.level_tv:
                startWebViewActivity(getString(R.string.grade_description), member_h5_url);
                break;
            case R.id.ad1_iv:
                startWebViewActivity("", be_dealer_url);
                break;
            case R.id.ad2_iv:
                startWebViewActivity("", shop_keeper_url);
                break;
        }

    }

    @Override
    public void vipData(Member member) {
        // Called first so the refresh spinner stops even when member is null or the views are
        // already gone.
        finishRefresh();
        // A null profitV means the bound views have been cleared, so nothing is updated.
        if (member != null && profitV != null) {
            member_h5_url = member.getMember_h5_url();
            exp_h5_url = member.getExp_h5_url();
            break_h5_url = member.getBreak_h5_url();
            if (member.isCheck_profit_show()) {
                profitV.setVisibility(View.VISIBLE);
            } else {
                profitV.setVisibility(View.GONE);
            }

            // When the reward row is shown, the member row gets a bottom-line background to
            // separate the two; otherwise its background is plain white.
            if (member.isCheck_profit_reward_show()) {
                promotionRewardFl.setVisibility(View.VISIBLE);
                memberV.setBackground(getContext().getResources().getDrawable(R.drawable.bottom_line_bg));
            } else {
                promotionRewardFl.setVisibility(View.GONE);
                memberV.setBackground(getContext().getResources().getDrawable(R.color.white));
            }

            int level = member.getLevel();
            // The agent view shows only for levels above 3; for example, level 4 shows it and
            // level 3 hides it.
            if (level > 3) {
                agmentView.setVisibility(View.VISIBLE);
            } else {
                agmentView.setVisibility(View.GONE);
            }
            be_dealer_url = member.getBe_dealer_url();
            shop_keeper_url = member.getShop_keeper_url();
            List<Level> list = member.getLevel_list();
            // Supplies the level list, the current level and this fragment. selectCard then
            // scrolls to the checked card, so the member-wide image set just after may be replaced
            // by that card's image once the scroll settles.
            adapter.setMemberList(list, level, this);
            selectCard(list);
            setPrivilegeImg(member.getPrivilege_img());
            String nickName = member.getNick_name();
            nameTv.setText(nickName);
            String headStr = member.getAvatar();
            // A null avatar leaves the current image in place; otherwise the default icon is given
            // to GlideUtil.
            if (headStr != null) {
                GlideUtil.displayImage(getContext(), headStr, headIv, R.mipmap.user_head_default_icon);
            }
            adArr = member.getAd_arr();
            showAd(adArr);
            agmentView.setDealerShop(member.getSeller_order_num(), member.getDealer_profit(), member.getSeller_refund_num());
            String profitStr = member.getTotal_profits();
            // The profit string is inserted into the text_dollar_sign format resource.
            profitTv.setText(getString(R.string.text_dollar_sign, profitStr));
            String peopleNumStr = member.getAll_vip_num();
            peoplesTv.setText(peopleNumStr);
            promotionRewardTv.setText(getString(R.string.text_dollar_sign, member.getTotal_promotion_rewards()));
        }

    }

    private void setPrivilegeImg(String imgUrl) {
        // A null or empty link hides the image view instead of leaving the previous picture
        // showing.
        if (!TextUtils.isEmpty(imgUrl)) {
            powerIv.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(imgUrl).into(powerIv);
        } else {
            powerIv.setVisibility(View.GONE);
        }
    }

    /**
     * Scrolls to the first level flagged as checked. With no flagged level, or an empty list, the
     * carousel stays where it is.
     */
    private void selectCard(List<Level> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                recyclerView.smoothScrollToPosition(i);
                return;
            }
        }
    }

    private void showAd(List<AdArr> adArr) {
        // Only the first two entries are used: index 0 feeds the left ad and index 1 the right
        // one. An entry with an empty icon leaves that view as it was, and with a single entry the
        // right ad is left as it was.
        if (adArr != null && adArr.size() > 0) {
            String lef_img_url = adArr.get(0).getIcon();
            if (!TextUtils.isEmpty(lef_img_url)) {
                ad1Iv.setVisibility(View.VISIBLE);
                GlideUtil.displayImage(getContext(), lef_img_url, ad1Iv, R.drawable.product_default);
            }


            if (adArr.size() > 1) {
                String righ_img_url = adArr.get(1).getIcon();
                if (!TextUtils.isEmpty(righ_img_url)) {
                    ad2Iv.setVisibility(View.VISIBLE);
                    GlideUtil.displayImage(getContext(), righ_img_url, ad2Iv, R.drawable.product_default);
                }
            }

        } else {
            ad1Iv.setVisibility(View.GONE);
            ad2Iv.setVisibility(View.GONE);
        }

    }

    /**
     * The null check allows this to be called after the views are gone.
     */
    public void finishRefresh() {
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
        }
    }

    private void startWebViewActivity(String title, String url) {
        // An empty or null link ends the tap silently; otherwise the link and title are passed as
        // the "url" and "title" extras.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        startActivitryWithBundle(BridgeActivity.class, new String[][]{{"url", url}, {"title", title}});
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
