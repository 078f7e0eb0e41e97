package com.obtetor.chatui.widget.view;

import android.content.Context;
import android.widget.ListAdapter;

import com.baoyz.swipemenulistview.SwipeMenuView;
import com.baoyz.swipemenulistview.SwipeMenu;

/**
 * ExpendSwipListView's row adapter: its menus come from the list's creator, and a menu item click
 * goes to the list's listener; the open row closes unless the listener handled the click.
 */
class SwipeMenuAdapter extends com.baoyz.swipemenulistview.SwipeMenuAdapter {
	final ExpendSwipListView listView;

	SwipeMenuAdapter(ExpendSwipListView listView, Context context, ListAdapter adapter) {
		super(context, adapter);
		this.listView = listView;
	}

	@Override
	public void createMenu(SwipeMenu menu) {
		if (listView.menuCreator != null) {
			listView.menuCreator.create(menu);
		}
	}

	@Override
	public void onItemClick(SwipeMenuView view, SwipeMenu menu, int index) {
		boolean handled = listView.menuItemClickListener != null
				&& listView.menuItemClickListener.onMenuItemClick(view.getPosition(), menu, index);
		if (listView.openedLayout != null && !handled) {
			listView.openedLayout.smoothCloseMenu();
		}
	}
}
