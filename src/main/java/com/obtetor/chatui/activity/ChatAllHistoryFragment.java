/*
 * Conversation list tab hosted by MainActivity, which it casts to for the conflict state and the
 * unread label. loadConversations filters the SDK's conversations, marks the hidden ones as read,
 * and sorts the rest through Pairs of last-message time and conversation. refreshConversations
 * copies the result into the single list the adapter was given. The list is rebuilt on resume and
 * when the fragment becomes visible, unless MainActivity reports a conflict. A long press deletes
 * a conversation along with its invite messages. A local broadcast receiver for a nickname action
 * lives from onActivityCreated until onDestroy.
 */
package com.obtetor.chatui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.util.Pair;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetor.applib.chat.ChatHelper;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.R;
import com.obtetor.chatui.adapter.ConversationListAdapter;
import com.obtetor.chatui.database.FriendDao;
import com.obtetor.chatui.database.InviteMessageDao;
import com.obtetor.chatui.utils.CommonUtils;
import com.obtetor.chatui.utils.TitleBarUtils;
import com.obtetor.chatui.widget.AddMenuPopupWindow;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

/**
 * 消息列表页面
 */
public class ChatAllHistoryFragment extends Fragment implements
		View.OnClickListener {
	static final String TAG = ChatAllHistoryFragment.class
			.getSimpleName();
	RelativeLayout connectionLayout;
	TextView connectionText;
	private InputMethodManager inputMethodManager;
	/**
	 * The adapter is given this same list object, so refreshes must clear and refill it in place.
	 * Assigning a new list would leave the adapter showing stale data.
	 */
	private List conversations = new ArrayList();
	private ListView conversationList;
	EditText searchEdit;
	ConversationListAdapter conversationAdapter;
	ImageButton clearButton;
	/**
	 * Set by onHiddenChanged so that onResume skips rebuilding while another tab is showing.
	 */
	private boolean hidden;
	private View popupAnchor;
	private RelativeLayout searchButtonLayout;
	AddMenuPopupWindow popupMenu;
	private LocalBroadcastManager localBroadcastManager;// 本地广播
	private BroadcastReceiver receiver;

	private void sortConversations(List conversations) {
		Collections.sort(conversations, new ConversationTimeComparator(this));
	}

	// Collects the conversations to show, marking hidden ones (non-contacts, missing or blocked groups) as read.
	private List loadConversations() {

		Hashtable conversations = EMChatManager
				.getInstance().getAllConversations();
		List conversationPairs = new ArrayList();
		// Hashtable methods lock the table itself, so holding that lock keeps the SDK from
		// changing it while its values are iterated.
		synchronized (conversations) {

			Context context = ChatHelper
					.getInstance().getAppContext();
			// The current user's id is added so that conversations with oneself pass the filter
			// below.
			List friendDao = new FriendDao(context).getBlackListUsers();
			friendDao.add(Settings.getInstance()
					.getCurrentUserId());
			for (EMConversation conversation : (Collection<EMConversation>) conversations.values()) {

				// Conversations without messages are neither shown nor marked read.
				if (conversation.getAllMessages().size() != 0) {
					// A single chat is shown only if its peer is the fixed user name in this
					// condition or appears in the list above. Any other single chat is marked read
					// and skipped.
					if ((conversation.getType() == com.easemob.chat.EMConversation.EMConversationType.Chat)
							&& !conversation.getUserName().equals("boyuyunadmin")
							&& !friendDao.contains(conversation.getUserName())) {
						EMChatManager.getInstance()
								.getConversation(conversation.getUserName())
								.markAllMessagesAsRead();
						continue;
					}
					// Group chats are hidden and marked read when the group cannot be found, or
					// when its remark equals "isBlock". The else-if runs only once the group is
					// known to exist.
					if (conversation.getType() == com.easemob.chat.EMConversation.EMConversationType.GroupChat
							&& (((com.obtetor.chatui.ChatHelper) ChatHelper
									.getInstance()).findGroup(conversation
									.getUserName()) == null)) {
						EMChatManager.getInstance()
								.getConversation(conversation.getUserName())
								.markAllMessagesAsRead();
					} else if (conversation.getType() == com.easemob.chat.EMConversation.EMConversationType.GroupChat
							&& (((com.obtetor.chatui.ChatHelper) ChatHelper
									.getInstance()).findGroup(conversation
									.getUserName()).getRemark() != null)
							&& (((com.obtetor.chatui.ChatHelper) ChatHelper
									.getInstance()).findGroup(conversation
									.getUserName()).getRemark()
									.equals("isBlock"))) {
						EMChatManager.getInstance()
								.getConversation(conversation.getUserName())
								.markAllMessagesAsRead();
					} else {
						// The boxed last-message time travels with the conversation so that
						// ConversationTimeComparator can order the pairs.
						conversationPairs.add(new Pair(Long.valueOf(
								conversation.getLastMessage().getMsgTime()),
								conversation));
					}
				}

			}
		}

		// A failed sort is logged, and the pairs are still returned in unsorted order. Example: a
		// single chat with a listed peer, a group marked "isBlock" and an empty conversation yield
		// a one-item list.
		try {
			sortConversations(conversationPairs);
		} catch (Exception e) {
			e.printStackTrace();
		}

		List emps = new ArrayList();
		for (Pair pair : (List<Pair>) conversationPairs) {
			emps.add(pair.second);
		}
		return emps;
	}

	/**
	 * The keyboard is hidden only when the window's soft-input mode is not already STATE_HIDDEN
	 * and some view has focus, since the window token comes from that focused view.
	 */
	void hideKeyboard() {
		// 先隐藏键盘
		if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
			if (getActivity().getCurrentFocus() != null)
				inputMethodManager.hideSoftInputFromWindow(getActivity()
						.getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);

	}

	public View.OnClickListener popupClickListener = new PopupMenuClickListener(this);

	public void showPopup(android.content.Context context) {
		popupMenu = new AddMenuPopupWindow(getActivity(), popupClickListener,
				TAG);
		// The vertical offset is the anchor's height plus the status bar height, which places the
		// menu at the top right just under the title area.
		int height = popupAnchor.getHeight()
				+ CommonUtils.getStatusBarHeight();
		popupMenu.showAtLocation((View) getActivity()
				.findViewById(R.id.popupAnchor), Gravity.RIGHT
				| Gravity.TOP, 0, height);
	}

	protected void refreshConversations() {
		this.conversations.clear();
		List conversations = loadConversations();
		this.conversations.addAll(conversations);
		// The adapter is null until onActivityCreated has run.
		if (this.conversationAdapter != null)
			this.conversationAdapter.notifyDataSetChanged();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// After a conflict restart, the saved flag skips all setup and leaves views, adapter and
		// broadcast manager null. The null check in onDestroy relies on this.
		if ((savedInstanceState != null)
				&& (savedInstanceState.getBoolean("isConflict", false)))
			return;
		this.inputMethodManager = ((InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE));
		this.connectionLayout = ((RelativeLayout) getView().findViewById(
				R.id.connection_layout));
		this.connectionText = ((TextView) this.connectionLayout
				.findViewById(R.id.connection_error_text));
		this.popupAnchor = ((RelativeLayout) getView().findViewById(
				R.id.popupAnchor));
		this.searchButtonLayout = ((RelativeLayout) getView().findViewById(
				R.id.searchButton_layout));
		this.searchButtonLayout.setOnClickListener(new SearchLayoutClickListener(this));
		List conversations = loadConversations();
		this.conversations.addAll(conversations);
		this.conversationList = ((ListView) getView().findViewById(R.id.list));
		this.conversationAdapter = new ConversationListAdapter(getActivity(),
				1, this.conversations);
		this.conversationList.setAdapter(this.conversationAdapter);
		// When the blacklist is already synced, the list loaded just above is rebuilt straight
		// away through refreshConversations.
		if (ChatHelper.getInstance().isBlacklistSynced()) {
			Log.v(TAG, "sfq-refreshui");
			refreshConversations();
		}
		final String str = getResources().getString(
				R.string.fragment_activity_title_chat);
		this.conversationList.setOnItemClickListener(new ConversationItemClickListener(this, str));
		registerForContextMenu(this.conversationList);
		this.conversationList.setOnTouchListener(new ConversationListTouchListener(this));
		this.searchEdit = ((EditText) getView().findViewById(R.id.input_search));
		String strSearch = getResources().getString(R.string.hint_search);
		this.searchEdit.setHint(strSearch);
		this.clearButton = ((ImageButton) getView().findViewById(
				R.id.search_clear));
		this.searchEdit.addTextChangedListener(new ConversationSearchWatcher(this));
		this.clearButton.setOnClickListener(new SearchClearClickListener(this));

		localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
		IntentFilter superToChatIntentFilter = new IntentFilter();
		superToChatIntentFilter.addAction("android.intent.action.CART_NICKNAME");
		receiver = new NicknameChangeReceiver(this);
		// Registered with LocalBroadcastManager, so only broadcasts sent inside this app reach
		// NicknameChangeReceiver. It is unregistered in onDestroy.
		localBroadcastManager.registerReceiver(receiver, superToChatIntentFilter);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		InviteMessageDao deleteNum;
		boolean deleteMessage = false;
		boolean deleteConversation = false;
		// delete_message also removes the stored messages, through the third argument of
		// deleteConversation, while delete_conversation keeps them. Either way the conversation,
		// its invite messages and its adapter row are removed, and MainActivity's unread label is
		// updated.
		if (item.getItemId() == R.id.delete_message) {
			deleteMessage = true;
			deleteConversation = true;
		} else if (item.getItemId() == R.id.delete_conversation) {
			deleteConversation = true;
			deleteMessage = false;
		}
		EMConversation tobeDeleteCons = (EMConversation) this.conversationAdapter
				.getItem(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position);
		EMChatManager
				.getInstance()
				.deleteConversation(tobeDeleteCons.getUserName(),
						tobeDeleteCons.isGroup(), deleteMessage);
		deleteNum = new InviteMessageDao(getActivity());
		deleteNum.removeInviteMessage(tobeDeleteCons.getUserName());
		this.conversationAdapter.remove(tobeDeleteCons);
		this.conversationAdapter.notifyDataSetChanged();

		((MainActivity) getActivity()).updateUnreadLabel();
		return deleteConversation ? true : super.onContextItemSelected(item);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		getActivity().getMenuInflater().inflate(
				R.menu.chataall_contextmenu_conversation, menu);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The title bar is set up before the layout is inflated.
		TitleBarUtils.setupTitleBar(getActivity());
		return inflater.inflate(R.layout.obtetor_fragment_conversation_history,
				container, false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// 注销广播
		if (localBroadcastManager != null)
			localBroadcastManager.unregisterReceiver(receiver);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		this.hidden = hidden;
		if (!hidden)
			refreshConversations();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Skipped while hidden or while MainActivity is in conflict state; onHiddenChanged
		// refreshes the list when the tab reappears.
		if ((!this.hidden) && (!((MainActivity) getActivity()).isConflict))
			refreshConversations();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// onActivityCreated reads isConflict back to skip setup. account_removed is saved only
		// when there is no conflict.
		if (((MainActivity) getActivity()).isConflict)
			outState.putBoolean("isConflict", true);
		else if (((MainActivity) getActivity()).isAccountRemoved())
			outState.putBoolean("account_removed", true);
	}

}
