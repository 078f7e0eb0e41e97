package com.obtetor.chatui.widget.view;

import android.view.View;

/**
 * Runs once the row's date is laid out: the title may take the rest of the line, so it never runs
 * under the date.
 */
class ItemRunnable implements Runnable {
	final ItemView itemView;

	ItemRunnable(ItemView itemView) {
		this.itemView = itemView;
	}

	@Override
	public void run() {
		View line = (View) itemView.dateView.getParent();
		int room = line.getWidth() - itemView.dateView.getWidth();
		if (room > 0) {
			itemView.titleView.setMaxWidth(room);
		}
	}
}
