/*
 * Caches the six TextViews of a message_item row so that ImageHistoryAdapter can fill them on each
 * bind without new lookups. The field names differ from what is shown: for example, countView
 * receives the description, and timeView receives the address.
 */
package com.obtetor.chatui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obtetor.chatui.R;

public class MessageViewHolder extends RecyclerView.ViewHolder {
	
	public TextView titleView;
	public TextView subtitleView;
	public TextView countView;
	public TextView timeView;
	public TextView extraView;
	public TextView statusView;


	public MessageViewHolder(View view) {
		super(view);
		titleView = (TextView) view.findViewById(R.id.title);
		subtitleView = (TextView) view.findViewById(R.id.subtitle);
		// This view is also given the click listener that opens the item's images.
		countView = (TextView) view.findViewById(R.id.content);
		timeView = (TextView) view.findViewById(R.id.date);
		statusView = (TextView) view.findViewById(R.id.status);
		extraView = (TextView) view.findViewById(R.id.extra);

	}

	@Override
	public String toString() {
		return super.toString() + " '" + titleView.getText();
	}
}
