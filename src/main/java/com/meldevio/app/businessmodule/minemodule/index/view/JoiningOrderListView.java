/*
 * Shows a row of order-status entries, each with a count badge, plus an all-orders entry, and
 * turns taps on them into activity launches. Both constructors inflate the same layout into this
 * frame, then look up every child and register this view as click listener on the rows, so all
 * fields are set once construction ends. Callers then run initView to switch the badges to
 * highlight mode and zero them, and later push counts as strings through the update methods. Each
 * tap checks the login state of the UserDataManager singleton and opens either the target screen
 * with an extra or QuickLoginActivity.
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
import com.meldevio.app.modules.groupbuy.activity.MyJoinActivity;
import com.meldevio.app.widget.MaterialBadgeTextView;

public class JoiningOrderListView extends FrameLayout implements View.OnClickListener {
    private FrameLayout tvAllOrder;
    private LinearLayout llDfk;
    private MaterialBadgeTextView dfkBadge;
    private LinearLayout llDfh;
    private MaterialBadgeTextView dfhBadge;
    private LinearLayout llDfx;
    private MaterialBadgeTextView dfxBadge;
    private LinearLayout llDsh;
    MaterialBadgeTextView dshBadge;
    private LinearLayout llSh;
    private MaterialBadgeTextView shBadge;

    public JoiningOrderListView(@NonNull Context context) {
        super(context);
        // Inflating with this as the root attaches the layout's children directly under this
        // frame, which is what lets initUI find them with findViewById; initUI must run after the
        // inflate or every lookup returns null.
        LayoutInflater.from(context).inflate(R.layout.layout_joining_order_list, this);
        initUI();

    }

    public JoiningOrderListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_joining_order_list, this);
        initUI();
    }

    /**
     * Casts each looked-up view to the type the layout is expected to hold; a missing id gives
     * null and the following setOnClickListener throws, and a different view type throws
     * ClassCastException. The five badges get no listener, only their containing rows do.
     */
    private void initUI() {
        tvAllOrder = (FrameLayout) findViewById(R.id.tv_all_order);
        tvAllOrder.setOnClickListener(this);
        llDfk = (LinearLayout) findViewById(R.id.ll_dfk);
        llDfk.setOnClickListener(this);
        dfkBadge = (MaterialBadgeTextView) findViewById(R.id.dfkBadge);
        llDfh = (LinearLayout) findViewById(R.id.ll_dfh);
        llDfh.setOnClickListener(this);
        dfhBadge = (MaterialBadgeTextView) findViewById(R.id.dfhBadge);
        llDsh = (LinearLayout) findViewById(R.id.ll_dsh);
        llDsh.setOnClickListener(this);
        dshBadge = (MaterialBadgeTextView) findViewById(R.id.dshBadge);
        llDfx = (LinearLayout) findViewById(R.id.ll_dfx);
        llDfx.setOnClickListener(this);
        dfxBadge = (MaterialBadgeTextView) findViewById(R.id.dfxBadge);
        llSh = (LinearLayout) findViewById(R.id.ll_sh);
        llSh.setOnClickListener(this);
        shBadge = (MaterialBadgeTextView) findViewById(R.id.shBadge);
    }

    /**
     * Must run after construction and before counts are pushed; highlight mode is set before the
     * badges are zeroed.
     */
    public void initView() {
        setHighLightMode();
        initBadges();
    }

    /**
     * Resets all five badges through the two-argument setBadgeCount with zero and true, the same
     * call the update methods make for non-positive counts.
     */
    public void initBadges(){
        dfhBadge.setBadgeCount(0,true);
        dfkBadge.setBadgeCount(0,true);
        dfxBadge.setBadgeCount(0,true);
        dshBadge.setBadgeCount(0,true);
        shBadge.setBadgeCount(0,true);
    }

    private void setHighLightMode() {
        dfhBadge.setHighLightMode();
        dfkBadge.setHighLightMode();
        dshBadge.setHighLightMode();
        dfxBadge.setHighLightMode();
        shBadge.setHighLightMode();
    }

    /**
     * Parses pCount twice with Integer.valueOf, so it must be a decimal integer string; null or
     * text such as "3 " throws NumberFormatException. A positive value such as "5" goes to the
     * one-argument setBadgeCount(5), while "0" or a negative such as "-2" takes the zero path, so
     * a badge never receives a negative count.
     */
    public  void updateDfkCount(String pCount) {
        if(Integer.valueOf(pCount) > 0){
            dfkBadge.setBadgeCount(Integer.valueOf(pCount));
        }else {
            dfkBadge.setBadgeCount(0,true);
        }
    }

    /**
     * Same parse-and-clamp rule as updateDfkCount, applied to dfhBadge.
     */
    public  void updateDfhCount(String pCount) {
        if(Integer.valueOf(pCount) > 0){
            dfhBadge.setBadgeCount(Integer.valueOf(pCount));
        }else {
            dfhBadge.setBadgeCount(0,true);
        }
    }

    /**
     * Same parse-and-clamp rule, applied to dshBadge.
     */
    public  void updateDshCount(String pCount) {
        if(Integer.valueOf(pCount) > 0){
            dshBadge.setBadgeCount(Integer.valueOf(pCount));
        }else {
            dshBadge.setBadgeCount(0,true);
        }
    }

    /**
     * Same parse-and-clamp rule, applied to dfxBadge.
     */
    public  void updateDfxCount(String pCount) {
        if(Integer.valueOf(pCount) > 0){
            dfxBadge.setBadgeCount(Integer.valueOf(pCount));
        }else {
            dfxBadge.setBadgeCount(0,true);
        }
    }

    /**
     * Same parse-and-clamp rule, applied to shBadge.
     */
    public  void updateShouhouCount(String pCount) {
        if(Integer.valueOf(pCount) > 0){
            shBadge.setBadgeCount(Integer.valueOf(pCount));
        }else {
            shBadge.setBadgeCount(0,true);
        }
    }

    /**
     * Matches the tapped view's id against six rows; any other id does nothing. Position extras
     * follow this branch order rather than the lookup order in initUI: tv_all_order sends "0",
     * ll_dfk "1", ll_dfx "2", ll_dfh "3" and ll_dsh "4". Every branch sends a logged-out user to
     * QuickLoginActivity with the same intentSource extra.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_all_order) {
            if (UserDataManager.getInstance().isSystemLogin()) {
                startActivityWithBundle(MyJoinActivity.class, new String[][]{{"position", "0"}});
            } else {
                startActivityWithBundle(QuickLoginActivity.class, new String[][]{{"intentSource", "我的"}});
            }
        } else if (v.getId() == R.id.ll_dfk) {
            if (UserDataManager.getInstance().isSystemLogin()) {
                startActivityWithBundle(MyJoinActivity.class, new String[][]{{"position", "1"}});
            } else {
                startActivityWithBundle(QuickLoginActivity.class, new String[][]{{"intentSource", "我的"}});
            }
        } else if (v.getId() == R.id.ll_dfx) {
            if (UserDataManager.getInstance().isSystemLogin()) {
                startActivityWithBundle(MyJoinActivity.class, new String[][]{{"position", "2"}});
            } else {
                startActivityWithBundle(QuickLoginActivity.class, new String[][]{{"intentSource", "我的"}});
            }
        } else if (v.getId() == R.id.ll_dfh) {
            if (UserDataManager.getInstance().isSystemLogin()) {
                startActivityWithBundle(MyJoinActivity.class, new String[][]{{"position", "3"}});
            } else {
                startActivityWithBundle(QuickLoginActivity.class, new String[][]{{"intentSource", "我的"}});
            }
        } else if (v.getId() == R.id.ll_dsh) {
            if (UserDataManager.getInstance().isSystemLogin()) {
                startActivityWithBundle(MyJoinActivity.class, new String[][]{{"position", "4"}});
            } else {
                startActivityWithBundle(QuickLoginActivity.class, new String[][]{{"intentSource", "我的"}});
            }
        } else if (v.getId() == R.id.ll_sh) {
            if (UserDataManager.getInstance().isSystemLogin()) {
                // This row opens AfterSaleListActivity and passes its value under the key "type"
                // instead of "position", so that screen reads a different extra from
                // MyJoinActivity.
                startActivityWithBundle(AfterSaleListActivity.class, new String[][]{{"type","99"}});
            } else {
                startActivityWithBundle(QuickLoginActivity.class, new String[][]{{"intentSource", "我的"}});
            }
        }
    }

    /**
     * Each inner array is a key/value pair: element 0 becomes the extra's name and element 1 its
     * string value, so {{"position","2"}} yields the extra position="2"; an inner array shorter
     * than two elements throws ArrayIndexOutOfBoundsException. With bundles null the intent starts
     * with no extras, while an empty array attaches an empty bundle. A repeated key keeps its last
     * value because Bundle.putString overwrites.
     */
    private void startActivityWithBundle(@NonNull Class c,String[][] bundles) {
        Intent intent = new Intent(getContext(),c);
        Bundle bundle = new Bundle();
        if (bundles != null) {
            for (String[] value : bundles) {
                bundle.putString(value[0], value[1]);
            }
            intent.putExtras(bundle);
        }
        getContext().startActivity(intent);
    }
}
