/*
 * Draws a three-segment horizontal bar whose segment widths follow the weights given to setData,
 * with a bubble and a text label pointing at one selected segment. setData stores the strings and
 * weights, captures the layout params of the segments, label and bubble, and counts the nonzero
 * weights into ratioSize. With one nonzero weight it pins the label to the bar centre; otherwise
 * it selects the first nonzero segment through switchRatio. Taps on a segment reselect it via
 * onViewClicked unless only one segment is nonzero. Each selection repaints the segments in
 * resetRatioBg, clears old alignment in clearPlacement, then recomputes margins.
 */
package com.meldevio.app.modules.income.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.R;

public class ProfitLineRatiosView extends LinearLayout {


  @BindView(R.id.profit_lineratio_ratio)
  TextView profitLineratioRatio;
  @BindView(R.id.profit_lineratio_bubble)
  View profitLineratioBubble;
  @BindView(R.id.profit_lineratio_bubblelayout)
  RelativeLayout profitLineratioBubblelayout;
  @BindView(R.id.profit_lineratio_left)
  View profitLineratioLeft;
  @BindView(R.id.profit_lineratio_right)
  View profitLineratioRight;
  @BindView(R.id.profit_lineratio_middle)
  View profitLineratioMiddle;
  private LinearLayout.LayoutParams leftParams;
  private LinearLayout.LayoutParams rightParams;
  private LinearLayout.LayoutParams middleParams;
  /**
   * Width in pixels that the margin math treats as the full bar; label and bubble offsets are
   * fractions of it.
   */
  private int ratioWidth;
  /**
   * Weights of the left, middle and right segments, in that order; the margin formulas divide by
   * 100, so they are read as percentages of ratioWidth.
   */
  private int[] ratioInt;
  private String[] ratioStrs;
  private Context context;
  /**
   * Count of nonzero weights, 0 to 3; it picks the rounding scheme in resetRatioBg and disables
   * tapping when it is 1.
   */
  private int ratioSize;
  private RelativeLayout.LayoutParams layoutParamsBubble;
  private RelativeLayout.LayoutParams layoutParamsRatio;

  public ProfitLineRatiosView(Context context) {
    this(context, null);
  }

  public ProfitLineRatiosView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    inflate(context, R.layout.profit_line_ratios, this);
    ButterKnife.bind(this);

