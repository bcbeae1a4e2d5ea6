/*
 * Shows the detail of one promotion order, identified by the orderNo and profitType route
 * parameters. On start it asks the presenter for the order, and the result arrives in
 * getOrderDetailData. That callback rebuilds the product rows, two label-and-text lists, the
 * commission and totals, and, for group orders, a row of member avatars. It also stores the
 * group's member list and status, which onClick later reads to decide whether the members dialog
 * may open. Failures come back through error as a toast.
 */
package com.meldevio.app.businessmodule.vipmodule.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.vipmodule.bean.PromoteOrderBean;
import com.meldevio.app.businessmodule.vipmodule.fragment.VipCenterFragment;
import com.meldevio.app.businessmodule.vipmodule.persenter.PromoteOrderDetailContract;
import com.meldevio.app.businessmodule.vipmodule.persenter.PromoteOrderDetailPresenter;
import com.meldevio.app.modules.groupbuy.bean.CustomerListBean;
import com.meldevio.app.modules.groupbuy.dialog.GroupMembersDialog;
import com.meldevio.app.utils.CommonUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Reached through the router at this path; the caller supplies order_no and profit_type as extras.
 */
@Route(path = "/vip/promote/order_detail")
public class PromoteOrderDetailActivity extends FCBusinessActivity<PromoteOrderDetailPresenter> implements PromoteOrderDetailContract.View {
    /**
     * Filled from the "order_no" extra by the router's injector and passed straight to the
     * presenter.
     */
    @Autowired(name = "order_no")
    String orderNo;
    /**
     * Compared with VipCenterFragment.PROFIT_TYPE to choose between showing the reward amount and
     * the commission amount.
     */
    @Autowired(name = "profit_type")
    String profitType;

    /**
     * Each container is emptied and refilled on every data callback, so its contents reflect only
     * the latest order.
     */
    @BindView(R.id.container_product_ll)
    LinearLayout containerProduct;
    @BindView(R.id.container_content)
    LinearLayout containerContent;

    @BindView(R.id.product_content)
    LinearLayout productContent;
    @BindView(R.id.commission_tv)
    TextView commissionTv;
    @BindView(R.id.order_details_total_num)
    TextView orderTotalNum;
    @BindView(R.id.order_details_total_price)
    TextView orderTotalPrice;
    @BindView(R.id.tv_subordinate_commission)
    TextView tvSubordinateCommission;
    @BindView(R.id.ll_subordinate_commission)
    LinearLayout llSubordinateCommission;

    /**
     * Views for group orders; rlGroupMembers is made visible only when the order is flagged as a
     * group order, and otherwise keeps its layout visibility.
     */
    @BindView(R.id.rl_group_members)
    RelativeLayout rlGroupMembers;
    @BindView(R.id.ll_group_members)
    LinearLayout llGroupMembers;
    @BindView(R.id.tv_group_status)
    TextView tvGroupStatus;
    @BindView(R.id.iv_more_members)
    ImageView ivMoreMembers;
    @BindView(R.id.tv_commission_title)
    TextView tvCommissionTitle;

