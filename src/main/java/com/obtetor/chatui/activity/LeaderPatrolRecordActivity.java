/*
 * Lists leader patrol records by merging submit items cached in the local database with pages
 * fetched from the server. onCreate and onRestart read the cache through loadCachedItems into
 * allItems. loadPage then decides, for the current page, whether to copy up to 10 cached items
 * into pageItems with paginate, request a server page with requestPage, or both. When it requests,
 * it shifts the server page number past the pages the cache fills. pageItems is the list the
 * adapter shows, so it is filled in place. loadingDialog must exist before loadPage runs, because
 * requestPage shows it and paginate hides it.
 */
package com.obtetor.chatui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetor.applib.model.AssessActivitysType;
import com.obtetor.applib.model.LeaderAssessType;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.R;
import com.obtetor.chatui.adapter.AssessListAdapter;
import com.obtetor.chatui.database.ChatDatabaseDao;
import com.obtetor.chatui.domain.SubmitStudentAssessItem;
import com.obtetor.chatui.utils.CommonUtils;
import com.obtetor.chatui.utils.LogUtils;
import com.obtetor.chatui.utils.TitleBarUtils;
import com.obtetor.chatui.utils.ToastUtils;
import com.obtetor.chatui.widget.BottomSpaceDecoration;
import com.obtetor.chatui.widget.SwipeMenuRecyclerView;
import com.obtetor.chatui.widget.floatingactionView.buttonview.FloatingActionButton;
import com.obtetor.chatui.widget.view.LoadingDialog;
import com.obtetor.chatui.widget.view.LoadingDialog2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LeaderPatrolRecordActivity extends BaseActivity {
	static final String TAG = LeaderPatrolRecordActivity.class.getName();
	/**
	 * Static, so shared by all instances. It holds the size of allItems after the cache is read,
	 * counting the leading empty item.
	 */
	static int totalCount = 0;
	SwipeRefreshLayout refreshLayout;

	SwipeMenuRecyclerView recyclerView;
	LinearLayoutManager layoutManager;
	/**
	 * The items the adapter shows for the pages loaded so far.
	 */
	ArrayList pageItems;
	/**
	 * Every cached item for the activity, reread on each onCreate and onRestart.
	 */
	ArrayList allItems;
	AssessListAdapter adapter;

	LinearLayout emptyLayout;
	private LayoutInflater inflater;
	View emptyView;

	LoadingDialog2 loadingDialog;

	FloatingActionButton addButton;
	RelativeLayout footerLayout;

	boolean isReady;
	int page = 1;
	String token;
	String activityId;
	private TextView titleView;

	private String assessTarget;
	/**
	 * Maps the target label from the intent to a key string, and any other label yields null. A
	 * null argument throws NullPointerException, as any switch on a null String does.
	 */
	private String toAssessType(String type){
		String assessType = null;
		switch (type){
			case "班级":
				assessType = "class";
				break;
			case "年级":
				assessType = "grade";
				break;
			case "宿舍":
				assessType = "dorm";
				break;
			case "课堂考核":
				assessType = "classRoom";
				break;
			case "学生":
				assessType = "student";
				break;
		}
		return assessType;
	}

	/**
	 * Shows the loading dialog first. With no network it skips the request and runs
	 * LeaderPatrolOfflineRunnable on the UI thread. activityId goes only to the callback; the
	 * request itself carries the user id, page and rows.
	 */
	private void requestPage(String activityId,int page, int rows) {
		LogUtils.logDebug(TAG,"page:"+Integer.toString(page) + "; mrows:"+Integer.toString(rows));
        loadingDialog.showLoading();

        if (CommonUtils.isNetworkAvailable(LeaderPatrolRecordActivity.this)) {
			final String currentUserId = Settings.getInstance().getCurrentUserId();
			ChatHelper chatHelper =(ChatHelper) com.obtetor.applib.chat.ChatHelper.getInstance();
			chatHelper.getGroupManager().getLeaderPatrolRecords(
					currentUserId,
					page,
					rows,
					new LeaderPatrolFetchCallback(this,activityId)
			);
		} else {
			runOnUiThread(new LeaderPatrolOfflineRunnable(this));
		}
	}

	final void submitItems(boolean show,Context context,String token,List items){
		((ChatHelper)com.obtetor.applib.chat.ChatHelper.getInstance()).getGroupManager().submitItems(
				show,
				context,
				token,
				items,
				new LeaderPatrolSubmitCallback(this,context)
				);
	}

	/**
	 * Builds a list from the cached map's values in the map's iteration order.
	 */
	final List loadCachedItems(String currentHoldingGroupId){
		Map map = ChatDatabaseDao.getInstance().getSubmitItemsWithImages(currentHoldingGroupId,false);
		List items = new ArrayList();
		Iterator iter = map.entrySet().iterator();
		// An empty SubmitStudentAssessItem always goes first, so the result has at least one
		// element even when nothing is cached; the adapter is set to have a header.
		items.add(new SubmitStudentAssessItem());
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			Object cacheItem = entry.getValue();
			items.add(cacheItem);
		}

		Log.v(TAG, "活动——考核项目暂存列表大小：" + items.size());
		return items;
	}

	/**
	 * Page size is fixed at 10 and end is inclusive. With 23 items, page 3 gives start 20 and end
	 * 29; total is not above 29, so items 20 to 22 are copied. Page 4 gives start 30, which is not
	 * below 23, so null is returned. Every call also hides the loading dialog.
	 */
	public List paginate(int page,List dataSource){
		int total = dataSource.size();
		int start = (page-1)*10;
		int end = 10*page-1;
		loadingDialog.hideLoading();
        List list = new ArrayList();
		if(total<=start){
			//该页没有缓存数据
            list = null;
		} else {
			if (total > end) {
				for (int i = start; i <= end; i++) {
					list.add(dataSource.get(i));
				}
			} else {
				for (int i = start; i < total; i++) {
					list.add(dataSource.get(i));
				}
			}
		}
		return list;
	}

	/**
	 * spage is the number of cache pages, rounded up. Example with 23 cached items: fullPages 2,
	 * smrows 3, spage 3. Pages 1 and 2 come from the cache only. Page 3 takes the 3 remaining
	 * cached items and requests server page 3-2=1 with 10 rows. Page 4 requests server page 4-2=2
	 * with 10 rows.
	 */
	public void loadPage(String specifyID, int page) {
		int total = allItems.size();
		int fullPages = total / 10;
		int smrows = total % 10;
		int spage = fullPages;
		if (smrows != 0)
			spage++;

		// Reached only when allItems is empty. After loadCachedItems it holds the leading empty
		// item, so total is at least 1 in onCreate and onRestart.
		if (fullPages == 0 && smrows==0) {
			//1 加载第一页 或下一页
			requestPage(specifyID, page, 10);
			LogUtils.logDebug(TAG, "leader00");
		} else if (spage < page) {
			//2 缓存数据准备完成，还有数据可以请求
			requestPage(specifyID, page - fullPages, 10);
			LogUtils.logDebug(TAG, "leader" + spage + ":" + page);
		} else {

			//3 当前页先取缓存数据，不足部分再请求
			if (spage == page) {
				// Example with only the leading empty item: fullPages 0, smrows 1, spage 1. Page 1
				// copies that item and then requests server page 1-0=1, and page 2 takes the
				// branch above and requests server page 2.
				List list = new ArrayList();
				// A partly filled last cache page is followed by a whole server page, so the
				// next server page starts right after it.
				if (smrows != 0) {
					LogUtils.logDebug(TAG, "leader" + spage + ":" + page);
					list = paginate(page,allItems);
					if(list != null)
						pageItems.addAll(list);
					requestPage(specifyID, page-fullPages, 10);
				}else {
					LogUtils.logDebug(TAG, "leader" + spage + ":" + page+":"+spage);
					list = paginate(page,allItems);
					if(list != null)
						pageItems.addAll(list);
				}
			}
			// Earlier cache pages never touch the network, because paginate fills them completely.
			if (spage > page){
				List list = paginate(page,allItems);
				LogUtils.logDebug(TAG, "leader" + spage + ":" + page);
				if(list != null)
					pageItems.addAll(list);
			}
		}
	}
	
	public void back(View view) {
		finish();
	}
	
	public void monClick(View view) {
		int id = view.getId();
		// Each target button opens AddStudentAssessTargetActivity with the same title and a fixed
		// activityId of "001"; only the AssessTarget label differs.
		switch (id) {
		case R.id.btn_student:
				Intent studentIntent = new Intent();
				studentIntent.setClass(LeaderPatrolRecordActivity.this, AddStudentAssessTargetActivity.class);
				studentIntent.putExtra("AddAssessTarget_title", AssessActivitysType.领导巡视.toString());
	            studentIntent.putExtra("activityId", "001");
				studentIntent.putExtra("AssessTarget", LeaderAssessType.学生.toString());
				startActivity(studentIntent);
			break;
			case R.id.btn_dorm:
				Intent dormIntent = new Intent();
				dormIntent.setClass(LeaderPatrolRecordActivity.this, AddStudentAssessTargetActivity.class);
				dormIntent.putExtra("AddAssessTarget_title", AssessActivitysType.领导巡视.toString());
	            dormIntent.putExtra("activityId", "001");
				dormIntent.putExtra("AssessTarget", LeaderAssessType.宿舍.toString());
				startActivity(dormIntent);
			break;
			case R.id.btn_class:
				Intent classIntent = new Intent();
				classIntent.setClass(LeaderPatrolRecordActivity.this, AddStudentAssessTargetActivity.class);
				classIntent.putExtra("AddAssessTarget_title", AssessActivitysType.领导巡视.toString());
                classIntent.putExtra("activityId", "001");
				classIntent.putExtra("AssessTarget", LeaderAssessType.班级.toString());
				startActivity(classIntent);
			break;
			case R.id.btn_classroom:
				Intent classRoomIntent = new Intent();
				classRoomIntent.setClass(LeaderPatrolRecordActivity.this, AddStudentAssessTargetActivity.class);
				classRoomIntent.putExtra("AddAssessTarget_title", AssessActivitysType.领导巡视.toString());
	            classRoomIntent.putExtra("activityId", "001");
				classRoomIntent.putExtra("AssessTarget", LeaderAssessType.课堂考核.toString());
				startActivity(classRoomIntent);
			break;
		case R.id.btn_analyze:
			// The analyze button only shows a toast.
			ToastUtils.showLongToast(LeaderPatrolRecordActivity.this,"分析响应");
			break;
	
		default:
			break;
		}
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	setContentView(R.layout.element_cardlist);
    	TitleBarUtils.setupTitleBar(this);
		LoadingDialog.with(LeaderPatrolRecordActivity.this).setMode(3);
        activityId = getIntent().getStringExtra("activityId");
		String title = getIntent().getStringExtra("AddAssessTarget_title");
        titleView = (TextView) findViewById(R.id.cardlist_title);
        titleView.setText(title);
		// Needs the "AssessTarget" extra to be present, as toAssessType cannot take null.
		assessTarget = toAssessType(getIntent().getStringExtra("AssessTarget"));

		 // Created before loadPage below, which shows and hides it.
		 loadingDialog = new LoadingDialog2(LeaderPatrolRecordActivity.this);
		 loadingDialog.setCancelEnabled(false);
		 loadingDialog.setLoadingText(getString(R.string.data_loading_not_cache));


		emptyLayout = (LinearLayout) findViewById(R.id.emptyLayout);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		emptyView = inflater.inflate(R.layout.leaderempty,null);

		addButton = (FloatingActionButton) findViewById(R.id.addButton);
		footerLayout = (RelativeLayout) findViewById(R.id.footerView);

		isReady = true;
		// The token kept here is the current user id.
		token = Settings.getInstance().getCurrentUserId();

		recyclerView = (SwipeMenuRecyclerView) findViewById(R.id.cardlist_recycler);

		addButton.setOnClickListener(new LeaderPatrolAddClickListener(this));

		//数据初始化
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addSpaceDecoration(new BottomSpaceDecoration(3));
    	recyclerView.setSwipeDirection(1);
		pageItems = new ArrayList();
		allItems = new ArrayList();

		List cacheItems = loadCachedItems(activityId);
		// The cache is read before the first loadPage, so the split between cache and server uses
		// its size.
		allItems.addAll(cacheItems);
		totalCount = allItems.size();

		// Called before the adapter exists. The adapter is then built around the same pageItems,
		// so items copied from the cache appear once it is attached.
		loadPage(activityId,page);

		adapter = new AssessListAdapter(this,pageItems);
		adapter.setHasHeader(true);
		adapter.setSwipeListener(new LeaderPatrolSwipeListener(this));

		recyclerView.setAdapter(adapter);
		refreshLayout = (SwipeRefreshLayout)findViewById(R.id.cardlist_refresh);
		refreshLayout.setColorSchemeResources(
				android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		refreshLayout.setOnRefreshListener(new LeaderPatrolRefreshListener(this));

		recyclerView.setMenuListener(new LeaderPatrolMenuListener(this,this));
		recyclerView.setOnScrollListener(new LeaderPatrolScrollListener(this));
    }

	@Override
	public void onRestart(){
        super.onRestart();

        // Both lists are emptied and page goes back to 1, so the cache is reread and paging
        // restarts. notifyDataSetChanged then redraws the rebuilt pageItems.
        pageItems.clear();
        allItems.clear();
        page = 1;
		allItems.addAll(loadCachedItems(activityId));
		totalCount = allItems.size();
		loadPage(activityId,page);
		adapter.notifyDataSetChanged();
    }
}
