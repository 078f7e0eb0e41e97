/*
 * Stand-in for the swipe-menu list library (not served): wraps a list's adapter so that each row
 * is a SwipeMenuLayout holding the row's own view and a menu filled by createMenu(SwipeMenu). A click on a menu
 * item arrives at onItemClick(SwipeMenuView, SwipeMenu, int); subclasses say what it does.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

public class SwipeMenuAdapter extends BaseAdapter implements WrapperListAdapter {
	private final Context context;
	private final ListAdapter adapter;

	public SwipeMenuAdapter(Context context, ListAdapter adapter) {
		this.context = context;
		this.adapter = adapter;
	}

	@Override
	public int getCount() {
		return adapter.getCount();
	}

	@Override
	public Object getItem(int position) {
		return adapter.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return adapter.getItemId(position);
	}

	@Override
	public int getViewTypeCount() {
		return adapter.getViewTypeCount();
	}

	@Override
	public int getItemViewType(int position) {
		return adapter.getItemViewType(position);
	}

	@Override
	public boolean hasStableIds() {
		return adapter.hasStableIds();
	}

	@Override
	public boolean areAllItemsEnabled() {
		return adapter.areAllItemsEnabled();
	}

	@Override
	public boolean isEnabled(int position) {
		return adapter.isEnabled(position);
	}

	@Override
	public ListAdapter getWrappedAdapter() {
		return adapter;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SwipeMenuLayout layout;
		if (convertView instanceof SwipeMenuLayout) {
			layout = (SwipeMenuLayout) convertView;
			layout.smoothCloseMenu();
			adapter.getView(position, layout.getContentView(), parent);
		} else {
			View content = adapter.getView(position, null, parent);
			SwipeMenu menu = new SwipeMenu(context);
			createMenu(menu);
			SwipeMenuView menuView = new SwipeMenuView(menu);
			menuView.setOnItemClickListener(this);
			layout = new SwipeMenuLayout(content, menuView);
		}
		layout.setPosition(position);
		return layout;
	}

	/** Fills a new row's menu. */
	public void createMenu(SwipeMenu menu) {
	}

	/** A menu item was clicked: index is the item's place in the menu of the row at view.getPosition(). */
	public void onItemClick(SwipeMenuView view, SwipeMenu menu, int index) {
	}
}
