/*
 * Lists the chat rooms known to EMChatManager and handles taps, long presses and touches through
 * separate listener classes that each receive this activity. onCreate sets up the full-screen
 * tinted status bar, publishes itself in the static instance field and builds the adapter.
 * onResume fetches the room list again and installs a new adapter, so changes made on other
 * screens show on return.
 */
package com.obtetor.chatui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import com.obtetor.applib.SystemBarTint;
import com.obtetor.applib.parser.AppUtils;
import com.obtetor.chatui.R;
import com.obtetor.chatui.adapter.ChatRoomAdapter;
import com.easemob.chat.EMChatManager;

import java.util.List;

public class ChatRoomActivity extends BaseActivity {
    /**
     * Refers to the live activity from onCreate until onDestroy clears it; code reading it must
     * allow for null.
     */
    public static ChatRoomActivity instance;
	private ListView chatRoomList;
	protected List chatRooms;
	ChatRoomAdapter adapter;
	InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_chat_rooms);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppUtils.setFullScreen(this, true);
        }
        SystemBarTint tintManager = new SystemBarTint(this);
        tintManager.setTintVisible(true);
        tintManager.setTintResource(R.color.notify_bar);

		// Published here so outside classes can reach this activity while it exists.
		instance = this;
		inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

		chatRooms = EMChatManager.getInstance().getAllChatRooms();
		
		chatRoomList = (ListView) findViewById(R.id.list);
		adapter = new ChatRoomAdapter(this,1, chatRooms);
		
		chatRoomList.setAdapter(adapter);
		
	
		chatRoomList.setOnItemClickListener(new ChatRoomItemClickListener(this));

		chatRoomList.setOnItemLongClickListener(new ChatRoomItemLongClickListener(this));
		
		chatRoomList.setOnTouchListener(new ChatRoomTouchListener(this));
	}
	
	/**
	 * Has the View-parameter signature used by layout onClick attributes; opens the public group
	 * list.
	 */
	public void onPublicGroups(View view){
		startActivity(new Intent(this, PublicGroupsActivity.class));
	}

	public void back(View view) {
		finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

	@Override
	public void onResume() {
		super.onResume();
		// The list is fetched again rather than reusing the one from onCreate, so rooms joined or
		// left while away appear.
		chatRooms = EMChatManager.getInstance().getAllChatRooms();
		adapter = new ChatRoomAdapter(this,1, chatRooms);
		chatRoomList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

}
