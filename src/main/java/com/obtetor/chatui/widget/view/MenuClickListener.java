package com.obtetor.chatui.widget.view;

import android.view.View;

/**
 * Told which item of a MenuDialog was clicked.
 */
public interface MenuClickListener {
	void onMenuClick(View v);
}
