package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout 1.x's OnRefreshListener (the 1.x package names the app uses).
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