    // Computed once at construction as the screen width less 60 dp, so later size changes of the
    // view do not alter it.
    ratioWidth = ScreenUtils.getScreenWidth()-ScreenUtils.dp2px(60);
    // The bubble layout stays hidden until setData has positioned the label.
    profitLineratioBubblelayout.setVisibility(INVISIBLE);
  }

  /**
   * ratios and ints must each hold at least three entries, indexed left, middle, right; ratios[i]
   * is the label shown when segment i is selected. It must run before any tap, because it fills
   * the layout param fields that switchRatio uses.
   */
  public void setData(String[] ratios, int[] ints){
    this.ratioStrs = ratios;

    ratioInt = ints;
    leftParams = (LinearLayout.LayoutParams) profitLineratioLeft.getLayoutParams();
    middleParams = (LinearLayout.LayoutParams) profitLineratioMiddle.getLayoutParams();
    rightParams = (LinearLayout.LayoutParams) profitLineratioRight.getLayoutParams();
    layoutParamsRatio = (RelativeLayout.LayoutParams) profitLineratioRatio.getLayoutParams();
    layoutParamsBubble = (RelativeLayout.LayoutParams) profitLineratioBubble.getLayoutParams();


    // Weights are copied straight from ints, so a segment with weight 0 gets no share of the row's
    // space.
    leftParams.weight = ints[0];
    middleParams.weight = ints[1];
    rightParams.weight = ints[2];


    // Counts segments with nonzero weight; with {30,0,70} ratioSize is 2. If all three are zero it
    // stays 0, and the else branch below selects index 2.
    ratioSize = 0 ;
    for (int i : ints) {
      if (i!=0)
        ratioSize++;
    }

    if (ratioSize ==1){

      // Shows the label of the single nonzero segment, found by checking left, then middle, else
      // right.
      profitLineratioRatio.setText(ints[0]>0?ratios[0] : ints[1]>0?ratios[1]:ratios[2]);
      clearPlacement();
      // When the left segment holds the whole bar the label is pinned from the left edge,
      // otherwise from the right. Either way the offset is half of ratioWidth, placing it at the
      // bar centre, with the bubble margin 10 dp larger than the label margin.
      layoutParamsRatio.addRule(ints[0]>0?RelativeLayout.ALIGN_PARENT_LEFT:RelativeLayout.ALIGN_PARENT_RIGHT);
      layoutParamsBubble.addRule(ints[0]>0?RelativeLayout.ALIGN_PARENT_LEFT:RelativeLayout.ALIGN_PARENT_RIGHT);
      if (ints[0]>0){
        layoutParamsBubble.leftMargin = ratioWidth/2 + ScreenUtils.dp2px(5);
        layoutParamsRatio.leftMargin = ratioWidth/2 - ScreenUtils.dp2px(5);
      }else {
        layoutParamsBubble.rightMargin = ratioWidth/2 + ScreenUtils.dp2px(5);
        layoutParamsRatio.rightMargin = ratioWidth/2 - ScreenUtils.dp2px(5);
      }

      // Reapplies the segment params so the new weights take effect; switchRatio does the same at
      // its end for the other branch.
      profitLineratioLeft.setLayoutParams(leftParams);
      profitLineratioMiddle.setLayoutParams(middleParams);
      profitLineratioRight.setLayoutParams(rightParams);

    }else {

      // Starts with the first nonzero segment selected, checking left before middle before right.
      switchRatio(ints[0]>0?0:ints[1]>0?1:2);
    }


    profitLineratioBubblelayout.setVisibility(VISIBLE);

  }

  @OnClick({R.id.profit_lineratio_left, R.id.profit_lineratio_middle, R.id.profit_lineratio_right})
  public void onViewClicked(View view) {
    // A single segment fills the bar, so there is nothing else to select and the centred label
    // from setData is kept.
    if (ratioSize ==1)
      return;

    switch (view.getId()){
      case R.id.profit_lineratio_left:
        switchRatio(0);
        break;
      case R.id.profit_lineratio_middle:
        switchRatio(1);
        break;
      case R.id.profit_lineratio_right:
        switchRatio(2);
        break;
    }
  }

  /**
   * Returns all three segments to the 10 dp unselected height and repaints them, so the previous
   * selection loses its 11 dp height. With two nonzero segments the first gets left-rounded
   * corners and the second right-rounded corners, and the zero-weight segment is not repainted.
   * Otherwise the middle gets a plain color and the outer two get rounded ends.
   */
  private void resetRatioBg(){
    leftParams.height = ScreenUtils.dp2px(10);
    middleParams.height = ScreenUtils.dp2px(10);
    rightParams.height = ScreenUtils.dp2px(10);
    profitLineratioLeft.setLayoutParams(leftParams);
    profitLineratioMiddle.setLayoutParams(middleParams);
    profitLineratioRight.setLayoutParams(rightParams);

    if (ratioSize ==2){

      // ratioInt[0]==0 leaves middle and right as the pair, ratioInt[1]==0 leaves left and right,
      // and otherwise the right weight is zero and left and middle remain.
      if (ratioInt[0]==0){
        shapeColor(profitLineratioMiddle,Color.parseColor("#A25DFF"),1);
        shapeColor(profitLineratioRight,Color.parseColor("#FFB43B"),2);

      }else if (ratioInt[1] == 0){

        shapeColor(profitLineratioLeft,Color.parseColor("#FF1A4A"),1);
        shapeColor(profitLineratioRight,Color.parseColor("#FFB43B"),2);
      }else {

        shapeColor(profitLineratioLeft,Color.parseColor("#FF1A4A"),1);
        shapeColor(profitLineratioMiddle,Color.parseColor("#A25DFF"),2);
      }

    }else {
      shapeColor(profitLineratioLeft,Color.parseColor("#FF1A4A"),1);
      profitLineratioMiddle.setBackgroundColor(Color.parseColor("#A25DFF"));
      shapeColor(profitLineratioRight,Color.parseColor("#FFB43B"),2);
    }
  }
  /**
   * addRule only sets rules, so left and right alignment from an earlier selection would stay
   * active beside the new one. Zeroing both rules and all margins gives each placement a blank
   * start.
   */
  private void clearPlacement(){
    layoutParamsBubble.leftMargin=0;
    layoutParamsRatio.leftMargin=0;
    layoutParamsBubble.rightMargin=0;
    layoutParamsRatio.rightMargin=0;
    layoutParamsRatio.getRules()[RelativeLayout.ALIGN_PARENT_LEFT] = 0;
    layoutParamsBubble.getRules()[RelativeLayout.ALIGN_PARENT_LEFT] = 0;
    layoutParamsRatio.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT] = 0;
    layoutParamsBubble.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT] = 0;
  }
  /**
   * Needs ratioStrs, ratioInt and the layout param fields filled by setData. The selected segment
   * is raised to 11 dp and repainted, then the label and bubble are aligned to a bar edge with
   * margins that reach the middle of that segment.
   */
  private void switchRatio(int index){
    resetRatioBg();
    clearPlacement();

    leftParams.height = ScreenUtils.dp2px(10);
    middleParams.height = ScreenUtils.dp2px(10);
    rightParams.height = ScreenUtils.dp2px(10);


    profitLineratioRatio.setText(ratioStrs[index]);



    switch (index){

      case 0:
        leftParams.height = ScreenUtils.dp2px(11);
        shapeColor(profitLineratioLeft,Color.parseColor("#FF1A4A"),1);

        layoutParamsRatio.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParamsBubble.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // Half of the left segment's share: with ratioWidth 1000 and ratioInt[0] 30, the bubble
        // margin is 150 px plus 5 dp and the label margin 150 px minus 5 dp.
        layoutParamsBubble.leftMargin=ratioWidth*ratioInt[0]/200 + ScreenUtils.dp2px(5);
        layoutParamsRatio.leftMargin=ratioWidth*ratioInt[0]/200 - ScreenUtils.dp2px(5);

        break;
      case 1:
        middleParams.height = ScreenUtils.dp2px(11);
        // With two segments the middle one is an end piece, rounded on the left when the left
        // weight is zero and on the right otherwise; with three it keeps square corners.
        if (ratioSize ==2){
          shapeColor(profitLineratioMiddle,Color.parseColor("#A25DFF"),ratioInt[0]>0?2:1);
        }else {

          profitLineratioMiddle.setBackgroundColor(Color.parseColor("#A25DFF"));
        }

        // Measured from the edge whose outer segment is smaller, with ties going right. For
        // {30,50,20} and ratioWidth 1000 the right side wins: 1000*20/100 + 1000*50/200 = 450 px,
        // plus 5 dp for the bubble and minus 5 dp for the label.
        if (ratioInt[0]<ratioInt[2]){
          layoutParamsRatio.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
          layoutParamsBubble.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
          layoutParamsBubble.leftMargin = ratioWidth*ratioInt[0]/100 + ratioWidth*ratioInt[1]/200+ ScreenUtils.dp2px(5);
          layoutParamsRatio.leftMargin = ratioWidth*ratioInt[0]/100 + ratioWidth*ratioInt[1]/200- ScreenUtils.dp2px(5);

        }else {

          layoutParamsRatio.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
          layoutParamsBubble.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
          layoutParamsBubble.rightMargin = +ratioWidth*ratioInt[2]/100 + ratioWidth*ratioInt[1]/200+ ScreenUtils.dp2px(5);
          layoutParamsRatio.rightMargin = +ratioWidth*ratioInt[2]/100 + ratioWidth*ratioInt[1]/200- ScreenUtils.dp2px(5);
        }

        break;
      case 2:

        rightParams.height = ScreenUtils.dp2px(11);
        shapeColor(profitLineratioRight,Color.parseColor("#FFB43B"),2);

        layoutParamsRatio.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParamsBubble.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Half of the right segment's share, measured from the right edge, mirroring case 0.
        layoutParamsBubble.rightMargin = ratioWidth*ratioInt[2]/200 + ScreenUtils.dp2px(5);
        layoutParamsRatio.rightMargin = ratioWidth*ratioInt[2]/200 - ScreenUtils.dp2px(5);
        break;
    }


    // Reapplying the params makes the height changes above take effect.
    profitLineratioLeft.setLayoutParams(leftParams);
    profitLineratioMiddle.setLayoutParams(middleParams);
    profitLineratioRight.setLayoutParams(rightParams);
    profitLineratioBubblelayout.setVisibility(VISIBLE);
    invalidate();
  }

  // type 0: rounded on all sides, 1: rounded on the left, otherwise rounded on the right
  private void shapeColor(View view,int color,int type){

    // setCornerRadii takes x and y radii for top-left, top-right, bottom-right and bottom-left in
    // turn, so type 1 rounds only the two left corners and any other nonzero type only the two
    // right ones. A new drawable per call gives each segment its own background.
    GradientDrawable drawable = new GradientDrawable( );
    if (type ==0) {
      drawable.setCornerRadius(777);
    }else if (type ==1){
      drawable.setCornerRadii(new float[]{777, 777, 0, 0, 0, 0,777,777});
    }else {
      drawable.setCornerRadii(new float[]{0, 0, 777, 777, 777, 777,0,0});
    }
    drawable.setColor(color);
    view.setBackground(drawable);

  }

}
