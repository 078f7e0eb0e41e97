/*
 * Picks a contact to forward a message to, asks for confirmation, then opens a chat with that
 * contact. selectContact remembers the chosen user and shows an AlertDialog with a cancel option.
 * A RESULT_OK answer finishes the open ChatActivity, if any, and starts a new one carrying the
 * target's id, display name and "forward_msg_id".
 */
package com.obtetor.chatui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.obtetor.chatui.R;
import com.obtetor.chatui.domain.User;

public class ForwardMessageActivity extends PickContactNoCheckboxActivity {

	private String forwardMsgId;
	private User targetUser;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			Log.v("ForwardMessageActivity", "ForwardMessageActivity");
		forwardMsgId = getIntent().getStringExtra("forward_msg_id");
	}
	
	@Override
	protected void selectContact(int position) {
		
		targetUser = adapter.getUser(position);
		Intent intent =new Intent(ForwardMessageActivity.this, AlertDialog.class); 
		intent.putExtra("cancel", true);
		intent.putExtra("titleIsCancel", true);
		// The display name is the company when it is set, otherwise the nick; the chat below uses
		// the same rule.
		intent.putExtra("msg", getString(R.string.tranpond_to,(TextUtils.isEmpty(targetUser.getCompany())? targetUser.getNick():targetUser.getCompany())));
		startActivityForResult(intent, 1);
		
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == RESULT_OK){
			try {
				// Any exception here is ignored, so the forward still goes ahead.
				ChatActivity.activityInstance.finish();
			} catch (Exception e) {
			}
			Intent intent = new Intent(ForwardMessageActivity.this, ChatActivity.class);
				if(targetUser==null)
					return;
				String username = TextUtils.isEmpty(targetUser.getCompany())? targetUser.getNick(): targetUser.getCompany();
				
				// The value from getTitle is passed as the chat's userId.
				intent.putExtra("userId", targetUser.getTitle());
				intent.putExtra("username", username);
			intent.putExtra("forward_msg_id", forwardMsgId);
			startActivity(intent);
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
