package com.obtetor.chatui.widget.view;

import android.view.View;

import com.obtetor.chatui.R;
import com.obtetor.chatui.widget.ButtonClickListener;

/**
 * The remove prompt of a feed row: its confirm button (the second, dialog_ok_btn2) asks the row's
 * handler to remove the row, either button closes the prompt.
 */
class ConfirmListener implements ButtonClickListener {
	final ItemView itemView;

	ConfirmListener(ItemView itemView) {
		this.itemView = itemView;
	}

	@Override
	public void onClick(View v) {
		itemView.dialog.dismiss();
		if (v.getId() == R.id.dialog_ok_btn2) {
			itemView.handler.obtainMessage(ItemHandler.REMOVE, itemView.item).sendToTarget();
		}
	}
}
