/*
 * Shows a full-width popup with a three-column grid of filter options that does not scroll. All
 * setup happens in the constructor through initView. Tapping a cell passes the matching bean to
 * CallBack.OnSelect, and the popup stays open until something calls dismiss. Closing the popup
 * calls CallBack.dismiss afterwards, so the callback must not be null. On API 24+ showAsDropDown
 * also resizes the popup to fill the space below the anchor.
 */
package com.meldevio.app.modules.income;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselibrary.bean.aftersale.IncomeCommisssionFilterBean;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.R;
import com.meldevio.app.modules.income.adapter.TimeTabAdapter;

import java.util.List;

public  class IncomeTimePopupWindow extends PopupWindow {

    CallBack callBack;
    private View mView;
    private RecyclerView recyclerView;
    List<IncomeCommisssionFilterBean> tabBeans;
    public IncomeTimePopupWindow(Activity context, List<IncomeCommisssionFilterBean> tabBeans,CallBack callBack) {
        super(context);
        this.callBack=callBack;
        this.tabBeans=tabBeans;
        initView(context,tabBeans);
    }

    private void initView(Activity context, List<IncomeCommisssionFilterBean> tabBeans) {
        mView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.income_time_select_popupwindow, null);
        recyclerView = mView.findViewById(R.id.content);
        // Three columns with vertical scrolling turned off, so the grid lays out every row at once
        // instead of scrolling inside the popup.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        //分割线
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every cell gets an 8dp left gap and a 16dp bottom gap. Positions 0, 3, 6 and so
                // on start a row and get no left gap, so the first column stays flush. For
                // example, position 4 gives 4 % 3 = 1 and keeps the 8dp gap.
                outRect.left = ScreenUtils.dp2px(8);
                outRect.bottom = ScreenUtils.dp2px(16);
                if (parent.getChildLayoutPosition(view) % 3 == 0)
                    outRect.left = 0;
            }
        };

        recyclerView.addItemDecoration(itemDecoration);
        TimeTabAdapter adapter=new TimeTabAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(tabBeans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same list that setNewData gave the adapter, so the
                // position points to the bean that was drawn in that cell.
                callBack.OnSelect(tabBeans.get(position));
            }
        });
        setContentView(mView);
            //窗口的宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //窗口的高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes key events such as back while it is shown.
        setFocusable(true);
        setTouchable(true);
        //回退键响应
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        backgroundAlpha(context, 0.5f);
        // Restores the alpha when the popup closes, whichever way it was closed.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1f);
            }
        });
    }



    public void backgroundAlpha(Activity context, float alpha) {
    }


    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public void showAsDropDown(View anchor) {
        // On API 24+ the height is recomputed before showing as decor visible bottom minus the
        // anchor frame's bottom, e.g. 1800 - 1200 = 600px. anchor.getContext() must be an Activity
        // or the cast throws.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            Activity activity = (Activity) anchor.getContext();
            Rect decorFrame = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(decorFrame);
            int height = decorFrame.bottom - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }




    /**
     * The window is closed before the callback runs, so CallBack.dismiss sees a popup that is
     * already gone.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        callBack.dismiss();
    }

    /**
     * OnSelect receives the tapped bean and dismiss runs after each close. Neither call is
     * optional, because both are invoked without a null check.
     */
    public interface CallBack{
        void OnSelect(IncomeCommisssionFilterBean bean);

        void dismiss();
    }
}
