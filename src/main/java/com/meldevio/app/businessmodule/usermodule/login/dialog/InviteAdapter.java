/*
 * A list adapter over InviterSelectPopModel.SelectTypeBean items that uses item_invite rows. Each
 * row shows the bean's name, and a tap passes the bean's type string to the OnClickItemListener
 * given at construction.
 */
package com.meldevio.app.businessmodule.usermodule.login.dialog;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.usermodule.login.beans.InviterSelectPopModel;

public class InviteAdapter extends BaseQuickAdapter<InviterSelectPopModel.SelectTypeBean, BaseViewHolder> {
    private InviteAdapter.OnClickItemListener onClickItemListener;

    public interface OnClickItemListener{
        void clickItem(String type);
    }

    /**
     * Package-private, so only classes in this dialog package can create it.
     */
    InviteAdapter(InviteAdapter.OnClickItemListener onClickItemListener){
        super(R.layout.item_invite);
        this.onClickItemListener = onClickItemListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, InviterSelectPopModel.SelectTypeBean data) {
        View view = holder.getView(R.id.view_item);
        TextView tvTitle = holder.getView(R.id.tv_title);
        tvTitle.setText(data.name);
        // A fresh listener is set on each bind, so a reused row reports the type of the item it
        // currently shows.
        view.setOnClickListener(v -> onClickItemListener.clickItem(data.type));
    }
}
