/*
 * Stops a SwipeRefreshLayout from taking horizontal drags meant for a pager inside it. Each
 * touch-down records where the gesture started. On each move, the intercept hook measures the
 * distance from that point and, once the drag is clearly horizontal, declines interception for the
 * rest of the gesture. Only the XML-style constructor exists.
 */
package com.meldevio.app.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 解决lp+viewpage事件冲突 主要用于SwipeRefreshLayout+ViewPager出现滑动事件冲突的时候
 */

public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
  /**
   * The system touch slop in pixels, used as the minimum horizontal travel before a drag counts as
   * sideways.
   */
  private final int mTouchSlop;
  private float startX, startY;
  /**
   * Set once a gesture is judged horizontal, and reset on down, up and cancel, so the decision
   * lasts exactly one gesture.
   */
  private boolean mIsVpDragger;

  public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        startY = ev.getY();
        startX = ev.getX();
        mIsVpDragger = false;
        break;
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        mIsVpDragger = false;
        break;
      case MotionEvent.ACTION_MOVE:
        if (mIsVpDragger) {
          return false;
        }
        float endY = ev.getY();
        float dx = Math.abs(ev.getX() - startX);
        float dy = Math.abs(endY - startY);
        // With a slop of 8px, a move of dx 20 and dy 5 is treated as a sideways drag. A move of dx
        // 20 and dy 30, or dx 6, falls through to the refresh layout's normal handling.
        if (dx > mTouchSlop && dx > dy) {
          mIsVpDragger = true;
          return false;
        }
        break;
      default:
        break;
    }
    // Down, up and cancel events, plus moves not yet judged horizontal, still reach the base
    // logic, so pull-to-refresh keeps its own tracking.
    return super.onInterceptTouchEvent(ev);
  }
}
