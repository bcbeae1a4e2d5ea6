/*
 * Shows a sign-in reward summary. onCreate inflates the layout and sets the title; setData then
 * fills the three reward lines and a two-column product grid. setData finds its views with
 * findViewById, so it works only after onCreate has set the content view during the first show().
 */
package com.meldevio.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dralabex.baselibrary.bean.goods.ProductBean;
import com.meldevio.app.R;
import com.meldevio.app.modules.goods.adapter.SignInRecyclerAdapter;

import java.util.List;

/**
 * Sign-in result: the red packet, gold coins and coupon just earned (each hidden when empty or
 * zero) over a two-column grid of recommended products; back or a tap outside closes it. Call
 * setData after show().
 */
public class SignInDialog extends Dialog {

    public SignInDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_in);
        ((TextView) findViewById(R.id.tv_sign_in_title)).setText(R.string.widget_sign_in_title);
    }

    public void setData(String bupiao, String integral, String coupon, List<ProductBean> list) {
        showReward(R.id.tv_sign_in_bupiao, R.string.widget_sign_in_bupiao, bupiao);
        showReward(R.id.tv_sign_in_integral, R.string.widget_sign_in_integral, integral);
        TextView couponView = findViewById(R.id.tv_sign_in_coupon);
        // The coupon is shown as given, with no numeric check; it is hidden only when null or
        // empty.
        couponView.setVisibility(TextUtils.isEmpty(coupon) ? View.GONE : View.VISIBLE);
        couponView.setText(coupon);
        RecyclerView recyclerView = findViewById(R.id.rv_sign_in_goods);
        // Each call installs a new layout manager and adapter, so calling setData again replaces
        // the grid instead of adding to it.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        SignInRecyclerAdapter adapter = new SignInRecyclerAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);
    }

    private void showReward(int id, int format, String amount) {
        TextView view = findViewById(id);
        // A non-empty amount must parse as a number: "0" or "0.00" hides the line, "5" shows it
        // formatted into the string resource, and "abc" makes parseDouble throw
        // NumberFormatException.
        boolean show = !TextUtils.isEmpty(amount) && Double.parseDouble(amount) > 0;
        view.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) view.setText(getContext().getString(format, amount));
    }
}
