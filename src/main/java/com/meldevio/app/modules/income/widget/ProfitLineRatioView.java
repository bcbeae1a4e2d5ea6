/*
 * Draws a horizontal bar split into a left and a right segment whose widths follow the two ratios
 * given to setData, with a bubble and a label placed over the middle of the selected segment.
 * setData stores the texts and ratios, caches the LayoutParams of the segments, bubble and label,
 * sets the segment weights and then selects a side. Clicks on either segment reach onViewClicked,
 * which calls switchRatio for that side. switchRatio works on the cached LayoutParams, so setData
 * must run before the first click. The bubble stays invisible until the first selection.
 */
package com.meldevio.app.modules.income.widget;

import android.content.Context;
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

public class ProfitLineRatioView extends LinearLayout {

    /**
     * 选中左侧时显示的文字
     */
    private String leftContent;
    /**
     * 选中右侧时显示的文字
     */
    private String rightContent;
    /**
     * 左侧比例
     */
    private int leftRatio;
    /**
     * 右侧比例
     */
    private int rightRatio;
    /**
     * 比例条横向宽度
     */
    private int ratioWidth;
    private Context context;

    public ProfitLineRatioView(Context context) {
        this(context, null);
    }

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
    @BindView(R.id.profit_lineratio_leftbg)
    View profitLineratioLeftbg;
    @BindView(R.id.profit_lineratio_rightbg)
    View profitLineratioRightbg;
    /**
     * Cached in setData and changed in place by switchRatio; these stay null until setData runs.
     */
    private LinearLayout.LayoutParams layoutParamsLeft;
    private LinearLayout.LayoutParams layoutParamsRight;
    private RelativeLayout.LayoutParams layoutParamsBubble;
    private RelativeLayout.LayoutParams layoutParamsRatio;

