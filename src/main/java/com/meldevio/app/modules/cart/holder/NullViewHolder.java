/*
 * Shows the empty-cart view and forwards a tap on its tvGotoSee view to
 * ShopCartAdapterListener.onGoIntoMain.
 */
package com.meldevio.app.modules.cart.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldevio.app.R;
import com.meldevio.app.modules.cart.adapter.ShopCartAdapterListener;

public class NullViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ShopCartAdapterListener mListener;
    private TextView tvGotoSee;

    public NullViewHolder(ViewGroup parent, ShopCartAdapterListener mListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_null_cart, parent, false));
        this.mListener = mListener;
        tvGotoSee = itemView.findViewById(R.id.tvGotoSee);
    }

    /**
     * The click listener is attached here and not in the constructor, so the button does nothing
     * until the holder has been bound once. Binding again only replaces the same listener.
     */
    public void onBindViewHolder() {
        tvGotoSee.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvGotoSee:
                mListener.onGoIntoMain();
                break;
        }
    }
}
