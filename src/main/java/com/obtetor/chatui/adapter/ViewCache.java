/*
 * Finds child views by id and caches them per row in a SparseArray stored as the row's tag.
 */
package com.obtetor.chatui.adapter;

import android.util.SparseArray;
import android.view.View;

public class ViewCache {

	/**
	 * 缓存View
	 */
	public static <T extends View> T findCachedView(View view, int id) {
		// The row's tag must be unset or already this SparseArray, or the cast throws.
		SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
		if (viewHolder == null) {
			viewHolder = new SparseArray<View>();
			view.setTag(viewHolder);
		}
		View childView = viewHolder.get(id);
		// A missing id stores null, so the lookup is repeated on the next call.
		if (childView == null) {
			childView = view.findViewById(id);
			viewHolder.put(id, childView);
		}
		return (T) childView;
	}
}
