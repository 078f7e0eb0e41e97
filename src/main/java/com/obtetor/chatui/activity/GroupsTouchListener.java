/*
 * Hides the soft keyboard on any touch of the view it is attached to, without consuming the touch.
 */
package com.obtetor.chatui.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

class GroupsTouchListener implements View.OnTouchListener {
	final GroupsActivity activity;

	GroupsTouchListener(GroupsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// getCurrentFocus must be non-null because its window token is needed. Nothing is done
		// when the soft input mode is SOFT_INPUT_STATE_HIDDEN.
		if (activity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN && activity.getCurrentFocus() != null)
			activity.inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		// Returning false leaves the event unconsumed, so the touched view still handles it.
		return false;
	}
}
