/*
 * Activity base for one paged list: initView finds the SmartRefreshLayout and RecyclerView by ids
 * the subclass gives, wires pull-to-refresh and load-more to the subclass's loadData, and attaches
 * the subclass adapter with a linear layout, an optional divider and a default empty view.
 * baseEntities, page and total are public state shared with the subclass, refreshData resets
 * paging, and the two finish methods end whichever gesture is running.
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
 * RecyclerView的与 SmartRefreshLayout的封装
 */
public abstract class BaseListActivity<T> extends BaseActivity {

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

    /**
     * Runs from BaseActivity.onCreate after the content view is set, so findViewById can resolve
     * both ids.
     */
    @Override
    protected void initView() {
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
                // page and total are never changed in this class, so this branch fires only after
                // the subclass moves page past total, for example total 3 and page 4; load more
                // then stays off until the next refresh.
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
        // A default empty view is set only when the adapter has none, so a subclass can supply its
        // own in getAdapter.
        if(adapter.getEmptyLayout()==null){
            adapter.setEmptyView(((BaseActivity)context).getEmptyView());
        }
    }
    /**
     * 刷新状态
     */
    public void refreshData() {
        // Paging and the list are reset before loadData so it fetches the first page; load more is
        // re-enabled because the end-of-pages branch may have turned it off.
        page = 1;
        baseEntities.clear();
        loadData();
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    public void refreshFinish(){
        // Each finish call runs only while its gesture is active, so calling it with nothing
        // running does nothing.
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
        // The whole list is replaced, not appended to; null or empty input leaves it empty and the
        // adapter is still notified.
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
