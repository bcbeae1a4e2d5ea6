/*
 * Renders the header of the "mine" page: the avatar, nickname, VIP icon, and either a tip line or
 * a horizontal medal list. The constructors inflate the layout, and initUI wires the RecyclerView
 * to a PersonMedalAdapter whose item taps are forwarded to an optional PersonHeadViewListener.
 * Callers push data through the separate refresh methods. setViewState decides whether the tip
 * text or the medal list is visible, and it also hides the VIP icon for the logged-out and no-data
 * states.
 */
package com.meldevio.app.businessmodule.minemodule.index.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralabex.baselibrary.bean.personal.CustomerOrderInfo;
import com.dralabex.baselibrary.bean.personal.MedalItemBean;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.minemodule.index.adapter.PersonMedalAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;
import jp.wasabeef.glide.transformations.internal.Utils;

public class PersonHeaderView extends FrameLayout {
    private ImageView mRoundImage;
    private TextView mUsername;
    private ImageView mVipView;

    private TextView mTipView;
    private RecyclerView mListView;

    /**
     * This list is handed to the adapter at construction, so it exists before any data arrives and
     * starts empty.
     */
    private List<MedalItemBean> medalItemBeanList = new ArrayList<>();
    private PersonMedalAdapter medalAdapter;
    private PersonHeadViewListener iPersonHeadViewListener;
    public void setPersonHeadViewListener(PersonHeadViewListener iPersonHeadViewListener){
        this.iPersonHeadViewListener=iPersonHeadViewListener;
    }

    public interface PersonHeadViewListener{
        void onClickMedal(MedalItemBean medalItemBean);
    }
    /**
     * With SOURCE retention, the annotation only guides lint checks on setViewState's int
     * parameter. Any int still compiles.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PersonHeaderViewState {
        int PERSON_HEAD_NO_LOGIN = 0;
        int PERSON_HEAD_LOGIN_NO_DATA = 1;
        int PERSON_HEAD_LOGIN_HAS_DATA = 2;

    }
    private int viewState;
    /**
     * The layout is inflated before initUI, so findViewById can locate the header's children.
     */
    public PersonHeaderView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_person_header, this);
        initUI();
    }

    public PersonHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_person_header, this);
        initUI();
    }

    private void initUI(){
        mRoundImage= (ImageView) findViewById(R.id.roundImage);
        mUsername= (TextView) findViewById(R.id.tv_username);
        mVipView= (ImageView) findViewById(R.id.iv_vip);
        mTipView=(TextView)findViewById(R.id.person_tip_view);
        mListView=(RecyclerView)findViewById(R.id.medal_list_view);
        // A horizontal LinearLayoutManager lays the medals out in one scrolling row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mListView.setLayoutManager(linearLayoutManager);
        medalAdapter = new PersonMedalAdapter(getContext(),R.layout.item_person_medal, medalItemBeanList);
        mListView.setAdapter(medalAdapter);
        // The listener field is read on every click, so setPersonHeadViewListener can be called
        // before or after this wiring. While it is null, medal taps are dropped.
        medalAdapter.setPersonMedalAdapterListener(new PersonMedalAdapter.PersonMedalAdapterListener() {
            @Override
            public void onClickItem(MedalItemBean medalItemBean) {
                //点击勋章
                if(iPersonHeadViewListener!=null){
                    iPersonHeadViewListener.onClickMedal(medalItemBean);
                }
            }
        });

    }
    //设置用户头像
    public void refreshHeaderImage(String imageUrl){
        // The avatar is cropped to a circle with a 2dp opaque-white border, and the default head
        // icon resource is passed along with the URL.
        ViewTransformUtil.glideImageView(PersonHeaderView.this.getContext(), imageUrl, mRoundImage, new CropCircleWithBorderTransformation(Utils.toDp(2), 0xFFFFFFFF), R.mipmap.user_head_default_icon);
    }
    //设置用户头像，直接展示drawableId下的人像照片
    public void refreshHeaderImage(int drawableId){
        mRoundImage.setImageResource(drawableId);
    }
    //设置用户昵称
    public void refreshNickName(String nickname){
        // A null or empty nickname sets empty text, clearing any name shown before.
        if(nickname!=null&&nickname.length()>0){
            mUsername.setText(nickname);
        }else{
            mUsername.setText("");
        }
    }
    //设置vip图标图片
    public void refreshVipImage(CustomerOrderInfo.DataBean data) {
        // A null or empty icon URL hides the view with GONE. Otherwise the icon is shown and
        // loaded through GlideUtil. data must be non-null.
        if (!TextUtils.isEmpty(data.getLevel_icon())) {
            mVipView.setVisibility(VISIBLE);
            GlideUtil.displayImage(getContext(), data.getLevel_icon(), mVipView);
        } else {
            mVipView.setVisibility(GONE);
        }
    }
    /*设置头的展示 state 展示模式0，无数据，无登录
                  1，无数据，有登录
                  2，有数据，有登录
      msg  提示字段消息
      medalList      勋章队列
    */
    public void setViewState(@PersonHeaderViewState int state,String msg,List<MedalItemBean> medalList){
        // States 0 and 1 share one branch: they show the fixed tip text and hide both the medal
        // list and the VIP icon, so calling refreshVipImage afterwards can show the icon again. An
        // unknown state only updates viewState.
        viewState=state;
        switch (state){
            case PersonHeaderViewState.PERSON_HEAD_NO_LOGIN:
            case PersonHeaderViewState.PERSON_HEAD_LOGIN_NO_DATA:
                mTipView.setText("好货只卖成本价，天天都是VIP");
                mTipView.setVisibility(VISIBLE);
                mListView.setVisibility(GONE);
                mVipView.setVisibility(GONE);
                break;
            case PersonHeaderViewState.PERSON_HEAD_LOGIN_HAS_DATA:
                // Example: state 2 with an empty list and msg "" shows the fixed tip text, while
                // msg "abc" shows "abc". State 2 never touches the VIP icon's visibility.
                if(medalList==null||medalList.size()<=0){
                    //数据为空时
                    mTipView.setVisibility(VISIBLE);
                    mListView.setVisibility(GONE);
                    if(msg!=null&&msg.length()>0){
                        mTipView.setText(msg);
                    }else{
                        mTipView.setText("好货只卖成本价，天天都是VIP");
                    }
                }else{
                    mTipView.setVisibility(GONE);
                    mListView.setVisibility(VISIBLE);
                    // Clearing before adding replaces the previous medals, so a repeated refresh
                    // does not append duplicates.
                    medalAdapter.getData().clear();
                    medalAdapter.addData(medalList);
                }
                break;
        }
    }


}
