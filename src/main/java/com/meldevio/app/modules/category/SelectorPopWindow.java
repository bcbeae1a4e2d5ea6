/*
 * A full-screen popup that shows a grid of selectable top items. Tapping an item marks only that
 * item selected, closes the popup and reports the position to the listener. Tapping the
 * surrounding container only closes it. Every close, including one from outside code, calls the
 * listener's onDismiss before the window is dismissed.
 */
package com.meldevio.app.modules.category;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.R;
import com.meldevio.app.modules.category.adapter.BrandGridAdapter;
import com.meldevio.app.modules.category.beans.CategoryDetailBean;
import com.meldevio.app.widget.NonScrollGridView;

import java.util.List;

public class SelectorPopWindow extends PopupWindow {

    /**
     * The list whose items carry the select flag; changeSelect updates these same items.
     */
    private List<CategoryDetailBean.ShTopArrBean> list;
    BrandGridAdapter adapter;
    NonScrollGridView gv;

    public SelectorPopWindow(Context context, List<CategoryDetailBean.ShTopArrBean> topList) {
        super(context);
        this.list=topList;
        //填充布局
        View v = View.inflate(context, R.layout.brand_selector, null);
        setContentView(v);
        //设置框框布局
        v.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Sized to the whole screen, so ll_container covers everything around the grid and acts as
        // a tap-to-close backdrop.
        setWidth(ScreenUtils.getScreenWidth());
        setHeight(ScreenUtils.getScreenHeight());
        setBackgroundDrawable(null);

        LinearLayout ll_container = (LinearLayout) v.findViewById(R.id.ll_container);
        gv = (NonScrollGridView) v.findViewById(R.id.gv);
        adapter = new BrandGridAdapter(context,this.list);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               // Order matters: the selection flags change first, then dismiss fires onDismiss,
               // and clickItem is called last.
               changeSelect(position);
               dismiss();
               if (onItemClickListerner!=null){
                   onItemClickListerner.clickItem(position);
               }
            }
        });
        ll_container.setOnClickListener(view -> dismiss());
    }

    /**
     * Clears every item's flag and sets only the one at position. For example, position 2 in a
     * list of 4 leaves only index 2 selected. A position outside the list leaves nothing selected.
     */
    public void changeSelect(int position){
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(false);
            if (position == i){
                list.get(i).setSelect(true);
            }
        }
    }

    @Override
    public void dismiss() {
        if (onItemClickListerner!=null){
            onItemClickListerner.onDismiss();
        }
        super.dismiss();
    }

    /**
     * Builds a fresh adapter for the new list instead of updating the old one. Later taps and
     * changeSelect then work on the new list.
     */
    public void setList(List<CategoryDetailBean.ShTopArrBean> list) {
        this.list = list;
        adapter = new BrandGridAdapter(gv.getContext(), this.list);
        gv.setAdapter(adapter);
    }

    private OnItemClickListerner onItemClickListerner;

    public void setOnItemClickListerner(OnItemClickListerner onItemClickListerner) {
        this.onItemClickListerner = onItemClickListerner;
    }

    /**
     * Receives both item taps and every close of the popup.
     */
    public interface OnItemClickListerner{
        void clickItem(int position);
        void onDismiss();
    }
}
