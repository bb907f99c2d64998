/*
 * Same paged-list setup as the plain list activity, built on BaseTitleActivity: after the
 * superclass initView, it finds the refresh layout and RecyclerView by subclass ids, routes
 * refresh and load-more to loadData, and attaches the adapter with a default empty view. The
 * subclass keeps baseEntities, page and total up to date, and updateListUI swaps in a new full
 * list.
 */
package com.app.kent.base.base;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * RecyclerView的与 SmartRefreshLayout的封装,BaseTitleActivity的封装
 */
public abstract class BaseListTitleActivity<T> extends BaseTitleActivity {

    /* 数据集合*/
    public ArrayList<T> baseEntities = new ArrayList<>();
    /* 刷新框架 */
    public SmartRefreshLayout refreshLayout;
    /* 数据适配器 */
    public BaseListAdapter adapter;
    /* 列表 */
    public RecyclerView recyclerView;
    /* 处理分页 */
    public int page = 1;
    /* 总页数*/
    public int total = 1;

    @Override
    protected void initView() {
        // The superclass hook runs first, before the list views are looked up by id.
        super.initView();
        refreshLayout = findViewById(refreshLayoutId());
        refreshLayout.setEnableRefresh(isNeedRefresh());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        refreshLayout.setEnableLoadMore(isNeedLoadMore());
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Nothing in this class advances page or sets total; when the subclass has moved
                // page beyond total, e.g. page 5 with total 4, load more is finished and switched
                // off.
                if (page>total){
                    loadMoreFinish();
                    refreshLayout.setEnableLoadMore(false);
                    return;
                }
                loadData();
            }
        });
        adapter = getAdapter();
        recyclerView = findViewById(recyclerViewId());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        if(isNeedItemDecoration()){
            recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        recyclerView.setAdapter(adapter);
        // A default empty view is added only if getAdapter did not already give the adapter one.
        if(adapter.getEmptyLayout()==null){
            adapter.setEmptyView(((BaseActivity)context).getEmptyView());
        }
    }
    /**
     * 刷新状态
     */
    public void refreshData() {
        // page goes back to 1 and the list is cleared before loadData, and load more is re-enabled
        // since it may have been switched off at the last page.
        page = 1;
        baseEntities.clear();
        loadData();
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    public void refreshFinish(){
        // finishRefresh runs only during an active refresh, so calling this at other times has no
        // effect.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }
    public void loadMoreFinish(){
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * 更新UI
     * @param entities
     */
    public void updateListUI(ArrayList<T> entities) {
        // Replaces the list contents rather than appending; null or empty input leaves the list
        // empty and the adapter is still notified.
        baseEntities.clear();
        if (entities != null && entities.size() > 0) {
            baseEntities.addAll(entities);
        }
        adapter.notifyDataSetChanged();
    }

    public abstract int refreshLayoutId();

    public abstract int recyclerViewId();

    public abstract BaseListAdapter getAdapter();

    public abstract void loadData();

    public boolean isNeedItemDecoration(){
        return true;
    }
    public boolean isNeedRefresh(){
        return true;
    }
    public boolean isNeedLoadMore(){
        return true;
    }
}
