/*
 * Bare RecyclerView holder that only wraps the given item view, adding no fields or binding.
 */
package com.meldevio.app.businessmodule.homemodule.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HomeViewHolder extends RecyclerView.ViewHolder {
    public HomeViewHolder(View itemView) {
        super(itemView);
    }
}
