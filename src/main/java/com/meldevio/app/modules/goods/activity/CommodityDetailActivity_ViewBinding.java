/*
 * Looks up the views of a CommodityDetailActivity under a root view and stores them in the
 * activity's fields. It attaches a click listener to 17 of those views, and every listener
 * forwards the clicked view to target.onClick. The constructor must run before unbind. It keeps
 * the target and the 17 clicked views in its own fields so that unbind can later detach each
 * listener and null every view field on the activity. A second call to unbind throws.
 */
package com.meldevio.app.modules.goods.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.widget.MaterialBadgeTextView;

public class CommodityDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and it serves as the flag that
     * the bindings are still live.
     */
    private CommodityDetailActivity target;

    /**
     * These 17 fields hold the views that got a click listener, so that unbind can remove each
     * listener. They are kept even where the activity has no field for the view.
     */
    private View view7f080378;
    private View view7f08021f;
    private View view7f08007c;
    private View view7f080218;
    private View view7f080383;
    private View view7f080407;
    private View view7f08042f;
    private View view7f080448;
    private View view7f08049c;
    private View view7f08009b;
    private View view7f08041f;
    private View view7f08023e;
    private View view7f08049b;
    private View view7f080280;
    private View view7f080166;
    private View view7f0802f4;
    private View view7f0800ca;

    @UiThread
    public CommodityDetailActivity_ViewBinding(CommodityDetailActivity target) {
        // Uses the window's decor view as the search root, so every view in the activity's window
        // can be found. The layout must already be in the window, or the first required lookup
        // throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommodityDetailActivity_ViewBinding(final CommodityDetailActivity target, View source) {
        // Stored first so that unbind can reach the activity. The listeners below capture the
        // final parameter, not this field.
        this.target = target;

        // Each findRequiredView call throws if the id is absent under source, and the description
        // string names the field in the error message. A layout missing any of these ids therefore
        // fails here, not later with a null field.
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        target.title_layout = Utils.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
        // A single local is reused for each view that is both stored and clicked, before it is
        // copied into its keeper field.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'iv_back_top' and method 'onClick'");
        target.iv_back_top = view;
        view7f080378 = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap here reaches onClick
        // once. The view passed on is the one clicked, so onClick has to branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClick'");
        // castView checks the already found view against ImageView. The lookup and the type check
        // are separate steps because the same view is also kept as a plain View for its listener.
        target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", ImageView.class);
        view7f08021f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The id brand_introduction is stored in a field spelled brandIntroduction, so the field
        // name and the id differ.
        view = Utils.findRequiredView(source, R.id.brand_introduction, "field 'brandIntroduction' and method 'onClick'");
        target.brandIntroduction = view;
        view7f08007c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.material, "field 'material' and method 'onClick'");
        target.material = view;
        view7f080218 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_jump_con = Utils.findRequiredViewAsType(source, R.id.ll_jump_con, "field 'll_jump_con'", LinearLayout.class);
        // These four tag views are stored as plain View, while the four "1" variants below must be
        // TextView. Only the latter can have text set without a cast.
        target.tvTagGoods = Utils.findRequiredView(source, R.id.tv_tag_goods, "field 'tvTagGoods'");
        target.tvTagComment = Utils.findRequiredView(source, R.id.tv_tag_comment, "field 'tvTagComment'");
        target.tvTagDetail = Utils.findRequiredView(source, R.id.tv_tag_detail, "field 'tvTagDetail'");
        target.tvTagRecommend = Utils.findRequiredView(source, R.id.tv_tag_recommend, "field 'tvTagRecommend'");
        target.tvTagGoods1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_goods1, "field 'tvTagGoods1'", TextView.class);
        target.tvTagComment1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_comment1, "field 'tvTagComment1'", TextView.class);
        target.tvTagDetail1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_detail1, "field 'tvTagDetail1'", TextView.class);
        target.tvTagRecommend1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_recommend1, "field 'tvTagRecommend1'", TextView.class);

        // The normal, vip and single-button groups each have their own container field. The
        // activity can switch which bottom bar is visible, while its buttons stay bound either
        // way.
        target.normal_layout = Utils.findRequiredView(source, R.id.normal_layout, "field 'normal_layout'");
        view = Utils.findRequiredView(source, R.id.normal_add_cart_btn, "field 'normal_add_cart_btn' and method 'onClick'");
        // If normal_add_cart_btn is not a TextView, castView throws, even though the listener
        // would work on any View.
        target.normal_add_cart_btn = Utils.castView(view, R.id.normal_add_cart_btn, "field 'normal_add_cart_btn'", TextView.class);
        view7f080383 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.normal_buy_now_btn, "field 'normal_buy_now_btn' and method 'onClick'");
        target.normal_buy_now_btn = Utils.castView(view, R.id.normal_buy_now_btn, "field 'normal_buy_now_btn'", TextView.class);
        view7f080407 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.vip_bottom_layout = Utils.findRequiredView(source, R.id.vip_bottom_layout, "field 'vip_bottom_layout'");
        view = Utils.findRequiredView(source, R.id.vip_buy, "field 'vip_buy' and method 'onClick'");
        target.vip_buy = view;
        view7f080448 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // vip_buy_name and vip_save_money are bound but have no listener, so taps on them reach
        // vip_buy only if they lie inside it.
        target.vip_buy_name = Utils.findRequiredViewAsType(source, R.id.vip_buy_name, "field 'vip_buy_name'", TextView.class);
        target.vip_save_money = Utils.findRequiredViewAsType(source, R.id.vip_save_money, "field 'vip_save_money'", TextView.class);
        view = Utils.findRequiredView(source, R.id.vip_sell, "field 'vip_sell' and method 'onClick'");
        target.vip_sell = view;
        view7f08049c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.vipEarnName = Utils.findRequiredViewAsType(source, R.id.vip_earn_name, "field 'vipEarnName'", TextView.class);
        target.vip_earn_money = Utils.findRequiredViewAsType(source, R.id.vip_earn_money, "field 'vip_earn_money'", TextView.class);
        target.single_btn_layout = Utils.findRequiredView(source, R.id.single_btn_layout, "field 'single_btn_layout'");
        view = Utils.findRequiredView(source, R.id.single_btn, "field 'single_btn' and method 'onClick'");
        target.single_btn = Utils.castView(view, R.id.single_btn, "field 'single_btn'", TextView.class);
        view7f08009b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.ll_bottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
        view = Utils.findRequiredView(source, R.id.rl_kefu, "field 'rl_kefu' and method 'onClick'");
        target.rl_kefu = view;
        view7f08041f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_cart, "field 'rl_cart' and method 'onClick'");
        target.rl_cart = view;
        view7f08023e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // MaterialBadgeTextView is requested by type, so a plain TextView at tvCartBadge in the
        // layout would throw here.
        target.tvCartBadge = Utils.findRequiredViewAsType(source, R.id.tvCartBadge, "field 'tvCartBadge'", MaterialBadgeTextView.class);
        view = Utils.findRequiredView(source, R.id.rl_recommend, "field 'rl_recommend' and method 'onClick'");
        target.rl_recommend = view;
        view7f08049b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viewLive = Utils.findRequiredView(source, R.id.view_live, "field 'viewLive'");

        // The id commodity_detail_zsq_btn feeds the field zsqBtn. The description string uses the
        // field name, so lookup errors report 'zsqBtn'.
        view = Utils.findRequiredView(source, R.id.commodity_detail_zsq_btn, "field 'zsqBtn' and method 'onClick'");
        target.zsqBtn = Utils.castView(view, R.id.commodity_detail_zsq_btn, "field 'zsqBtn'", TextView.class);
        // Written with an explicit this, but it is the same keeper field as the others. unbind
        // clears it like the rest.
        this.view7f080280 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The container ll_bottom_zsq must be a RelativeLayout, unlike the other bottom
        // containers, which are kept as plain View.
        target.zsqBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom_zsq, "field 'zsqBottomView'", RelativeLayout.class);

        // The activity has no field for iv_back_layout. The view is only found to receive clicks,
        // so the keeper field is the only reference held.
        view7f080166 = Utils.findRequiredView(source, R.id.iv_back_layout, "method 'onClick'");
        view7f080166.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // rl_detail, rl_comment and rl_goods are likewise click-only. The activity reaches them
        // solely through the view passed to onClick.
        view7f0802f4 = Utils.findRequiredView(source, R.id.rl_detail, "method 'onClick'");
        view7f0802f4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view7f0800ca = Utils.findRequiredView(source, R.id.rl_comment, "method 'onClick'");
        view7f0800ca.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // rl_goods is bound last, yet its keeper field sits among the middle declarations.
        // Declaration order has no effect, because unbind clears each field by name.
        view7f08042f = Utils.findRequiredView(source, R.id.rl_goods, "method 'onClick'");
        view7f08042f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local before nulling the field, so the view fields can still be
        // cleared after the flag is reset.
        CommodityDetailActivity target = this.target;
        // A second unbind finds target null and throws, instead of silently clearing again or
        // hitting null views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field drops the activity's references to its views. Any code in the
        // activity that touches these fields after unbind gets null.
        target.root = null;
        target.title_layout = null;
        target.iv_back_top = null;
        target.recyclerView = null;
        target.iv_back = null;
        target.tv_share = null;
        target.brandIntroduction = null;
        target.material = null;
        target.ll_jump_con = null;
        target.tvTagGoods = null;
        target.tvTagComment = null;
        target.tvTagDetail = null;
        target.tvTagRecommend = null;
        target.tvTagGoods1 = null;
        target.tvTagComment1 = null;
        target.tvTagDetail1 = null;
        target.tvTagRecommend1 = null;

        target.normal_layout = null;
        target.normal_add_cart_btn = null;
        target.normal_buy_now_btn = null;

        target.vip_bottom_layout = null;
        target.vip_buy = null;
        target.vip_buy_name = null;
        target.vip_save_money = null;
        target.vip_sell = null;
        target.vipEarnName = null;
        target.vip_earn_money = null;
        target.single_btn_layout = null;
        target.single_btn = null;

        target.ll_bottom = null;
        target.rl_kefu = null;
        target.rl_cart = null;
        target.tvCartBadge = null;
        target.rl_recommend = null;
        target.viewLive = null;

        target.zsqBtn = null;
        target.zsqBottomView = null;

        // Setting the listener to null releases the anonymous listener, which holds the activity
        // through its captured target. Without this, a view that outlives the activity would keep
        // it reachable.
        view7f080378.setOnClickListener(null);
        view7f080378 = null;
        view7f08021f.setOnClickListener(null);
        view7f08021f = null;
        view7f08007c.setOnClickListener(null);
        view7f08007c = null;
        view7f080218.setOnClickListener(null);
        view7f080218 = null;
        view7f080383.setOnClickListener(null);
        view7f080383 = null;
        view7f080407.setOnClickListener(null);
        view7f080407 = null;
        view7f080448.setOnClickListener(null);
        view7f080448 = null;
        view7f08049c.setOnClickListener(null);
        view7f08049c = null;
        view7f08009b.setOnClickListener(null);
        view7f08009b = null;
        view7f08041f.setOnClickListener(null);
        view7f08041f = null;
        view7f08023e.setOnClickListener(null);
        view7f08023e = null;
        view7f08049b.setOnClickListener(null);
        view7f08049b = null;
        view7f080280.setOnClickListener(null);
        view7f080280 = null;

        // The four click-only views are released the same way. No activity field points at them,
        // so these keeper fields were their only reference here.
        view7f080166.setOnClickListener(null);
        view7f080166 = null;
        view7f0802f4.setOnClickListener(null);
        view7f0802f4 = null;
        view7f0800ca.setOnClickListener(null);
        view7f0800ca = null;
        view7f08042f.setOnClickListener(null);
        // After this last line, neither the binding nor the activity holds any bound view, and
        // every listener set in the constructor has been removed.
        view7f08042f = null;
    }
}
