/*
 * Shows the order-status row of the "mine" page: all orders, four status tabs and after-sale, each
 * with a count badge. The constructors inflate the layout and cache every entry and badge in
 * initUI. Callers then call initView once to style and zero the badges, and feed counts as strings
 * through the update methods. A tap on any entry opens the order screen at a fixed tab index, or
 * the after-sale list, but only for a logged-in user; otherwise it opens QuickLoginActivity.
 */
package com.meldevio.app.businessmodule.minemodule.index.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dralabex.managerlibrary.user.UserDataManager;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.usermodule.login.index.QuickLoginActivity;
import com.meldevio.app.modules.aftersale.AfterSaleListActivity;
import com.meldevio.app.modules.order.CustomerOrderActivity;
import com.meldevio.app.widget.MaterialBadgeTextView;

public class PersonOrderListView extends FrameLayout implements View.OnClickListener {

    private FrameLayout tvAllOrder;
    private LinearLayout llDfk;
    private MaterialBadgeTextView dfkBadge;
    private LinearLayout llDfh;
    private LinearLayout llDsh;
    private MaterialBadgeTextView dfhBadge;
    private LinearLayout llDpj;
    private LinearLayout llSh;
    MaterialBadgeTextView dshBadge;
    private MaterialBadgeTextView dpjBadge;
    private MaterialBadgeTextView shBadge;

