/*
 * Callback for a tapped row view together with the object tied to that row.
 */
package com.obtetor.chatui.adapter;

import android.view.View;

public interface ItemClickListener {
	public void onItemClick(View view, Object o);

}
