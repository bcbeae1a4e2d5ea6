/*
 * Bottom dialog that lists a product's coupons under a header showing a meet-reduce activity and
 * free gifts. onCreate inflates item_coupon_head and fills or hides its activity row, gift list
 * and coupon title from the constructor arguments. It then attaches the header to a
 * CommodityCouponAdapter and hands over the coupon list. Coupon button taps, the activity row and
 * gift rows all report through OnButtonClickListener. notifyDataChange swaps the coupon rows once
 * onCreate has created the adapter.
 */
package com.meldevio.app.modules.goods;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dralabex.baselibrary.bean.goods.CommodityDetailData;
import com.dralabex.baselibrary.bean.goods.CouponMessage;
import com.dralabex.baselibrary.bean.goods.ProductPromotionMessage;
import com.dralabex.baselibrary.bean.goods.ProductPromotionProperty;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.App;
import com.meldevio.app.R;
import com.meldevio.app.base.FragmentHostActivity;
import com.meldevio.app.utils.CommonUtil;

import java.util.List;

public class CommodityCouponDialog extends Dialog {
    private Context mContext;
    private TextView tvCancel,tvTitle;
    private RecyclerView recyclerView;
    private String title;
    private CommodityCouponAdapter couponAdapter;
    /**
     * The same list instance is given to the adapter, and child-click positions are used as
     * indexes into it.
     */
    List<CouponMessage> list;
    List<ProductPromotionMessage> promotionList;
    private String desc;
    private CommodityDetailData.MeetReducePromotion  activityDes;

