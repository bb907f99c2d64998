package com.example.library;

import android.view.View;

import java.util.List;

/**
 * Stand-in for the AutoFlowLayout library's FlowAdapter (not served by a registry): the items of a
 * flow layout and the view of each.
 */
public abstract class FlowAdapter<T> {
    private final List<T> list;

    public FlowAdapter(List<T> list) {
        this.list = list;
    }

    public int getCount() {
        return list == null ? 0 : list.size();
    }

    public T getItem(int position) {
        return list.get(position);
    }

    public abstract View getView(int position);
}
