/*
 * Binds a list of service entries from a goods detail record to list rows, each showing an icon, a
 * title and a foldable description shown at up to four lines. getView inflates a fresh row on
 * every call and does not reuse convertView, so no state carries over between rows. The last row
 * gets extra bottom space. The adapter registers itself as the FoldTextView callback, but its fold
 * callbacks take no action.
 */
package com.meldevio.app.modules.goods.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralabex.baselibrary.bean.goods.GoodDetailBean;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;
import com.meldevio.app.widget.FoldTextView;

import java.util.List;

public class ServiceAdapter extends BaseAdapter implements FoldTextView.Callback {

    private List<GoodDetailBean.DataBean.ShServiceBean> list;

    private Context context;

    public ServiceAdapter(Context context,List<GoodDetailBean.DataBean.ShServiceBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row until a list is
        // supplied.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Item lookups are not supported here: every position returns null as the item and 0 as
        // its id.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View itemView = View.inflate(context, R.layout.item_fuwu,null);

        ImageView ivTag = (ImageView) itemView.findViewById(R.id.iv_tag);
        TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        FoldTextView tvSubTitle = (FoldTextView) itemView.findViewById(R.id.tv_sub_title);
        GoodDetailBean.DataBean.ShServiceBean shServiceBean = list.get(position);

        ViewTransformUtil.glideImageView(context,shServiceBean.getSh_icon_url(),ivTag,0);

        tvTitle.setText(shServiceBean.getSh_title());
        // A null description still sets empty text, and the tap listener that marks the text as
        // changed is attached only when there is a description.
        if (shServiceBean.getSh_desc() != null) {
            tvSubTitle.setText(shServiceBean.getSh_desc(), false,this);
            tvSubTitle.setOnClickListener((v) -> { tvSubTitle.setChanged(true);});
        }else {
            tvSubTitle.setText("", false,this);
        }
        tvSubTitle.configMaxLineCount(4);
        // Only the last row gets a 70dp bottom margin. The cast requires the description's parent
        // to be a LinearLayout, and because rows are inflated fresh, every other row keeps its
        // layout margin.
        if (position == list.size() - 1){
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvSubTitle.getLayoutParams();
            layoutParams.bottomMargin = ScreenUtils.dp2px(70);
            tvSubTitle.setLayoutParams(layoutParams);
        }

        return itemView;
    }

    /**
     * The fold state changes reported by FoldTextView are ignored by this adapter.
     */
    @Override
    public void onCollapse() {

    }

    @Override
    public void onExpand() {

    }

    @Override
    public void onLoss() {

    }

}
