/*
 * Drop-down popup that shows filter entries in a three-column grid and reports the tapped entry to
 * a CallBack. The constructor builds the content once from the given list. Tapping an item calls
 * OnSelect with the list entry at the same position, and tapping the background view closes the
 * window. Calls to dismiss are forwarded to CallBack.dismiss after the window closes.
 */
package com.meldevio.app.modules.aftersale;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dralabex.baselibrary.bean.aftersale.IncomeCommisssionFilterBean;
import com.meldevio.app.R;
import com.meldevio.app.modules.aftersale.adapter.AfterSaleServePopAdapter;

import java.util.List;

public class AfterSaleServePopupWindow extends PopupWindow {

    private CallBack callBack;
    private List<IncomeCommisssionFilterBean> tabBeans;

    AfterSaleServePopupWindow(Activity context, List<IncomeCommisssionFilterBean> tabBeans, CallBack callBack) {
        super(context);
        this.callBack = callBack;
        this.tabBeans = tabBeans;
        initView(context, tabBeans);
    }

    /**
     * 要显示的列表
     *
     * @param context mContext
     * @param tabBeans 列表
     */
    private void initView(Activity context, final List<IncomeCommisssionFilterBean> tabBeans) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.after_sale_select_popupwindow, null);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        TextView tv_bg = view.findViewById(R.id.tv_bg);
        // Tapping tv_bg closes the popup.
        tv_bg.setOnClickListener(v -> dismiss());

        // Three columns with vertical scrolling turned off, so the grid never scrolls inside the
        // popup.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() { //该RecyclerView 不支持滚动
                return false;
            }
        };
        recyclerView.setLayoutManager(gridLayoutManager);

        AfterSaleServePopAdapter adapter= new AfterSaleServePopAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(tabBeans);
        // position indexes the list given at construction, so the adapter's data and that list
        // must keep the same order.
        adapter.setOnItemClickListener((adapter1, view1, position) -> callBack.OnSelect(tabBeans.get(position)));

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗体的宽
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置弹出窗体的高
        this.setFocusable(true);
        this.setTouchable(true);
        // 设置弹出窗体的背景
        ColorDrawable dw = new ColorDrawable(0x000000);   // 透明背景
        // 0x000000 has zero alpha, so the background drawn behind the content is invisible.
        this.setBackgroundDrawable(dw);
        this.setOnDismissListener(() -> {

        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and later the height is replaced before showing. It is the activity window's
        // visible frame bottom minus the bottom of the anchor on the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            Activity f = (Activity) anchor.getContext();
            Rect windowRect = new Rect();
            f.getWindow().getDecorView().getWindowVisibleDisplayFrame(windowRect);
            // E.g. a visible frame bottom of 1920 and an anchor bottom of 240 give 1680 px, so the
            // popup reaches from the anchor to the bottom of the visible area.
            int relHeight = windowRect.bottom - visibleFrame.bottom;
            setHeight(relHeight);//控制窗口大小
        }
        super.showAsDropDown(anchor);
    }

    public interface CallBack {
        void OnSelect(IncomeCommisssionFilterBean filterBean);

        void dismiss();
    }

    @Override
    public void dismiss() {
        // The window closes first, then the callback hears of it.
        super.dismiss();
        callBack.dismiss();

    }
}
