/* Stand-in for flowlayout-lib 1.0 (com.zhy.view.flowlayout.TagAdapter): makes one view per tag, with preselected positions. */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    final Set<Integer> mCheckedPosList = new HashSet<>();
    TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }

    /** Selects these positions (replacing earlier preselection) and redraws the tags. */
    public void setSelectedList(int... positions) {
        mCheckedPosList.clear();
        for (int p : positions) mCheckedPosList.add(p);
        if (mLayout != null) mLayout.changeAdapter();
    }
}
