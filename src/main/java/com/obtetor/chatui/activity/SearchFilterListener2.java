/*
 * After the search filter finishes, shows the empty view when nothing matched. Otherwise it
 * expands the first group and hides the empty view.
 */
package com.obtetor.chatui.activity;

import android.view.View;
import android.widget.Filter;

class SearchFilterListener2 implements Filter.FilterListener {
	final SearchHost host;

	SearchFilterListener2(SearchHost searchHost) {
		this.host = searchHost;
	}

	@Override
	public void onFilterComplete(int arg0) {
		if (arg0 == 0) {
			host.owner.emptyView.setVisibility(View.VISIBLE);
		} else {
			host.owner.groupListView.expandGroup(0);
			host.owner.emptyView.setVisibility(View.GONE);
		}
	}
}
