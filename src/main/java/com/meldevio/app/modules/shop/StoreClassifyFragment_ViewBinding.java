/*
 * Connects a StoreClassifyFragment to the views inside a given root view, and later detaches it.
 * The constructor looks up each required view by id, casts it and stores it in the fragment's
 * fields. The search row and the back icon also get debouncing click listeners that forward to the
 * fragment's onViewClicked. unbind must follow the constructor and may run only once: it nulls the
 * fragment's view fields, removes both listeners and drops this object's reference to the
 * fragment.
 */
package com.meldevio.app.modules.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class StoreClassifyFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. unbind sets this to null, which is how a second unbind call is
     * detected and rejected.
     */
    private StoreClassifyFragment target;

    /**
     * Back-icon view, kept only so unbind can remove its click listener.
     */
    private View view2131298429;
    /**
     * Search-row view, kept for the same reason as the back icon.
     */
    private View view2131298446;

    @UiThread
    public StoreClassifyFragment_ViewBinding(final StoreClassifyFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view
        // has another type. A layout change therefore fails here instead of leaving a null field.
        target.storeClassifyRecycler = Utils.findRequiredViewAsType(source, R.id.store_classify_recycler,
                "field 'storeClassifyRecycler'", RecyclerView.class);
        target.storeClassifyRefresh = Utils.findRequiredViewAsType(source, R.id.store_classify_refresh,
                "field 'storeClassifyRefresh'", SwipeRefreshLayout.class);
        target.searchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon,"field 'searchIcon'", ImageView.class);
        target.searchHint = Utils.findRequiredViewAsType(source, R.id.search_hint,"field 'searchHint'", TextView.class);
        // One local is reused for both clickable views, because each must be cast into a field and
        // also remembered for listener removal.
        View view;
        view = Utils.findRequiredView(source, R.id.search_ll, "field 'searchLl' and method 'onViewClicked'");
        target.searchLl =  Utils.castView(view, R.id.search_ll,"field 'searchLl'", LinearLayout.class);
        view2131298446 = view;
        // The debouncing listener ignores further clicks until the main thread has finished the
        // current pass, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'onViewClicked'");
        target.searchBack =  Utils.castView(view, R.id.search_back,"field 'searchBack'", ImageView.class);
        view2131298429 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.searchFramelayout = Utils.findRequiredViewAsType(source, R.id.search_framelayout,
                "field 'searchFramelayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The fragment is copied to a local before the field is cleared, so its view fields can
        // still be nulled afterwards.
        StoreClassifyFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.storeClassifyRecycler = null;
        target.storeClassifyRefresh = null;
        target.searchIcon = null;
        target.searchHint = null;
        target.searchLl = null;
        target.searchBack = null;
        target.searchFramelayout = null;

        // The anonymous listeners capture the fragment. Clearing them stops the views from keeping
        // the fragment reachable after unbinding.
        view2131298446.setOnClickListener(null);
        view2131298446 = null;
        view2131298429.setOnClickListener(null);
        view2131298429 = null;
    }
}
