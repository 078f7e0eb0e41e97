/*
 * Callback that AssessListAdapter invokes with the swipe layout of each row it binds.
 */
package com.obtetor.chatui.adapter;

import com.obtetor.chatui.widget.SwipeMenuLayout;

	public  interface SwipeMenuListener {
		void onMenuOpened(SwipeMenuLayout swipeLayout);
	}
