/*
 * Binds LiveChatFragment's list and input fields and routes clicks on the send, share and shop
 * views to its single onViewClicked handler, which tells them apart by view id. Each clickable
 * view is kept in a field so unbind can detach its listener. unbind then nulls the fragment's view
 * fields, which is why LiveChatFragment.addMessage checks mRecyclerView before using it.
 */
package com.meldevio.app.modules.goods.studio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class LiveChatFragment_ViewBinding implements Unbinder {
    private LiveChatFragment target;

    private View tvSendView;
    private View ivLiveShareView;
    private View ivLiveShopView;

    @UiThread
    public LiveChatFragment_ViewBinding(final LiveChatFragment target, View source) {
        this.target = target;

        // Required lookups throw when the id is missing or the view has another type, so a layout
        // mismatch fails at bind time rather than on first use.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.etSendMsg = Utils.findRequiredViewAsType(source, R.id.send_msg, "field 'etSendMsg'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
        tvSendView = view;
        // ButterKnife's debouncing listener drops extra clicks that arrive before it resets. This
        // is separate from the fragment's own CommonUtil.isFastClick check for share and shop.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_live_share, "method 'onViewClicked'");
        ivLiveShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_live_shop, "method 'onViewClicked'");
        ivLiveShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveChatFragment target = this.target;
        // Unbinding twice throws; the target is cleared before the views are released, so any
        // later call sees null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.etSendMsg = null;

        tvSendView.setOnClickListener(null);
        tvSendView = null;
        ivLiveShareView.setOnClickListener(null);
        ivLiveShareView = null;
        ivLiveShopView.setOnClickListener(null);
        ivLiveShopView = null;
    }
}
