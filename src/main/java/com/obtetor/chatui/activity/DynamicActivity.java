/*
 * Shows the current user's feed in a swipe list, with their avatar, nickname and a publish button.
 * onCreate first parses any non-empty cached feed from Settings through loadDetail and then
 * requests page 1 from the API manager. onResume and pull-to-refresh (onAction) request page 1
 * again. splitItems and setupList both read the static items list, which neither of them fills.
 * The load and parse results go to callback objects that receive this activity.
 */
package com.obtetor.chatui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetor.applib.parser.AppHolder;
import com.obtetor.applib.parser.ResponseParser;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.R;
import com.obtetor.chatui.adapter.StatusAdapter;
import com.obtetor.chatui.utils.LogUtils;
import com.obtetor.chatui.utils.TitleBarUtils;
import com.obtetor.chatui.utils.UserDisplayUtils;
import com.obtetor.chatui.widget.ActionCallback;
import com.obtetor.chatui.widget.AddMenuPopupWindow;
import com.obtetor.chatui.widget.SwipeListView;
import com.obtetor.chatui.widget.circleimageview.CircleImageView;
import com.obtetor.chatui.widget.view.Item;

import java.util.ArrayList;

public class DynamicActivity extends Activity implements View.OnClickListener ,ActionCallback{
	private static final String TAG = DynamicActivity.class.getSimpleName();
	private RelativeLayout emptyLayout;

	private RelativeLayout publishLayout;
	AddMenuPopupWindow addMenuWindow;
	/**
	 * Static, so it is shared by every instance and outlives any one activity.
	 */
	public static ArrayList<Item> items;
	CircleImageView avatarView;
	TextView nicknameView;
	SwipeListView listView;
	ImageView backgroundView;

	public ArrayList<Item> allItems;
	public ArrayList<Item> notificationItems;

	public ArrayList<Item> normalItems;

	public int pageIndex = 0;
	boolean loading = false;
	boolean hasMore = false;

	int page = 1;
	int pageSize = 10;

	/**
	 * Static and created when the class loads, so it is not tied to any instance.
	 */
	public static Handler handler = new DynamicMessageHandler();

	/**
	 * Replaces the notification, normal and all-item lists with new empty ones before each
	 * request, logs the current user id and asks the API manager for the page. DynamicLoadCallback
	 * handles the result. The parameters shadow the fields of the same names.
	 */
	final void loadDynamics(final int pageIndex, final int pageSize) {
		new ArrayList<Item>();
		notificationItems = new ArrayList<Item>();
		normalItems = new ArrayList<Item>();
		allItems = new ArrayList<Item>();

		LogUtils.logWarn("dev", "当前用户ID：" + Settings.getInstance().getCurrentUserId());

		AppHolder.getInstance().getApiManager().fetchDynamics(pageIndex, pageSize, new DynamicLoadCallback(this));
	}

	/**
	 * Parses a feed string with ResponseParser; DynamicFetchCallback also receives the raw string.
	 */
	final void loadDetail(final String dynamics) {
		ResponseParser.parseDynamicItems(dynamics, new DynamicFetchCallback(this, dynamics));
	}

	/**
	 * allItems becomes the same list object as items, not a copy. Items whose type equals "通知" go
	 * to notificationItems and the rest go to normalItems. items and both target lists must be
	 * non-null; loadDynamics creates the target lists.
	 */
	final void splitItems() {

		allItems = items;
		notificationItems.clear();
		normalItems.clear();

		for (Item item : items) {
			if (item.getType().equals("通知")) {
				notificationItems.add(item);
			} else {
				normalItems.add(item);
			}
		}

	}

	/**
	 * Static, so the adapter built in setupList is shared across instances.
	 */
	static StatusAdapter adapter;

	/**
	 * The adapter is built over the static items list. This activity receives pull-to-refresh
	 * through onAction, and DynamicLoadMoreListener is set as the list's comment listener.
	 */
	final void setupList() {

		adapter = new StatusAdapter(DynamicActivity.this, DynamicActivity.items);

		listView.setAdapter(adapter);

		listView.setOnMeiTuanRefreshListener(this);
		listView.setCommentListener(new DynamicLoadMoreListener(this));
	}
	Handler refreshHandler = new DynamicRefreshHandler(this);

	public View.OnClickListener itemClickListener = new DismissPopupClickListener(this);

	public void initViews() {

		avatarView = (CircleImageView) findViewById(R.id.current_user_avatar);
		UserDisplayUtils.loadCurrentUserAvatar(DynamicActivity.this, avatarView);
		nicknameView = (TextView) findViewById(R.id.current_user_nickname);
		nicknameView.setText(Settings.getInstance().getCurrentUserNick());
		nicknameView.setShadowLayer(5, 3, 3, Color.BLACK);
		publishLayout = (RelativeLayout) findViewById(R.id.publish_layout);
		publishLayout.setOnClickListener(this);


		listView = (SwipeListView) findViewById(R.id.uu_listview);
		backgroundView = (ImageView) this.findViewById(R.id.dynamic_background);

		listView = (SwipeListView) findViewById(R.id.uu_listview);




		this.emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
	}

	@Override
	public void onAction() {

		// A refresh always restarts at page 1 with the current page size, regardless of the page
		// field.
		loadDynamics(1, pageSize);

		loading = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.root_we_uu_main_activity);
		TitleBarUtils.setupTitleBarWithLayout(DynamicActivity.this,
				R.color.light_gray);

		initViews();


		// The cached feed is parsed before the page-1 request below is made.
		String dynamics = Settings.getInstance().getDynamics();

		if (!TextUtils.isEmpty(dynamics)) {
			loadDetail(dynamics);
		}




		loadDynamics(1, pageSize);

	}

	public void back(View view) {
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.publish_layout:

			Intent intent = new Intent();
			intent.setClass(this, Publish_dynamic_activity.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so the first launch requests page 1 twice: once
		// there and once here.
		loadDynamics(1, pageSize);
	}

}
