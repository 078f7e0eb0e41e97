/*
 * Shows a list of status items, and tapping a row opens its detail screen. Rows are inflated once
 * and reused through a StatusViewHolder tag. Each bind sets a new click listener for the row's
 * current position and, when the row view is an ItemView, hands it the item. positionViews maps
 * each position to the ItemView that currently shows it.
 */
package com.obtetor.chatui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.obtetor.chatui.R;
import com.obtetor.chatui.widget.view.Item;
import com.obtetor.chatui.widget.view.ItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 文章/状态详细
 *
 */
public class StatusAdapter extends BaseAdapter {
    Context context;
    ArrayList items;
    private Map positionViews = new HashMap();

    public StatusAdapter(Context context, ArrayList items) {

        this.context = context;
        this.items = items;
    }

    /**
     * Keeps each view under one key: a recycled view found under another position loses that entry
     * before it is stored at its new one. Example: a view bound at 3 and reused for 10 leaves {10:
     * view}.
     */
    private void trackView(int position, ItemView view) {
        for (Map.Entry en : (Set<Map.Entry>) positionViews.entrySet()) {
            if (en.getValue() == view) {
                if ((Integer) en.getKey() != position) {
                    positionViews.remove(en.getKey());
                    // Stopping right after the removal avoids changing the map further while its
                    // entry set is still being iterated.
                    break;
                }
            }
        }
        positionViews.put(position, view);
    }

    @Override
    public int getCount() {

        return items.size();
    }

    @Override
    public Object getItem(int position) {

        return items.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The position doubles as the id, so ids change whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        StatusViewHolder holder;
        if (convertView == null) {//判断convertView是否为空
            holder = new StatusViewHolder(this);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.item, null);
            holder.topLayout = (LinearLayout) rowView.findViewById(R.id.top_layout);
            holder.contentLayout = (LinearLayout) rowView.findViewById(R.id.content_layout);
            holder.topLayout.setVisibility(View.VISIBLE);
            rowView.setTag(holder);
        } else {
            holder = (StatusViewHolder) rowView.getTag();
        }
        //填入数据
        holder.contentLayout.setBackgroundResource(R.drawable.status_content_bg);
        // A new listener is set on each bind, because a recycled row may now show a different
        // position.
        holder.contentLayout.setOnClickListener(new StatusClickListener(this, position));

        // Item data and tracking apply only when the inflated root view is an ItemView.
        if (rowView instanceof ItemView) {
            Item item = (Item) getItem(position);
            ((ItemView) rowView).setData(item);
            ((ItemView) rowView).setPosition(position);
            trackView(position, (ItemView) rowView);
        }
        return rowView;
    }//getView
}
