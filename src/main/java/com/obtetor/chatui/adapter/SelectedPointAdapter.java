/*
 * Lists KnowledgeSelection items, each with a name and a delete icon, and removes an item through
 * RemoveClickListener when its icon is clicked. When the list becomes empty, it sends a local
 * broadcast with the action android.intent.action.NO_SELECTED_POINT to receivers in the same app.
 */
package com.obtetor.chatui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtetor.applib.model.KnowledgeSelection;
import com.obtetor.chatui.R;

import java.util.List;

public class SelectedPointAdapter extends BaseAdapter {
	private List items;
	private LayoutInflater inflater;
	private Context context;
	public SelectedPointAdapter(Context context, List items) {
		this.context=context;
		inflater = LayoutInflater.from(context);
		this.items = items;
	}
	/**
	 * Removes by index, so later items shift down by one. For example, removing 1 from [a, b, c]
	 * leaves [a, c], with c now at 1. The broadcast is sent only when the size reaches zero after
	 * the removal.
	 */
	public void removeItem(int position) {
		items.remove(position);
		notifyDataSetChanged();
		if(items.size()==0){
			Intent intent = new Intent("android.intent.action.NO_SELECTED_POINT");
			LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
		}
	}
	
	/**
	 * Casts to KnowledgeSelection, so the list must hold only that type.
	 */
	public KnowledgeSelection getApproverAt(int position) {
		return (KnowledgeSelection)items.get(position);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}
	@Override
	public Object getItem(int position) {
		return getApproverAt(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectedPointViewHolder holder;
		if (convertView == null) {
			holder = new SelectedPointViewHolder(this);
			convertView = inflater.inflate(R.layout.approver_list_item2, null);
			holder.avatarView=(ImageView) convertView.findViewById(R.id.iv_avatar);
			holder.deleteView=(ImageView) convertView.findViewById(R.id.iv_close);
			holder.nameView=(TextView) convertView.findViewById(R.id.tv_select_type);
			convertView.setTag(holder);
		} else {
			holder = (SelectedPointViewHolder) convertView.getTag();
		}
		KnowledgeSelection bean=(KnowledgeSelection)items.get(position);
		holder.nameView.setText(bean.getName());
		// A new listener carrying this bind's position is attached each time, so a recycled delete
		// icon does not keep the position of the row it showed before.
		holder.deleteView.setOnClickListener(new RemoveClickListener(this,position));
		return convertView;
	}
}
