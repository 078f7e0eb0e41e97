/*
 * Collects an optional reason and sends a friend request for the user named in the intent.
 * onCreate reads userNick, userName and userId and shows the nickname in the title. ok passes the
 * typed reason to sendFriendRequest. That method first checks the locally stored contacts; if the
 * user is already among them, it shows an alert instead of sending. Otherwise it shows a loading
 * dialog and runs AddContactTask on a new thread. Any touch that reaches the activity closes the
 * screen.
 */
package com.obtetor.chatui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtetor.chatui.R;
import com.obtetor.chatui.database.ContactDataStore;
import com.obtetor.chatui.domain.User;
import com.obtetor.chatui.widget.view.LoadingDialog2;

import java.util.LinkedList;
import java.util.List;

public class EditFriendReason extends BaseActivity {
	private ImageView avatarView;
	private TextView titleView;
	private EditText reasonInput;
	private Button addButton;
	private String userName;
	private String userId;
	LoadingDialog2 loadingDialog;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.root_we_add_user_reason);
		titleView = (TextView) findViewById(R.id.name);
		addButton = (Button) findViewById(R.id.ok_add_friend);
		avatarView = (ImageView) findViewById(R.id.avatar);
		reasonInput = (EditText) findViewById(R.id.edit_note);
		String userNick = getIntent().getStringExtra("userNick");
		userName= getIntent().getStringExtra("userName");
		userId= getIntent().getStringExtra("userId");
		// A missing userName or userId closes the screen.
		if(TextUtils.isEmpty(userName)||TextUtils.isEmpty(userId)){
			finish();
		}
		titleView.setText("添加 " + userNick +" 为好友");
		reasonInput.setVisibility(View.VISIBLE);
	}
	public void cancel(View view) {
		finish();
	}

	public void ok(View view) {
			String reason = reasonInput.getText().toString();
			sendFriendRequest(userName,userId,reason);
	}

	public void sendFriendRequest(String userName ,String userID,String reason) {
		// Loads the stored contacts. The match below uses the username, not the userID passed in.
		ContactDataStore dbReader = new ContactDataStore(this);
		List<User> users = new LinkedList<User>();
		User currentUser;
		users = dbReader.loadContacts();
		
		List<String> userNames = new LinkedList<String>();
		for(int i =0; i<users.size();i++){
			currentUser = users.get(i);
			userNames.add(currentUser.getUsername());
		}
		// A stored contact with this username means the user is already a friend in blacklisted
		// state. The alert tells the user to remove them from the blacklist, and no request is
		// sent.
		if (userNames.contains(userName)) {
			startActivity(new Intent(this, AlertDialog.class).putExtra(
					"msg", "此用户已是你好友(被拉黑状态)，从黑名单列表中移出即可"));
				return;
		}
		// A new dialog is created on each call, and touches outside it do not close it.
		loadingDialog =  new LoadingDialog2(this);
		String st = getResources().getString(R.string.root_we_send_add_request);
		loadingDialog.setMessage(st);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		// The request runs off the UI thread; AddContactTask receives this activity, the target id
		// and the reason.
		new Thread(new AddContactTask(this,userID,reason)).start();
	}

	/**
	 * Any touch that reaches the activity rather than a child view closes it.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}
}
