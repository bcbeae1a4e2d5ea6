/*
 * Connects a StoreFragment to the views inside a given root view, and later detaches it. The
 * constructor finds and casts each required view into the fragment's fields. Three views, the
 * search row, the back icon and the back-to-top icon, get debouncing click listeners that all
 * forward to the same onViewClicked, which must tell them apart by id. unbind must follow the
 * constructor and runs only once: it nulls every view field, removes the three listeners and
 * forgets the fragment.
 */
package com.meldevio.app.modules.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. It is null after unbind, and a second unbind then throws.
     */
    private StoreFragment target;

    /**
     * Back-icon view, retained so its listener can be removed in unbind.
     */
    private View view2131298429;
    /**
     * Search-row view, retained for listener removal.
     */
    private View view2131298446;
    /**
     * Back-to-top view, retained for listener removal.
     */
    private View view2131297352;

    @UiThread
    public StoreFragment_ViewBinding(final StoreFragment target, View source) {
        this.target = target;
        // The recycler and refresh fields are looked up by the store_classify ids. The fragment's
        // layout must contain views with those ids, and the refresh view must be a
        // SmartRefreshLayout, or the cast throws.
        target.storeRecycler = Utils.findRequiredViewAsType(source, R.id.store_classify_recycler,
                "field 'storeRecycler'", RecyclerView.class);
        target.storeSwipeLayout = Utils.findRequiredViewAsType(source, R.id.store_classify_refresh,
                "field 'storeSwipeLayout'", SmartRefreshLayout.class);
        target.searchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon,"field 'searchIcon'", ImageView.class);
        target.searchHint = Utils.findRequiredViewAsType(source, R.id.search_hint,"field 'searchHint'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.search_ll, "field 'searchLl' and method 'onViewClicked'");
        target.searchLl =  Utils.castView(view, R.id.search_ll,"field 'searchLl'", LinearLayout.class);
        view2131298446 = view;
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

        // The back-to-top icon is bound last but is handled like the other clickable views: cast,
        // remembered and given a forwarding listener.
        view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'ivBackTop' and method 'onViewClicked'");
        target.ivBackTop =  Utils.castView(view, R.id.iv_back_top,"field 'ivBackTop'", ImageView.class);
        view2131297352 = view;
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
        // The fragment is read into a local before the field is cleared, so the view fields below
        // can still be reached.
        StoreFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.storeRecycler = null;
        target.storeSwipeLayout = null;
        target.searchIcon = null;
        target.searchHint = null;
        target.searchLl = null;
        target.searchBack = null;
        target.searchFramelayout = null;
        target.ivBackTop = null;

        // Each listener holds the fragment through the captured parameter, so it is detached
        // before the view reference is dropped.
        view2131298446.setOnClickListener(null);
        view2131298446 = null;
        view2131298429.setOnClickListener(null);
        view2131298429 = null;
        view2131297352.setOnClickListener(null);
        view2131297352 = null;
    }
}
