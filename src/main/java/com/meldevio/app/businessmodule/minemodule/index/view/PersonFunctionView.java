/*
 * Shows the "mine" page's grid of function entries and turns each tap into a navigation. Both
 * constructors inflate the layout and then cache and wire every entry in initUI, so the view
 * itself is the one click listener. onClick picks a branch by view id. Most branches first check
 * the global Config.FROZEN flag, then check the login state, and only then open the target through
 * an explicit Intent, an ARouter path, the chat SDK or CommonUtil.goAnyWhere. refreshData is the
 * only data input, and it just toggles the unread-notice dot.
 */
package com.meldevio.app.businessmodule.minemodule.index.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselibrary.bean.personal.CustomerOrderInfo;
import com.dralabex.common.config.Config;
import com.dralabex.managerlibrary.sobot.SobotManager;
import com.dralabex.managerlibrary.user.UserDataManager;
import com.dralabex.middlelib.router.intercept.FCBaseIntercept;
import com.meldevio.app.R;
import com.meldevio.app.base.FragmentHostActivity;
import com.meldevio.app.base.FrozenDialog;
import com.meldevio.app.businessmodule.usermodule.login.index.QuickLoginActivity;
import com.meldevio.app.modules.coupon.CouponActivity;
import com.meldevio.app.utils.CommonUtil;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.Information;

public class PersonFunctionView extends FrameLayout implements View.OnClickListener {

    private LinearLayout llMarketingTools;
    private ImageView ivUnread;
    private LinearLayout ll_ds;
    private LinearLayout ll_issue;
    private View ll_yhq;
    private LinearLayout ll_yj;
    private LinearLayout llKefu;
    private LinearLayout llGetCoupon;
    private LinearLayout llAddress;
    private LinearLayout llSetting;
    private LinearLayout llGoldCardZone;
    private LinearLayout llMyCollection;

    public void setPersonFunctionViewItemClickListener(PersonFunctionViewItemClickListener iPersonFunctionViewItemClickListener) {
        this.iPersonFunctionViewItemClickListener = iPersonFunctionViewItemClickListener;
    }

    private PersonFunctionViewItemClickListener iPersonFunctionViewItemClickListener;

    public interface PersonFunctionViewItemClickListener {
        void onClickLiveItem();
    }

