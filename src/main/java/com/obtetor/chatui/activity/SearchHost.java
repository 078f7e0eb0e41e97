package com.obtetor.chatui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * The group list's search box: every change filters the groups (empty text restores them all);
 * the clear button shows only while there is text.
 */
class SearchHost implements TextWatcher {
	final GroupFragment owner;

	SearchHost(GroupFragment owner) {
		this.owner = owner;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The adapter exists once the groups were shown; before that there is nothing to filter.
		if (owner.adapter != null)
			owner.adapter.getFilter().filter(s, new SearchFilterListener2(this));
		owner.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
