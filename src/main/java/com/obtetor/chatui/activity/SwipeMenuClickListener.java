/*
 * Handles swipe-menu taps on SunContactFragment's grouped list. The tapped child is read as a
 * User, and its trimmed getFirstLetter value is used as a phone number. Menu item 0 dials that
 * number and item 1 sends an SMS. A value that fails StringUtil.isPhoneNumber posts a toast
 * runnable instead.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.swipMenulibrary.SwipeMenuBridge;
import com.obtetor.applib.swipMenulibrary.swipemenuview.OnMenuItemClickListener;
import com.obtetor.chatui.domain.User;
import com.obtetor.chatui.utils.LogUtils;
import com.obtetor.chatui.utils.StringUtil;

class SwipeMenuClickListener implements OnMenuItemClickListener {
	
	final SunContactFragment fragment;

	SwipeMenuClickListener(SunContactFragment ownerX) {
		fragment = ownerX;
	}

	@Override
	public void onMenuItemClick(int groupPosition, int childPosition,
			SwipeMenuBridge menuBridge, int menuPosition) {

		LogUtils.logDebug(">>>>>>", groupPosition + "  " + childPosition);
		User teacher = (User) fragment.adapter.getChild(groupPosition, childPosition);
		String mobile = teacher.getFirstLetter().trim();
		// Positions other than 0 and 1 do nothing here. Only the adapter refresh below still runs.
		switch (menuPosition) {
		case 0:
			if (StringUtil.isPhoneNumber(mobile)) {
				fragment.dial(mobile);
			} else {
				fragment.getActivity().runOnUiThread(
						new ToastRunnable1(this));
			}
			break;
		case 1:
			if (StringUtil.isPhoneNumber(mobile)) {
				fragment.sendSms(mobile);
			} else {
				fragment.getActivity().runOnUiThread(
						new ToastRunnable2(this));
			}
			break;
		default:
			break;
		}
		// This runs after every tap, whatever the position and whether the number was valid.
		fragment.adapter.notifyDataSetChanged();
	}
}
