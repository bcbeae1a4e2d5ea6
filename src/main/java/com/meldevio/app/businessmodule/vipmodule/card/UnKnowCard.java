/*
 * Card on the raw IBaseCard type, so it accepts any item; its bind step reads nothing from the
 * item.
 */
package com.meldevio.app.businessmodule.vipmodule.card;

import android.content.Context;
import android.view.View;

public class UnKnowCard extends IBaseCard {
    public UnKnowCard(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void onBindViewHolder(Object item, int position) {

    }
}
