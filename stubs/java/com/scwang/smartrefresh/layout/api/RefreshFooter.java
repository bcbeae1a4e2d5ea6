/* Stand-in for SmartRefreshLayout 1.1 com.scwang.smartrefresh.layout.api.RefreshFooter (implemented by Views). */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Switches the footer to / from its "no more data" look; returns whether it supports that. */
    boolean setNoMoreData(boolean noMoreData);
}
