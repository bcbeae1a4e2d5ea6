/*
 * Builds the picker in code as a vertical layout: a tab row, a 1px grey divider and a ListView
 * filling the rest. The three Tab objects hold the chosen City per level, and current marks the
 * level whose list is showing. choose and selectTab change that state, then call refreshTabs and
 * notifyDataSetChanged so tabs and rows repaint from it. Listeners are called after the state has
 * changed.
 */
package com.dralabex.baselibrary.widget.address;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dralabex.baselibrary.bean.address.City;
import com.dralabex.baselibrary.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Three-level address picker: a row of tabs (one per level, "请选择" until chosen) over the list of
 * the current level. Choosing an item names its tab, clears the levels below, moves to the next
 * tab with an empty list and reports the item with its level; the caller then supplies the next
 * level's list through setCities. Tapping an earlier tab reports it so the caller can show that
 * level's list again.
 */
public class AddressSelector extends LinearLayout {

    private static final int LEVELS = 3;
    private static final String EMPTY_TEXT = "请选择";

    /**
     * One Tab per level, created in the constructor, so no element is ever null.
     */
    private final Tab[] tabs = new Tab[LEVELS];
    private final View grayLine;
    private final CityAdapter adapter = new CityAdapter();
    /**
     * Starts as an empty list and setCities turns null into an empty list, so the adapter can call
     * size without a check.
     */
    private List<City> cities = new ArrayList<>();
    /**
     * Level index 0 to 2 of the list on screen; it starts at 0 and only choose and selectTab
     * change it.
     */
    private int current;
    private int lineColor = 0xffff5000, textSelectedColor = 0xff333333, textEmptyColor = 0xff141922;
    private int listTextSelectedColor = 0xffff5000, listTextNormalColor = 0xff141922;
    private OnItemClickListener onItemClickListener;
    private OnTabSelectedListener onTabSelectedListener;

