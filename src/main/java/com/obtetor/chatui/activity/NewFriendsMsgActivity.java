/*
 * Shows the friend invitations stored by InviteMessageDao. On creation it removes one repeated
 * invitation from the same sender and drops invitations in the BEINVITEED state whose sender
 * matches a contact's title, then binds the rest to InviteMessageAdapter. The activity registers
 * itself with StateNotifier, and each onNotify refills the adapter with what the DAO returns.
 * Leaving through back or any key sets the level of the "item_new_friends" user-map entry to 0
 * before finishing.
 */
package com.obtetor.chatui.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.obtetor.applib.SystemBarTint;
import com.obtetor.applib.listeners.StateListener;
import com.obtetor.applib.listeners.StateNotifier;
import com.obtetor.applib.parser.AppUtils;
import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.R;
import com.obtetor.chatui.adapter.InviteMessageAdapter;
import com.obtetor.chatui.database.InviteMessageDao;
import com.obtetor.chatui.domain.InviteMessage;
import com.obtetor.chatui.domain.InviteMessage.InviteMesageStatus;
import com.obtetor.chatui.domain.User;
import com.obtetor.chatui.widget.ActionSheetDialog;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NewFriendsMsgActivity extends BaseActivity implements StateListener {
	private static final String TAG = NewFriendsMsgActivity.class.getSimpleName();
	private ListView listView;
	private List<InviteMessage> inviteMessages;
	InviteMessageAdapter adapter;
	ActionSheetDialog widget;
	InviteMessageDao inviteDao;

	@Override
	public void onNotify(){
		Log.v(TAG, "接收到通知----------------接收到通知--------接收到通知");
		boolean imageState = StateNotifier.getInstance().isFlag();
		Log.d(TAG, "MainActivity says: Model state changed: " + String.valueOf(imageState));
		// Clears the adapter and re-adds every message the DAO now returns, so the list matches
		// the stored data at the time of this notification; notifyDataSetChanged then redraws once
		// after all additions.
		adapter.clear();  
		inviteMessages = inviteDao.getMessagesList();
		for(InviteMessage message:inviteMessages){
			adapter.addMessage(message);
		}
		adapter.notifyDataSetChanged();
	}
	/**
	 * Sets the level of the "item_new_friends" entry to 0 only when the user map holds that key,
	 * then closes the screen.
	 */
	public void back(View view) {
		if(((ChatHelper) ChatHelper.getInstance()).getUserMap().get("item_new_friends")!=null){
			((ChatHelper) ChatHelper.getInstance()).getUserMap().get("item_new_friends").setLevel(0);
		}
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_chat_contact_new_friend);
		// From here on, notifications reach onNotify, which uses adapter and inviteDao; both are
		// assigned further down in this method.
		StateNotifier.getInstance().setListener(this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
	        AppUtils.setFullScreen(this, true);
		}
        SystemBarTint mTintManager = new SystemBarTint(this);
        mTintManager.setTintVisible(true);
        mTintManager.setTintResource(R.color.actionbar_gray);
		listView = (ListView) findViewById(R.id.contact_list);
		
		inviteDao=new InviteMessageDao(this);
		inviteMessages = inviteDao.getMessagesList();
		// 找到同一来源的重复邀请时删除靠前的一条并结束查找
		int length = inviteMessages.size();
		// The scan stops at the first sender that appears again later: it removes the earlier
		// entry of that pair and sets i to length to end the outer loop, so at most one entry is
		// removed. Example: senders [a, b, a, b] lose index 0 and become [b, a, b].
		for(int i=0; i<length-1; i++){
			String from_i = inviteMessages.get(i).getFrom();
			for(int j=i+1; j<length; j++){
				if(inviteMessages.get(j).getFrom().equals(from_i)){
					inviteMessages.remove(i);
					i=length;
					break;
				}
			}
		}
		// 去掉已是好友的用户发来的邀请
		Iterator<InviteMessage> iterator=inviteMessages.iterator();
		// Removal goes through the Iterator so the list can shrink while it is walked; the inner
		// break stops at the first matching contact, since the entry is already gone.
		while(iterator.hasNext()){
			InviteMessage inviteMessage=iterator.next();
			for(Map.Entry<String, User> entry:((ChatHelper) ChatHelper.getInstance()).getUserMap().entrySet()){

				if(inviteMessage.getFrom().equals(entry.getValue().getTitle())
						&&inviteMessage.getStatus().equals(InviteMesageStatus.BEINVITEED)){
					iterator.remove();
					break;
				}
			}
		}
		adapter=new InviteMessageAdapter(this, 1, inviteMessages);
		listView.setAdapter(adapter);
		
		listView.setOnItemLongClickListener(new FriendRequestLongClickListener(this));
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Runs for any key, not only back: it resets the "item_new_friends" level and finishes
		// before passing the event on to the superclass.
		if(((ChatHelper) ChatHelper.getInstance()).getUserMap().get("item_new_friends")!=null){
			((ChatHelper) ChatHelper.getInstance()).getUserMap().get("item_new_friends").setLevel(0);
		}
		finish();
		return super.onKeyDown(keyCode, event);
	}

}
