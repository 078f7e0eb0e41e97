/*
 * Stand-in for the swipe-menu list library (not served): the buttons of one row's menu side by side;
 * a click on one goes to the adapter with the row's position and the item's index.
 */
package com.baoyz.swipemenulistview;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class SwipeMenuView extends LinearLayout implements View.OnClickListener {
	private final SwipeMenu menu;
	private SwipeMenuAdapter clickListener;
	private int position;

	public SwipeMenuView(SwipeMenu menu) {
		super(menu.getContext());
		this.menu = menu;
		List<SwipeMenuItem> items = menu.getMenuItems();
		for (int i = 0; i < items.size(); i++) {
			SwipeMenuItem item = items.get(i);
			TextView button = new TextView(getContext());
			button.setId(i);
			button.setGravity(Gravity.CENTER);
			button.setText(item.getTitle());
			button.setTextColor(Color.WHITE);
			button.setBackgroundColor(item.getBackground());
			button.setOnClickListener(this);
			addView(button, new LinearLayout.LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	/** Sum of the item widths: how far the row slides to show the whole menu. */
	int getMenuWidth() {
		int width = 0;
		for (SwipeMenuItem item : menu.getMenuItems()) {
			width += item.getWidth();
		}
		return width;
	}

	void setOnItemClickListener(SwipeMenuAdapter listener) {
		clickListener = listener;
	}

	public int getPosition() {
		return position;
	}

	void setPosition(int position) {
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (clickListener != null) {
			clickListener.onItemClick(this, menu, v.getId());
		}
	}
}
