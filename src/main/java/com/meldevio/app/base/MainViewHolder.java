package com.meldevio.app.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder of the vlayout DelegateAdapter sections.
 */
public class MainViewHolder extends RecyclerView.ViewHolder {

    public MainViewHolder(View itemView) {
        super(itemView);
    }
}
