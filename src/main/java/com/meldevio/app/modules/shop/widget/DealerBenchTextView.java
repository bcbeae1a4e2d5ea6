/*
 * Text switcher that cycles through the titles of a list of DealerItemBean, sliding each new title
 * in along the vertical axis at a fixed interval. init makes the view its own factory, installs
 * the slide-in and slide-out animations, and builds a Runnable that reposts itself on a Handler.
 * startScroll posts that Runnable, stopScroll removes it, and isScroll records which of the two
 * was called last. The Runnable advances position, wraps it to 0 at the end of the list and shows
 * that title. Taps on the text report the index currently shown to the ItemClickLisener.
 */
package com.meldevio.app.modules.shop.widget;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.meldevio.app.modules.shop.beans.DealerItemBean;

import java.util.List;

/**
 * 上下滚动文字
 */
public class DealerBenchTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private final Context mContext;
    private Rotate3dAnimation mInUp;
    private Rotate3dAnimation mOutUp;
    /**
     * Created with no Looper argument, so it posts to the thread that built the view.
     */
    private Handler handler;
    private Runnable runnable;
    private List<DealerItemBean> list;
    /**
     * Index of the title on screen. The Runnable increments it before showing, so after
     * startScroll resets it to 0 the first title set is at index 1. With a single item it is index
     * 0, because 1 equals the size and wraps.
     */
    private int position = 0;
    private int delayedTime = 2000;//滚动间隔，默认2秒
    private ItemClickLisener lisener;
    private boolean isScroll = false;

    public boolean isScroll() {
        return isScroll;
    }

    public DealerBenchTextView(Context context) {
        this(context, null);
    }


    public DealerBenchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        setFactory(this);
        mInUp = createAnim(true, true);
        mOutUp = createAnim(false, true);
        setInAnimation(mInUp);
        setOutAnimation(mOutUp);
        handler = new Handler();
        runnable = new Runnable() {

            @Override
            public void run() {
                // Until setList supplies a list the Runnable returns without reposting, so
                // scrolling stops and needs a new startScroll.
                if (list == null)
                    return;
                position++;
                if (position == list.size()) {
                    position = 0;
                }
                // Puts the slide animations back in place before setText, because setText is what
                // plays the in and out animations.
                next();
                setText(list.get(position).title);
                // Reposts itself, so scrolling continues until stopScroll removes the pending
                // post.
                handler.postDelayed(runnable, delayedTime);
            }
        };
    }

    private Rotate3dAnimation createAnim(boolean turnIn, boolean turnUp) {
        final Rotate3dAnimation rotation = new Rotate3dAnimation(turnIn, turnUp);
        // Each slide lasts 600 ms and accelerates. With the default 2000 ms interval, counted from
        // one run to the next, the text rests about 1400 ms between slides.
        rotation.setDuration(600);
        rotation.setFillAfter(false);
        rotation.setInterpolator(new AccelerateInterpolator());
        return rotation;
    }

    /**
     * Animation that only moves a view along the y axis by one switcher height. mTurnIn chooses
     * whether the view arrives or leaves, and mTurnUp chooses the sign of the motion.
     */
    class Rotate3dAnimation extends Animation {
        private final boolean mTurnIn;
        private final boolean mTurnUp;
        private float mCenterX;
        private float mCenterY;

        private Camera mCamera;

        public Rotate3dAnimation(boolean turnIn, boolean turnUp) {
            mTurnIn = turnIn;
            mTurnUp = turnUp;
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            mCamera = new Camera();
            // Animation has no getHeight or getWidth, so these resolve to the enclosing switcher's
            // size, and the travel distance is one switcher height.
            mCenterY = getHeight();
            mCenterX = getWidth();
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {

            final float centerX = mCenterX;
            final float centerY = mCenterY;
            final Camera camera = mCamera;

            final int textFlag = mTurnUp ? 1 : -1;
            final Matrix matrix = t.getMatrix();
            camera.save();

            // With mTurnUp true, the incoming view goes from -height at time 0 to 0 at time 1 and
            // the outgoing one from 0 to +height, so both move the same way. With a 40 px height
            // at time 0.5 they sit at -20 and +20.
            if (mTurnIn) {
                camera.translate(0, textFlag * mCenterY * (interpolatedTime - 1.0f), 0);
            } else {
                camera.translate(0, textFlag * mCenterY * (interpolatedTime), 0);
            }
            camera.getMatrix(matrix);
            camera.restore();

            // Shifts the matrix so the Camera transform is applied about (mCenterX, mCenterY)
            // instead of the view's top-left corner.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);

        }
    }


    /**
     * 设置滚动文字集合
     */
    public void setList(List<DealerItemBean> list) {
        this.list = list;
    }

    /**
     * 开始滚动
     */
    public void startScroll() {
        isScroll = true;
        // Always rewinds to index 0 and posts with no delay, so the first slide runs on the
        // handler thread's next turn.
        position = 0;
        handler.post(runnable);
    }

    /**
     * 开始滚动
     *
     * @param time 时间间隔
     */
    public void startScroll(int time) {
        // The new interval applies to every repost after this call.
        this.delayedTime = time;
        startScroll();
    }

    /**
     * 停止滚动
     */
    public void stopScroll() {
        isScroll = false;
        handler.removeCallbacks(runnable);
    }

    public void setClickLisener(ItemClickLisener lisener) {
        this.lisener = lisener;
    }

    @Override
    public View makeView() {
        TextView mView = new TextView(mContext);
        // The switcher calls this for each of the two views it alternates between, so both get the
        // same single-line, end-ellipsized 12sp style and the same click handler.
        mView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mView.setSingleLine(true);
        mView.setTextSize(12);
        mView.setGravity(Gravity.CENTER_VERTICAL);
        mView.setEllipsize(TextUtils.TruncateAt.END);
        mView.setTextColor(Color.parseColor("#525866"));
        mView.setOnClickListener(v -> {
            // Reads position at tap time, so it reports the index of the title on screen. lisener
            // must be set before the view can be tapped.
            lisener.onClick(position);
        });
        return mView;
    }

    public interface ItemClickLisener {

        void onClick(int pos);
    }

    public void next() {
        // Reassigns only when some other animation has been set in the meantime.
        if (getInAnimation() != mInUp) {
            setInAnimation(mInUp);
        }
        if (getOutAnimation() != mOutUp) {
            setOutAnimation(mOutUp);
        }
    }
}
