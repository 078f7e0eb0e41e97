/*
 * Shows a titleless dialog whose only content is one tappable line of text, and hands its clicks
 * to a MenuClickListener.
 */
package com.obtetor.chatui.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.obtetor.chatui.R;

/**
 * A one-item menu (id tv_menu_delete) showing the given text; a click on it goes to the listener.
 */
public class MenuDialog extends Dialog implements View.OnClickListener {
	private final MenuClickListener listener;

	public MenuDialog(Context context, String text, MenuClickListener listener) {
		super(context);
		this.listener = listener;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		TextView item = new TextView(context);
		// The fixed id lets the listener check which view was clicked.
		item.setId(R.id.tv_menu_delete);
		item.setText(text);
		item.setTextColor(Color.BLACK);
		item.setBackgroundColor(Color.WHITE);
		item.setPadding(40, 40, 40, 40);
		item.setOnClickListener(this);
		setContentView(item);
		// A tap outside closes it, but a tap on the item does not, so the listener has to dismiss
		// it.
		setCanceledOnTouchOutside(true);
	}

	@Override
	public void onClick(View v) {
		listener.onMenuClick(v);
	}
}