    /**
     * Copies of the latest group data, kept for onClick; both stay null until the first successful
     * callback.
     */
    private List<CustomerListBean> customerList;
    private String status;


    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {
        navigationBar.setTitle(getString(R.string.order_detail));
    }

    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_promote_order_detail;
    }

    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // Sends the route parameters as received, null or not. Nothing else is set up here because
        // every view is filled from the callback.
        mPresenter.getOrderDetailData(orderNo, profitType);

    }

    @Override
    public void getOrderDetailData(PromoteOrderBean bean) {
        // Stored first, so onClick later uses the same group data that drives the avatars below.
        status = bean.getSpell_group_info().getStatus();
        customerList = bean.getSpell_group_info().getCustomer_list();
        List<PromoteOrderBean.ProductsBean> products = bean.getProducts();
        // Cleared before adding, so a repeat callback replaces the rows instead of appending to
        // them.
        containerProduct.removeAllViews();
        for (PromoteOrderBean.ProductsBean product : products) {
            View view = addProductItem(product);
            containerProduct.addView(view);
        }
        // Summary entries use the label-and-text layout; a null list leaves the container empty.
        List<PromoteOrderBean.SummaryInfoBean> content_arr = bean.getSummary_info();
        containerContent.removeAllViews();
        if (content_arr != null) {
            for (PromoteOrderBean.SummaryInfoBean content : content_arr) {
                View view = addContentItem(content);
                containerContent.addView(view);
            }
        }
        // Content entries use the overload with nickname and copy support; a null list leaves the
        // container empty.
        List<PromoteOrderBean.ContentArrBean> contentBeans = bean.getContent_arr();
        productContent.removeAllViews();
        if (contentBeans != null) {
            for (PromoteOrderBean.ContentArrBean contentBean : contentBeans) {
                View view = addContentItem(contentBean);
                productContent.addView(view);
            }
        }
        //佣金
        if (!TextUtils.isEmpty(profitType) && profitType.equals(VipCenterFragment.PROFIT_TYPE)) {
            // The reward branch runs only when profitType is non-empty and equals
            // VipCenterFragment.PROFIT_TYPE. Null, empty or any other value shows the commission
            // instead.
            tvCommissionTitle.setText(getString(R.string.award));
            commissionTv.setText(getString(R.string.text_dollar_sign, bean.getPromotion_rewards()));
        } else {
            tvCommissionTitle.setText(getString(R.string.commission));
            commissionTv.setText(getString(R.string.text_dollar_sign, bean.getCommission()));
        }
        orderTotalNum.setText(getString(R.string.total_product_num, bean.getProduct_num()));
        orderTotalPrice.setText(getString(R.string.text_dollar_sign, bean.getSubtotal()));

        // A null or empty sub-commission hides the whole row; any other value shows it, formatted
        // like the other amounts.
        if (TextUtils.isEmpty(bean.getSub_commission())) {
            llSubordinateCommission.setVisibility(View.GONE);
        } else {
            llSubordinateCommission.setVisibility(View.VISIBLE);
            tvSubordinateCommission.setText(getString(R.string.text_dollar_sign, bean.getSub_commission()));
        }
        //判断是不是拼团订单
        if(bean.getIs_spell_group().equals("1")){
            // An order counts as a group order when its is_spell_group value equals "1".
            rlGroupMembers.setVisibility(View.VISIBLE);
            // The more-members arrow is hidden when the group status is "2", matching onClick,
            // which also refuses to open the member list in that state.
            if(bean.getSpell_group_info().getStatus().equals("2")){
                ivMoreMembers.setVisibility(View.GONE);
            }
            tvGroupStatus.setText(bean.getSpell_group_info().getStatus_label());
            // An empty member list leaves the avatar row as it was.
            if(bean.getSpell_group_info()!=null&&bean.getSpell_group_info().getCustomer_list().size()>0){
                llGroupMembers.removeAllViews();
                for(int i=0;i<bean.getSpell_group_info().getCustomer_list().size();i++){
                    CustomerListBean customerListBean=bean.getSpell_group_info().getCustomer_list().get(i);
                    View view = View.inflate(mContext, R.layout.layout_item_group_members, null);
                    RelativeLayout relayout = view.findViewById(R.id.relayout);
                    RoundedImageView userPhoto = view.findViewById(R.id.user_photo);
                    // Picasso shows the default product image while the photo loads and when it
                    // fails, and crops the photo to fill the round view.
                    Picasso.with(mContext)
                            .load(customerListBean.getHeadimgurl())
                            .placeholder(R.drawable.product_default)
                            .error(R.drawable.product_default)
                            .fit().centerCrop()
                            .into(userPhoto);
                    try {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // Every avatar except the last gets an end margin of -5 pixels, so
                        // neighbouring avatars overlap. With three members, indices 0 and 1 get -5
                        // and index 2 gets 0, so the row ends flush.
                        if(i==bean.getSpell_group_info().getCustomer_list().size()-1){
                            layoutParams.setMarginEnd(0);
                        }else {
                            layoutParams.setMarginEnd(-5);
                        }
                        // Any failure while setting the parameters is swallowed, and the avatar is
                        // still added with the layout's own parameters.
                        relayout.setLayoutParams(layoutParams);
                    }catch (Exception e){

                    }
                    llGroupMembers.addView(view);
                }
            }
        }
    }

    /**
     * Inflates one product row with its image, name, formatted price, quantity and attribute text.
     */
    private View addProductItem(PromoteOrderBean.ProductsBean product) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_product_content, null);
        ImageView iv = view.findViewById(R.id.product_iv);
        String img = product.getImage();
        // A null image URL skips loading, leaving whatever the layout shows in the image view.
        if (img != null) {
            GlideUtil.displayImage(PromoteOrderDetailActivity.this, img, iv, R.drawable.product_default);
        }
        TextView tv = view.findViewById(R.id.title_tv);
        tv.setText(product.getName());
        TextView priceTv = view.findViewById(R.id.price_tv);
        priceTv.setText(getString(R.string.text_dollar_sign, product.getPrice()));
        TextView numTv = view.findViewById(R.id.num_tv);
        numTv.setText(getString(R.string.total_order_num, product.getBuy_qty()));
        TextView sepTv = view.findViewById(R.id.specifications_tv);
        sepTv.setText(product.getAttribute_desc());
        return view;
    }


    /**
     * Overload for summary entries: sets the label and text only, with no click behaviour.
     */
    private View addContentItem(PromoteOrderBean.SummaryInfoBean content) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_item_label_content, null);
        TextView labelTv = view.findViewById(R.id.label_tv);
        TextView textTv = view.findViewById(R.id.text_tv);

        String labelStr = content.getLabel();
        String txt = content.getText();
        labelTv.setText(labelStr);
        textTv.setText(txt);
        return view;
    }

    /**
     * Overload for content entries: adds an optional nickname and, when the entry is copyable, a
     * copy icon plus a row-wide tap that copies the text.
     */
    private View addContentItem(PromoteOrderBean.ContentArrBean content) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_item_content, null);
        TextView labelTv = view.findViewById(R.id.label_tv);
        TextView textTv = view.findViewById(R.id.text_tv);
        TextView nickNameTv = view.findViewById(R.id.nickName_tv);

        String labelStr = content.getLabel();
        String txt = content.getText();
        String nickName = content.getNickname();
        labelTv.setText(labelStr);
        boolean copyable = content.isCopyable();
        textTv.setText(txt);
        // A null or empty nickname hides its view; otherwise the nickname is set and the view
        // keeps its layout visibility.
        if (TextUtils.isEmpty(nickName)) {
            nickNameTv.setVisibility(View.GONE);

        } else {
            nickNameTv.setText(nickName);
        }
        if (copyable) {
            // The icon sits at the end side of the text, but the listener is on the whole row, not
            // only on the icon.
            textTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_copy, 0);
            view.setOnClickListener(v -> {
                CommonUtil.copy(PromoteOrderDetailActivity.this, txt);
            });
        }
        return view;
    }

    /**
     * The view binding attaches this to ll_joining_members and passes clicks through a debouncing
     * listener.
     */
    @OnClick({R.id.ll_joining_members})
    void onClick(View view) {
        if (view.getId() == R.id.ll_joining_members) {
            // Before any data arrives customerList is null, so the check returns without reading
            // status. Once data has arrived, status "2" also blocks the dialog.
            if(customerList==null||status.equals("2")){
                return;
            }
            // The dialog is shown first and then given the member list.
            GroupMembersDialog dialog=new GroupMembersDialog(this);
            dialog.show();
            dialog.setData(customerList);
        }
    }

    @Override
    public void error(String msg) {
        // The presenter's message is shown as a toast, and the views keep whatever they showed
        // before.
        showToast(msg);
    }
}
