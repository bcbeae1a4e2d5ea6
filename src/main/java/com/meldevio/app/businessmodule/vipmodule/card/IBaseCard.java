/*
 * Base view holder for cards. The constructor binds the subclass's annotated view fields and keeps
 * the context. Adapters call the three-argument onBindViewHolder, which records the adapter before
 * passing the model on to the subclass.
 */
package com.meldevio.app.businessmodule.vipmodule.card;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class IBaseCard<T> extends RecyclerView.ViewHolder {

    protected RecyclerView.Adapter mAdapter;
    protected Context mContext;

    public IBaseCard(View itemView, Context context) {
        super(itemView);
        // Binding runs before any subclass constructor body, so bound fields in subclasses must
        // have no initializers, or those initializers would overwrite the views.
        ButterKnife.bind(this, itemView);
        mContext = context;
    }

    public void onBindViewHolder(final T model, RecyclerView.Adapter adapter, int position) {
        this.mAdapter = adapter;
        onBindViewHolder(model, position);
    }

    public abstract void onBindViewHolder(T model, int position);
}
