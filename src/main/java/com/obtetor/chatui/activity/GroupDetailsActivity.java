/*
 * Loads the group from ChatHelper by the "groupId" extra, wires the detail rows to onClick and
 * starts RefreshGroupRunnable on a new thread. Each row either opens an editor or dialog for a
 * result or, for message blocking, starts a worker at once. onActivityResult maps each request
 * code to its own worker, and every worker except the first refresh starts after showProgress.
 * refreshMembers rebuilds the grid from ChatHelper's member map, and selectedUsername is set
 * before the blacklist worker starts.
 */
package com.obtetor.chatui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.R;
import com.obtetor.chatui.domain.CardItem;
import com.obtetor.chatui.domain.PostItem;
import com.obtetor.chatui.widget.ExpandGridView;
import com.obtetor.chatui.widget.view.LoadingDialog2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A group's details ("groupId"): its members (teachers first; the owner can add and remove
 * them), name and description (editable), message blocking, the group's blacklist, and exit (or,
 * for the owner, dissolve), each confirmed in ExitGroupDialog. Every server call runs on a worker
 * thread with the progress dialog up.
 */
public class GroupDetailsActivity extends BaseActivity implements View.OnClickListener {
	static final String TAG = "GroupDetailsActivity";
	/**
	 * The request codes double as the switch keys in onActivityResult. Exit and dissolve must stay
	 * the two highest codes, since only codes below REQUEST_EXIT need a result intent.
	 */
	private static final int REQUEST_ADD_MEMBERS = 0;
	private static final int REQUEST_EDIT_NAME = 1;
	private static final int REQUEST_EDIT_DESC = 2;
	private static final int REQUEST_EXIT = 3;
	private static final int REQUEST_DISSOLVE = 4;
	/** The users picked in GroupPickContactsActivity, handed over with its result. */
	static List newMembers = new ArrayList();

