/*
 * Lists CommodityService entries as rows with an icon, a title and a description folded to four
 * lines, for a ListView-style container. getView inflates a new row on every call and ignores the
 * view passed in. It implements FoldTextView.Callback with empty handlers so that it can pass
 * itself to FoldTextView.setText.
 */
package com.meldevio.app.modules.goods.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralabex.baselibrary.bean.goods.CommodityService;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;
import com.meldevio.app.widget.FoldTextView;

import java.util.List;

public class CommodityServiceAdapter extends BaseAdapter implements FoldTextView.Callback {
    private Context context;
    private List<CommodityService> list;

    public CommodityServiceAdapter(Context context, List<CommodityService> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is not called for it.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh inflate on every call means the extra margin added to the last row can never
        // carry over to another row.
        View view1 = View.inflate(context, R.layout.item_fuwu, null);
        ImageView imageView = view1.findViewById(R.id.iv_tag);
        TextView title = view1.findViewById(R.id.tv_title);
        FoldTextView subTitle = view1.findViewById(R.id.tv_sub_title);
        CommodityService commodityService = list.get(i);
        ViewTransformUtil.glideImageView(context, commodityService.getIcon_url(), imageView,0);
        title.setText(commodityService.getTitle());

        if (commodityService.getDesc() != null) {
            // The row passes itself as the fold callback. A tap marks the text as changed by
            // calling setChanged(true).
            subTitle.setText(commodityService.getDesc(), false, this);
            subTitle.setOnClickListener(v -> subTitle.setChanged(true));
        } else {
            // A null description still goes through setText, as an empty string, so that the
            // callback is attached.
            subTitle.setText("", false, this);
        }
        subTitle.configMaxLineCount(4);
        // Only the last row gets a 70dp bottom margin. The cast assumes item_fuwu places the
        // description inside a LinearLayout.
        if (i == list.size() - 1) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) subTitle.getLayoutParams();
            layoutParams.bottomMargin = ScreenUtils.dp2px(70);
            subTitle.setLayoutParams(layoutParams);
        }
        return view1;
    }


    @Override
    public void onExpand() {

    }

    @Override
    public void onCollapse() {

    }

    @Override
    public void onLoss() {

    }
}
