/*
 * Displays one tab's coupons, with the type and coupon list carried in the fragment arguments set
 * by getInstance. initOnlyOnce reads the arguments and builds the adapter. Its check listener
 * keeps at most one coupon selected. The confirm bar is shown only for the UNUSE type. Tapping
 * tv_bottom sends the selected coupon's id back to the host activity's caller and closes the host.
 */
package com.meldevio.app.modules.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.dralabex.baselibrary.bean.goods.CouponMessage;
import com.meldevio.app.BaseFragment;
import com.meldevio.app.R;
import com.meldevio.app.base.MainViewHolder;
import com.meldevio.app.modules.order.adapter.CouponChooseAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CouponChooseFragment extends BaseFragment {
    public static final String UNUSE = "unuse";
    public static final String USELESS = "useless";
    /**
     * Result code passed to setResult; the caller of the host activity compares against it.
     */
    public static final int CHOOSEDISCOUNT = 0x6d;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.view_bottom)
    View viewBottom;
    private CouponChooseAdapter adapter;
    private List<CouponMessage> list = new ArrayList<>();
    String type;
    /**
     * Sent as the id when no coupon is selected.
     */
    String ids="0";

    /**
     * The list is cast to Serializable, so it must be a serializable implementation such as the
     * ArrayList built by CouponChooseActivity.
     */
    public static CouponChooseFragment getInstance(String type,List<CouponMessage> list) {
        CouponChooseFragment fragment = new CouponChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type",type);
        bundle.putSerializable("list", (Serializable) list);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_choose_coupon,null);
    }

    @Override
    protected void initOnlyOnce() {
        Bundle bundle = getArguments();
        type = bundle.getString("type");
        list = (List<CouponMessage>) bundle.getSerializable("list");
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        // The adapter is created with the item count and the list that the listener below mutates.
        adapter = new CouponChooseAdapter(getActivity(), singleLayoutHelper, list.size(), null, list, type) {
            @Override
            public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new MainViewHolder(LayoutInflater.from(CouponChooseFragment.this.mContext)
                        .inflate(R.layout.item_coupon_goods2, parent, false));
            }

            @Override
            public void onBindViewHolder(MainViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Selecting a coupon clears every other one, while deselecting touches only that coupon,
        // so at most one stays selected. For example, selecting position 2 while 0 is selected
        // sets 0 to false.
        adapter.setOnCheckChangeListerner((position, status)->{
            list.get(position).setSelect_status(status);
            if(status){
                for(int i=0;i<list.size();i++){
                    if(position!=i){
                        list.get(i).setSelect_status(false);
                    }
                }
            }
            // The selection flags are already updated before this check, so skipping setData while
            // scrolling or during layout loses no state. The adapter refresh is simply deferred.
            if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE
                    || recyclerView.isComputingLayout()) {
                return;
            }
            this.adapter.setData(list);
        });
        // Only the usable tab shows the confirm bar.
        if(type.equals(UNUSE)){
            viewBottom.setVisibility(View.VISIBLE);
        }else{
            viewBottom.setVisibility(View.GONE);
        }
        // With no coupons the confirm button looks disabled and ignores taps.
        if(null==list||list.size()==0){
            tvBottom.setBackgroundResource(R.drawable.btn_disable_bkg);
            tvBottom.setTextColor(0x66000000);
            tvBottom.setClickable(false);
        }
        super.initOnlyOnce();
    }

    @OnClick({R.id.tv_bottom})
    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_bottom) {
            // The first selected coupon wins; if none is selected, ids keeps its previous value,
            // starting at "0".
            for(int i=0;i<list.size();i++){
                if(list.get(i).getSelect_status()){
                    ids = list.get(i).getCouponId();
                    break;
                }
            }
            Intent intent = new Intent();
            intent.putExtra("id",ids);
            // The result is delivered to the host activity's caller, and finishing the host closes
            // both tabs.
            getActivity().setResult(CHOOSEDISCOUNT,intent);
            getActivity().finish();
        }
    }

}
