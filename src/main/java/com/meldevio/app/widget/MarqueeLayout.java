/*
 * Flips through pages of group-buy rows, with two rows stacked on each page. setViews takes the
 * list of team entries and inflates one row per entry. It loads the avatar, name and
 * missing-member count into each row, and starts a once-per-second countdown subscription for the
 * row's remaining time. The row's button reports the entry's id to a listener as either share or
 * buyNow. The countdown subscriptions collect in one CompositeDisposable that is cleared when the
 * view leaves the window.
 */
package com.meldevio.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralabex.baselibrary.bean.goods.ProductTeamBean;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.TimeUtil;
import com.meldevio.app.App;
import com.meldevio.app.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MarqueeLayout extends ViewFlipper {
    private boolean isSetAnimDuration = true;

    private int interval = 3000;
    private int animDuration = 500;
    private Context mContext;
    /**
     * Holds every row's countdown subscription so onDetachedFromWindow can stop them all at once.
     */
    private CompositeDisposable composite = new CompositeDisposable();

    public interface OnButtonClickListener {
        void share(String uno);

        void buyNow(String uno);
    }

    private OnButtonClickListener onButtonClickListener;

    public MarqueeLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public MarqueeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * Sets a 3000 ms flip interval and 500 ms enter and exit animations; the new page slides in
     * with pop_show while the old one leaves with pop_hidden_up.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        mContext = context;
        setFlipInterval(3000);
        Animation animIn = AnimationUtils.loadAnimation(getContext(), R.anim.pop_show);
        animIn.setDuration(500L);
        setInAnimation(animIn);
        Animation animOut = AnimationUtils.loadAnimation(getContext(), R.anim.pop_hidden_up);
        animOut.setDuration(500L);
        setOutAnimation(animOut);
    }

    @SuppressLint("CheckResult")
    public void setViews(List<ProductTeamBean.DataBean.ShTeamListBean> shTeamList) {
        // A null or empty list returns before the height or children change.
        if (null == shTeamList || shTeamList.size() == 0) {
            return;
        }
        int size = shTeamList.size();
        // The cast requires this view's parent to be a LinearLayout.
        LinearLayout.LayoutParams marqueeLayoutParams = (LinearLayout.LayoutParams) getLayoutParams();
        //动态设置自身高度
        if (size <= 1) {
            marqueeLayoutParams.height = ScreenUtils.dp2px(60f);
        } else {
            marqueeLayoutParams.height = ScreenUtils.dp2px(120f);
        }
        setLayoutParams(marqueeLayoutParams);

        for (int i = 0; i < size; i += 2) {
            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            ProductTeamBean.DataBean.ShTeamListBean shTeamListBean = shTeamList.get(i);
            // Inflated with a null root, so the row has no layout params until addView gives it
            // LinearLayout ones.
            View view = (RelativeLayout) inflate(mContext, R.layout.item_goods_groupbuy, null);
            ViewHolder viewHolder = new ViewHolder(view);
            App.picasso.load(shTeamListBean.getSh_headimgurl()).transform(new CircleBorderTransform(0, R.color.transparent)).into(viewHolder.ivUserHead);
            viewHolder.tvUserName.setText(shTeamListBean.getSh_nick_name());
            viewHolder.tvRemainUser.setText("还差" + shTeamListBean.getSh_poor_join_num() + "人拼成");
            // Remaining milliseconds become whole seconds through integer division, e.g. 90500 ms
            // gives 90.
            final long time = (int) (TimeUtil.timeRemain2(shTeamListBean.getSh_end_at()) / 1000);

            // Ticks 0, 1, 2… are emitted once per second, starting at once, on the computation
            // scheduler. take(time) stops them after time ticks. Delivery is switched to the main
            // thread before TextConsumer, which receives the starting seconds and the row's time
            // view.
            Disposable subscribe = Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.computation())
                    .take(time).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TextConsumer(time, viewHolder.tvRemainTime));
            composite.add(subscribe);

            // An entry whose sh_is_myself is "1" gets an orange share button; every other value,
            // null included, gets a red buy button.
            if ("1".equals(shTeamListBean.getSh_is_myself())) {
                viewHolder.tvButton.setText("喊人参团");
                viewHolder.tvButton.setBackgroundResource(R.drawable.bg_orange);
                // The listener field is read at click time, so it may be set after setViews;
                // clicks do nothing while it is null.
                viewHolder.tvButton.setOnClickListener(v -> {
                    if (null != onButtonClickListener) {
                        onButtonClickListener.share(shTeamListBean.getSh_id());
                    }
                });
            } else {
                viewHolder.tvButton.setText("去参团");
                viewHolder.tvButton.setBackgroundResource(R.drawable.bg_red);
                viewHolder.tvButton.setOnClickListener(v -> {
                    if (null != onButtonClickListener) {
                        onButtonClickListener.buyNow(shTeamListBean.getSh_id());
                    }
                });
            }

            linearLayout.addView(view);
            // The cast works because addView to the vertical LinearLayout supplied LinearLayout
            // params; each row is then fixed at 60 dp.
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            linearLayoutParams.height = ScreenUtils.dp2px(60f);
            view.setLayoutParams(linearLayoutParams);
            // The second row of a page exists only when an entry follows at i + 1, and it alone
            // shows the vLine divider above it.
            if (i + 1 < size) {// 防止数组越界
                ProductTeamBean.DataBean.ShTeamListBean shTeamListBean1 = shTeamList.get(i + 1);
                View view1 = (RelativeLayout) inflate(mContext, R.layout.item_goods_groupbuy, null);
                ViewHolder viewHolder1 = new ViewHolder(view1);
                viewHolder1.vLine.setVisibility(View.VISIBLE);
                App.picasso.load(shTeamListBean1.getSh_headimgurl()).transform(new CircleBorderTransform(0, R.color.transparent)).into(viewHolder1.ivUserHead);
                viewHolder1.tvUserName.setText(shTeamListBean1.getSh_nick_name());
                viewHolder1.tvRemainUser.setText("还差" + shTeamListBean1.getSh_poor_join_num() + "人拼成");
                viewHolder1.tvRemainTime.setText("剩余" + shTeamListBean1.getSh_end_at());
                final long time1 = (int) (TimeUtil.timeRemain2(shTeamListBean1.getSh_end_at()) / 1000);
                // Math.max turns a negative count from an end time already passed into 0, so the
                // countdown completes without ticking.
                Disposable subscribe_i = Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.computation())
                        .take(Math.max(time1, 0)).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new TextConsumer(time1, viewHolder1.tvRemainTime));
                composite.add(subscribe_i);
                if ("1".equals(shTeamListBean1.getSh_is_myself())) {
                    viewHolder1.tvButton.setText("喊人参团");
                    viewHolder1.tvButton.setBackgroundResource(R.drawable.bg_orange);
                    viewHolder1.tvButton.setOnClickListener(v -> {
                        if (null != onButtonClickListener) {
                            onButtonClickListener.share(shTeamListBean1.getSh_id());
                        }
                    });
                } else {
                    viewHolder1.tvButton.setText("去参团");
                    viewHolder1.tvButton.setBackgroundResource(R.drawable.bg_red);
                    viewHolder1.tvButton.setOnClickListener(v -> {
                        if (null != onButtonClickListener) {
                            onButtonClickListener.buyNow(shTeamListBean1.getSh_id());
                        }
                    });
                }
                linearLayout.addView(view1);
                LinearLayout.LayoutParams linearLayoutParams1 = (LinearLayout.LayoutParams) view1.getLayoutParams();
                linearLayoutParams1.height = ScreenUtils.dp2px(60f);
                view1.setLayoutParams(linearLayoutParams1);
            }
            // Each page, holding one or two rows, becomes one child of the flipper.
            addView(linearLayout);
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear disposes every countdown yet leaves the container usable for subscriptions added
        // by a later setViews.
        composite.clear();
    }

    public boolean isSetAnimDuration() {
        return isSetAnimDuration;
    }

    public void setSetAnimDuration(boolean setAnimDuration) {
        isSetAnimDuration = setAnimDuration;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getAnimDuration() {
        return animDuration;
    }

    public void setAnimDuration(int animDuration) {
        this.animDuration = animDuration;
    }

    static
    class ViewHolder {
        @BindView(R.id.iv_user_head)
        ImageView ivUserHead;
        @BindView(R.id.tv_remain_user)
        TextView tvRemainUser;
        @BindView(R.id.tv_remain_time)
        TextView tvRemainTime;
        @BindView(R.id.tv_button)
        TextView tvButton;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.v_line)
        View vLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
