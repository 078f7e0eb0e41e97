/*
 * Shows the signed-in user's avatar, nickname, account and app version, and lets the user open
 * profile, settings, update check and logout. onActivityCreated looks up the views, fills them
 * from Settings and UserDisplayUtils, and registers userInfoReceiver for the avatar refresh
 * broadcast. onDestroy unregisters that receiver. Logout shows a confirmation sheet first. The
 * logout itself clears the app cache and then unbinds through ChatHelper while a loading dialog
 * blocks the back key.
 */
package com.obtetor.chatui.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetor.applib.parser.AppUtils;
import com.obtetor.applib.parser.CacheCleaner;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.ObtetorApplication;
import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.TitleBarUtils;
import com.obtetor.chatui.utils.UserDisplayUtils;
import com.obtetor.chatui.widget.ActionSheetDialog;
import com.obtetor.chatui.widget.view.LoadingDialog2;

public class SettingsFragment extends Fragment implements View.OnClickListener {
	
	static final String tag = SettingsFragment.class.getSimpleName();
	private RelativeLayout personalInfoLayout;
	private RelativeLayout settingsLayout;
	private RelativeLayout logoutLayout;
	ImageView avatarView;
	TextView nicknameView;
	private TextView accountView;
	private String nickname;
	private String accountId;
	private LocalBroadcastManager localBroadcastManager;
	/**
	 * A local broadcast receiver, registered in onActivityCreated and removed in onDestroy.
	 */
	BroadcastReceiver userInfoReceiver = new SettingsCacheReceiver(this) ;
	
	private RelativeLayout updateLayout;
	private TextView versionView;

	/**
	 * If the fragment is detached, getActivity() returns null and the exception that follows is
	 * caught and printed instead of thrown.
	 */
	public void refreshNickname() {
		try {
			getActivity().runOnUiThread(new SettingsRefreshTask(this));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	ActionSheetDialog logoutDialog;

	
	/**
	 * The cache is cleared before the ChatHelper logout starts. The non-cancelable dialog goes to
	 * UnbindCallback, since this method never dismisses it.
	 */
	void logout() {
		final LoadingDialog2 dialog = new LoadingDialog2(getActivity());
		dialog.setMessage(getResources().getString(R.string.Is_unbind));
		dialog.setBackCancelable(false);
		dialog.showLoading();
		
		CacheCleaner.clearAppCache(ObtetorApplication.getInstance());
	
		ChatHelper.getInstance().logout(true, new UnbindCallback(this, dialog));
	}
 

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		personalInfoLayout = (RelativeLayout) getView().findViewById(R.id.layout_person_info);
		settingsLayout = (RelativeLayout) getView().findViewById(R.id.layout_set);
		logoutLayout = (RelativeLayout) getView().findViewById(R.id.layout_logout);
		avatarView = (ImageView) getView().findViewById(R.id.settings_my_avatar);
		nicknameView = (TextView) getView().findViewById(R.id.settings_my_nick);
		accountView = (TextView) getView().findViewById(R.id.settings_my_account);
		
		nickname = Settings.getInstance().getCurrentUserNick();
		accountId = Settings.getInstance().getCurrentUserAvatar();
		updateLayout = (RelativeLayout) getView().findViewById(R.id.layout_update);
		
		versionView = (TextView) getView().findViewById(R.id.settings_update_versionName);
		
		UserDisplayUtils.loadCurrentUserAvatar(getActivity(), avatarView);
		nicknameView.setText(nickname);
		UserDisplayUtils.setCurrentUserName(accountView);
		
		String curVersion = AppUtils.getVersionName(getActivity());
		if(curVersion!=null){
			versionView.setText("版本"+curVersion);
		}
		
		personalInfoLayout.setOnClickListener(this);
		settingsLayout.setOnClickListener(this);
		logoutLayout.setOnClickListener(this);
		updateLayout.setOnClickListener(this);
		
		localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConversationPesonInfoActivity.refreshAvatarKey);
		// Only this fragment's app-local broadcasts with
		// ConversationPesonInfoActivity.refreshAvatarKey reach the receiver.
		localBroadcastManager.registerReceiver(userInfoReceiver ,intentFilter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_person_info:
			startActivity(new Intent(getActivity(), ConversationPesonInfoActivity.class));
			break;
		case R.id.layout_set:
			  startActivity(new Intent(getActivity(), ConversationMysetActivity.class));
			break;
		case R.id.layout_update:
			// This dialog is not dismissed anywhere in this method.
			final LoadingDialog2 dialog = new LoadingDialog2(getActivity());
			dialog.setMessage(getResources().getString(R.string.Is_loading));
			dialog.setBackCancelable(false);
			dialog.showLoading();
			
			com.xiaomi.market.sdk.b_2.a(false);
			com.xiaomi.market.sdk.b_2.a(new UpdateCheckListener2(this ));
			com.xiaomi.market.sdk.b_2.a(getActivity());
			
			break;
		case R.id.layout_logout:
			// The sheet calls back into LogoutDialogListener2, which holds this fragment.
			logoutDialog = new ActionSheetDialog(getActivity(), R.style.obtetor_actionsheet_dialog_style, getString(R.string.item_prompt) , getString(R.string.item_prompt_msg) , getString(R.string.ok) , getString(R.string.cancle) , new LogoutDialogListener2(this));
			logoutDialog.show();
			break;

		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TitleBarUtils.setupTitleBar(getActivity());
		return inflater.inflate(R.layout.obtetor_fragment_settings, container, false);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Casts the host to MainActivity, so the fragment must be attached to one. When both flags
		// are true, a conflict is saved and the removed-account flag is not.
		if (((MainActivity) getActivity()).isConflict) {
			outState.putBoolean("isConflict", true);
		} else if (((MainActivity) getActivity()).isAccountRemoved()) {
			outState.putBoolean("account_removed", true);
		}
	}
	
	@Override
	public void onDestroy() {
		// The null check covers a fragment destroyed before onActivityCreated, which is where the
		// manager is assigned.
		if(localBroadcastManager != null){
			localBroadcastManager.unregisterReceiver(userInfoReceiver);
		}
		
		super.onDestroy();
	}

	@Override
	public void onResume() {
		Log.v(tag, "sfq-onResume");
		refreshNickname();
		// The nickname is set directly from Settings as well, so the text is current even before
		// the posted refresh task runs.
		nicknameView.setText(Settings.getInstance().getCurrentUserNick());
		super.onResume();
	}
}
