/* Stand-in for SmartRefreshLayout 1.1 com.scwang.smartrefresh.layout.api.RefreshHeader (implemented by Views). */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