    public ProfitLineRatioView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflate(context, R.layout.profit_line_ratio, this);
        ButterKnife.bind(this);
        // Bar width is taken as the screen width minus 60 dp, for example 1080 − 180 = 900 px at
        // 3x density.
        ratioWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(60));
        profitLineratioBubblelayout.setVisibility(View.INVISIBLE);
    }

    public void setData(String leftContent, String rightContent, int leftRatio, int rightRatio) {
        this.leftContent = leftContent;
        this.rightContent = rightContent;
        this.leftRatio = leftRatio;
        this.rightRatio = rightRatio;
        layoutParamsLeft = (LayoutParams) profitLineratioLeft.getLayoutParams();
        layoutParamsRight = (LayoutParams) profitLineratioRight.getLayoutParams();
        layoutParamsRatio = (RelativeLayout.LayoutParams) profitLineratioRatio.getLayoutParams();
        layoutParamsBubble = (RelativeLayout.LayoutParams) profitLineratioBubble.getLayoutParams();
        // Weights split the bar in proportion, and a ratio of 0 gives a zero-weight segment that
        // is also hidden below.
        layoutParamsLeft.weight = leftRatio;
        layoutParamsRight.weight = rightRatio;
        if (leftRatio != 0 && rightRatio != 0) {
            //比例都不为0
            profitLineratioLeft.setVisibility(View.VISIBLE);
            profitLineratioRight.setVisibility(View.VISIBLE);
            profitLineratioLeftbg.setBackgroundResource(R.drawable.shape_round_ff3b64_left);
            profitLineratioRightbg.setBackgroundResource(R.drawable.shape_round_a25dff_right);
        } else {
            // With one side at zero, only the other segment shows, and it takes the whole bar.
            profitLineratioLeft.setVisibility(leftRatio == 0 ? View.GONE : View.VISIBLE);
            profitLineratioRight.setVisibility(rightRatio == 0 ? View.GONE : View.VISIBLE);
            //只有一边,则两边都是圆角
            profitLineratioLeftbg.setBackgroundResource(R.drawable.shape_round_ff3b64);
            profitLineratioRightbg.setBackgroundResource(R.drawable.shape_round_a25dff);
        }
        // These backgrounds replace the ones set just above, and switchRatio then sets both again
        // for the selected side.
        if (leftRatio != 0 && rightRatio != 0) {
            //比例都不为0
            profitLineratioLeftbg.setBackgroundResource(R.drawable.shape_round_ff3b64_left_click);
            profitLineratioRightbg.setBackgroundResource(R.drawable.shape_round_a25dff_right_click);
        } else {
            //只有一边,则两边都是圆角
            profitLineratioLeftbg.setBackgroundResource(R.drawable.shape_round_ff3b64_click);
            profitLineratioRightbg.setBackgroundResource(R.drawable.shape_round_a25dff_click);
        }
        // Selects the left side unless its ratio is 0.
        switchRatio(leftRatio != 0 ? true : false);
    }

    @OnClick({R.id.profit_lineratio_left, R.id.profit_lineratio_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.profit_lineratio_left:
                switchRatio(true);
                break;
            case R.id.profit_lineratio_right:
                switchRatio(false);
                break;
        }
    }

    /**
     * 切换
     *
     * @param clickLeft 是否选中左侧
     */
    private void switchRatio(boolean clickLeft) {
        // Margins and both alignment rules are cleared first because a rule left from the other
        // side would pin the views to both edges; writing 0 into the rules array removes a rule
        // without calling removeRule.
        layoutParamsBubble.leftMargin = 0;
        layoutParamsRatio.leftMargin = 0;
        layoutParamsBubble.rightMargin = 0;
        layoutParamsRatio.rightMargin = 0;
        layoutParamsRatio.getRules()[RelativeLayout.ALIGN_PARENT_LEFT] = 0;
        layoutParamsBubble.getRules()[RelativeLayout.ALIGN_PARENT_LEFT] = 0;
        layoutParamsRatio.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT] = 0;
        layoutParamsBubble.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT] = 0;
        if (clickLeft) {
            profitLineratioRatio.setText(leftContent);
            // At 100 the left segment is the whole bar, so it gets the fully rounded shape.
            if (leftRatio == 100) {
                profitLineratioRightbg.setBackgroundResource(R.drawable.shape_round_a25dff_click);
                profitLineratioLeftbg.setBackgroundResource(R.drawable.shape_round_ff3b64);
            } else {
                profitLineratioRightbg.setBackgroundResource(R.drawable.shape_round_a25dff_right_click);
                profitLineratioLeftbg.setBackgroundResource(R.drawable.shape_round_ff3b64_left);
            }
            layoutParamsRatio.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParamsBubble.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // When the ratios are percentages, ratio / 200 is half of that side's share, which
            // puts the bubble at the segment's centre. With ratioWidth 900 and leftRatio 40, 900 *
            // 40 / 200 = 180; the bubble adds 5 dp and the label subtracts 5 dp. Integer division
            // drops any remainder.
            layoutParamsBubble.leftMargin = ratioWidth * leftRatio / 200 + ScreenUtils.dp2px(5);
            layoutParamsRatio.leftMargin = ratioWidth * leftRatio / 200 - ScreenUtils.dp2px(5);
        } else {
            profitLineratioRatio.setText(rightContent);
            if (rightRatio == 100) {
                profitLineratioRightbg.setBackgroundResource(R.drawable.shape_round_a25dff);
                profitLineratioLeftbg.setBackgroundResource(R.drawable.shape_round_ff3b64_click);
            } else {
                profitLineratioRightbg.setBackgroundResource(R.drawable.shape_round_a25dff_right);
                profitLineratioLeftbg.setBackgroundResource(R.drawable.shape_round_ff3b64_left_click);
            }
            layoutParamsRatio.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParamsBubble.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Mirrors the left case, measured from the right edge.
            layoutParamsBubble.rightMargin = ratioWidth * rightRatio / 200 + ScreenUtils.dp2px(5);
            layoutParamsRatio.rightMargin = ratioWidth * rightRatio / 200 - ScreenUtils.dp2px(5);
        }
        // Margins were changed on the existing LayoutParams objects, so no setLayoutParams call is
        // made before the bubble is shown.
        profitLineratioBubblelayout.setVisibility(View.VISIBLE);
        invalidate();
    }
}
