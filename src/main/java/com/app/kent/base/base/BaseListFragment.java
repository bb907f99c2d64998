/*
 * Fragment counterpart of the paged list base: initView finds the refresh layout and RecyclerView
 * inside the binding root and wires refresh and load-more to the subclass's loadData. It attaches
 * the adapter with a linear layout, an optional divider and an empty view taken from the host
 * activity. Paging state lives in the public page and total fields that the subclass updates.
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
public abstract class BaseListFragment<T> extends BaseFragment {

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
        super.initView();
        // Views are looked up in the binding root because a fragment has no findViewById; initView
        // runs in onCreateView right after the binding is stored, so getBinding is not null here.
        refreshLayout = getBinding().getRoot().findViewById(refreshLayoutId());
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
                // page and total are not changed here; once the subclass moves page past total,
                // e.g. page 2 with total 1, loading ends and load more is turned off until
                // refreshData.
                if (page>total){
                    loadMoreFinish();
                    refreshLayout.setEnableLoadMore(false);
                    return;
                }
                loadData();
            }
        });
        adapter = getAdapter();
        recyclerView = getBinding().getRoot().findViewById(recyclerViewId());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        if(isNeedItemDecoration()){
            recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        recyclerView.setAdapter(adapter);
        if(adapter.getEmptyLayout()==null){
            // The empty view comes from the host activity, so this cast needs the fragment to be
            // attached to a BaseActivity.
            adapter.setEmptyView(((BaseActivity)context).getEmptyView());
        }
    }

    /**
     * 刷新状态
     */
    public void refreshData() {
        // Resets to the first page and clears the list before loading, then re-enables load more
        // in case the end-of-pages branch turned it off.
        page = 1;
        baseEntities.clear();
        loadData();
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    public void refreshFinish(){
        // finishRefresh is called only while a refresh is running, so a direct call with no
        // gesture does nothing.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }
    public void loadMoreFinish(){
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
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
