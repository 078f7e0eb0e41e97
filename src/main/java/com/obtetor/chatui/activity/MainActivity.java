package com.obtetor.chatui.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.obtetor.applib.chat.ChatHelper;
import com.obtetor.applib.parser.AppHolder;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.R;
import com.obtetor.chatui.database.FriendDao;
import com.obtetor.chatui.database.InviteMessageDao;
import com.obtetor.chatui.domain.InviteMessage;
import com.obtetor.chatui.domain.User;
import com.obtetor.chatui.utils.LogUtils;
import com.obtetor.chatui.widget.ActionSheetDialog;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMGroupManager;

/**
 * The main screen: four tabs (conversations, contacts, search, settings) over one fragment
 * container, the unread badges of the bottom bar, and the chat listeners that keep them current.
 */
public class MainActivity extends BaseActivity {
	static final String TAG = "MainActivity";
	public static final String ACTION_REFRESH = "com.obtetor.chatui.action.REFRESH";
	public static final String ACTION_CONTACT_SYNC_COMPLETE = "com.obtetor.chatui.action.CONTACT_SYNC_COMPLETE";

	private static MainActivity instance;
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	TextView unreadLabel;
	TextView progressUnreadLabel;
	private Button[] tabs;
	private Fragment[] fragments;
	ChatAllHistoryFragment conversationFragment;
	int currentTabIndex;

	public boolean isConflict = false;
	private boolean accountRemoved = false;
	android.app.AlertDialog.Builder reloginDialog;
	android.app.AlertDialog.Builder logoutDialog;
	ActionSheetDialog floatDialog;

	InviteMessageDao inviteMessageDao;
	FriendDao userDao;
	String lastAgreedUsername;