    public AddressSelector(Context context) {
        this(context, null);
    }

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout tabRow = new LinearLayout(context);
        for (int i = 0; i < LEVELS; i++) {
            tabs[i] = new Tab(context, i);
            tabRow.addView(tabs[i].view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(tabRow);
        grayLine = new View(context);
        grayLine.setBackgroundColor(0xffeeeeee);
        addView(grayLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        ListView listView = new ListView(context);
        listView.setDivider(null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> choose(position));
        // A height of 0 with weight 1 makes the list take whatever height the tabs and divider
        // leave.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // Paints the initial state: only tab 0 visible, showing EMPTY_TEXT, with its underline.
        refreshTabs();
    }

    /** The list of the current level; null shows an empty list. */
    public void setCities(List<City> cities) {
        // The given list is stored as is, not copied.
        this.cities = cities == null ? new ArrayList<>() : cities;
        adapter.notifyDataSetChanged();
    }

    /**
     * Example: with current 1, tapping row 4 stores cities[4] in tab 1 and clears tab 2. It then
     * moves current to 2, empties the list and reports (city, 1). On the last level current stays
     * 2 and the list only repaints.
     */
    private void choose(int position) {
        City city = cities.get(position);
        int level = current;
        tabs[level].city = city;
        // Clearing the levels below keeps a changed upper choice from leaving a stale lower one.
        for (int i = level + 1; i < LEVELS; i++) {
            tabs[i].city = null;
        }
        if (level < LEVELS - 1) {
            current = level + 1;
            // The list stays empty until the listener's caller supplies the next level through
            // setCities.
            setCities(null);
        } else {
            // The last level keeps its list; the repaint recolours the newly chosen row.
            adapter.notifyDataSetChanged();
        }
        refreshTabs();
        if (onItemClickListener != null) {
            onItemClickListener.itemClick(this, city, level);
        }
    }

    /**
     * Moving to another tab keeps all choices and does not change the list. Rows only recolour for
     * the new level until the caller passes that level's items to setCities.
     */
    private void selectTab(int index) {
        if (index == current) {
            if (onTabSelectedListener != null) {
                onTabSelectedListener.onTabReselected(this, tabs[index]);
            }
            return;
        }
        current = index;
        refreshTabs();
        adapter.notifyDataSetChanged();
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelected(this, tabs[index]);
        }
    }

    /** A tab shows once the level above it is chosen. */
    private void refreshTabs() {
        for (int i = 0; i < LEVELS; i++) {
            Tab tab = tabs[i];
            // i == 0 is tested first, so tabs[-1] is never read. A tab stays hidden while the tab
            // before it is unchosen.
            tab.view.setVisibility(i == 0 || tabs[i - 1].city != null ? VISIBLE : GONE);
            tab.text.setText(tab.city == null ? EMPTY_TEXT : tab.city.getName());
            tab.text.setTextColor(tab.city == null ? textEmptyColor : textSelectedColor);
            tab.line.setBackgroundColor(lineColor);
            // INVISIBLE rather than GONE keeps the line's 2dp of space, so tab heights do not
            // shift.
            tab.line.setVisibility(i == current ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * The three tab colour setters repaint at once through refreshTabs.
     */
    public void setLineColor(int color) {
        lineColor = color;
        refreshTabs();
    }

    public void setTextSelectedColor(int color) {
        textSelectedColor = color;
        refreshTabs();
    }

    public void setTextEmptyColor(int color) {
        textEmptyColor = color;
        refreshTabs();
    }

    /**
     * Only the divider uses this colour; it is not stored, so it does not go through refreshTabs.
     */
    public void setGrayLineColor(int color) {
        grayLine.setBackgroundColor(color);
    }

    /**
     * List colours are read in getView, so they take effect on the notify.
     */
    public void setListTextSelectedColor(int color) {
        listTextSelectedColor = color;
        adapter.notifyDataSetChanged();
    }

    public void setListTextNormalColor(int color) {
        listTextNormalColor = color;
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        onTabSelectedListener = listener;
    }

    /** One level's tab; getIndex is 0, 1 or 2. */
    public class Tab {
        private final int index;
        private final LinearLayout view;
        private final TextView text;
        private final View line;
        /**
         * This level's chosen City, or null while unchosen. refreshTabs reads it for text and
         * visibility, and the adapter reads it to highlight a row.
         */
        private City city;

        Tab(Context context, int index) {
            this.index = index;
            view = new LinearLayout(context);
            view.setOrientation(VERTICAL);
            int pad = ScreenUtils.dp2px(12);
            // Bottom padding is 0 so the underline sits at the tab's bottom edge. Its top margin
            // of pad / 2 gives a 6dp gap under the text.
            view.setPadding(pad, pad, pad, 0);
            text = new TextView(context);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            view.addView(text);
            line = new View(context);
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(2));
            lp.topMargin = pad / 2;
            view.addView(line, lp);
            view.setOnClickListener(v -> selectTab(index));
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * Reads the outer cities, tabs and current directly, so it always reflects the latest state
     * after a notify.
     */
    private class CityAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public City getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The cast holds because every recycled view comes from this method.
            TextView tv = (TextView) convertView;
            if (tv == null) {
                tv = new TextView(parent.getContext());
                int pad = ScreenUtils.dp2px(12);
                tv.setPadding(pad, pad, pad, pad);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
            City city = getItem(position);
            City chosen = tabs[current].city;
            tv.setText(city.getName());
            // A row is highlighted when its city id matches the choice of the current level.
            // TextUtils.equals counts two null ids as equal.
            tv.setTextColor(chosen != null && TextUtils.equals(chosen.getCityId(), city.getCityId())
                    ? listTextSelectedColor : listTextNormalColor);
            return tv;
        }
    }

    public interface OnItemClickListener {
        /**
         * tabPosition is the level of the chosen city, meaning current before choose moved it.
         */
        void itemClick(AddressSelector addressSelector, City city, int tabPosition);
    }

    public interface OnTabSelectedListener {
        /**
         * Called after current has moved and tabs and list have repainted.
         */
        void onTabSelected(AddressSelector addressSelector, Tab tab);

        /**
         * Called when the tapped tab is already current; nothing is changed first.
         */
        void onTabReselected(AddressSelector addressSelector, Tab tab);
    }
}
