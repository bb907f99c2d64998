package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout, the type its listeners receive. The work is
 * done by SmartRefreshLayout 2's kernel (io.github.scwang90:refresh-layout-kernel).
 */
public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