    /**
     * The layout is inflated into this view first, so initUI can find the entries and badges.
     */
    public PersonOrderListView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_person_order_list, this);
        initUI();
    }

    public PersonOrderListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_person_order_list, this);
        initUI();
    }

    /**
     * Each clickable entry gets this view as its listener, while each badge is only cached. Every
     * cast assumes the matching id and type exist in layout_person_order_list.
     */
    private void initUI() {
        ///全部订单
        tvAllOrder = (FrameLayout) findViewById(R.id.tv_all_order);
        tvAllOrder.setOnClickListener(this);

        ///待付款
        llDfk= (LinearLayout) findViewById(R.id.ll_dfk);
        llDfk.setOnClickListener(this);
        dfkBadge= (MaterialBadgeTextView) findViewById(R.id.dfkBadge);
        ///待发货
        llDfh= (LinearLayout) findViewById(R.id.ll_dfh);
        llDfh.setOnClickListener(this);
        dfhBadge= (MaterialBadgeTextView) findViewById(R.id.dfhBadge);
        ///待收货
        llDsh= (LinearLayout) findViewById(R.id.ll_dsh);
        llDsh.setOnClickListener(this);
        dshBadge= (MaterialBadgeTextView) findViewById(R.id.dshBadge);
        ///待评价
        llDpj= (LinearLayout) findViewById(R.id.ll_dpj);
        llDpj.setOnClickListener(this);
        dpjBadge= (MaterialBadgeTextView) findViewById(R.id.dpjBadge);

        ///售后
        llSh=(LinearLayout)findViewById(R.id.ll_sh);
        llSh.setOnClickListener(this);
        shBadge=(MaterialBadgeTextView)findViewById(R.id.shBadge);
    }


    /**
     * The constructors do not call this, so the host must call it. Highlight mode is set before
     * the counts are reset to zero.
     */
    public void initView(){
        setHighLightMode();
        initBadges();
    }
    /**
     * Applies the same zero reset that the update methods use for non-positive counts.
     */
    public void initBadges(){
        dfhBadge.setBadgeCount(0,true);
        dfkBadge.setBadgeCount(0,true);
        dpjBadge.setBadgeCount(0,true);
        dshBadge.setBadgeCount(0,true);
        shBadge.setBadgeCount(0,true);
    }
    private void setHighLightMode(){
        dfhBadge.setHighLightMode();
        dfkBadge.setHighLightMode();
        dshBadge.setHighLightMode();
        dpjBadge.setHighLightMode();
        shBadge.setHighLightMode();
    }

    /**
     * The string is parsed twice. For example, "3" sets the badge to 3, while "0" or "-2" take the
     * zero-reset path. A null or non-numeric string throws NumberFormatException, so callers must
     * pass an integer string.
     */
    public void updateDfkCount(String nums){

        if(Integer.valueOf(nums) > 0) {
            dfkBadge.setBadgeCount(Integer.valueOf(nums));
        } else {
            dfkBadge.setBadgeCount(0,true);
        }
    }

    /**
     * Same parsing and zero-reset rule as updateDfkCount, applied to the second status badge.
     */
    public void updateDfhCount(String nums){
        if(Integer.valueOf(nums) > 0) {
            dfhBadge.setBadgeCount(Integer.valueOf(nums));
        } else {
            dfhBadge.setBadgeCount(0,true);
        }
    }
    /**
     * Same rule, applied to the third status badge.
     */
    public void updateDshCount(String nums){
        if(Integer.valueOf(nums) > 0) {
            dshBadge.setBadgeCount(Integer.valueOf(nums));
        } else {
            dshBadge.setBadgeCount(0,true);
        }
    }
    /**
     * Same rule, applied to the fourth status badge.
     */
    public void updateDpjCount(String nums){
        if(Integer.valueOf(nums) > 0) {
            dpjBadge.setBadgeCount(Integer.valueOf(nums));
        } else {
            dpjBadge.setBadgeCount(0,true);
        }

    }
    /**
     * Same rule, applied to the after-sale badge.
     */
    public void updateShouhouCount(String nums){
        if(Integer.valueOf(nums) > 0) {
            shBadge.setBadgeCount(Integer.valueOf(nums));
        } else {
            shBadge.setBadgeCount(0,true);
        }
    }
    /**
     * The "position" extra is the tab index for CustomerOrderActivity: "0" for all orders and "1"
     * to "4" for the four status entries, in the order of the comments in initUI. Every branch
     * checks login first.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_all_order) {
            if (UserDataManager.getInstance().isSystemLogin()) {
                startActivitryWithBundle(CustomerOrderActivity.class, new String[][]{{"position", "0"}});
            } else {
                startActivitryWithBundle(QuickLoginActivity.class, new String[][]{{"intentSource", "我的"}});
            }
        } else if (v.getId() == R.id.ll_dfk) {
            if (UserDataManager.getInstance().isSystemLogin()) {
                startActivitryWithBundle(CustomerOrderActivity.class, new String[][]{{"position", "1"}});
            } else {
                startActivitryWithBundle(QuickLoginActivity.class, new String[][]{{"intentSource", "我的"}});
            }
        } else if (v.getId() == R.id.ll_dfh) {
            if (UserDataManager.getInstance().isSystemLogin()) {
                startActivitryWithBundle(CustomerOrderActivity.class, new String[][]{{"position", "2"}});
            } else {
                startActivitryWithBundle(QuickLoginActivity.class, new String[][]{{"intentSource", "我的"}});
            }
        } else if (v.getId() == R.id.ll_dsh) {
            if (UserDataManager.getInstance().isSystemLogin()) {
                startActivitryWithBundle(CustomerOrderActivity.class, new String[][]{{"position", "3"}});
            } else {
                startActivitryWithBundle(QuickLoginActivity.class, new String[][]{{"intentSource", "我的"}});
            }
        } else if (v.getId() == R.id.ll_dpj) {
            if (UserDataManager.getInstance().isSystemLogin()) {
                startActivitryWithBundle(CustomerOrderActivity.class, new String[][]{{"position", "4"}});
            } else {
                startActivitryWithBundle(QuickLoginActivity.class, new String[][]{{"intentSource", "我的"}});
            }
        }else if(v.getId()==R.id.ll_sh){
            if(UserDataManager.getInstance().isSystemLogin()) {
                // The after-sale list is started with a plain Intent, without extras.
                getContext().startActivity(new Intent(getContext(), AfterSaleListActivity.class));
            }else{
                startActivitryWithBundle(QuickLoginActivity.class, new String[][]{{"intentSource", "我的"}});
            }
        }
    }
    /**
     * Same key/value packing as in PersonFunctionView: index 0 is the key and index 1 the value.
     * Null data attaches no extras, and a repeated key keeps its last value.
     */
    private void startActivitryWithBundle(@NonNull Class activity, String[][] data) {
        Intent intent = new Intent(PersonOrderListView.this.getContext(), activity);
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
