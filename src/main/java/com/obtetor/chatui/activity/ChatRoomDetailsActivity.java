/*
 * Reads the room id from the intent and looks the room up in EMChatManager. When the room is
 * found, it fills the shared group-details layout with the room's name and id, hides the block and
 * blacklist rows that rooms don't use, shows the current members in a grid, and hands the rest to
 * RoomFetchTask on a new thread.
 */
package com.obtetor.chatui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.obtetor.chatui.R;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatRoom;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat room's details ("roomId"): its name, member count and members, fetched from the server
 * on a worker thread while the loading view shows.
 */
public class ChatRoomDetailsActivity extends BaseActivity {
	String roomId;
	EMChatRoom chatRoom;
	MemberListAdapter memberAdapter;
	View loadingView;
	View addMemberButton;
	View removeMemberButton;
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		roomId = getIntent().getStringExtra("roomId");
		chatRoom = EMChatManager.getInstance().getChatRoom(roomId);
		// An unknown id ends the activity before any layout is set, so none of the view lookups
		// run.
		if (chatRoom == null) {
			finish();
			return;
		}
		setContentView(R.layout.activity_group_details);
		((TextView) findViewById(R.id.group_name)).setText(chatRoom.getName());
		((TextView) findViewById(R.id.tv_group_id_value)).setText(roomId);
		((TextView) findViewById(R.id.tvgroup_name)).setText(chatRoom.getName());
		loadingView = findViewById(R.id.loading);
		addMemberButton = findViewById(R.id.btn_exit_grp);
		removeMemberButton = findViewById(R.id.btn_exitdel_grp);
		findViewById(R.id.rl_switch_block_groupmsg).setVisibility(View.GONE);
		findViewById(R.id.rl_blacklist).setVisibility(View.GONE);
		// The members go into a new list for the adapter, rather than handing the adapter the
		// room's own collection.
		List members = new ArrayList(chatRoom.getMembers());
		memberAdapter = new MemberListAdapter(this, this, R.layout.gridviewitem, members);
		((GridView) findViewById(R.id.gridview)).setAdapter(memberAdapter);
		new Thread(new RoomFetchTask(this)).start();
	}

	public void back(View view) {
		finish();
	}
}