    /**
     * Inflating into this view must come before initUI, because initUI's findViewById calls only
     * find children that are already attached.
     */
    public PersonFunctionView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_person_func, this);
        initUI();
    }

    public PersonFunctionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_person_func, this);
        initUI();
    }

    /**
     * Each lookup assumes the id exists in layout_person_func. A missing id gives null, and the
     * setOnClickListener call that follows throws. ll_yhq is kept as a plain View, so it needs no
     * cast.
     */
    private void initUI() {
        ll_yhq = findViewById(R.id.ll_yhq);
        ll_yhq.setOnClickListener(this);

        llGetCoupon= (LinearLayout) findViewById(R.id.ll_get_coupon);
        llGetCoupon.setOnClickListener(this);

        ivUnread = (ImageView) findViewById(R.id.iv_unread);

        llKefu = (LinearLayout) findViewById(R.id.ll_kefu);
        llKefu.setOnClickListener(this);

        ll_ds = (LinearLayout) findViewById(R.id.ll_ds);
        ll_ds.setOnClickListener(this);

        ll_issue = (LinearLayout) findViewById(R.id.ll_issue);
        ll_issue.setOnClickListener(this);

        ll_yj = (LinearLayout) findViewById(R.id.ll_yj);
        ll_yj.setOnClickListener(this);

        llMyCollection= (LinearLayout) findViewById(R.id.ll_my_collection);
        llMyCollection.setOnClickListener(this);

        llAddress= (LinearLayout) findViewById(R.id.ll_address);
        llAddress.setOnClickListener(this);

        llSetting= (LinearLayout) findViewById(R.id.ll_setting);
        llSetting.setOnClickListener(this);

        llGoldCardZone = (LinearLayout) findViewById(R.id.ll_gold_card_zone);
        llGoldCardZone.setOnClickListener(this);

        llMarketingTools= (LinearLayout) findViewById(R.id.ll_marketing_tools);
        llMarketingTools.setOnClickListener(this);

    }

    /**
     * Lets callers change the unread dot directly, without going through refreshData.
     */
    public ImageView getIvUnread() {
        return ivUnread;
    }

    /**
     * Reads only the has_notice flag, so data must be non-null. The other fields of the bean are
     * ignored here.
     */
    public void refreshData(CustomerOrderInfo.DataBean data) {
        //设置未读
        refreshMessageUnRead(data.isHas_notice());
    }

    private void refreshMessageUnRead(boolean isUnread) {
        if(isUnread){
            ivUnread.setVisibility(VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the dot's space, so the entry's layout does not
            // shift when the notice state changes.
            ivUnread.setVisibility(INVISIBLE);
        }
    }

    /**
     * Most branches follow the same order: frozen check, then login check, then navigation. When
     * logged out, the user goes to QuickLoginActivity with the single extra intentSource set to
     * "我的". The help, feedback and gold-card entries skip both checks.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.ll_yhq){
            // Config.FROZEN is compared as the string "2" and is checked before login, so the
            // frozen dialog wins even for a logged-out user, and the early return stops
            // navigation.
            if("2".equals(Config.FROZEN)){
                FrozenDialog.showFrozen(getContext());
                return;
            }
            if(UserDataManager.getInstance().isSystemLogin()){
                startActivityWithBundle(CouponActivity.class, null);
            }else{
                startActivityWithBundle(QuickLoginActivity.class,new String[][]{{"intentSource","我的"}});
            }}
        else if(v.getId() == R.id.ll_get_coupon){
            if("2".equals(Config.FROZEN)){
                FrozenDialog.showFrozen(getContext());
                return;
            }
            if(UserDataManager.getInstance().isSystemLogin()){
                // The route must resolve to a support-library Fragment, or this cast fails. The
                // "type" argument "unuse" is passed to it, and the fragment is hosted inside
                // FragmentHostActivity rather than opened as its own screen.
                Fragment fragment = (Fragment) ARouter.getInstance().build("/coupon/GetCouponFragment").withString("type","unuse").navigation();
                FragmentHostActivity.openFragment(getContext(), fragment);
            }else{
                startActivityWithBundle(QuickLoginActivity.class,new String[][]{{"intentSource","我的"}});
            }}
        else if(v.getId() == R.id.ll_kefu){
            // The customer-service entry has no frozen check; it only needs the user to be logged
            // in before the chat starts.
            if (!UserDataManager.getInstance().isSystemLogin()) {
                startActivityWithBundle(QuickLoginActivity.class,new String[][]{{"intentSource","我的"}});
                return;
            }
            Information baseInfo = SobotManager.getBaseInfo();
            // Title mode and flow type are set before startSobotChat, so the chat screen opens
            // with these settings already applied.
            SobotApi.setChatTitleDisplayMode(getContext(), SobotChatTitleDisplayMode.Default, "");
            SobotApi.setFlowType(getContext(), "0");
            SobotApi.startSobotChat(getContext(), baseInfo);
        }
        else if(v.getId() == R.id.ll_ds){
            if("2".equals(Config.FROZEN)){
                FrozenDialog.showFrozen(getContext());
                return;
            }
            if(UserDataManager.getInstance().isSystemLogin()){
                // FCBaseIntercept is passed as the navigation callback for this route; the same
                // callback is reused for the favorite, address, settings and gold-card routes.
                ARouter.getInstance().build("/index/tutor").navigation(getContext(),new FCBaseIntercept());
            }else{
                startActivityWithBundle(QuickLoginActivity.class,new String[][]{{"intentSource","我的"}});
            }}
        else if(v.getId() == R.id.ll_my_collection){
            if("2".equals(Config.FROZEN)){
                FrozenDialog.showFrozen(getContext());
                return;
            }
            if(UserDataManager.getInstance().isSystemLogin()){
                ARouter.getInstance().build("/mine/favorite").navigation(getContext(),new FCBaseIntercept());
            }else{
                startActivityWithBundle(QuickLoginActivity.class,new String[][]{{"intentSource","我的"}});
            }

        }
        else if(v.getId() == R.id.ll_address){
            if("2".equals(Config.FROZEN)){
                FrozenDialog.showFrozen(getContext());
                return;
            }
            if(UserDataManager.getInstance().isSystemLogin()){
                ARouter.getInstance().build("/mine/address_manager").navigation(getContext(),new FCBaseIntercept());
            }else{
                startActivityWithBundle(QuickLoginActivity.class,new String[][]{{"intentSource","我的"}});
            }}
        else if(v.getId() == R.id.ll_setting){
            if("2".equals(Config.FROZEN)){
                FrozenDialog.showFrozen(getContext());
                return;
            }
            // Settings is blocked while frozen but opens without a login check, unlike the entries
            // above.
            ARouter.getInstance().build("/setting/index").navigation(getContext(),new FCBaseIntercept());
        }
        else if(v.getId() == R.id.ll_issue){
            // The help page opens through CommonUtil.goAnyWhere with an empty string for each of
            // the four trailing arguments. No frozen or login check is made.
            CommonUtil.goAnyWhere(getContext(), "https://h5-debug.mall.example/help","","","","");
        }
        else if(v.getId() == R.id.ll_yj){
            CommonUtil.goAnyWhere(getContext(), "http://your-account-id.mikecrm.com//your-form-id","","","","");
        }
        else if(v.getId() == R.id.ll_gold_card_zone){
            ARouter.getInstance().build("/mine/gold_card/order_list").navigation(getContext(),new FCBaseIntercept());
        }else if(v.getId()==R.id.ll_marketing_tools){
        }
    }

    /**
     * Each inner array is read as a key at index 0 and a value at index 1, so it needs at least
     * two elements. For {{"intentSource","我的"}}, the bundle holds one string extra. A repeated key
     * keeps the last value. When data is null, no extras are attached at all.
     */
    private void startActivityWithBundle(@NonNull Class activity, String[][] data) {
        Intent intent = new Intent(getContext(), activity);
        Bundle bundle = new Bundle();
        if (data != null) {
            for (String[] items : data) {
                bundle.putString(items[0], items[1]);
            }
            intent.putExtras(bundle);
        }
        getContext().startActivity(intent);
    }
}