	private GroupChangeListener groupChangeListener;
	private MainConnectionListener connectionListener;
	private BroadcastReceiver refreshReceiver;
	private BroadcastReceiver logoutReceiver;
	private BroadcastReceiver friendDeletedReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The tabs save these flags when the session ended under them; a restored screen has no
		// session left, so it goes back to the login screen.
		if (savedInstanceState != null && (savedInstanceState.getBoolean("account_removed", false)
				|| savedInstanceState.getBoolean("isConflict", false))) {
			ChatHelper.getInstance().logout(false, null);
			finish();
			startActivity(new Intent(this, LoginActivity.class));
			return;
		}
		setContentView(R.layout.activity_main);
		instance = this;
		unreadLabel = (TextView) findViewById(R.id.unread_msg_number);
		progressUnreadLabel = (TextView) findViewById(R.id.unread_search_number);
		tabs = new Button[] { (Button) findViewById(R.id.btn_conversation), (Button) findViewById(R.id.btn_address_list),
				(Button) findViewById(R.id.btn_search), (Button) findViewById(R.id.btn_setting) };
		tabs[0].setSelected(true);
		conversationFragment = new ChatAllHistoryFragment();
		fragments = new Fragment[] { conversationFragment, new ContactlistFragment(), new SearchFragment(),
				new SettingsFragment() };
		getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, conversationFragment)
				.show(conversationFragment).commit();

		inviteMessageDao = new InviteMessageDao(this);
		userDao = new FriendDao(this);
		EMContactManager.getInstance().setContactListener(new ContactChangeListener(this));
		groupChangeListener = new GroupChangeListener(this);
		EMGroupManager.getInstance().addGroupChangeListener(groupChangeListener);
		connectionListener = new MainConnectionListener(this);
		EMChatManager.getInstance().addConnectionListener(connectionListener);

		refreshReceiver = new MainActivityReceiver(this);
		registerReceiver(refreshReceiver, new IntentFilter(ACTION_REFRESH));
		// A broadcast on this action signs the user out and returns to the login screen.
		logoutReceiver = new LogoutReceiver(this);
		registerReceiver(logoutReceiver, new IntentFilter(getPackageName() + ".em_internal_debug"));
		// Group removals broadcast this action; an intent with a "friendId" extra closes that chat.
		friendDeletedReceiver = new FriendDeletedReceiver(this);
		LocalBroadcastManager.getInstance(this).registerReceiver(friendDeletedReceiver,
				new IntentFilter("android.intent.action.CART_GROUP"));

		AppHolder.getInstance().getObtetorManager().getLastImage(new FriendInfoHandler(this));
		AppHolder.getInstance().getObtetorManager().getPromptCount(new LoadUserInfoHandler(this));
		com.xiaomi.market.sdk.b_2.a(new UpdateCheckListener(this));
		com.xiaomi.market.sdk.b_2.a(this);
		showFloatDialog();
	}

	/**
	 * MIUI hides floating windows until the user allows them; the dialog leads to that setting
	 * once, until the user declines it.
	 */
	private void showFloatDialog() {
		if (!"Xiaomi".equalsIgnoreCase(Build.MANUFACTURER) || !Settings.getInstance().isMiuiFloatOpen())
			return;
		Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
		intent.putExtra("extra_pkgname", getPackageName());
		floatDialog = new ActionSheetDialog(this, R.style.obtetor_actionsheet_dialog_style,
				getString(R.string.float_window_title), getString(R.string.float_window_msg), getString(R.string.ok),
				getString(R.string.cancel), new DialogClickListener(this, intent));
		floatDialog.show();
	}

	/** Called by the tab buttons (android:onClick in activity_main). */
	public void onTabClicked(View view) {
		int index = currentTabIndex;
		switch (view.getId()) {
		case R.id.btn_conversation:
			index = 0;
			break;
		case R.id.btn_address_list:
			index = 1;
			break;
		case R.id.btn_search:
			index = 2;
			break;
		case R.id.btn_setting:
			index = 3;
			break;
		}
		if (index == currentTabIndex)
			return;
		FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
		trx.hide(fragments[currentTabIndex]);
		if (!fragments[index].isAdded())
			trx.add(R.id.fragment_container, fragments[index]);
		trx.show(fragments[index]).commit();
		tabs[currentTabIndex].setSelected(false);
		tabs[index].setSelected(true);
		currentTabIndex = index;
	}

	int getUnreadMessageCount() {
		return EMChatManager.getInstance().getUnreadMsgsCount();
	}

	public void updateUnreadLabel() {
		runOnUiThread(new UnreadBadgeRunnable(this));
		runOnUiThread(new UnreadCountRunnable(this));
	}

	void refresh() {
		runOnUiThread(new RefreshRunnable(this));
	}

	/** The contacts tab's groups, reloaded from the local store. */
	void refreshGroupList() {
		EMGroupManager.getInstance().loadAllGroups();
	}

	void addInviteMessage(InviteMessage msg) {
		inviteMessageDao.saveMessage(msg);
		updateUnreadLabel();
	}

	/** Runs after the prompt counts were loaded (or failed to load). */
	void afterLoadUserInfo() {
		updateUnreadLabel();
	}

	void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	/** A user whose pinyin is the sort letter of the given name. */
	User convertToPinyin(String name) {
		User user = new User();
		user.setNick(name);
		ChatHelper.assignSortLetter(name, user);
		return user;
	}

	public boolean isAccountRemoved() {
		return accountRemoved;
	}

	/** The account signed in on another device: this session ends and the user signs in again. */
	void showConflictDialog() {
		isConflict = true;
		ChatHelper.getInstance().logout(false, null);
		if (isFinishing())
			return;
		reloginDialog = new android.app.AlertDialog.Builder(this);
		reloginDialog.setTitle(R.string.Logoff_notification).setMessage(R.string.connect_conflict)
				.setPositiveButton(R.string.ok, new LogoutDialogListener(this)).setCancelable(false).show();
	}

	/** The account was removed on the server: this session ends and the user signs in again. */
	void showAccountRemovedDialog() {
		accountRemoved = true;
		ChatHelper.getInstance().logout(false, null);
		if (isFinishing())
			return;
		logoutDialog = new android.app.AlertDialog.Builder(this);
		logoutDialog.setTitle(R.string.Remove_the_notification).setMessage(R.string.em_user_remove)
				.setPositiveButton(R.string.ok, new LogoutConfirmListener(this)).setCancelable(false).show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!isConflict && !accountRemoved)
			updateUnreadLabel();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putBoolean("isConflict", isConflict);
		outState.putBoolean("account_removed", accountRemoved);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		if (instance == this)
			instance = null;
		if (groupChangeListener != null) {
			EMGroupManager.getInstance().removeGroupChangeListener(groupChangeListener);
			EMChatManager.getInstance().removeConnectionListener(connectionListener);
			unregisterReceiver(refreshReceiver);
			unregisterReceiver(logoutReceiver);
			LocalBroadcastManager.getInstance(this).unregisterReceiver(friendDeletedReceiver);
		}
		super.onDestroy();
	}

	/** Posts to the main thread, from any thread. */
	static void runOnMainThread(Runnable runnable) {
		mainHandler.post(runnable);
	}

	/** Groups: roster listeners hear the outcome. */
	static void syncGroups() {
		ChatHelper.getInstance().syncGroups(new LoginCallback2());
	}

	/** Contacts: group listeners hear the outcome, and ACTION_CONTACT_SYNC_COMPLETE goes out. */
	static void syncContacts() {
		ChatHelper.getInstance().fetchContacts(1, new ContactSyncCallback2());
	}

	static void syncBlacklist() {
		ChatHelper.getInstance().syncUserInfo(new BlacklistSyncCallback());
	}

	static void syncGroupMembers() {
		ChatHelper.getInstance().syncRosterInfo(new GroupSyncCallback2());
	}

	static void syncApprovals() {
		ChatHelper.getInstance().syncCloudData(new ApproveCallback());
	}

	/** Brings the running main screen's badges up to date. */
	static void refreshUi() {
		if (instance != null)
			instance.updateUnreadLabel();
	}

	/** Its callers (a member's block button) need nothing back: the click is logged. */
	static void recordClick() {
		LogUtils.logInfo(TAG, "click");
	}

	/** Its caller (the approvers' retry) needs nothing back: the retry is logged. */
	static void prepareReload() {
		LogUtils.logInfo(TAG, "reload");
	}
}
