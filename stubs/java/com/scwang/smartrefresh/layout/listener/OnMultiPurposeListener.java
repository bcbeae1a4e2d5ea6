/* Stand-in for SmartRefreshLayout 1.1 com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public interface OnMultiPurposeListener extends OnRefreshListener, OnLoadMoreListener {
    /** The header moved: offset is how far it is pulled out, percent = offset / headerHeight. */
    void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight);
}
