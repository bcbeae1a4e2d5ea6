/*
 * Shows the countdown for the single promotion on a product detail page as one vlayout delegate.
 * On each bind it compares the promotion's start and end times with now and picks one of three
 * cases. Before the start, it shows a start label and counts down to the start. While the
 * promotion runs, it shows an end label and counts down to the end. After the end, it hides the
 * block. The countdown is an RxJava interval ticking each second on the computation scheduler and
 * observed on the main thread. Its Disposable is kept in mTimerDisposable and disposed at the next
 * bind, so only the latest timer updates the views. When the timer completes, the block is hidden
 * and the TimeDownFinishListener is notified.
 */
package com.meldevio.app.modules.goods.newpage.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dralabex.baselibrary.bean.goods.CommodityActivityMessage;
import com.dralabex.baselibrary.bean.goods.CommodityDetailData;
import com.dralabex.baselibrary.utils.TimeUtil;
import com.meldevio.app.R;
import com.meldevio.app.base.MainViewHolder;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.concurrent.TimeUnit;

public class NewCommodityDetailTimeLimitAdapter extends DelegateAdapter.Adapter<MainViewHolder> {
    Activity mContext;
    private LayoutHelper mLayoutHelper;
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    private int mCount = 0;
    CommodityDetailData data;
    private TimeDownFinishListener mTimeDownFinishListener;
    /**
     * This holds the subscription of the running countdown. It is set in onSubscribe and disposed
     * at the start of each bind, or on a tick that finds the activity finishing.
     */
    private Disposable mTimerDisposable;
    public NewCommodityDetailTimeLimitAdapter(Activity context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams, CommodityDetailData data, TimeDownFinishListener timeDownFinishListener) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mCount = count;
        this.mLayoutParams = layoutParams;
        this.data=data;
        // The listener is called without a null check when a countdown completes, so it must be
        // non-null.
        this.mTimeDownFinishListener=timeDownFinishListener;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }


    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        if (mLayoutParams != null) {
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }

        // The previous timer is stopped before a new one starts. Without this, two intervals could
        // write to the same remain_time view.
        if (mTimerDisposable != null) {
            mTimerDisposable.dispose();
        }
        View time_activity_layout  =holder.itemView.findViewById(R.id.time_activity_layout);
        final TextView remain_time=holder.itemView.findViewById(R.id.remain_time);
        TextView start_or_over_time=holder.itemView.findViewById(R.id.start_or_over_time);
        final CommodityActivityMessage promotionMessage=data.getSingle_promotion();
        if (promotionMessage==null){
            time_activity_layout.setVisibility(View.GONE);
        }else {
            time_activity_layout.setVisibility(View.VISIBLE);
            //判断活动是否开始
            boolean active=false;//false没有开始 true开始了
            // active is true when the start time is already past, and over is true when the end
            // time is already past.
            if (TimeUtil.isBeforeNow(promotionMessage.getStart_at())){
                active=true;
            }
            //判断活动是否结束
            boolean over=false;//false没有结束true结束了
            if (TimeUtil.isBeforeNow(promotionMessage.getEnd_at())){
                over=true;
            }
            //活动没结束
            if (active==true&&over==false){
                try {
                    // If the end time cannot be parsed, the label is not set, but the countdown
                    // below still starts.
                    String endTimeStr = TimeUtil.formatTime(Long.valueOf(TimeUtil.dateToStamp(promotionMessage.getEnd_at())), "MM月dd日 HH:mm 结束");
                    start_or_over_time.setText(endTimeStr);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Whole seconds left, truncated. For example, 90,500 ms left gives 90.
                final long times=TimeUtil.timeRemain2(promotionMessage.getEnd_at())/1000;
                // With no initial delay, the first tick arrives at once with value 0. take(times)
                // lets exactly times ticks through and then completes.
                Observable.interval(0L, 1L, TimeUnit.SECONDS, Schedulers.computation())
                        .take(times)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) { mTimerDisposable = d; }

                            @Override
                            public void onNext(Long value) {
                                // Once the activity is finishing, the timer is disposed so that no
                                // further ticks touch its views.
                                if (mContext.isFinishing()) {
                                    mTimerDisposable.dispose();
                                    return;
                                }
                                //与当前获取的时间做差
                                long count = (times - value) * 1000;
                                String showTimeStr = TimeUtil.getShowTimeStr(count);
                                remain_time.setText(showTimeStr);
                            }

                            @Override
                            public void onError(Throwable e) { }

                            @Override
                            public void onComplete() {
                                if (mContext.isFinishing()) {
                                    return;
                                }
                                // The block is hidden before the listener runs, so the listener
                                // sees the countdown as already finished.
                                time_activity_layout.setVisibility(View.GONE);
                                mTimeDownFinishListener.onTimeDownFinish();

                            }
                        });
            }else if (active==false){//活动没开始
                try {
                    String startTimeStr = TimeUtil.formatTime(Long.valueOf(TimeUtil.dateToStamp(promotionMessage.getStart_at())), "MM月dd日 HH:mm 开售");
                    start_or_over_time.setText(startTimeStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Seconds until the start, truncated in the same way as the end-time countdown.
                final long times=TimeUtil.timeRemain2(promotionMessage.getStart_at())/1000;

                Observable.interval(0L, 1L, TimeUnit.SECONDS, Schedulers.computation())
                        .take(times)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) { mTimerDisposable = d; }

                            @Override
                            public void onNext(Long value) {
                                if (mContext.isFinishing()) {
                                    mTimerDisposable.dispose();
                                    return;
                                }
                                //与当前获取的时间做差
                                long count = (times - value) * 1000;
                                String showTimeStr = TimeUtil.getShowTimeStr(count);
                                remain_time.setText(showTimeStr);
                            }

                            @Override
                            public void onError(Throwable e) { }

                            @Override
                            public void onComplete() {
                                if (mContext.isFinishing()) {
                                    return;
                                }
                                time_activity_layout.setVisibility(View.GONE);
                                mTimeDownFinishListener.onTimeDownFinish();


                            }
                        });
            }else {//活动结束
                time_activity_layout.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns this constant, so all rows of this delegate share one pool of
        // recycled holders.
        return 1;
    }


    /**
     * Called on the main thread, because the countdown is observed on
     * AndroidSchedulers.mainThread(), and only when the activity is not finishing.
     */
    public interface TimeDownFinishListener{
        void onTimeDownFinish();
    }




}
