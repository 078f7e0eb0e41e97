package com.obtetor.chatui.widget.view;

import android.content.Context;
import android.widget.ListAdapter;

import com.baoyz.swipemenulistview.SwipeMenuView;
import com.baoyz.swipemenulistview.a_2;
import com.baoyz.swipemenulistview.b_2;

/**
 * ExpendSwipListView's row adapter: its menus come from the list's creator, and a menu item click
 * goes to the list's listener; the open row closes unless the listener handled the click.
 */
class SwipeMenuAdapter extends b_2 {
	final ExpendSwipListView listView;

	SwipeMenuAdapter(ExpendSwipListView listView, Context context, ListAdapter adapter) {
		super(context, adapter);
		this.listView = listView;
	}

	@Override
	public void a(a_2 menu) {
		if (listView.menuCreator != null) {
			listView.menuCreator.a(menu);
		}
	}

	@Override
	public void a(SwipeMenuView view, a_2 menu, int index) {
		boolean handled = listView.menuItemClickListener != null
				&& listView.menuItemClickListener.onMenuItemClick(view.getPosition(), menu, index);
		if (listView.openedLayout != null && !handled) {
			listView.openedLayout.b();
		}
	}
}
