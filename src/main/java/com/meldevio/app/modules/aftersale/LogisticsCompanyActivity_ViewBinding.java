/*
 * Attaches the company picker's title bar, list view and letter bar to the layout by id. unbind
 * clears those three fields and throws if it is called a second time.
 */
package com.meldevio.app.modules.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;
import com.meldevio.app.widget.SlideBar2;
import com.meldevio.app.widget.TitlebarView;

public class LogisticsCompanyActivity_ViewBinding implements Unbinder {
    private LogisticsCompanyActivity target;

    @UiThread
    public LogisticsCompanyActivity_ViewBinding(LogisticsCompanyActivity target) {
        // Binds against the window decor view, so the layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogisticsCompanyActivity_ViewBinding(LogisticsCompanyActivity target, View source) {
        this.target = target;

        // Each lookup requires a view of the given type under the id; a missing id or a wrong type
        // fails at bind time with the quoted field name.
        target.logisticsCompanyBar = Utils.findRequiredViewAsType(source, R.id.logistics_company_bar, "field 'logisticsCompanyBar'", TitlebarView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", SlideBar2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogisticsCompanyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logisticsCompanyBar = null;
        target.listView = null;
        target.sideBar = null;
    }
}
