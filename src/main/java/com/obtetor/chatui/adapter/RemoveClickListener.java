/*
 * Removes one row from a SelectedPointAdapter when that row's delete icon is clicked.
 */
package com.obtetor.chatui.adapter;

import android.view.View;

class RemoveClickListener implements View.OnClickListener{
	private final SelectedPointAdapter adapter;
	private int position;
	RemoveClickListener(SelectedPointAdapter adapter,int position) {
		this.adapter=adapter;
		// The position is captured at bind time. getView creates a new listener on every bind.
		this.position=position;
	}
	@Override
	public void onClick(View v) {
		adapter.removeItem(position);
        adapter.notifyDataSetChanged();
	}
}
