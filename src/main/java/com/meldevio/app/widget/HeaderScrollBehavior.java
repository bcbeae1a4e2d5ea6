/*
 * Collapsing-header behaviour for a RecyclerView in a CoordinatorLayout. Vertical nested scrolls
 * first slide the banner view up or down through translationY. The list is then placed right under
 * the banner's translated bottom while the banner grows and fades. The banner is captured in
 * layoutDependsOn and used by every scroll callback, so it must be laid out before any scroll.
 * When a gesture ends or flings, startExpandOrClose snaps the banner fully open or fully collapsed
 * using a Scroller driven by a self-reposting Runnable, and isScrolling blocks further snaps until
 * the next gesture is accepted.
 */
package com.meldevio.app.widget;

import android.content.Context;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Scroller;

import com.meldevio.app.R;

public class HeaderScrollBehavior extends CoordinatorLayout.Behavior<RecyclerView> {
    private View dependency;
    /**
     * The collapsed limit is translationY = -(height - finalHeight), so finalHeight pixels of the
     * unscaled banner stay in place.
     */
    private float finalHeight = 150;
    private boolean isScrolling = false;
    private final Scroller mSroller;
    private Handler handler = new Handler();

    /**
     * Each run applies the scroller's current offset and reposts itself on the main handler until
     * computeScrollOffset reports that the animation has finished or been aborted.
     */
    private Runnable flingRunable = new Runnable() {
        @Override
        public void run() {
            if (mSroller.computeScrollOffset()) {
                dependency.setTranslationY(mSroller.getCurrY());
                handler.post(this);
            }
        }
    };
    public HeaderScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSroller = new Scroller(context);

    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, RecyclerView child, View directTargetChild, View target, int nestedScrollAxes) {
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }


    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, RecyclerView child, View dependency) {
        // Side effect: remembers the banner here, and the scroll callbacks rely on it being set.
        if (dependency.getId() == R.id.iv_banner) {
            this.dependency = dependency;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, RecyclerView child, View dependency) {
        // 添加滑动的距离
        child.setTranslationY(dependency.getHeight() + dependency.getTranslationY());
        // factor runs from 0 when open to 1 when collapsed. For example, with height 450,
        // finalHeight 150 and translation -150, factor is 150/300 = 0.5, giving scale 1.5 and
        // alpha 0.5.
        float factor = Math.abs(dependency.getTranslationY() / (dependency.getHeight() - finalHeight));
        dependency.setScaleX(factor + 1);
        dependency.setScaleY(factor + 1);
        dependency.setAlpha(1 - factor);
        return true;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, RecyclerView child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // Positive dy moves the content up. The banner takes the whole delta first, but only if
        // the result stays strictly above the collapsed limit; otherwise nothing is consumed and
        // the list scrolls.
        if (dy > 0) {
            float depScrollY = dependency.getTranslationY() - dy;
            if (depScrollY > -(dependency.getHeight() - finalHeight)) {
                dependency.setTranslationY(depScrollY);
                consumed[1] = dy;
            }
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, RecyclerView child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // Negative unconsumed dy means the list is at its top while dragging down, so the leftover
        // pulls the banner down, stopping at translation 0.
        if (dyUnconsumed <= 0) {
            float depScrollY = dependency.getTranslationY() - dyUnconsumed;
            if (depScrollY <= 0) {
                dependency.setTranslationY(depScrollY);
            }
        }
    }


    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, RecyclerView child, View target, float velocityX, float velocityY) {
        // Returning true consumes the fling and snaps the banner instead, so the list gets no
        // fling while the banner animates.
        if (!isScrolling) {
            return startExpandOrClose(velocityY);
        } else {
            return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, RecyclerView child, View target) {
        super.onStopNestedScroll(coordinatorLayout, child, target);
        if (!isScrolling) {
            startExpandOrClose(0);
        }
    }

    @Override
    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, RecyclerView child, View directTargetChild, View target, int nestedScrollAxes) {
        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
        // A new touch stops any running snap where it is and clears the flag, so the next release
        // can snap again.
        mSroller.abortAnimation();
        isScrolling = false;
    }

    /**
     * 打开或关闭滚动
     *
     * @param velocityY
     */
    private boolean startExpandOrClose(float velocityY) {
        float finalY;
        float depHeight = dependency.getTranslationY();
        // fast fling decides by direction, otherwise snap to the nearer end
        boolean close = Math.abs(velocityY) > 800 ? velocityY > 0 : !(Math.abs(depHeight) < Math.abs(depHeight + (dependency.getHeight() - finalHeight)));
        if (!close) {
            finalY = 0;
        } else {
            finalY = -(dependency.getHeight() - finalHeight);
        }
        int currY = (int) dependency.getTranslationY();
        // Both offsets are truncated to int because the Scroller works in whole pixels.
        int dy = (int) (finalY - depHeight);
        mSroller.startScroll(0, currY, 0, dy);
        handler.post(flingRunable);
        isScrolling = true;
        return true;
    }
}