    public CommodityCouponDialog(@NonNull Context context, String title, List<CouponMessage> list, List<ProductPromotionMessage> promotionList, String desc, CommodityDetailData.MeetReducePromotion activityDes) {
        super(context, R.style.MyDialog);
        this.list=list;
        this.promotionList=promotionList;
        this.desc=desc;
        mContext=context;
        this.title=title;
        this.activityDes=activityDes;
    }
    /**
     * Requires onCreate to have run, since couponAdapter is created there. The header is not
     * rebuilt, so the new promotionList and desc are only stored in fields.
     */
    public  void notifyDataChange(List<CouponMessage> list, List<ProductPromotionMessage> promotionList, String desc){
        this.list=list;
        this.promotionList=promotionList;
        this.desc=desc;
        couponAdapter.setNewData(list);
        couponAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon);
        setCanceledOnTouchOutside(true);
        tvTitle = findViewById(R.id.tv_title);
        tvCancel =findViewById(R.id.tv_cancel);
        recyclerView=findViewById(R.id.coupon_recyclerView);
        tvTitle.setText(title);
        couponAdapter = new CommodityCouponAdapter(mContext);
        // Only the tv_btn child click is handled. The listener receives the coupon code of the row
        // at that position, and the position itself.
        couponAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId()==R.id.tv_btn){
                onButtonClickListener.btnClick(list.get(position).getCoupon_code(),position);
            }
        });
        View view = View.inflate(mContext, R.layout.item_coupon_head, null);
        LinearLayout viewPresent = view.findViewById(R. id.view_present);
        LinearLayout llPresent = view.findViewById(R. id.ll_present);
        LinearLayout llCouponPresentContainer = view.findViewById(R. id.ll_coupon_present_container);
        View view_activity = view.findViewById(R. id.fl_activity);
        TextView tv_activity_tag = view.findViewById(R. id.tv_activity_tag);
        TextView tv_activity_time = view.findViewById(R. id.tv_activity_time);
        TextView tv_activity_des = view.findViewById(R. id.tv_activity_des);
        TextView tv_desc = view.findViewById(com.dralabex.uikit.R.id.tv_desc);
        TextView tvCouponTitle = view.findViewById(R. id.tv_coupon_title);
       // The activity row appears only when activityDes exists and its id, label, end time and
       // name are all non-empty. A single empty field hides the whole row.
       if(activityDes!=null&&!TextUtils.isEmpty(activityDes.getActivity_id())&&!TextUtils.isEmpty(activityDes.getLabel_name())&&!TextUtils.isEmpty(activityDes.getEndAt())&&!TextUtils.isEmpty(activityDes.getName())){
           view_activity.setVisibility(View.VISIBLE);
           view_activity.setOnClickListener(v -> {
               // The listener is told first. Then GatherGoodsFragment is built through ARouter
               // with the activity id and opened in FragmentHostActivity using the application
               // context.
               onButtonClickListener.meetReduceCallback();
               Fragment  fragment = (Fragment) ARouter.getInstance().build("/cart/GatherGoodsFragment").
                       withString("activityId",activityDes.getActivity_id()).navigation();
               FragmentHostActivity.openFragment(App.getContext(), fragment);
           });
           tv_activity_tag.setText(activityDes.getLabel_name());
           tv_activity_time.setText(activityDes.getEndAt()+"结束");
           tv_activity_des.setText(activityDes.getName());
       }else {
           view_activity.setVisibility(View.GONE);
       }
        // The gift description is set whether or not any gifts exist.
        tv_desc.setText("赠品  "+desc);
        if(promotionList!=null&&promotionList.size()>0) {
            llPresent.setVisibility(View.VISIBLE);
            llCouponPresentContainer.setVisibility(View.VISIBLE);
            // Clearing first keeps gift rows from piling up if this code runs again.
            llCouponPresentContainer.removeAllViews();
            for(final ProductPromotionMessage message : promotionList){
                View presentItem = View.inflate(mContext, R.layout.item_present, null);
                ImageView iv_good = presentItem.findViewById(R.id.iv_good);
                TextView tv_flag = presentItem.findViewById(R.id.tv_flag);
                TextView tv_title = presentItem.findViewById(R.id.tv_title);
                TextView tv_skus = presentItem.findViewById(R.id.tv_skus);
                TextView tv_price = presentItem.findViewById(R.id.tv_price);
                TextView tv_num = presentItem.findViewById(R.id.tv_num);
                presentItem.setOnClickListener(v -> {
                    // A gift with a null type does nothing when tapped: neither the listener nor
                    // navigation runs.
                    if (message.getType() != null) {
                        onButtonClickListener.giveawayCallback(message.getActivity_id(),message.getActivity_name());
                       CommonUtil.goAnyWhere(mContext,message.getType(),message.getTarget_id(),"","","");
                    }
                });

              GlideUtil.displayRoundImage(mContext,message.getImage(),iv_good,7,R.mipmap.defaults);
              tv_flag.setVisibility(View.GONE);
              tv_title.setText(message.getName());
                String propertys = "";
              // getProperties() must not be null here. Alias names are joined with no separator,
              // e.g. aliases "Red" and "XL" become "RedXL".
              for (ProductPromotionProperty property : message.getProperties()){
                  propertys += property.getAlias_name();
              }
              tv_skus.setText(propertys);
              tv_price.setVisibility(View.GONE);
              tv_num.setText("x" + message.getNum());
              llCouponPresentContainer.addView(presentItem);
            }
        } else {
            llPresent.setVisibility(View.GONE);
            llCouponPresentContainer.setVisibility(View.GONE);
        }
        // The outer gift section hides only when activityDes is null and there are no gifts. A
        // non-null activityDes with an empty field keeps it visible even though the activity row
        // itself is hidden.
        if (activityDes == null && (promotionList == null  || promotionList.size() <= 0)) {
            viewPresent.setVisibility(View.GONE);
        } else {
            viewPresent.setVisibility(View.VISIBLE);
        }
        if(list!=null&&list.size()>0){
            tvCouponTitle.setVisibility(View.VISIBLE);
        }else{
            tvCouponTitle.setVisibility(View.GONE);
        }

        // The header takes layout position 0 ahead of every coupon, which is why the adapter's
        // divider check uses position 1.
        couponAdapter.addHeaderView(view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(couponAdapter);
        couponAdapter.setNewData(list);
        tvCancel.setOnClickListener(view1 -> dismiss());
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setWindowAnimations(R.style.bottomShow);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // Same sizing as ActivityDialog: placed at the bottom, 58 percent of screen height, full
        // screen width.
        layoutParams.height=(int) (ScreenUtils.getScreenHeight()*0.58);
        layoutParams.width = ScreenUtils.getScreenWidth() ;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(layoutParams);
    }
   /**
    * Null until setOnButtonClickListener is called, and every tap path uses it without a null
    * check.
    */
   private OnButtonClickListener onButtonClickListener;
    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }
    /**
     * Callbacks for the coupon button (code and position), the meet-reduce row, and a gift row
     * (its activity id and name).
     */
    public interface OnButtonClickListener{
        void btnClick(String coupon_code,int position);
        void meetReduceCallback();
        void giveawayCallback(String mediaId,String mediaName);
    }
}