	String groupId;
	PostItem group;
	List members = new ArrayList();
	GroupMembersAdapter adapter;
	ExpandGridView membersView;
	LoadingDialog2 progressDialog;
	GroupDetailsHandler handler;
	View loadingView;
	View exitGroupLayout;
	View dissolveGroupLayout;
	View blockedView;
	View unblockedView;
	String selectedUsername;
	private TextView groupNameView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		groupId = getIntent().getStringExtra("groupId");
		group = ((ChatHelper) ChatHelper.getInstance()).findGroup(groupId);
		// An unknown group ends the activity before any layout, handler or worker is set up.
		if (group == null) {
			finish();
			return;
		}
		setContentView(R.layout.activity_group_details);
		handler = new GroupDetailsHandler(this);
		progressDialog = new LoadingDialog2(this);
		groupNameView = (TextView) findViewById(R.id.group_name);
		((TextView) findViewById(R.id.tv_group_id_value)).setText(groupId);
		((TextView) findViewById(R.id.tvgroup_name)).setText(group.getName());
		loadingView = findViewById(R.id.loading);
		exitGroupLayout = findViewById(R.id.btn_exit_grp);
		dissolveGroupLayout = findViewById(R.id.btn_exitdel_grp);
		blockedView = findViewById(R.id.iv_switch_block_groupmsg);
		unblockedView = findViewById(R.id.iv_switch_unblock_groupmsg);
		membersView = (ExpandGridView) findViewById(R.id.gridview);
		adapter = new GroupMembersAdapter(this, this, R.layout.grid, members);
		membersView.setAdapter(adapter);
		membersView.setOnTouchListener(new DetailsTouchListener(this));
		// These six rows share onClick, which tells them apart by view id.
		int[] clickable = { R.id.rl_change_group_name, R.id.rl_group_desc, R.id.rl_switch_block_groupmsg,
				R.id.rl_blacklist, R.id.btn_exit_grp, R.id.btn_exitdel_grp };
		for (int id : clickable)
			findViewById(id).setOnClickListener(this);
		new Thread(new RefreshGroupRunnable(this)).start();
	}

	/** Reloads the members from the helper's map for this group; the title shows their count. */
	void refreshMembers() {
		members.clear();
		// When the group has no map, the list stays empty and the title shows a count of 0.
		Map map = ((ChatHelper) ChatHelper.getInstance()).queryMap(groupId);
		if (map != null)
			members.addAll(map.values());
		Collections.sort(members, new TeacherFirstComparator(this));
		adapter.notifyDataSetChanged();
		// The title is the group name followed by the member count and a fixed suffix inside
		// parentheses.
		groupNameView.setText(group.getName() + "(" + members.size() + "\u4eba)");
	}

	void removeMemberFromList(String userId) {
		// Removal goes through the iterator so the list can shrink while it is walked. Every entry
		// whose name matches is removed, and the adapter is not notified here.
		for (Iterator iterator = members.iterator(); iterator.hasNext();) {
			if (userId.equals(((CardItem) iterator.next()).getName()))
				iterator.remove();
		}
	}

	/** Puts the member on the group's blacklist. */
	void onMemberClicked(String username) {
		// The worker receives only the activity and two messages, so the target name is left in
		// this field before the thread starts.
		selectedUsername = username;
		showProgress();
		new Thread(new BlockUserRunnable(this, getString(R.string.group_blacklist_ok),
				getString(R.string.group_blacklist_failed))).start();
	}

	private void showProgress() {
		progressDialog.setMessageText(getString(R.string.Is_loading));
		progressDialog.showDialog();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.rl_change_group_name:
			startActivityForResult(new Intent(this, EditActivity.class).putExtra("data", group.getName())
					.putExtra("type", "editName"), REQUEST_EDIT_NAME);
			break;
		case R.id.rl_group_desc:
			startActivityForResult(new Intent(this, EditActivity.class).putExtra("data", group.getTime())
					.putExtra("type", "editDesc"), REQUEST_EDIT_DESC);
			break;
		case R.id.rl_switch_block_groupmsg:
			showProgress();
			// The visible icon picks the worker: while blockedView shows, RemoveBlockTask runs;
			// otherwise BlockCheckRunnable runs.
			if (blockedView.getVisibility() == View.VISIBLE)
				new Thread(new RemoveBlockTask(this, getString(R.string.group_block_failed))).start();
			else
				new Thread(new BlockCheckRunnable(this, getString(R.string.group_block_failed))).start();
			break;
		case R.id.rl_blacklist:
			startActivity(new Intent(this, GroupBlacklistActivity.class).putExtra("groupId", groupId));
			break;
		case R.id.btn_exit_grp:
			startActivityForResult(new Intent(this, ExitGroupDialog.class), REQUEST_EXIT);
			break;
		case R.id.btn_exitdel_grp:
			// Dissolve uses the same dialog as exit; the two are told apart by the deleteToast
			// text and by the request code the result comes back under.
			startActivityForResult(new Intent(this, ExitGroupDialog.class).putExtra("deleteToast",
					getString(R.string.delete_group_sure)), REQUEST_DISSOLVE);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// && binds tighter than ||: any result other than RESULT_OK is dropped, and a missing
		// intent is dropped only for codes 0 to 2. So the exit and dissolve dialogs may answer
		// with no data.
		if (resultCode != RESULT_OK || data == null && requestCode < REQUEST_EXIT)
			return;
		switch (requestCode) {
		case REQUEST_ADD_MEMBERS:
			String[] names = data.getStringArrayExtra("newmembers");
			// An empty or missing pick starts no worker and shows no progress.
			if (names == null || names.length == 0)
				return;
			showProgress();
			new Thread(new LoadMembersRunnable(this, names, newMembers)).start();
			break;
		case REQUEST_EDIT_NAME:
			showProgress();
			// The edited name from EditActivity's "data" extra goes to AddMemberRunnable along
			// with its ok and failed messages.
			new Thread(new AddMemberRunnable(this, data.getStringExtra("data"), getString(R.string.group_rename_ok),
					getString(R.string.group_rename_failed))).start();
			break;
		case REQUEST_EDIT_DESC:
			showProgress();
			new Thread(new RemoveMemberRunnable(this, data.getStringExtra("data"), getString(R.string.group_desc_ok),
					getString(R.string.group_desc_failed))).start();
			break;
		case REQUEST_EXIT:
			showProgress();
			new Thread(new ExitGroupRunnable(this)).start();
			break;
		case REQUEST_DISSOLVE:
			showProgress();
			new Thread(new DissolveGroupRunnable(this, getString(R.string.group_dissolve_failed))).start();
			break;
		}
	}

	public void back(View view) {
		finish();
	}
}
