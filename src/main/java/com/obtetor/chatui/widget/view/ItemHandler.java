package com.obtetor.chatui.widget.view;

import android.os.Handler;
import android.os.Message;

import com.obtetor.chatui.activity.DynamicActivity;

/**
 * A feed row's handler: REMOVE hands the row's item to the feed screen's handler, which drops it
 * from the list.
 */
class ItemHandler extends Handler {
	static final int REMOVE = 7;
	final ItemView itemView;

	ItemHandler(ItemView itemView) {
		this.itemView = itemView;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == REMOVE) {
			DynamicActivity.handler.obtainMessage(REMOVE, msg.obj).sendToTarget();
		}
	}
}
