/*
 * Binds a RecyclerView with a header row at position 0 followed by one row per NamedIcon in items,
 * all inflated from the same grid-item layout. The header only shows a status icon, and only when
 * the activity type is "AssessActivitys". Each item row shows a name and an icon. It also gets a
 * click listener built with its adapter position, and notifyItemClick passes clicks on to the
 * listener set through setListener.
 */
package com.obtetor.chatui.adapter;

import com.obtetor.chatui.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtetor.applib.model.NamedIcon;

import java.util.List;

public class AssessAdapter extends RecyclerView.Adapter {
    private Context context;
    private String activityType;
    /**
     * Raw list read by index with position - 1; its elements are cast to NamedIcon when bound.
     */
    public List items;
    private OnItemClickListener listener;

    public AssessAdapter(Context context, List items, String activityType) {
        this.context = context;
        this.items = items;
        this.activityType = activityType;
    }

    /**
     * Forwards a row click to the registered listener; setListener must have been called first,
     * since a null listener throws here.
     */
    void notifyItemClick(View view, int position) {
        this.listener.onItemClick(view, position);
    }

    @Override
    public int getItemCount() {
        // one extra row for the header
        return this.items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return this.isHeaderPosition(position)?0:1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and items share one holder type and one layout, so viewType is not used.
        return this.createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        this.bindItemViewHolder(((ItemViewHolder)viewHolder), position);
    }

    public void bindItemViewHolder(ItemViewHolder holder2, int position) {
        if(this.isHeaderPosition(position)) {
            if("AssessActivitys".equals(this.activityType)) {
                holder2.statusIcon.setBackgroundResource(R.drawable.assess_status_icon);
                holder2.statusIcon.setVisibility(View.VISIBLE);
            }
        } else {
            // Position 0 is the header, so item rows are shifted by one: position 3 binds
            // items.get(2).
            NamedIcon item = (NamedIcon)this.items.get(position - 1);
            String name = item.getName();
            Drawable icon = item.getIcon();
            holder2.titleView.setText(name);
            holder2.avatar.setImageDrawable(icon);
            // The listener keeps the adapter position, not the item index, so receivers see
            // header-inclusive positions.
            holder2.container.setOnClickListener(new AssessRowClickListener(this, position));
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so they only stay stable while the list does not
        // change.
        return position;
    }

    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_grid_item, parent, false);
        return new ItemViewHolder(this, view);
    }

    public boolean isHeaderPosition(int position) {
        return position == 0;
    }
}
