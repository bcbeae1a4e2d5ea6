/*
 * Shows membership levels as swipeable cards in a RecyclerView, choosing the card class from each
 * Level's level value. setMemberList supplies the levels, the user's current level and the
 * VipCenterFragment whose URL fields the click handlers read. Each bind lets AdapterMeasureHelper
 * lay out the card, writes the current level into the Level and wires two taps. Both taps open
 * BridgeActivity through startWebViewActivity with a URL and a title.
 */
package com.meldevio.app.businessmodule.vipmodule.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralabex.managerlibrary.system.SystemConfigStorage;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.vipmodule.bean.Level;
import com.meldevio.app.businessmodule.vipmodule.card.GeneralCard;
import com.meldevio.app.businessmodule.vipmodule.card.IBaseCard;
import com.meldevio.app.businessmodule.vipmodule.card.OtherCard;
import com.meldevio.app.businessmodule.vipmodule.card.VipCard;
import com.meldevio.app.businessmodule.vipmodule.fragment.VipCenterFragment;
import com.meldevio.app.modules.bridge.BridgeActivity;
import com.meldevio.app.widget.recyclerhelp.AdapterMeasureHelper;

import java.util.ArrayList;
import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter<IBaseCard> {
    private Context mContext;
    private List<Level> levelList;
    private VipCenterFragment fragment;
    /**
     * Sizes and positions each card's itemView during onBindViewHolder, using either an overload
     * with a position or one without.
     */
    private AdapterMeasureHelper mCardAdapterHelper = new AdapterMeasureHelper();
    /**
     * The user's own level. Each card's level is compared against it to decide whether open_tv
     * does anything.
     */
    private int currentLevel;

    public MemberAdapter(Context context) {
        this.mContext = context;
        levelList = new ArrayList<>();
    }

    /**
     * Stores the caller's list reference itself, not a copy, and then refreshes the whole adapter.
     */
    public void setMemberList(List<Level> datas, int currentLevel, VipCenterFragment fragment) {
        this.levelList = datas;
        this.fragment = fragment;
        this.currentLevel = currentLevel;
        notifyDataSetChanged();
    }

    /**
     * Has no bounds check, so position must be between 0 and size - 1.
     */
    public Level getLevel(int position){
        return levelList.get(position);
    }

    @Override
    public IBaseCard onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is the level returned by getItemViewType. Level 1 gets GeneralCard, level 2
        // gets VipCard, and any other level gets OtherCard.
        if (1 == viewType)
            return new GeneralCard(setCardView(viewGroup, R.layout.card_genral), mContext);
        else
            if (2 == viewType)
                return new VipCard(setCardView(viewGroup, R.layout.card_vip), mContext);
            else
                return new OtherCard(setCardView(viewGroup, R.layout.card_other), mContext);
    }

    private View setCardView(ViewGroup view, int layoutId) {
        View cardView = LayoutInflater.from(mContext).inflate(layoutId, view, false);
        return cardView;
    }

    @Override
    public void onBindViewHolder(IBaseCard holder, int position) {
        int poiSize = levelList.size();
        // The last card is marked with -1 and every other card passes its real position. For
        // example, with 4 levels positions 0 to 2 pass through and position 3 passes -1. A
        // single-level list uses the overload without a position instead.
        int typePos = position == poiSize - 1 ? -1 : position;
        if (levelList.size() == 1) {
            mCardAdapterHelper.onCreateViewHolder(this.mContext, holder.itemView);
        } else {
            mCardAdapterHelper.onCreateViewHolder(this.mContext, holder.itemView, typePos);
        }

        Level details = levelList.get(position);
        int level = details.getLevel();
        // This mutates the shared Level object so the card's own bind can see the user's level.
        details.setCurrentLevel(currentLevel);
        holder.onBindViewHolder(details, position);

        // Tapping the card opens the growth-value page with fragment.exp_h5_url, but only for
        // levels below 3.
        holder.itemView.setOnClickListener(view -> {
            if (level < 3) {
                startWebViewActivity("成长值", fragment.exp_h5_url);
            }
        });

        holder.itemView.findViewById(R.id.open_tv).setOnClickListener(view -> {
            // open_tv acts only for levels above the current one. Levels below 4 use the system
            // membership URL, levels 4 and 5 use shop_keeper_url, and level 6 and above use
            // be_dealer_url. For example, current level 2 and card level 5 opens shop_keeper_url.
            if (currentLevel < level) {
                if (level < 4) {
                    startWebViewActivity("dimissTitle", SystemConfigStorage.getInstance().getMember_ship_url());
                } else {
                    if (level < 6) {
                        startWebViewActivity("dimissTitle", fragment.shop_keeper_url);
                    } else {
                        startWebViewActivity("dimissTitle", fragment.be_dealer_url);
                    }
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return levelList.get(position).getLevel();
    }

    @Override
    public int getItemCount() {
        return null == levelList ? 0 : levelList.size();
    }

    /**
     * A null or empty URL makes this a no-op. Otherwise it starts BridgeActivity with "url" and
     * "title" extras from mContext.
     */
    private void startWebViewActivity(String title, String url) {
        if (TextUtils.isEmpty(url))
            return;
        Intent intent = new Intent(mContext, BridgeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }
}
