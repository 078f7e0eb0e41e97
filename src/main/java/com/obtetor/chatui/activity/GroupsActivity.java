/*
 * Lists the user's custom groups: onNotify copies the values of ChatHelper's custom group map into
 * groupList, sorts them with GroupNameComparator, and a HeaderArrayAdapter over that same list
 * feeds the ListView. While contacts are not synced, the list stays empty and LoadingDialog shows
 * a state with a retry listener instead. onCreate registers a GroupSyncCallback as a roster
 * listener, and onDestroy removes it. onResume and reloadList both rerun onNotify and then install
 * a fresh adapter, so the view always shows the latest copy of the map.
 */
package com.obtetor.chatui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import com.obtetor.applib.SystemBarTint;
import com.obtetor.applib.parser.AppUtils;
import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.R;
import com.obtetor.chatui.adapter.HeaderArrayAdapter;
import com.obtetor.chatui.widget.view.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GroupsActivity extends BaseActivity {    
	/**
	 * Set in onCreate and cleared in onDestroy, so it is non-null only between those two calls.
	 */
	static GroupsActivity instance;
	static final String TAG = GroupsActivity.class.getSimpleName();
	private ListView listView;
	/**
	 * Filled only by onNotify and shared by every adapter built here, so clearing it also empties
	 * what the current adapter shows.
	 */
	private List groupList;
	HeaderArrayAdapter adapter;
	InputMethodManager inputMethodManager;
	View emptyView;
	SwipeRefreshLayout refreshLayout;
	Handler handler = new Handler();
	private GroupSyncCallback groupListener;
	
	/**
	 * Reloads the groups and resets the list adapter.
	 */
	final void reloadList()
	{
		// Does nothing until onCreate has created both the list view and the first adapter.
		if (listView != null && adapter != null)
		{
			this.onNotify();
			adapter = new HeaderArrayAdapter(this, 1, groupList);
			listView.setAdapter(adapter);   
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Reloads the group list, or shows the sync state while contacts are not synced.
	 */
	public void onNotify() {
		// Cleared before the sync check, so the unsynced branch leaves the list empty rather than
		// showing stale groups.
		groupList.clear();
		Map groupsMap = ((ChatHelper) ChatHelper.getInstance()).getCustomGroupMap();
		if (!ChatHelper.getInstance().isContactsSynced())
		{
			LoadingDialog.getInstance(this).showState(1);
			LoadingDialog.getInstance(this).setOnRetryListener(new GroupsClickListener(this));
		}else
		{
			LoadingDialog.getInstance(this).dismiss();
			// Only the map's values are kept; whatever order the map iterates in is replaced by
			// the sort below.
			for (Map.Entry entry : (Set<Map.Entry>) groupsMap.entrySet()) {
				groupList.add(entry.getValue());
			}
			Collections.sort(groupList, new GroupNameComparator(this));
		}
	}



	public void back(View view) {
		finish();
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_my_group);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			AppUtils.setFullScreen(GroupsActivity.this, true);
		}
		SystemBarTint tintManager = new SystemBarTint(GroupsActivity.this);
		tintManager.setTintVisible(true);
		tintManager.setTintResource(R.color.normal_blue);
		
		instance = this;
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		groupList = new ArrayList();
		// Runs before the list view is looked up, which works because onNotify only touches
		// groupList and the dialog.
		onNotify();
		listView = (ListView) findViewById(R.id.list);
		
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshing_group);
		refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,  android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
		refreshLayout.setOnRefreshListener(new GroupsRefreshListener(this));
		
		adapter = new HeaderArrayAdapter(this,
				1, groupList);
		listView.setAdapter(adapter);   
		listView.setOnItemClickListener(new GroupsItemClickListener(this));
		listView.setOnTouchListener(new GroupsTouchListener(this));

		emptyView = findViewById(R.id.empty_view);
		
		
		/**
		 * the change of data call this listener
		 */
		groupListener = new GroupSyncCallback(this);
		// Paired with the removal in onDestroy.
		ChatHelper.getInstance().addRosterListener(groupListener);
		
		// The empty view's visibility is decided only here, from the sync state at creation time.
		if (!ChatHelper.getInstance().isContactsSynced())
		{
			emptyView.setVisibility(View.VISIBLE);
		}else
		{
			emptyView.setVisibility(View.GONE);
		}
		
		
		
	}

	
	@Override
	protected void onDestroy() {
		// The null check, together with the nulling below, means a second destroy does not try to
		// remove the listener again.
		if (groupListener != null)
		{
			ChatHelper.getInstance().removeRosterListener(groupListener);
			groupListener = null;
		}
		

		super.onDestroy();
		instance = null;
	}

	public void onPublicGroups(View view) {
		startActivity(new Intent(this, PublicGroupsActivity.class));
	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume also follows onCreate, so on first start the groups are loaded and an adapter
		// is built twice.
		onNotify();
		adapter = new HeaderArrayAdapter(this,
			1, groupList);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}
	

}
