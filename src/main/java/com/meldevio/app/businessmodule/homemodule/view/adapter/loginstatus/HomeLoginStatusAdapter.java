/*
 * Supplies the home page section that shows the user's login status card in a vlayout list. The
 * bean given to the constructor decides the whole card: when present, avatar, nickname,
 * description and button text are filled from it and the button gets a click handler; when null,
 * the card is hidden. The click handler opens the bean's target through CommonUtil when a customer
 * id is present, otherwise the quick login screen. The row count is fixed by the constructor.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter.loginstatus;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.homemodule.bean.loginstatus.LoginStatusBean;
import com.meldevio.app.businessmodule.homemodule.old.EventAdDataCallback;
import com.meldevio.app.businessmodule.homemodule.view.holder.HomeViewHolder;
import com.meldevio.app.businessmodule.usermodule.login.index.QuickLoginActivity;
import com.meldevio.app.utils.CommonUtil;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

/**
 * 首页登录状态Adapter
 */

public class HomeLoginStatusAdapter extends DelegateAdapter.Adapter<HomeViewHolder> {


    private Context mContext;

    private LayoutHelper mLayoutHelper;
    private int mCount = 0;
    private VirtualLayoutManager.LayoutParams mLayoutParams;

    private LoginStatusBean mLoginStatusBean;
    private EventAdDataCallback eventAdDataCallback;

    public HomeLoginStatusAdapter(Context context, LayoutHelper layoutHelper,
                                  int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams,LoginStatusBean loginStatusBean) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        // The row count comes from this value, not from whether a bean exists, so a null bean
        // still yields rows with the card hidden.
        this.mCount = count;
        this.mLayoutParams = layoutParams;
        this.mLoginStatusBean=loginStatusBean;
    }

    public void setEventAdDataCallback(EventAdDataCallback eventAdDataCallback) {
        this.eventAdDataCallback = eventAdDataCallback;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return null;
    }

    @Override
    protected void onBindViewHolderWithOffset(HomeViewHolder holder, int position, int offsetTotal) {

    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        if (mLayoutParams != null) {
            // Each row gets its own copy of the template params rather than the shared object.
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }
        View viewLoginStatus=holder.itemView.findViewById(R.id.view_login_status);

        ImageView ivUserAvatar=(ImageView)holder.itemView.findViewById(R.id.iv_user_avatar);
        TextView tvUserName=(TextView)holder.itemView.findViewById(R.id.tv_user_name);
        TextView tvIntroduction=(TextView)holder.itemView.findViewById(R.id.tv_introduction);
        TextView tvJoin=(TextView)holder.itemView.findViewById(R.id.tv_login);

        // Without a bean the card is set to GONE, so it takes no layout space at all.
        if(mLoginStatusBean!=null){
            viewLoginStatus.setVisibility(View.VISIBLE);
            //两个参数：第一个参数代表边框宽度 第二个参数代表边框颜色
            ViewTransformUtil.glideImageView(mContext, mLoginStatusBean.getHeadimgurl(), ivUserAvatar,
                    new CropCircleWithBorderTransformation(0, 0x0A3D2529), R.mipmap.user_head_default_icon);
            tvUserName.setText(mLoginStatusBean.getNick_name());

            tvIntroduction.setText(mLoginStatusBean.getDesc());
            tvJoin.setText(mLoginStatusBean.getMembership_btn_txt());
            // The listener reads mLoginStatusBean at click time, not a copy taken during binding.
            tvJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A non-empty customer id counts as signed in and routes by the bean's target
                    // and target id with the remaining four arguments empty; an empty or null id
                    // opens QuickLoginActivity instead.
                    if(!TextUtils.isEmpty(mLoginStatusBean.getCustomer_id())){
                        CommonUtil.goAnyWhere(mContext,mLoginStatusBean.getTarget(),mLoginStatusBean.getTarget_id(),"","","","");
                    }else{
                        mContext.startActivity(new Intent(mContext, QuickLoginActivity.class));
                    }
                }
            });
        }else{
            viewLoginStatus.setVisibility(View.GONE);
        }



    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
