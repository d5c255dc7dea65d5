package com.zenrivan.shop.main.adapter1;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * BaseAdapter over a list the caller owns: setList keeps the given reference, so changes the caller
 * makes to that list show up after notifyDataSetChanged(). Subclasses implement getView.
 */
public abstract class CommonListAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mList;

    public CommonListAdapter(Context context) {
        this.mContext = context;
    }

    public void setList(List<T> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Zero items while no list is set.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        // Has no null check, unlike getCount. Call only after setList with a non-null list and a
        // position below getCount().
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids change whenever the list changes.
        return position;
    }
}
