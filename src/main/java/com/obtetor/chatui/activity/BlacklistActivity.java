/*
 * Screen that lists users from ContactDataStore and lets a long press remove one from the
 * blacklist. onCreate loads the list, tints the status bar and binds a UserAdapter. loadBlacklist
 * also switches LoadingDialog between its states depending on push availability and an empty list.
 * Removal shows a blocking progress dialog and hands the work to the manager with
 * RemoveBlacklistCallback, which receives both the dialog and the user.
 */
package com.obtetor.chatui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obtetor.applib.chat.ChatHelper;
import com.obtetor.applib.parser.AppHolder;
import com.obtetor.applib.parser.AppUtils;
import com.obtetor.applib.SystemBarTint;
import com.obtetor.chatui.R;
import com.obtetor.chatui.adapter.UserAdapter;
import com.obtetor.chatui.database.ContactDataStore;
import com.obtetor.chatui.domain.User;
import com.obtetor.chatui.utils.LogUtils;
import com.obtetor.chatui.widget.view.LoadingDialog;
import com.obtetor.chatui.widget.view.LoadingDialog2;

import java.util.List;

public class BlacklistActivity extends BaseActivity {
	static final String TAG = BlacklistActivity.class.getSimpleName();
	ListView listView;
	UserAdapter adapter;
	List blacklist;
	String selectedName;

	/**
	 * The list is loaded in both cases. Without push, LoadingDialog shows state 1 with
	 * BlacklistReloadListener as its retry action. With push, the state view is hidden, and state
	 * 0 is shown only for an empty list.
	 */
	final void loadBlacklist() {
		blacklist = new ContactDataStore(this).loadContacts();
		if (!ChatHelper.getInstance().isPushEnabled()) {
			LoadingDialog.get(this).showState(1);
			LoadingDialog.get(this).setOnRetryListener(new BlacklistReloadListener(this));
		} else {
			LoadingDialog.get(this).hideState();
			if (blacklist.isEmpty()) {
				LoadingDialog.get(this).showState(0);
			}
		}
	}

	void removeFromBlacklist(String obtetorId, final User user) {
		final LoadingDialog2 dialog = new LoadingDialog2(this);
		dialog.setMessageText(getString(R.string.circle_pull_to_refresh_release_label));
		// The user cannot dismiss this dialog. It is passed into RemoveBlacklistCallback, so when
		// it closes depends on that callback.
		dialog.setDismissible(false);
		dialog.display();
		AppHolder.getInstance().getObtetorManager()
				.removeFromBlacklist(obtetorId, new RemoveBlacklistCallback(this, obtetorId, dialog, user));
	}

	public void back(View view) {
		finish();

	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		boolean handled = false;
		if (item.getItemId() == R.id.remove_from_blacklist) {

			// The row comes from the long-pressed position in AdapterContextMenuInfo, and its
			// title is sent as the id to remove.
			User tobeRemoveUser = adapter.getUser(((AdapterView.AdapterContextMenuInfo) item
					.getMenuInfo()).position);
			String nick = tobeRemoveUser.getTitle();
			LogUtils.logInfo(TAG, "被移出黑名单---》》" + tobeRemoveUser);
			removeFromBlacklist(nick, tobeRemoveUser);
			handled = true;
		} else {
			handled = super.onContextItemSelected(item);
		}
		return handled;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.obtetor_activity_blacklist);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			AppUtils.setFullScreen(this, true);
		}
		SystemBarTint temp = new SystemBarTint(this);
		temp.setTintVisible(true);
		// 设置任务栏的颜色
		temp.setTintResource(R.drawable.layout_title_bg_shape_1);

		listView = ((ListView) findViewById(R.id.list));
		loadBlacklist();
		// The adapter is only attached when loading returned a list; the context menu is
		// registered either way.
		if (blacklist != null) {
			adapter = new UserAdapter(this, blacklist);
			listView.setAdapter(adapter);
		}
		registerForContextMenu(listView);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.context_blacklist, menu);
	}
}
