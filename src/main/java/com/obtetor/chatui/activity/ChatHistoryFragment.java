/*
 * Shows a list of conversations, one per contact or group that has at least one stored message,
 * and lets the user delete one from a long-press menu. onActivityCreated wires up the list, the
 * search box and their listeners. onResume and onHiddenChanged rebuild the adapter from
 * loadConversations whenever the fragment becomes visible, so the list picks up new messages.
 * loadConversations walks the cached user map and the joined groups, keeps those whose
 * conversation holds messages, and sorts them with ConversationComparator. Deleting removes the
 * conversation and its invite messages, updates the adapter in place, then asks MainActivity to
 * refresh the unread badge.
 */
package com.obtetor.chatui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.R;
import com.obtetor.chatui.adapter.ConversationAdapter;
import com.obtetor.chatui.database.InviteMessageDao;
import com.obtetor.chatui.domain.User;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContact;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 会话历史fragment
 */
public class ChatHistoryFragment extends Fragment {
	private ListView listView;
	private RelativeLayout container;
	/**
	 * Last value passed to onHiddenChanged; onResume skips reloading while the fragment is hidden
	 * behind another tab.
	 */
	private boolean hidden;
	/**
	 * User map taken from ChatHelper; loadConversations iterates its values, so it must be set
	 * before the first load.
	 */
	private Map contacts;
	ConversationAdapter adapter;
	InputMethodManager inputMethodManager;
    ImageButton clearSearchButton;
    EditText searchInput;
    private TextView emptyTextView;
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_conversation_history, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		emptyTextView = (TextView) getView().findViewById(R.id.search_empty_view);
		// Must be assigned before loadConversations is called two lines below, because that method
		// reads this map.
		contacts = ((ChatHelper) ChatHelper.getInstance()).getUserMap();
		listView = (ListView) getView().findViewById(R.id.list);
		
		adapter = new ConversationAdapter(getActivity(),1, loadConversations());
		listView.setAdapter(adapter);
		
        String st1 = getResources().getString(R.string.Cant_chat_with_yourself);
		// The "cannot chat with yourself" text is resolved here and handed to the click listener.
		listView.setOnItemClickListener(new ConversationItemClickListener(this,st1));
		registerForContextMenu(listView);
		listView.setOnTouchListener(new HideKeyboardOnTouchListener(this));
		
		searchInput = (EditText) getView().findViewById(R.id.query);
		clearSearchButton = (ImageButton) getView().findViewById(R.id.search_clear);
        searchInput.addTextChangedListener(new SearchTextWatcher2(this));
        clearSearchButton.setOnClickListener(new ClearSearchClickListener2(this));
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		getActivity().getMenuInflater().inflate(R.menu.delete_message, menu);
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		boolean ret = false;
		if (item.getItemId() == R.id.delete_message) {
			AdapterContextMenuInfo info = (AdapterContextMenuInfo) item.getMenuInfo();
			// The adapter holds both users and groups; treating each as EMContact lets one
			// getUsername call yield the conversation key.
			EMContact tobeDeleteUser = (EMContact) adapter.getItem(info.position);
			// 删除此会话
			boolean isGroup = tobeDeleteUser instanceof EMGroup;
			EMChatManager.getInstance().deleteConversation(tobeDeleteUser.getUsername(), isGroup);
			InviteMessageDao inviteMessageDao = new InviteMessageDao(getActivity());
			inviteMessageDao.removeInviteMessage(tobeDeleteUser.getUsername());
			adapter.remove(tobeDeleteUser);
			adapter.notifyDataSetChanged();
			
			// 更新消息未读数
			((MainActivity)getActivity()).updateUnreadLabel();
			ret = true;
		}else{
			ret = super.onContextItemSelected(item);
		}
		return ret;
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		this.hidden = hidden;
		if (!hidden) {
			reloadAdapter();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (!hidden) {
			reloadAdapter();
		}
	}

	/**
	 * Replaces the adapter instead of updating it, so every reload queries all conversations
	 * again.
	 */
	private void reloadAdapter() {
		adapter = new ConversationAdapter(getActivity(),R.layout.row_chat_preview, loadConversations());
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}
		
	private List loadConversations() {
		List chatUsers = new ArrayList();
		
		// 过滤掉messages size为0的conversation
		Iterator iterator = contacts.values().iterator();
		while(iterator.hasNext()) {
		    User user = (User) iterator.next();
	        // The value is the conversation's total message count, so a contact whose messages are
	        // all read is still listed; only a count of zero skips the contact.
	        int unReadMsgCount = EMChatManager.getInstance().getConversation(user.getUsername()).getMsgCount();
	        if (unReadMsgCount > 0) {
	            chatUsers.add(user);
	        }
		    
		}

		// Groups are keyed by group id, so the finished list mixes User and EMGroup elements.
		for (EMGroup group:EMGroupManager.getInstance().getAllGroups()) {
		    int unReadMsgCount = EMChatManager.getInstance().getConversation(group.getGroupId()).getMsgCount();
		    if (unReadMsgCount > 0){
		        chatUsers.add(group);
		    }
		}

		sortConversations(chatUsers);
		return chatUsers;
	}
	
	/**
	 * 对会话列表排序
	 */
	private void sortConversations(List conversationList) {
		// Sorts in place; loadConversations returns this same list object.
		Collections.sort(conversationList, new ConversationComparator(this));
	}

}
