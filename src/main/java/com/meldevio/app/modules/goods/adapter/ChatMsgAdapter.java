/*
 * Shows chat messages in a RecyclerView, one TextView per row reading "nickname：content", with the
 * nickname and colon in one color and the message in another. The adapter keeps the caller's list
 * reference rather than copying it, so after the caller changes that list it must call refresh()
 * to redraw the rows.
 */
package com.meldevio.app.modules.goods.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldevio.app.R;
import com.meldevio.app.modules.goods.beans.ChatMsgBean;

import java.util.List;

public class ChatMsgAdapter extends RecyclerView.Adapter<ChatMsgAdapter.ViewHolder> {

    Activity context;
    List<ChatMsgBean> data;
    LayoutInflater inflater;

    public ChatMsgAdapter(Activity context, List<ChatMsgBean> list) {
        this.context = context;
        this.data = list;
            inflater = LayoutInflater.from(context);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_chit_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String str = data.get(position).getNickname() + "："+data.get(position).getContent();
        SpannableStringBuilder builder = new SpannableStringBuilder(str);

        // nickname and colon in orange, message in white
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FF6F20"));
        ForegroundColorSpan whiteSpan = new ForegroundColorSpan(Color.parseColor("#FFFFFF"));

        // The separator "：" is a single full-width character, so nickname length plus one ends the
        // orange span just after it. For nickname "Ann" and content "hi" the string "Ann：hi" has 6
        // chars: orange covers 0–4 and white covers 4–6.
        builder.setSpan(redSpan, 0, data.get(position).getNickname().length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(whiteSpan, data.get(position).getNickname().length()+1, str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        holder.tvLiveMessage.setText(builder);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Redraws every row. This is the only change notification offered, so any edit to the shared
     * list needs this call.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Looks up the message TextView once when the row is created, so binds don't search the view
     * tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvLiveMessage;

        public ViewHolder(View view) {
            super(view);
            tvLiveMessage = (TextView) view.findViewById(R.id.tv_live_message);
        }
    }
}
