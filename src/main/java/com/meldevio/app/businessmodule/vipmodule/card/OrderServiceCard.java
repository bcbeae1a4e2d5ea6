/*
 * Shows a service order as a list card: onBindViewHolder hands the ServiceOrder to OrderView, and
 * the card also carries an action row of up to two buttons. The private status code drives that
 * row. setOrderStatus uses it to pick which labels setBtn writes onto the buttons, and doOnclick1
 * and doOnclick2 use it to pick which confirmation dialog a tap opens. For code 3, the second
 * button opens RefuseRefundDialog instead of CommonDialog. OrderServiceCard_ViewBinding fills the
 * four view fields before any bind.
 */
package com.meldevio.app.businessmodule.vipmodule.card;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.vipmodule.bean.ServiceOrder;
import com.meldevio.app.businessmodule.vipmodule.view.OrderView;
import com.meldevio.app.widget.CommonDialog;
import com.meldevio.app.widget.RefuseRefundDialog;

public class OrderServiceCard extends IBaseCard<ServiceOrder> {

    @BindView(R.id.orderViwe)
    OrderView orderViwe;
    /**
     * Status code read by the label and click methods; only 0 to 5 have branches, and any other
     * value changes nothing.
     */
    private int status;
    @BindView(R.id.btn1_tv)
    TextView btn1Tv;
    @BindView(R.id.btn2_tv)
    TextView btn2Tv;
    @BindView(R.id.btn_view)
    LinearLayout btnView;

    public OrderServiceCard(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void onBindViewHolder(ServiceOrder item, int position) {
        orderViwe.setOrder(item);
    }

    /**
     * Label map: 0 gives agree or refuse application, 2 gives confirm receipt only, 3 gives agree
     * or refuse refund, and 4 and 5 give delete order only; 1 hides the whole row.
     */
    private void setOrderStatus(){
        if(status==0){
            setBtn("同意申请","拒绝申请");
        }else if (1==status){
            btnView.setVisibility(View.GONE);
        }else if(2==status){
            setBtn("","确认收货");
        }else if(3==status){
            setBtn("同意退款","拒绝退款");
        }else if(4==status){
            setBtn("","删除订单");
        }else if (5==status){
            setBtn("","删除订单");
        }
    }

    /**
     * An empty first label hides the first button, so setBtn("", "确认收货") leaves one button. The
     * row is made visible first because the status 1 branch sets it GONE.
     */
    private void setBtn(String tv1,String tv2){
        btnView.setVisibility(View.VISIBLE);
        if(TextUtils.isEmpty(tv1)){
            btn1Tv.setVisibility(View.GONE);
        }else {
            btn1Tv.setVisibility(View.VISIBLE);
        }

        btn1Tv.setText(tv1);
        btn2Tv.setText(tv2);
    }

    /**
     * Only codes 0 and 3 open a dialog from the first button.
     */
    private void doOnclick1(){
        if(status==0){
            showCommonDialog("确定同意申请吗","确定","取消");
        }else if (2==status){

        }else if (3==status){
            showCommonDialog("确定同意退款吗","确定","取消");
        }

    }

    private void doOnclick2(){
        if(status==0){
            showCommonDialog("确定拒绝申请吗","确定","取消");
        }else if(2==status){
            showCommonDialog("确定已经收货了吗","确定","取消");
        }else if(3==status){
            showResufeDialog();
        }else if(4==status){
            showCommonDialog("确定删除订单吗","确定","取消");
        }else if (5==status){
            showCommonDialog("确定删除订单吗","确定","取消");
        }

    }


    private void showResufeDialog(){
        RefuseRefundDialog refuseRefundDialog = new RefuseRefundDialog(mContext);
        refuseRefundDialog.showDialog(new RefuseRefundDialog.SaveContentCallback() {
            @Override
            public void onSaveContent(String content) {

            }
        });
    }


    /**
     * Builds a CommonDialog with the given title and button texts, then shows it at once; the
     * cancel button gets a null listener.
     */
    private void showCommonDialog(String title,String yes,String no){
        CommonDialog.Builder builder = new CommonDialog.Builder(mContext);
        builder.setTitle(title).setOnConfirmClickListener(yes, new CommonDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {

            }
        }).setOnCancelClickListener(no, null);
        CommonDialog dialog = builder.createDialog();
        dialog.show();
    }
}
