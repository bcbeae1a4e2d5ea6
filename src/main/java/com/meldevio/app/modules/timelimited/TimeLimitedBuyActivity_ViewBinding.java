/*
 * Connects TimeLimitedBuyActivity's annotated fields and back-button handler to views found under
 * a root view, and undoes that on unbind. Fields are assigned directly, so they must stay
 * non-private and this class must stay in the same package. Each lookup is a required one, so a
 * layout missing any of these ids fails at bind time rather than later.
 */
package com.meldevio.app.modules.timelimited;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.baselib.widget.empty.FCPageStateView;
import com.meldevio.app.R;

public class TimeLimitedBuyActivity_ViewBinding implements Unbinder {
    private TimeLimitedBuyActivity target;

    private View rlBackView;

    @UiThread
    public TimeLimitedBuyActivity_ViewBinding(TimeLimitedBuyActivity target) {
        // Searches from the window's decor view, so the activity must call setContentView before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TimeLimitedBuyActivity_ViewBinding(final TimeLimitedBuyActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // The debouncing wrapper drops rapid repeat clicks before forwarding to the activity's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_layout'", FCPageStateView.class);
        // Looked up without a cast, matching the plain View field type.
        target.ll_content = Utils.findRequiredView(source, R.id.ll_content, "field 'll_content'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeLimitedBuyActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.image = null;
        target.empty_layout = null;
        target.ll_content = null;

        // Removing the listener drops the wrapper's reference to the activity.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
