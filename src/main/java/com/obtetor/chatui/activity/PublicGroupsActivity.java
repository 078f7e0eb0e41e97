/*
 * Loads the public groups into a ListView that grows page by page. onCreate builds the list with a
 * hidden footer for the loading row, hands item clicks and scrolling to helper listeners, and
 * starts the first load at once. Each load runs GroupsLoadTask on its own thread. The fields below
 * keep the paging and loading state between loads.
 */
package com.obtetor.chatui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obtetor.chatui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The public groups, 20 a page: the next page loads when the list is scrolled to its end. A
 * tapped group opens its details; search looks a group up by id.
 */
public class PublicGroupsActivity extends BaseActivity {
	ListView listView;
	GroupListAdapter adapter;
	List groups;
	String cursor;
	boolean hasMore = true;
	boolean isLoading;
	boolean isFirstLoad = true;
	ProgressBar progressBar;
	View footerLayout;
	View loadMoreView;
	ProgressBar footerProgressBar;
	TextView footerTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_public_groups);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		listView = (ListView) findViewById(R.id.list);
		groups = new ArrayList();
		footerLayout = LayoutInflater.from(this).inflate(R.layout.listview_footer_view, null);
		loadMoreView = footerLayout.findViewById(R.id.ll_loading);
		footerProgressBar = (ProgressBar) footerLayout.findViewById(R.id.loading_bar);
		footerTextView = (TextView) footerLayout.findViewById(R.id.loading_text);
		// The footer is not selectable (false), so taps on the loading row never reach
		// GroupItemClickListener. It is added before any adapter is set, which older ListView
		// versions require, and then stays GONE until shown.
		listView.addFooterView(footerLayout, null, false);
		footerLayout.setVisibility(View.GONE);
		listView.setOnItemClickListener(new GroupItemClickListener(this));
		listView.setOnScrollListener(new GroupScrollListener(this));
		loadMore();
	}

	void loadMore() {
		// Each call starts a new thread, which keeps the network work off the UI thread.
		new Thread(new GroupsLoadTask(this)).start();
	}

	public void search(View view) {
		startActivity(new Intent(this, PublicGroupsSeachActivity.class));
	}

	public void back(View view) {
		finish();
	}
}
