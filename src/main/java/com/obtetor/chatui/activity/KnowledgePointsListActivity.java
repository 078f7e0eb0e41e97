/*
 * Shows the knowledge points as a list in a RecyclerView with pull-to-refresh, a scroll listener
 * and an add button that opens AddAssessActivity. loadList puts up a non-cancellable loading
 * dialog and hands the current user id, page and force flag to KnowledgePointsLoadRunnable on a
 * new thread. requestList asks the group manager for a page and gives the page number to
 * KnowledgePointsFetchCallback. The items list is shared by reference with the adapter, so
 * whatever fills it must be followed by notifyDataSetChanged. onStop empties the list and
 * onRestart loads page 1 again, so coming back to the screen starts from the first page.
 */
package com.obtetor.chatui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetor.applib.model.StudentAssessTarget;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.R;
import com.obtetor.chatui.adapter.KnowledgeAdapter;
import com.obtetor.chatui.utils.LogUtils;
import com.obtetor.chatui.utils.TitleBarUtils;
import com.obtetor.chatui.widget.view.LoadingDialog;
import com.obtetor.chatui.widget.view.LoadingDialog2;

import java.util.ArrayList;

public class KnowledgePointsListActivity extends BaseActivity implements View.OnClickListener {
	private static final String TAG = KnowledgePointsListActivity.class.getSimpleName();
	SwipeRefreshLayout refreshLayout;
	RecyclerView recyclerView;
	LinearLayoutManager layoutManager;

	//数据源
	ArrayList items;
	KnowledgeAdapter adapter;

    boolean isLoading;
	LoadingDialog2 loadingDialog;
	int stage = 1;
	private TextView titleView;
	private RelativeLayout addLayout;
	RelativeLayout emptyLayout;
	private TextView hintText;
	private ImageView hintIcon;
	private String keyword = "";
	int pageSize = 10;
	public void back(View view) {
		finish();
	}

	final void loadList(int page, boolean force) {
		// Resets the shared LoadingDialog, then builds a fresh LoadingDialog2 on every call. The
		// retry listener is given this activity so a failed load can call back into it.
		LoadingDialog.with(KnowledgePointsListActivity.this).reset();
		loadingDialog = new LoadingDialog2(KnowledgePointsListActivity.this);
		loadingDialog.setCancelEnabled(false);
		loadingDialog.setRetryListener(new KnowledgePointsRetryListener(this));
		loadingDialog.setLoadingText(getString(R.string.data_loading));
		loadingDialog.showLoading();

		// Read on the main thread before the worker starts, then handed to the runnable with the
		// page and force flag.
		final String currentUserNick = Settings.getInstance().getCurrentUserId();

		LogUtils.logInfo(TAG, "sfq-getList:force>>" + force);
		// The load runs on its own thread so the main thread is not blocked while the dialog is
		// showing.
		Thread loadThread = new Thread(new KnowledgePointsLoadRunnable(this,currentUserNick, page, force));
		loadThread.start();
	}

	/**
	 * rows is the page size sent to the server. Results arrive in KnowledgePointsFetchCallback,
	 * which is told which page was asked for.
	 */
	final void requestList(String token,int page, int rows, boolean force) {
		((ChatHelper)com.obtetor.applib.chat.ChatHelper.getInstance()).getGroupManager().getKnowledgePoints(
				this,
				token,
				page,
				rows,
				new KnowledgePointsFetchCallback(this,page));
	}

	@Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addeb:
                Intent intent = new Intent(this, AddAssessActivity.class);
                // The extra holds the enum constant's toString() form, not the enum value itself.
                intent.putExtra("assessTarget", StudentAssessTarget.知识点.toString());
                startActivity(intent);
                break;
            
            default:
                break;
        }
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_assess_list);
        TitleBarUtils.setupTitleBar(this);
        emptyLayout = (RelativeLayout) findViewById(R.id.emptyLayoutRl);
        hintText = (TextView) findViewById(R.id.hint_text);
        hintText.setText(getResources().getString(R.string.no_knowledgepoints));
        hintIcon = (ImageView) findViewById(R.id.hint_icon);
        // INVISIBLE hides the icon but keeps its space in the layout.
        hintIcon.setVisibility(View.INVISIBLE);
        titleView = (TextView) findViewById(R.id.titleView);
        titleView.setText(getString(R.string.title_at_knowledge));

		recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

		//数据初始化
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);

		// The adapter keeps this same list object, so later loads must add to it rather than
		// assign a new list to items.
		items = new ArrayList<>();
		adapter = new KnowledgeAdapter(this,items);
		adapter.setShowFooter(true);

        addLayout = (RelativeLayout) findViewById(R.id.addeb);
        addLayout.setOnClickListener(this);

        // Runs before setAdapter, but the adapter already wraps items, so loaded results land in
        // the list that will be shown.
        loadList(1, false);
		recyclerView.setAdapter(adapter);
		refreshLayout = (SwipeRefreshLayout)findViewById(R.id.swipe_refresh_layout);
		refreshLayout.setColorSchemeResources(
				android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		refreshLayout.setOnRefreshListener(new KnowledgePointsRefreshListener(this));

		recyclerView.setOnScrollListener(new KnowledgePointsScrollListener(this));
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// stage starts at 1 and becomes 2 once the activity is destroyed.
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

		// onStop emptied items, so the list is rebuilt from page 1 without forcing.
		loadList(1, false);

		LogUtils.logError(TAG,"start onRestart~~~");
	}
	@Override
	public void onResume(){
		super.onResume();
		// Redraws from whatever items holds at this point.
		adapter.notifyDataSetChanged();
	}
	@Override
	protected void onStart() {
		super.onStart();
	}
	@Override
	protected void onStop() {
		super.onStop();
		// Items are dropped each time the screen leaves view, and onRestart reloads them.
		items.clear();
		adapter.notifyDataSetChanged();
		Log.e(TAG, "start onStop~~~");
	}
}
