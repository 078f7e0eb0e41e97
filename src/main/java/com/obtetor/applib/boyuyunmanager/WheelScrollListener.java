/*
 * After any date wheel stops scrolling, passes the chosen year and month to owner.updateDayWheel,
 * using the same 2000 and 1 offsets as the callback tasks.
 */
package com.obtetor.applib.boyuyunmanager;

import com.obtetor.chatui.widget.datePicker.OnWheelScrollListener;
import com.obtetor.chatui.widget.datePicker.WheelView;

class WheelScrollListener implements OnWheelScrollListener {
	final CommonJsToJava owner;
	WheelScrollListener(final CommonJsToJava owner) {
		this.owner=owner;
	}
	@Override
	public void onScrollingStarted(WheelView wheel) {

	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		int year = owner.yearWheel.getCurrentItem() + 2000;
		int month = owner.monthWheel.getCurrentItem() + 1;
		owner.updateDayWheel(year, month);
	}
}
