/*
 * Empties the GroupFragment's search field in place by clearing its Editable rather than setting
 * new text.
 */
package com.obtetor.chatui.activity;

import android.view.View;

class ClearSearchClickListener3 implements View.OnClickListener {
	final GroupFragment owner;

	ClearSearchClickListener3(GroupFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View arg0) {
		owner.searchEditText.getText().clear();
	}
}
