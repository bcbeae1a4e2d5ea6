/*
 * Wires a VipCenterFragment to its inflated layout. The constructor looks up each required child
 * view by resource id, casts it into the fragment's fields, and attaches debounced click listeners
 * that all forward to the fragment's single onViewClicked handler; unbind reverses this. The six
 * clickable views are also kept in this binder's own fields so their listeners can be removed
 * later, and the level text view is held only here, never in the fragment. The constructor must
 * run with the root view before the fragment uses its fields, and unbind may be called only once
 * after that.
 */
package com.meldevio.app.businessmodule.vipmodule.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralabex.baselibrary.widget.RoundImageView;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.vipmodule.view.AgentMemberView;
import com.meldevio.app.widget.CircleImage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the target and the clicked views between the constructor and unbind; a null target marks
 * the binding as already cleared.
 */
public class VipCenterFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind, where it serves as the guard against a
     * second call.
     */
    private VipCenterFragment target;

    /**
     * Each of these keeps a view that received a click listener, so unbind can still detach the
     * listener after the fragment's own fields have been nulled.
     */
    private View profitVView;
    private View ad1IvView;
    private View ad2IvView;
    private View promotionRewardFlView;
    private View memberVView;
    private View levelTvView;

    @UiThread
    public VipCenterFragment_ViewBinding(final VipCenterFragment target, View source) {
        this.target = target;

        // Reused for every clickable view: it receives the found view, which is then cast into the
        // fragment field and saved in the matching binder field.
        View view;
        target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", CircleImage.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.profitTv = Utils.findRequiredViewAsType(source, R.id.profit_tv, "field 'profitTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.profit_v, "field 'profitV' and method 'onViewClicked'");
        target.profitV = Utils.castView(view, R.id.profit_v, "field 'profitV'", FrameLayout.class);
        profitVView = view;
        // The debouncing listener drops clicks that arrive in quick succession. Every clickable
        // view routes to the same onViewClicked, which receives the clicked view as its argument
        // to tell the senders apart.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.peoplesTv = Utils.findRequiredViewAsType(source, R.id.peoples_tv, "field 'peoplesTv'", TextView.class);
        target.powerIv = Utils.findRequiredViewAsType(source, R.id.power_iv, "field 'powerIv'", RoundImageView.class);
        view = Utils.findRequiredView(source, R.id.ad1_iv, "field 'ad1Iv' and method 'onViewClicked'");
        target.ad1Iv = Utils.castView(view, R.id.ad1_iv, "field 'ad1Iv'", RoundImageView.class);
        ad1IvView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ad2_iv, "field 'ad2Iv' and method 'onViewClicked'");
        target.ad2Iv = Utils.castView(view, R.id.ad2_iv, "field 'ad2Iv'", RoundImageView.class);
        ad2IvView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.agmentView = Utils.findRequiredViewAsType(source, R.id.agmentView, "field 'agmentView'", AgentMemberView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.promotion_reward_fl, "field 'promotionRewardFl' and method 'onViewClicked'");
        target.promotionRewardFl = Utils.castView(view, R.id.promotion_reward_fl, "field 'promotionRewardFl'", FrameLayout.class);
        promotionRewardFlView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.promotionRewardTv = Utils.findRequiredViewAsType(source, R.id.promotion_reward_tv, "field 'promotionRewardTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.member_v, "field 'memberV' and method 'onViewClicked'");
        target.memberV = Utils.castView(view, R.id.member_v, "field 'memberV'", FrameLayout.class);
        memberVView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The level text view has no fragment field; it is looked up only to attach the click
        // listener, which is why its description names only the method.
        view = Utils.findRequiredView(source, R.id.level_tv, "method 'onViewClicked'");
        levelTvView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared before the nulling below, so a
        // second unbind finds null and throws instead of running again.
        VipCenterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headIv = null;
        target.nameTv = null;
        target.recyclerView = null;
        target.profitTv = null;
        target.profitV = null;
        target.peoplesTv = null;
        target.powerIv = null;
        target.ad1Iv = null;
        target.ad2Iv = null;
        target.agmentView = null;
        target.smartRefresh = null;
        target.promotionRewardFl = null;
        target.promotionRewardTv = null;
        target.memberV = null;

        // Listeners are removed before each saved view is released because each anonymous listener
        // captures the target fragment, and a view still referenced elsewhere would otherwise keep
        // the fragment reachable.
        profitVView.setOnClickListener(null);
        profitVView = null;
        ad1IvView.setOnClickListener(null);
        ad1IvView = null;
        ad2IvView.setOnClickListener(null);
        ad2IvView = null;
        promotionRewardFlView.setOnClickListener(null);
        promotionRewardFlView = null;
        memberVView.setOnClickListener(null);
        memberVView = null;
        levelTvView.setOnClickListener(null);
        levelTvView = null;
    }
}
