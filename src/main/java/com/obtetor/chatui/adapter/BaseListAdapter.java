package com.obtetor.chatui.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over the list it is given (not a copy): subclasses that change that list and
 * call notifyDataSetChanged show the change. Subclasses write getView.
 */
public abstract class BaseListAdapter extends BaseAdapter {

    protected Context context;
    protected List list;

    public BaseListAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
