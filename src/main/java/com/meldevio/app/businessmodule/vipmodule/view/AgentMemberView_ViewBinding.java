/*
 * Connects AgentMemberView's annotated fields and click handler to the views in its inflated
 * layout; this is the Unbinder that ButterKnife.bind(this) in AgentMemberView hands back. The
 * constructor looks up every view by id, fails if one is missing or of the wrong type, and gives
 * the ten clickable views debouncing listeners that all forward to onViewClicked. unbind reverses
 * this: it nulls the fields and detaches the listeners, and it may run only once.
 */
package com.meldevio.app.businessmodule.vipmodule.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class AgentMemberView_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings have already been cleared.
     */
    private AgentMemberView target;

    /**
     * References to the clickable views, kept only so that unbind can remove their listeners.
     */
    private View tv1View;
    private View incomeView;
    private View item1View;
    private View item2View;
    private View item8View;
    private View item3View;
    private View item4View;
    private View item5View;
    private View item6View;
    private View item7View;

    @UiThread
    public AgentMemberView_ViewBinding(AgentMemberView target) {
        // The view itself serves as the root in which ids are looked up.
        this(target, target);
    }

    @UiThread
    public AgentMemberView_ViewBinding(final AgentMemberView target, View source) {
        this.target = target;

        // The quoted description names the field in the exception raised when the id is missing or
        // the view is not a TextView.
        target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
        // tv1 is both a field and a click target, so it is found once, then cast for the field and
        // kept for its listener.
        View view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
        target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
        tv1View = view;
        // The debouncing listener drops rapid repeat clicks. Each listener passes the clicked view
        // so that onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.unitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unitTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.num1Tv = Utils.findRequiredViewAsType(source, R.id.num1_tv, "field 'num1Tv'", TextView.class);
        target.num2Tv = Utils.findRequiredViewAsType(source, R.id.num2_tv, "field 'num2Tv'", TextView.class);
        target.num3Tv = Utils.findRequiredViewAsType(source, R.id.num3_tv, "field 'num3Tv'", TextView.class);
        target.num4Tv = Utils.findRequiredViewAsType(source, R.id.num4_tv, "field 'num4Tv'", TextView.class);
        target.num5Tv = Utils.findRequiredViewAsType(source, R.id.num5_tv, "field 'num5Tv'", TextView.class);
        target.num6Tv = Utils.findRequiredViewAsType(source, R.id.num6_tv, "field 'num6Tv'", TextView.class);
        target.num7Tv = Utils.findRequiredViewAsType(source, R.id.num7_tv, "field 'num7Tv'", TextView.class);
        target.num8Tv = Utils.findRequiredViewAsType(source, R.id.num8_tv, "field 'num8Tv'", TextView.class);
        // The remaining click targets are not fields; they are only found, remembered and given
        // listeners.
        view = Utils.findRequiredView(source, R.id.income_view, "method 'onViewClicked'");
        incomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item1_v, "method 'onViewClicked'");
        item1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item2_v, "method 'onViewClicked'");
        item2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item8_v, "method 'onViewClicked'");
        item8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item3_v, "method 'onViewClicked'");
        item3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item4_v, "method 'onViewClicked'");
        item4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item5_v, "method 'onViewClicked'");
        item5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item6_v, "method 'onViewClicked'");
        item6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item7_v, "method 'onViewClicked'");
        item7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AgentMemberView target = this.target;
        // A second call fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any later call ends at the check above.
        this.target = null;

        // Each field is nulled so the panel no longer holds its views through this binding.
        target.totalTv = null;
        target.tv1 = null;
        target.unitTv = null;
        target.titleTv = null;
        target.num1Tv = null;
        target.num2Tv = null;
        target.num3Tv = null;
        target.num4Tv = null;
        target.num5Tv = null;
        target.num6Tv = null;
        target.num7Tv = null;
        target.num8Tv = null;

        // Detaching the listeners drops the anonymous objects that capture target, so the views
        // stop referencing the panel through them.
        tv1View.setOnClickListener(null);
        tv1View = null;
        incomeView.setOnClickListener(null);
        incomeView = null;
        item1View.setOnClickListener(null);
        item1View = null;
        item2View.setOnClickListener(null);
        item2View = null;
        item8View.setOnClickListener(null);
        item8View = null;
        item3View.setOnClickListener(null);
        item3View = null;
        item4View.setOnClickListener(null);
        item4View = null;
        item5View.setOnClickListener(null);
        item5View = null;
        item6View.setOnClickListener(null);
        item6View = null;
        item7View.setOnClickListener(null);
        item7View = null;
    }
}
