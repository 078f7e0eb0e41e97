/*
 * Shows the public chat rooms in a list with a footer view for loading more. loadChatRooms runs
 * FetchChatRoomsTask on a new thread each time it is called; the fields cursor, hasMore, isLoading
 * and isFirstLoad, together with the page size of 20, hold the paging state. A
 * ChatRoomChangeListener is registered with EMChatManager in onCreate and removed in onDestroy,
 * and item clicks and scrolling go to ChatRoomClickListener and ChatRoomScrollListener.
 */
package com.obtetor.chatui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obtetor.applib.SystemBarTint;
import com.obtetor.applib.parser.AppUtils;
import com.obtetor.chatui.R;
import com.easemob.chat.EMChatManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示公开聊天室
 * 
 */
public class PublicChatRoomsActivity extends BaseActivity {

	ListView listView;
	ProgressBar progressBar;
	ChatRoomListAdapter adapter;
	List chatRooms;
	boolean isLoading;
	boolean hasMore = true;
	String cursor;
	/**
	 * Fixed page size of 20 rooms.
	 */
	private final int pageSize = 20;
	LinearLayout footerLayout;
	ProgressBar footerProgressBar;
	TextView footerTextView;
	private TextView titleView;
	boolean isFirstLoad = true;
	private ChatRoomChangeListener chatRoomChangeListener;
	
	
	/**
	 * Each call starts a separate background thread running FetchChatRoomsTask.
	 */
	final void loadChatRooms(){
		new Thread(new FetchChatRoomsTask(PublicChatRoomsActivity.this)).start();
	}
	public void back(View view) {
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_chatroom);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
	        AppUtils.setFullScreen(this, true);
		}

        SystemBarTint mTintManager = new SystemBarTint(this);
        mTintManager.setTintVisible(true);
        mTintManager.setTintResource(R.color.actionbar_gray);
		progressBar = (ProgressBar) findViewById(R.id.fl_progress);
		listView = (ListView) findViewById(R.id.contact_list);
		titleView = (TextView) findViewById(R.id.titlebar_title);
		titleView.setText(getResources().getString(R.string.open_chat));
		
		chatRooms = new ArrayList();
		View footView = getLayoutInflater().inflate(R.layout.listview_footer, null);
		footerLayout = (LinearLayout) footView.findViewById(R.id.layout_footer);
		footerProgressBar = (ProgressBar) footView.findViewById(R.id.pb_header_progress);
		footerTextView = (TextView) footView.findViewById(R.id.tv_header_name);
		// The footer is added as not selectable, and its inner layout stays hidden until it is
		// needed for loading more.
		listView.addFooterView(footView, null, false);
		footerLayout.setVisibility(View.GONE);
		loadChatRooms();
		chatRoomChangeListener = new ChatRoomChangeListener(PublicChatRoomsActivity.this);
		// Registered here and paired with the removal in onDestroy.
		EMChatManager.getInstance().addChatRoomChangeListener(chatRoomChangeListener);
		listView.setOnItemClickListener(new ChatRoomClickListener(PublicChatRoomsActivity.this));
		// 添加滚动监听
		listView.setOnScrollListener(new ChatRoomScrollListener(PublicChatRoomsActivity.this));
	}

	@Override
	protected void onDestroy() {
		// The listener is removed only if it was registered, then nulled so it is not removed
		// again.
		if (chatRoomChangeListener != null) {
			EMChatManager.getInstance().removeChatRoomChangeListener(chatRoomChangeListener);
			chatRoomChangeListener = null;
		}
		super.onDestroy();
	}
	
	
}
