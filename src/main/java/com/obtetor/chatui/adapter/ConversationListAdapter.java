package com.obtetor.chatui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.ObtetorApplication;
import com.obtetor.chatui.R;
import com.obtetor.chatui.domain.PostItem;
import com.obtetor.chatui.domain.RobotUser;
import com.obtetor.chatui.utils.SmileUtils;
import com.obtetor.chatui.utils.TimeUtils;
import com.obtetor.chatui.utils.UserDisplayUtils;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatRoom;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.util.EMLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * ListView adapter for the conversation list. displayList mirrors sourceList and is resynced on
 * each notifyDataSetChanged. Filtering goes through ConversationFilter.
 */
public class ConversationListAdapter extends ArrayAdapter<EMConversation> {

	private static final String TAG = ConversationListAdapter.class.getSimpleName();

	private LayoutInflater inflater;

	private ConversationFilter filter;

	List<EMConversation> sourceList;

	public List<EMConversation> displayList;

	boolean refreshing;

	public ConversationListAdapter(Context context, int textViewResourceId, List<EMConversation> objects) {
		super(context, textViewResourceId, objects);
		this.sourceList = objects;
		displayList = new ArrayList<EMConversation>();
		// displayList is a separate copy, not the same list object as sourceList.
		displayList.addAll(objects);
		inflater = LayoutInflater.from(context);
	}

	/**
	 * 根据消息内容和消息类型获取消息内容提示
	 */
	private String getMessageDigest(EMMessage message, Context context) {
		// Unknown message types return an empty digest after logging. Known types map to a
		// localized label or to the text itself.
		String digest = "";
		switch (message.getType()) {
		case LOCATION: // 位置消息
			if (message.direct == EMMessage.Direct.RECEIVE) {
				digest = getString2(context, R.string.location_recv);
			} else {
				digest = getString2(context, R.string.location_send);
			}
			break;
		case IMAGE: // 图片消息
			ImageMessageBody imageBody = (ImageMessageBody) message.getBody();
			digest = getString2(context, R.string.picture);
			break;
		case VOICE:// 语音消息
			digest = getString2(context, R.string.voice);
			break;
		case VIDEO: // 视频消息
			digest = getString2(context, R.string.video);
			break;
		case TXT: // 文本消息
			// Choice messages show their choice title. Voice-call texts get the voice_call label
			// in front. Any other text shows its body as is.
			if (((ChatHelper) ChatHelper.getInstance()).hasChoice(message)) {
				digest = ((ChatHelper) ChatHelper.getInstance()).getChoiceTitle(message);
			} else if (message.getBooleanAttribute("is_voice_call", false)) {
				TextMessageBody txtBody = (TextMessageBody) message.getBody();
				digest = getString2(context, R.string.voice_call) + txtBody.getMessage();
			} else {
				TextMessageBody txtBody = (TextMessageBody) message.getBody();
				digest = txtBody.getMessage();
			}
			break;
		case FILE: // 普通文件消息
			digest = getString2(context, R.string.file);
			break;
		default:
			Log.v(TAG, "unknow type");
			EMLog.e(TAG, "unknow type");
			return "";
		}

		return digest;
	}

	String getString2(Context context, int resId) {
		return context.getResources().getString(resId);
	}

