/*
 * Binds the limited-time sale banner of a product detail page from the single promotion in
 * CommodityDetailData. The banner has three states: an ongoing sale that counts down to its end,
 * an upcoming sale that shows the price and counts down to its start, or hidden. Each countdown is
 * an RxJava interval that ticks once a second on the computation scheduler and updates the text on
 * the main thread. When the countdown completes, the banner is hidden. The adapter keeps one
 * Disposable for the running countdown and disposes it at the start of each bind, so only the most
 * recent countdown keeps writing to the views.
 */
package com.meldevio.app.modules.goods.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dralabex.baselibrary.bean.goods.CommodityActivityMessage;
import com.dralabex.baselibrary.bean.goods.CommodityDetailData;
import com.dralabex.baselibrary.utils.TimeUtil;
import com.dralabex.baselibrary.utils.Utils;
import com.meldevio.app.R;
import com.meldevio.app.base.MainViewHolder;
import com.meldevio.app.modules.timelimited.TimeLimitedBuyActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CommodityDetailTimeLimitAdapter extends DelegateAdapter.Adapter<MainViewHolder> {

    Activity mContext;
    private LayoutHelper mLayoutHelper;
    private int mCount = 0;
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    CommodityDetailData data;
    /**
     * Holds the subscription of the latest countdown only. It is shared by the whole adapter
     * rather than kept per view holder, and it is replaced in onSubscribe.
     */
    private Disposable mDisposable;

    public CommodityDetailTimeLimitAdapter(Activity mContext, LayoutHelper mLayoutHelper, int mCount
            , @NonNull VirtualLayoutManager.LayoutParams mLayoutParams, CommodityDetailData data) {
        this.mContext = mContext;
        this.mLayoutHelper = mLayoutHelper;
        this.mCount = mCount;
        this.mLayoutParams = mLayoutParams;
        this.data = data;
    }

    /**
     * Passes null layout params and null data; data must be supplied before any bind.
     */
    public CommodityDetailTimeLimitAdapter(Activity bottomAlphaTimeActivity, LayoutHelper linearLayoutHelper1, int i) {
        this(bottomAlphaTimeActivity, linearLayoutHelper1, i, null, null);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }


    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        if (mLayoutParams != null)
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        // Stops the previous countdown before starting a new one, so that two timers never write
        // to the same TextView.
        if (mDisposable != null)
            mDisposable.dispose();

        View time_activity_layout = holder.itemView.findViewById(R.id.time_activity_layout);
        TextView time_limit_txt_1 = holder.itemView.findViewById(R.id.time_activity_price);
        TextView time_limit_txt_2 = holder.itemView.findViewById(R.id.status);
        TextView time_limit_txt_3 = holder.itemView.findViewById(R.id.remain_time);
        ImageView time_limit_txt_icon = holder.itemView.findViewById(R.id.time_limit_txt_icon);

        // The click opens the limited-time sale screen regardless of the banner's state, and
        // passes a source tag as the intentSource extra.
        time_activity_layout.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, TimeLimitedBuyActivity.class);
            intent.putExtra("intentSource", "商品详情");
            mContext.startActivity(intent);
        });

        CommodityActivityMessage single_promotion = data.getSingle_promotion();
        if (single_promotion == null) {
            time_activity_layout.setVisibility(View.GONE);
        } else {
            time_activity_layout.setVisibility(View.VISIBLE);

            // 活动进行中：已开始且未结束
            if (TimeUtil.isBeforeNow(single_promotion.getStart_at()) &&
                    !TimeUtil.isBeforeNow(single_promotion.getEnd_at())) {

                time_limit_txt_2.setText("抢购中");
                time_limit_txt_icon.setImageResource(R.mipmap.time_limit_txt_icon);
                time_limit_txt_1.setVisibility(View.GONE);
                time_activity_layout.setBackgroundResource(R.drawable.product_detail_time1_bkg);

                // Integer division floors the remaining milliseconds to whole seconds. For
                // example, 90500 ms gives 90, so take(90) lets ticks 0 to 89 through, showing 90 s
                // down to 1 s, and then onComplete hides the banner. An amount of 0 completes at
                // once and hides the banner.
                long amount = TimeUtil.timeRemain2(single_promotion.getEnd_at()) / 1000;
                //持续时间
                Observable
                        .interval(0, 1, TimeUnit.SECONDS, Schedulers.computation())
                        .take(amount)//最多计时次数
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                mDisposable = d;
                            }

                            @Override
                            public void onNext(Long aLong) {
                                // Ends the countdown once the activity is finishing, so that no
                                // text is set on a screen that is going away.
                                if (mContext.isFinishing()) {
                                    mDisposable.dispose();
                                    return;
                                }
                                // The tick index counts up from 0, so amount minus the tick gives
                                // the seconds left, which are converted back to milliseconds for
                                // formatting.
                                String showTimeStr = TimeUtil.getShowTimeStr((amount - aLong) * 1000L);
                                time_limit_txt_3.setText(showTimeStr);
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                                // Hides the banner when the sale ends. It is shown again only by a
                                // later bind.
                                time_activity_layout.setVisibility(View.GONE);
                            }
                        });

            } else if (!TimeUtil.isBeforeNow(single_promotion.getStart_at())) {

                time_limit_txt_2.setText("距离开始");
                time_limit_txt_icon.setImageResource(R.mipmap.time_limit_txt_icon1);
                time_limit_txt_1.setVisibility(View.VISIBLE);
                // Prefixes the promotion price with the yuan sign and styles it through Utils.
                Utils.set_goodsdetail_price_style(time_limit_txt_1, "¥" + single_promotion.getPrice());
                time_activity_layout.setBackgroundResource(R.drawable.product_detail_time0_bkg);


                // Counts down to the start time using the same seconds arithmetic as the ongoing
                // case.
                long amount = TimeUtil.timeRemain2(single_promotion.getStart_at()) / 1000;
                //持续时间
                Observable
                        .interval(0, 1, TimeUnit.SECONDS, Schedulers.computation())
                        .take(amount)//最多计时次数
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                mDisposable = d;
                            }

                            @Override
                            public void onNext(Long aLong) {
                                if (mContext.isFinishing()) {
                                    mDisposable.dispose();
                                    return;
                                }
                                String showTimeStr = TimeUtil.getShowTimeStr((amount - aLong) * 1000L);
                                time_limit_txt_3.setText(showTimeStr);
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                                // Hides the banner when the start time is reached; it does not
                                // switch to the ongoing state until the next bind.
                                time_activity_layout.setVisibility(View.GONE);
                            }
                        });

            } else {
                // Reached when both the start and the end times are already before now, so the
                // sale is over.
                time_activity_layout.setVisibility(View.GONE);

            }

        }
    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {

    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Every position reports the same view type.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

}
