/*
 * Connects NewPersonFunctionView's recyclerView field to the RecyclerView with id recyclerView and
 * clears it again on unbind. The one-argument constructor searches the target view itself, and the
 * lookup throws if that id is missing or holds another view type. unbind nulls both the field and
 * the stored target, so a second call throws IllegalStateException.
 */
package com.meldevio.app.businessmodule.minemodule.index.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldevio.app.R;

public class NewPersonFunctionView_ViewBinding implements Unbinder {
    private NewPersonFunctionView target;

    @UiThread
    public NewPersonFunctionView_ViewBinding(NewPersonFunctionView target) {
        this(target, target);
    }

    @UiThread
    public NewPersonFunctionView_ViewBinding(NewPersonFunctionView target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewPersonFunctionView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
