/*
 * Drop-down filter panel over a list of option beans, working in one of two modes chosen by type.
 * With type 4 the options form a three-column grid with a single selection held in timeTabBean,
 * next to start and end date pickers and cancel and confirm buttons. Confirm then sends either the
 * chosen option or the picked date range through CallBack.OnSelectTime. With any other type the
 * options are laid out as chips, and a tap reports the bean at once through OnSelect while leaving
 * the window open. In grid mode, choosing an option resets both date labels and picking a date
 * clears the option, so only one of them is in force at confirm. Each dismiss is forwarded to
 * CallBack.dismiss.
 */
package com.meldevio.app.modules.shop.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.TimeUtil;
import com.meldevio.app.R;
import com.meldevio.app.modules.shop.adapter.StockFilterAveragePopAdapter;
import com.meldevio.app.modules.shop.adapter.StockFilterPopAdapter;
import com.meldevio.app.modules.shop.beans.StockChangeBean;

import java.util.Date;
import java.util.List;

public class StockFilterPopupWindow extends PopupWindow implements View.OnClickListener {
    private TextView tvBg;
    private Activity context;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private TextView tvCancel;
    private TextView tvConfirm;
    /**
     * Assigned only in type 4 mode. The chip-mode adapter is a separate local variable, and the
     * date pickers redraw through this field.
     */
    private StockFilterAveragePopAdapter adapter;
    private CallBack callBack;
    /**
     * 4 selects the grid-with-dates mode, and every other value selects chip mode.
     */
    private int type = 1;
    /**
     * The caller's bean objects, held by reference. This window rewrites their isCheck flags.
     */
    private List<StockChangeBean.SearchSelectBean.specBean.defaultBean> tabBeans;
    /**
     * Option chosen in grid mode. It is null while no option is chosen and is set back to null
     * whenever a date is picked.
     */
    private StockChangeBean.SearchSelectBean.specBean.defaultBean timeTabBean = null;
    /**
     * Handed unchanged to whichever adapter is built.
     */
    private String selectValue;

    public StockFilterPopupWindow(Activity context, List<StockChangeBean.SearchSelectBean.specBean.defaultBean> tabBeans, int type, String selectValue, CallBack callBack) {
        super(context);
        this.context = context;
        this.callBack = callBack;
        this.type = type;
        this.selectValue = selectValue;
        this.tabBeans = tabBeans;
        initView(context);
    }

