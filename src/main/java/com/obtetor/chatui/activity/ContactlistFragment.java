/*
 * Hosts the contacts tab: a title bar, two radio buttons and a child container that shows either a
 * contacts fragment or a group fragment. onCreateView tints the status bar and inflates the
 * layout; onActivityCreated then binds the views and wires the radio buttons and the add-contact
 * row, so the view fields stay null until it runs. State saved with the isConflict flag stops that
 * setup early.
 */
package com.obtetor.chatui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.obtetor.applib.SystemBarTint;
import com.obtetor.applib.parser.AppUtils;
import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.CommonUtils;
import com.obtetor.chatui.widget.AddMenuPopupWindow;
import com.obtetor.chatui.widget.Sidebar;

public class ContactlistFragment extends Fragment {

	private static final String logTag = ContactlistFragment.class.getSimpleName();

	/**
	 * Set in onActivityCreated before the conflict check, so it points to the latest fragment that
	 * reached that callback.
	 */
	public static ContactlistFragment instance;
	private SwipeMenuListView contactList;
	private boolean hidden;
	private Sidebar sidebar;
	private InputMethodManager inputMethodManager;

	private View.OnClickListener clickListener = new DismissClickListener(this);
	AddMenuPopupWindow popup;

	RadioButton radioContacts, radioGroups;

	public static boolean hiddenFlag = false;

	private RelativeLayout anchorLayout;

	/**
	 * Creates a fresh popup on each call and shows it at the top right, just below the title bar:
	 * a 96 px title layout plus a 48 px status bar gives y = 144. anchorLayout must already be
	 * bound by onActivityCreated.
	 */
	final void showPopup(Context context) {

		popup = new AddMenuPopupWindow(getActivity(), clickListener, logTag);

		int y = anchorLayout.getHeight();
		y += CommonUtils.getStatusBarHeight();

		popup.showAtLocation((View) getActivity().findViewById(R.id.email), Gravity.RIGHT | Gravity.TOP, 0, y);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	final void contacts() {
		Fragment contactFragment = new SunContactFragment();
		int resId = R.id.fragment_container;

		// The child manager keeps the swap inside this fragment's own container; a new fragment
		// replaces whatever is shown, and group() does the same with a GroupFragment.
		getChildFragmentManager().beginTransaction().replace(resId, contactFragment).commit();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	final void group() {
		Fragment groupFragment = new GroupFragment();
		int resId = R.id.fragment_container;

		getChildFragmentManager().beginTransaction().replace(resId, groupFragment).commit();
	}

	@SuppressWarnings("deprecation")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// 设置软键盘弹出时的布局调整类型
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		instance = this;
		// This early return leaves every view field and listener below unset.
		if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false))
			return;

		inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		anchorLayout = (RelativeLayout) getView().findViewById(R.id.titleLayout);
		contactList = (SwipeMenuListView) getView().findViewById(R.id.contactlist);
		sidebar = (Sidebar) getView().findViewById(R.id.sidebar);

		radioGroups = (RadioButton) getView().findViewById(R.id.radioGroup);
		radioContacts = (RadioButton) getView().findViewById(R.id.radioContact);

        // Listeners are attached before setChecked so that a state change caused by it reaches the
        // contacts listener.
        radioGroups.setOnCheckedChangeListener(new GroupModeCheckedListener(this));
        radioContacts.setOnCheckedChangeListener(new ContactsModeCheckedListener(this));
		radioContacts.setChecked(true);

		RelativeLayout addContact = (RelativeLayout) getView().findViewById(R.id.layout_add_contact);
        addContact.setOnClickListener(new ContactsAddClickListener(this));

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (android.os.Build.VERSION.SDK_INT >= 19) {
			// 4.4以上 状态栏透明色
			AppUtils.setFullScreen(getActivity(), true);
		}
		SystemBarTint tint = new SystemBarTint(getActivity());
		tint.setTintVisible(true);
		tint.setTintResource(R.color.grey1);

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_contact_list, container, false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@SuppressLint("NewApi")
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		this.hidden = hidden;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (!hidden) {
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// The host must be MainActivity; at most one key is written, and isConflict takes priority
		// when both states hold.
		if(((MainActivity) getActivity()).isConflict) {
			outState.putBoolean("isConflict", true);
		} else if(((MainActivity) getActivity()).isAccountRemoved()) {
			outState.putBoolean("account_removed", true);
		}

	}

}
