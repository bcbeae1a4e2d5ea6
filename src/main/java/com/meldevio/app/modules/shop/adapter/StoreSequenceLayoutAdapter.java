/*
 * Draws the store home's sort bar as a vlayout delegate and keeps two pieces of state: the current
 * sort key and the grid/list mode. Binding reads that state to colour the chosen label, pick the
 * price arrow and the switch icon, and attach the tap handlers. Each tap updates the state, calls
 * notifyDataSetChanged so the bar redraws, and then tells the SequenceClickListener. refresh
 * resets only the sort key; the grid/list mode stays as it was.
 */
package com.meldevio.app.modules.shop.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.meldevio.app.R;
import com.meldevio.app.base.MainViewHolder;

/**
 * The sticky sort bar of the store home: sales ("hot"), commission (shown when commission is),
 * newest, price up / down, and the grid / list switch.
 */
public class StoreSequenceLayoutAdapter extends DelegateAdapter.Adapter<MainViewHolder> {
    private final Activity mContext;
    private final LayoutHelper mLayoutHelper;
    /**
     * Number of rows that getItemCount reports. Every row is the same bar, drawn from the same
     * shared state.
     */
    private final int count;
    private final boolean isShowCommission;
    private final VirtualLayoutManager.LayoutParams mLayoutParams;
    private final SequenceClickListener listener;
    /**
     * Holds "hot", "commission", "new", "price_asc" or "price_desc". Binding compares against
     * these exact strings, so a new key also needs its own branch in onBindViewHolder.
     */
    private String sequence = "hot";
    /**
     * Starts true and is flipped only by the switch tap. refresh does not touch it.
     */
    private boolean isStaggered = true;

    public StoreSequenceLayoutAdapter(Activity context, LayoutHelper layoutHelper, int count, boolean isShowCommission,
                                      VirtualLayoutManager.LayoutParams layoutParams, SequenceClickListener listener) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.count = count;
        this.isShowCommission = isShowCommission;
        this.mLayoutParams = layoutParams;
        this.listener = listener;
    }

    /** Back to the default order, as after a pull to refresh. */
    public void refresh() {
        sequence = "hot";
        // Only redraws the bar; the listener is not called, so the list order is not reloaded from
        // here.
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_sequence, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        if (mLayoutParams != null) {
            // Gives each bind its own copy built from mLayoutParams, so the rows never share one
            // params object.
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }
        View v = holder.itemView;
        // Hiding the commission label also makes its click handler below unreachable, because a
        // GONE view takes no taps.
        v.findViewById(R.id.store_sequence_commission).setVisibility(isShowCommission ? View.VISIBLE : View.GONE);
        mark(v, R.id.store_sequence_sale, "hot".equals(sequence));
        mark(v, R.id.store_sequence_commission, "commission".equals(sequence));
        mark(v, R.id.store_sequence_new, "new".equals(sequence));
        // Both price orders light up the same price label. Only the arrow icon set below shows
        // which direction is active.
        mark(v, R.id.store_sequence_price, sequence.startsWith("price"));
        ((ImageView) v.findViewById(R.id.store_sequence_priceicon)).setImageResource("price_asc".equals(sequence) ? R.mipmap.paixu_top_icon
                : "price_desc".equals(sequence) ? R.mipmap.paixu_down_icon : R.mipmap.paixu_icon);
        ((ImageView) v.findViewById(R.id.store_sequence_switchicon)).setImageResource(isStaggered ? R.mipmap.store_switch_grid : R.mipmap.store_switch_list);
        v.findViewById(R.id.store_sequence_sale).setOnClickListener(c -> choose("hot"));
        v.findViewById(R.id.store_sequence_commission).setOnClickListener(c -> choose("commission"));
        v.findViewById(R.id.store_sequence_new).setOnClickListener(c -> choose("new"));
        // The lambda reads sequence when tapped, not when bound. From "price_asc" it picks
        // "price_desc"; from any other key, including "price_desc", it picks "price_asc". So hot →
        // price_asc → price_desc → price_asc.
        v.findViewById(R.id.store_sequence_pricell).setOnClickListener(c -> choose("price_asc".equals(sequence) ? "price_desc" : "price_asc"));
        v.findViewById(R.id.store_sequence_switch).setOnClickListener(c -> {
            isStaggered = !isStaggered;
            // Redraws first so the icon flips before the listener reacts. The listener gets the
            // new value, e.g. false after the first tap.
            notifyDataSetChanged();
            listener.onSwitchList(isStaggered);
        });
    }

    /**
     * Paints the label in one fixed colour when selected and another otherwise. The view with this
     * id must be a TextView, or the cast fails.
     */
    private static void mark(View root, int id, boolean selected) {
        ((TextView) root.findViewById(id)).setTextColor(selected ? 0xfff23051 : 0xff141922);
    }

    private void choose(String s) {
        // Tapping the key already chosen does nothing, so the listener hears only real changes.
        // The price toggle never stops here because it always passes the other direction.
        if (s.equals(sequence)) return;
        sequence = s;
        notifyDataSetChanged();
        listener.onSequenceClick(s);
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row of this adapter reports the same fixed view type.
        return 8;
    }

    /**
     * onSequenceClick receives the new sort key string, and onSwitchList receives the new
     * grid/list flag.
     */
    public interface SequenceClickListener {
        void onSequenceClick(String sequence);

        void onSwitchList(boolean isStaggers);
    }
}
