/* Stand-in for SmartRefreshLayout 1.1 com.scwang.smartrefresh.layout.api.RefreshLayout (the listeners' parameter type). */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout resetNoMoreData();
}
