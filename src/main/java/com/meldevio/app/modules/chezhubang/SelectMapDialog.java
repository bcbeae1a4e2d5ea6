/*
 * Shows a bottom-anchored dialog that offers up to three map apps and hands a driving route to the
 * chosen one as a custom-scheme URI. The caller picks which entries show with setVisiable and
 * supplies both route points with setData before the user taps. onStart sizes and places the
 * window every time the dialog appears. onViewClicked builds the URI from the stored fields, fires
 * an ACTION_VIEW intent, shows a toast if the launch throws, and then dismisses the dialog.
 */
package com.meldevio.app.modules.chezhubang;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.R;

public class SelectMapDialog extends Dialog {

    @BindView(R.id.dialog_gd)
    TextView dialogGd;
    @BindView(R.id.line_gd)
    View lineGd;
    @BindView(R.id.dialog_bd)
    TextView dialogBd;
    @BindView(R.id.line_bd)
    View lineBd;
    @BindView(R.id.dialog_tx)
    TextView dialogTx;
    @BindView(R.id.cancel)
    TextView cancel;

    /**
     * Kept so the click handler can start activities, show toasts and read the package name.
     */
    Context context;

    public SelectMapDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_map_select);
        // The binding must follow setContentView so the ids exist; setVisiable uses these bound
        // fields, so calling it before onCreate has run hits null views.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
    }

    /**
     * A divider shows only when an entry above it and one below it are both visible. For example,
     * isGd=true, isBd=false, isTx=true gives entry gd, lineGd (gd and tx) and entry tx, with
     * lineBd hidden because bd is off.
     */
    public void setVisiable(boolean isGd, boolean isBd, boolean isTx) {
        dialogGd.setVisibility(isGd ? View.VISIBLE : View.GONE);
        lineGd.setVisibility(isGd && (isBd || isTx) ? View.VISIBLE : View.GONE);
        dialogBd.setVisibility(isBd ? View.VISIBLE : View.GONE);
        lineBd.setVisibility(isBd && isTx ? View.VISIBLE : View.GONE);
        dialogTx.setVisibility(isTx ? View.VISIBLE : View.GONE);
    }


    /**
     * These values are put into the URIs by plain string concatenation, without encoding; a field
     * that was never set appears as the text "null".
     */
    String startLatitude, startLongitude, endLatitude, endLongitude, name;

    /**
     * Each point is passed longitude first, but every URI below writes latitude first, so callers
     * must keep this parameter order.
     */
    public void setData(String startLongitude, String startLatitude, String endLongitude, String endLatitude, String name) {
        this.startLatitude = startLatitude;
        this.startLongitude = startLongitude;
        this.endLatitude = endLatitude;
        this.endLongitude = endLongitude;
        this.name = name;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = SelectMapDialog.this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The window is 20dp narrower than the screen and sits at the bottom. The transparent
        // background lets only the layout's own drawing show, and setAttributes applies the
        // changed width.
        p.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(20);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(p);
        dialogWindow.setWindowAnimations(R.style.bottomShow);
    }

    @OnClick({R.id.dialog_gd, R.id.dialog_bd, R.id.dialog_tx,R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The start point is always labelled with the fixed "我的位置" text and the destination
            // with name. For example, slat=31.2 and slon=121.4 put the start at latitude 31.2,
            // longitude 121.4.
            case R.id.dialog_gd:
                // 高德
                String gdUri = "amapuri://route/plan/?sid=&slat="
                        + startLatitude
                        + "&slon="
                        + startLongitude
                        + "&sname="
                        + "我的位置"
                        + "&did=&dlat="
                        + endLatitude
                        + "&dlon="
                        + endLongitude
                        + "&dname="
                        + name
                        + "&dev=0&t=0";
                Log.e("======gdUri", gdUri);
                // If no installed app handles the scheme, startActivity throws and the catch shows
                // a toast instead. The dialog is dismissed in both cases.
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(gdUri));
                    context.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(context, "未安装高德地图的客户端", Toast.LENGTH_LONG).show();
                }
                dismiss();
                break;
            // Each latlng value is "lat,lon", and coord_type=gcj02 tells the receiving app which
            // coordinate system the numbers use. src carries this app's package name.
            case R.id.dialog_bd:
                // 百度
                String bdUri = "baidumap://map/direction?" +
                        "origin=name:我的位置"
                        + "|" + "latlng:"
                        + startLatitude
                        + ","
                        + startLongitude
                        + "&destination=name:"
                        + name
                        + "|latlng:"
                        + endLatitude
                        + ","
                        + endLongitude
                        + "&coord_type=gcj02&mode=driving&src="
                        + context.getPackageName();
                Log.e("======bdUri", bdUri);
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(bdUri));
                    context.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(context, "未安装百度地图的客户端", Toast.LENGTH_LONG).show();
                }
                dismiss();
                break;
            // fromcoord and tocoord are also "lat,lon". The launch, the toast fallback and the
            // dismiss follow the same pattern as the other two entries.
            case R.id.dialog_tx:
                // 腾讯
                String txUri = "qqmap://map/routeplan?type=drive&from=我的位置" +
                        "&fromcoord=" + startLatitude + "," + startLongitude + "" +
                        "&to=" + name + "&tocoord=" + endLatitude + "," + endLongitude + "&referer=";
                Log.e("======txUri", txUri);
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(txUri));
                    context.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(context, "未安装腾讯地图的客户端", Toast.LENGTH_LONG).show();
                }
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }
}
