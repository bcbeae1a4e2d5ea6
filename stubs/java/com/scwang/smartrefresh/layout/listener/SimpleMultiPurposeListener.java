/* Stand-in for SmartRefreshLayout 1.1 com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener: empty callbacks to override. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Only three callbacks here; the library class also has empty footer and state-change callbacks.
 */
public class SimpleMultiPurposeListener implements OnMultiPurposeListener {
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
    }
}
