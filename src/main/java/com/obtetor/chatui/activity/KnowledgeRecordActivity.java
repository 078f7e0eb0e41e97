/*
 * Lists the knowledge records of one activity, whose id arrives as the "activityId" intent extra,
 * in a RecyclerView with pull-to-refresh and scroll paging; the add button is hidden. loadList
 * shows a non-cancellable LoadingDialog2 and starts KnowledgeRecordLoadRunnable on a new thread.
 * requestList asks the group manager for a page of records belonging to the given activity.
 * onCreate loads page 1 with force set and onRestart loads page 1 without it. onStop clears the
 * list that is shared with the adapter.
 */
package com.obtetor.chatui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.R;
import com.obtetor.chatui.adapter.LoadMoreAdapter;
import com.obtetor.chatui.utils.LogUtils;
import com.obtetor.chatui.utils.TitleBarUtils;
import com.obtetor.chatui.widget.view.LoadingDialog2;

import java.util.ArrayList;

public class KnowledgeRecordActivity extends BaseActivity {
	/**
	 * The tag takes KnowledgePointsListActivity's name, so this screen's log lines appear under
	 * that tag.
	 */
	private static final String TAG = KnowledgePointsListActivity.class.getSimpleName();
	SwipeRefreshLayout refreshLayout;
	RecyclerView recyclerView;
	LinearLayoutManager layoutManager;
	ArrayList items;
	LoadMoreAdapter adapter;

    boolean isLoading;
	LoadingDialog2 loadingDialog;

	int stage = 2;
	private TextView titleView;
	private RelativeLayout addLayout;
	LinearLayout emptyLayout;
	private LayoutInflater inflater;
	View emptyView;
	/**
	 * Null when the starting intent carries no "activityId" extra.
	 */
	String activityId;
	private String keyword = "";
	int pageSize = 10;
	public void back(View view) {
		finish();
	}

	final void loadList(int page, boolean force) {
		loadingDialog = new LoadingDialog2(KnowledgeRecordActivity.this);
		loadingDialog.setCancelEnabled(false);
		loadingDialog.setRetryListener(new KnowledgeRecordRetryListener(this));
		loadingDialog.setLoadingText(getString(R.string.data_loading));
		loadingDialog.showLoading();

		final String currentUserNick = Settings.getInstance().getCurrentUserId();

		LogUtils.logInfo(TAG, "sfq-getList:force>>" + force);
		Thread loadThread = new Thread(new KnowledgeRecordLoadRunnable(this,currentUserNick, page, force));
		loadThread.start();
	}

	/**
	 * The fetch callback receives rows, the page size, rather than the page number.
	 */
	final void requestList(String token,String activityId,int page, int rows, boolean reload) {
		((ChatHelper)com.obtetor.applib.chat.ChatHelper.getInstance()).getGroupManager().getKnowledgeRecords(
				this,
				token,
				activityId,
				page,
				rows,
				new KnowledgeRecordFetchCallback(this,rows));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_assess_list);

		TitleBarUtils.setupTitleBar(this);

		// Read before the first loadList call below.
		activityId = getIntent().getStringExtra("activityId");

		emptyLayout = (LinearLayout) findViewById(R.id.emptyLayout);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so it is not part of the visible layout until something adds
		// it.
		emptyView = inflater.inflate(R.layout.leaderempty, null);

		titleView = (TextView) findViewById(R.id.titleView);
		titleView.setText(getString(R.string.title_knowledge));

		recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

		//数据初始化
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);

		items = new ArrayList<>();
		adapter = new LoadMoreAdapter(this,items);
		adapter.setShowFooter(true);

        addLayout = (RelativeLayout) findViewById(R.id.addeb);
        // GONE also frees the button's space, since this screen offers no add action.
        addLayout.setVisibility(View.GONE);

        // Only this first load is forced; onRestart loads page 1 without force.
        loadList(1,true);

		recyclerView.setAdapter(adapter);
		refreshLayout = (SwipeRefreshLayout)findViewById(R.id.swipe_refresh_layout);
		refreshLayout.setColorSchemeResources(
				android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		refreshLayout.setOnRefreshListener(new KnowledgeRecordRefreshListener(this));

		recyclerView.setOnScrollListener(new KnowledgeRecordScrollListener(this));

	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		stage =2;
		Log.e(TAG, "start onDestroy~~~");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.e(TAG, "start onPause~~~");
	}
	@Override
	protected void onRestart() {
		super.onRestart();

		loadList(1,false);

		LogUtils.logError(TAG,"start onRestart~~~");
	}
	@Override
	public void onResume(){
		super.onResume();
		adapter.notifyDataSetChanged();
	}
	@Override
	protected void onStart() {
		super.onStart();
	}
	@Override
	protected void onStop() {
		super.onStop();
		// Emptied whenever the screen stops, and onRestart refills it from page 1.
		items.clear();
		adapter.notifyDataSetChanged();
		Log.e(TAG, "start onStop~~~");
	}
}