	@Override
	public Filter getFilter() {
		// The filter is created on first use and reused afterwards. It holds the sourceList
		// reference given here.
		if (filter == null) {
			filter = new ConversationFilter(this, sourceList);
		}
		return filter;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_chat_history, parent, false);
		}

		// The holder is cached in the view tag and built only the first time a view is inflated.
		// Recycled rows skip the findViewById calls.
		ConversationViewHolder holder = (ConversationViewHolder) convertView.getTag();
		if (holder == null) {
			holder = new ConversationViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.unreadView = (TextView) convertView.findViewById(R.id.unread_msg_number);
			holder.lastMessageView = (TextView) convertView.findViewById(R.id.message);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.avatar);
			holder.sendFailView = convertView.findViewById(R.id.msg_state);
			holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.list_itease_layout);
			convertView.setTag(holder);
		}

		if (position % 2 == 0) {
			holder.rowLayout.setBackgroundResource(com.obtetor.chatui.R.drawable.item_chat_bg_2);
		} else {
			holder.rowLayout.setBackgroundResource(com.obtetor.chatui.R.drawable.item_chat_bg_2);
		}

		// 获取与此用户/群组的会话
		EMConversation conversation = getItem(position);
		// 获取用户username或者群组groupid
		String username = conversation.getUserName();

		// userId is resolved once and then used for the group, chat room, avatar and nickname
		// lookups below.
		final String userId = UserDisplayUtils.findUserByUsername(username).getUsername();

		if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
			// 群聊消息，显示群聊头像
			PostItem chatGroup = ((ChatHelper) ChatHelper
					.getInstance()).findGroup(userId);
			// A known group shows its creator as the name. An unknown group falls back to the id.
			holder.nameView.setText(chatGroup != null ? chatGroup.getCreator() : userId);
			// Only the group whose id equals the item_approver_group_id resource gets the approver
			// icon. All other groups get the plain group icon.
			if (chatGroup != null && chatGroup.getId().equals(getContext().getResources().getString(R.string.item_approver_group_id))) {
				holder.avatarView.setImageResource(R.drawable.item_group_approver);
			} else {
				holder.avatarView.setImageResource(R.drawable.item_group);
			}

		} else if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
			holder.avatarView.setImageResource(R.drawable.chat_room_icon);
			EMChatRoom room = EMChatManager.getInstance().getChatRoom(userId);
			// 显示聊天室名称
			holder.nameView.setText(room != null && !TextUtils.isEmpty(room.getName()) ? room.getName() : userId);
		} else {
			// 如果是个人消息，显示个人头像
			if (!username.equals("boyuyunadmin")) {
				// The boyuyunadmin conversation skips the avatar loader, because its icon is set
				// explicitly below.
				UserDisplayUtils.loadUserAvatar(getContext(), userId, holder.avatarView);
			}
			// Fixed entries get fixed titles: item_groups, item_new_friends and boyuyunadmin.
			if (userId.equals("item_groups")) {
				holder.nameView.setText("群聊");
			} else if (userId.equals("item_new_friends")) {
				holder.nameView.setText("申请与通知");
			} else if (username.equals("boyuyunadmin")) {
				holder.nameView.setText("通知");
				holder.avatarView.setImageResource(R.drawable.system_notice_icon);
			}
			// 设置用户昵称
			Map<String, RobotUser> robotMap = ((ChatHelper) ChatHelper
					.getInstance()).getFriendMap();
			// A friend-map entry supplies the nickname, falling back to userId when the nickname
			// is empty. Users not in the map get their name from UserDisplayUtils.
			if (robotMap != null && robotMap.containsKey(userId)) {
				// 设置机器人昵称
				String nick = (robotMap.get(userId)).getNick();
				if (!TextUtils.isEmpty(nick)) {
					holder.nameView.setText(nick);
				} else {
					holder.nameView.setText(userId);
				}
			} else {
				// 设置用户昵称
				UserDisplayUtils.setUserDisplayName(userId, holder.nameView);
			}
		}
		// INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift
		// when the count drops to zero.
		if (conversation.getUnreadMsgCount() > 0) {
			// 显示与此用户的消息未读数
			holder.unreadView.setText(String.valueOf(conversation.getUnreadMsgCount()));
			holder.unreadView.setVisibility(View.VISIBLE);
		} else {
			holder.unreadView.setVisibility(View.INVISIBLE);
		}

		// The message text, time and failure marker are bound only when the conversation has at
		// least one message.
		if (conversation.getMsgCount() != 0) {
			// 把最后一条消息的内容作为item的message内容
			EMMessage lastMessage = conversation.getLastMessage();
			 // The "type" attribute selects a prefix: notice and approve have their own labels,
			 // and any other value uses the default label. No attribute means no prefix.
			 String message_type = lastMessage.getStringAttribute("type",
			 "");
			 if(!TextUtils.isEmpty(message_type)) {
			 // 按消息类型选择前缀
			 String message_mark = "";
			 if(message_type.equals("notice")){
			 message_mark =
			 ObtetorApplication.getInstance().getResources().getString(R.string.message_type_notice);
			 }else if(message_type.equals("approve")){
			 message_mark =
			 ObtetorApplication.getInstance().getResources().getString(R.string.message_type_approve);
			 }else{
			 message_mark =
			 ObtetorApplication.getInstance().getResources().getString(R.string.message_type_default);
			 }
			
			 // SmileUtils turns the digest into spannable text with emoticons. BufferType
			 // SPANNABLE keeps those spans.
			 holder.lastMessageView.setText(message_mark +
			 SmileUtils.getSmiledText(getContext(), getMessageDigest(lastMessage,
			 getContext())), TextView.BufferType.SPANNABLE);
			
			 } else {
			 holder.lastMessageView.setText(SmileUtils.getSmiledText(getContext(),
			 getMessageDigest(lastMessage, getContext())),
			 TextView.BufferType.SPANNABLE);
			 }

			 holder.timeView.setText(TimeUtils.getSessionTimeText(new Date(lastMessage.getMsgTime())));

			// The failure marker appears only for an outgoing last message whose status is FAIL.
			if (lastMessage.direct == EMMessage.Direct.SEND && lastMessage.status == EMMessage.Status.FAIL) {
				holder.sendFailView.setVisibility(View.VISIBLE);
			} else {
				holder.sendFailView.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// While refreshing is false, every notify recopies sourceList into displayList. Changes
		// made to displayList in between are replaced.
		if (!refreshing) {
			displayList.clear();
			displayList.addAll(sourceList);
			refreshing = false;
		}
	}
}