    private void initView(Activity context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popView = inflater.inflate(R.layout.stock_filter_popupwindow, null);
        RecyclerView recyclerView = (RecyclerView) popView.findViewById(R.id.rv_data);
        tvBg = (TextView) popView.findViewById(R.id.tv_bg);
        tvStartTime = (TextView) popView.findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) popView.findViewById(R.id.tv_end_time);
        tvCancel = (TextView) popView.findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) popView.findViewById(R.id.tv_confirm);
        View selectTimeView = popView.findViewById(R.id.view_select_time);
        View btnView = popView.findViewById(R.id.view_btn);
        tvBg.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        // Clears every stored check flag at the start. selectValue is handed to the adapter
        // separately.
        for (int i = 0; i < tabBeans.size(); i++) {
            tabBeans.get(i).isCheck = false;
        }
        if (type == 4) {
            selectTimeView.setVisibility(View.VISIBLE);
            btnView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    super.onDraw(c, parent, state);
                }

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.top = 0;
                    outRect.left = 0;
                    // Every third cell ends a row and gets no right gap: positions 2, 5 and 8 give
                    // 0 and the rest 8 dp, with 16 dp below each cell.
                    if ((parent.getChildLayoutPosition(view) + 1) % 3 == 0) {
                        outRect.right = 0;
                    } else {
                        outRect.right = ScreenUtils.dp2px(8);
                    }
                    outRect.bottom = ScreenUtils.dp2px(16);
                }
            });
            adapter = new StockFilterAveragePopAdapter(selectValue);
            recyclerView.setAdapter(adapter);
            adapter.setNewData(tabBeans);
            // The lambda parameter named adapter hides the field, so the field is reached through
            // this.adapter.
            adapter.setOnItemClickListener((adapter, view, position) -> {
                //得到当前被点击的item元素
                tabBeans.get(position).isCheck = true;
                // Leaves exactly one option checked, the one tapped.
                for (int i = 0; i < tabBeans.size(); i++) {
                    if (i != position) {
                        tabBeans.get(i).isCheck = false;
                    }
                }
                // Clears the select value given to the adapter at construction, then redraws the
                // grid with the new flags.
                this.adapter.updateSelectValue("");
                adapter.notifyDataSetChanged();
                timeTabBean = tabBeans.get(position);
                // Resets both labels to their placeholder texts, so a previously picked date range
                // is dropped in favour of the option.
                tvStartTime.setText("开始时间");
                tvEndTime.setText("结束时间");
            });
        } else {
            selectTimeView.setVisibility(View.GONE);
            btnView.setVisibility(View.GONE);
            // Chip mode: items flow in rows with centre gravity, and a tap reports the option
            // immediately without dismissing.
            ChipsLayoutManager layoutManager = ChipsLayoutManager.newBuilder(context)
                    .setChildGravity(Gravity.TOP)
                    .setScrollingEnabled(true)
                    .setGravityResolver(position -> {
                        return Gravity.CENTER;
                    })
                    .setOrientation(1)
                    .setRowStrategy(1)
                    .withLastRow(true)
                    .build();
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    super.onDraw(c, parent, state);
                }

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.top = 0;
                    outRect.left = 0;
                    // Every chip gets 10 dp on the right and 12 dp below, with no row-end
                    // exception as in the grid.
                    outRect.right = ScreenUtils.dp2px(10);
                    outRect.bottom = ScreenUtils.dp2px(12);
                }
            });
            recyclerView.setLayoutManager(layoutManager);
            StockFilterPopAdapter adapter = new StockFilterPopAdapter(selectValue);
            recyclerView.setAdapter(adapter);
            adapter.setNewData(tabBeans);
            adapter.setOnItemClickListener((adapter1, view, position) -> callBack.OnSelect(tabBeans.get(position)));
        }
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key events such as back. The ColorDrawable(0) background
        // is fully transparent around the inflated view.
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setOnDismissListener(() -> {

        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bg:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // When an option is chosen, the labels always hold their placeholders, because
                // choosing an option resets them and picking a date clears the option. They are
                // passed through as they are.
                if (timeTabBean != null) {
                    callBack.OnSelectTime(timeTabBean, tvStartTime.getText().toString(), tvEndTime.getText().toString(), tvStartTime.getText().toString() + " 至 " + tvEndTime.getText().toString());
                } else {
                    // Without an option, both labels must hold a picked date. An empty or
                    // placeholder label shows a toast and returns, leaving the window open.
                    if (TextUtils.isEmpty(tvStartTime.getText().toString()) || "开始时间".equals(tvStartTime.getText().toString())) {
                        ToastUtil.showToast("请选择开始时间");
                        return;
                    }
                    if (TextUtils.isEmpty(tvEndTime.getText().toString()) || "结束时间".equals(tvEndTime.getText().toString())) {
                        ToastUtil.showToast("请选择结束时间");
                        return;
                    }
                    if (!TextUtils.isEmpty(tvStartTime.getText().toString()) && !TextUtils.isEmpty(tvEndTime.getText().toString())) {
                        // The bean is null here, and tabName joins the two labels with " 至 ", so
                        // labels A and B give "A 至 B".
                        callBack.OnSelectTime(timeTabBean, tvStartTime.getText().toString(), tvEndTime.getText().toString(), tvStartTime.getText().toString() + " 至 " + tvEndTime.getText().toString());
                    }
                }
                // Reached after either successful confirm path, so the window closes and
                // CallBack.dismiss fires.
                dismiss();
                break;
            case R.id.tv_end_time:
                // Picking an end date clears any chosen option and all check flags, redraws the
                // grid through the field adapter, then shows the date in the darker text colour.
                DatePickerPopDialog.Builder builder4 = new DatePickerPopDialog.Builder(context, (j, i, k, dateDesc) -> {
                    timeTabBean = null;
                    for (int i1 = 0; i1 < tabBeans.size(); i1++) {
                        tabBeans.get(i1).isCheck = false;
                    }
                    adapter.notifyDataSetChanged();
                    tvEndTime.setText(dateDesc);
                    tvEndTime.setTextColor(Color.parseColor("#141922"));
                });
                // The picker spans 1900 to one year past the current year. The current year is
                // read as the number before the first '-' in TimeUtil.fmt's output. The picker
                // opens on today's date in that format and has an empty cancel label.
                builder4.textConfirm("确定")
                        .textCancel("")
                        .btnTextSize(14)
                        .viewTextSize(15)
                        .colorConfirm(Color.parseColor("#629FFF"))
                        .minYear(1900)
                        .maxYear(Integer.parseInt(TimeUtil.fmt.format(new Date()).toString().split("-")[0]) + 1)
                        .showDayMonthYear(false)
                        .dateChose(TextUtils.isEmpty("") ? TimeUtil.fmt.format(new Date()) : "")
                        .build()
                        .showPopWin(context);
                break;
            case R.id.tv_start_time:
                // Same as the end-date picker, but writes the start label.
                DatePickerPopDialog.Builder builder3 = new DatePickerPopDialog.Builder(context, (j, i, k, dateDesc) -> {
                    timeTabBean = null;
                    for (int i1 = 0; i1 < tabBeans.size(); i1++) {
                        tabBeans.get(i1).isCheck = false;
                    }
                    adapter.notifyDataSetChanged();
                    tvStartTime.setText(dateDesc);
                    tvStartTime.setTextColor(Color.parseColor("#141922"));
                });
                builder3.textConfirm("确定")
                        .textCancel("")
                        .btnTextSize(14)
                        .viewTextSize(15)
                        .colorConfirm(Color.parseColor("#629FFF"))
                        .minYear(1900)
                        .maxYear(Integer.parseInt(TimeUtil.fmt.format(new Date()).toString().split("-")[0]) + 1)
                        .showDayMonthYear(false)
                        .dateChose(TextUtils.isEmpty("") ? TimeUtil.fmt.format(new Date()).toString() : "")
                        .build()
                        .showPopWin(context);
                break;
        }
    }

    /**
     * 7.0及以上将高度设为锚点控件下方的剩余高度后再弹出
     */
    @Override
    public void showAsDropDown(View anchor) {
        //兼容7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // The anchor's context is cast to Activity, so the anchor must belong to an Activity.
            Activity activity = (Activity) anchor.getContext();
            Rect outRect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
            // On N and later the popup height is the space left below the anchor: a frame bottom
            // of 1920 with an anchor-frame bottom of 600 gives 1320.
            int height = outRect.bottom - rect.bottom;//获取除去显示区剩余高度
            this.setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void dismiss() {
        // Runs on every close made through this method, including backdrop, cancel and confirm
        // taps, so the callback fires after the window is gone.
        super.dismiss();
        callBack.dismiss();
    }

    /**
     * OnSelect serves chip mode. OnSelectTime serves grid mode and gets a null bean when a date
     * range was picked. dismiss follows each close.
     */
    public interface CallBack {
        void OnSelect(StockChangeBean.SearchSelectBean.specBean.defaultBean type);

        void OnSelectTime(StockChangeBean.SearchSelectBean.specBean.defaultBean type, String startTime, String endTime, String tabName);

        void dismiss();
    }
}
