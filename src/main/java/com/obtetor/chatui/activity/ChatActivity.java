/*
 * onCreate reads the chat type, sets the title, joins a chat room when needed, opens the
 * conversation and fills the list through ChatAdapter, then forwards any message named in the
 * intent. Every outgoing message, whether typed, recorded, picked, located or forwarded, goes
 * through sendMessage, which stores it and refreshes the adapter. onActivityResult handles two
 * kinds of result: long-press menu choices come under REQUEST_CONTEXT_MENU with the row in
 * "position", and pickers answer under their own request codes. SDK events reach this screen only
 * between onResume and onPause; onDestroy clears activityInstance and leaves a joined chat room.
 */
package com.obtetor.chatui.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.R;
import com.obtetor.chatui.adapter.ChatAdapter;
import com.obtetor.chatui.domain.PostItem;
import com.obtetor.chatui.utils.UserDisplayUtils;
import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.EMValueCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatRoom;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.FileMessageBody;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.LocationMessageBody;
import com.easemob.chat.MessageBody;
import com.easemob.chat.NormalFileMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VideoMessageBody;
import com.easemob.chat.VoiceMessageBody;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

/**
 * A conversation: "chatType" 1 (default) with the user "userId" (shown by name), 2 with
 * the group "groupId", 3 in the chat room "groupId". Text is typed and sent, a voice is recorded
 * while the press-to-speak button is held; the more panel sends
 * a picture, a location, a video or a file, and starts voice and video calls. A long-pressed
 * message can be copied, deleted or forwarded, a file opened, and a picture, video or file saved to the
 * phone's downloads; "forward_msg_id" forwards that message here.
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener, EMEventListener {
	/**
	 * Values of the "chatType" extra; any other value is titled and joined as a chat room, because
	 * only 2 takes the group branch.
	 */
	static final int CHATTYPE_SINGLE = 1;
	static final int CHATTYPE_GROUP = 2;
	static final int CHATTYPE_CHATROOM = 3;
	/**
	 * Request codes for screens started for a result; replies to REQUEST_CONTEXT_MENU carry one of
	 * the RESULT_ codes below as their resultCode instead of RESULT_OK.
	 */
	private static final int REQUEST_CONTEXT_MENU = 3;
	private static final int REQUEST_PICTURE = 4;
	private static final int REQUEST_LOCATION = 5;
	private static final int REQUEST_VIDEO = 6;
	private static final int REQUEST_FILE = 7;
	/**
	 * Menu answers compared with resultCode; they do not clash with Activity's RESULT_OK (-1) or
	 * RESULT_CANCELED (0).
	 */
	private static final int RESULT_COPY = 1;
	private static final int RESULT_DELETE = 2;
	private static final int RESULT_FORWARD = 3;
	private static final int RESULT_OPEN = 4;
	private static final int RESULT_DOWNLOAD = 5;

	/** The open chat screen, if any; screens that remove its user or group close it. */
	public static ChatActivity activityInstance;
	/** The id of the voice message being played. */
	public String playingMsgId;

	private int chatType;
	/**
	 * The peer's user name, or the group or room id; it is also the conversation key and the
	 * recipient of every message sent from here.
	 */
	private String toChatUsername;
	private EMConversation conversation;
	private ChatAdapter adapter;
	private ListView listView;
	private EditText messageInput;
	private View morePanel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		activityInstance = this;
		chatType = getIntent().getIntExtra("chatType", CHATTYPE_SINGLE);
		TextView title = (TextView) findViewById(R.id.name);
		// Only one-to-one chats keep the call buttons; group and room chats hide them and show the
		// details entry.
		if (chatType == CHATTYPE_SINGLE) {
			toChatUsername = getIntent().getStringExtra("userId");
			UserDisplayUtils.setUserDisplayName(UserDisplayUtils.findUserByUsername(toChatUsername).getUsername(), title);
		} else {
			toChatUsername = getIntent().getStringExtra("groupId");
			findViewById(R.id.container_voice_call).setVisibility(View.GONE);
			findViewById(R.id.container_video_call).setVisibility(View.GONE);
			findViewById(R.id.container_to_group).setVisibility(View.VISIBLE);
			if (chatType == CHATTYPE_GROUP) {
				PostItem group = ((ChatHelper) ChatHelper.getInstance()).findGroup(toChatUsername);
				title.setText(group == null ? toChatUsername : group.getName());
			} else {
				EMChatRoom room = EMChatManager.getInstance().getChatRoom(toChatUsername);
				title.setText(room == null ? toChatUsername : room.getName());
				// The join runs while the screen is already up; a failure closes the screen
				// through RoomJoinCallback.
				EMChatManager.getInstance().joinChatRoom(toChatUsername, new RoomJoinCallback());
			}
		}
		conversation = EMChatManager.getInstance().getConversation(toChatUsername);
		// Opening the chat counts all of its messages as read.
		conversation.markAllMessagesAsRead();
		listView = (ListView) findViewById(R.id.list);
		adapter = new ChatAdapter(this, toChatUsername);
		listView.setAdapter(adapter);
		adapter.refreshSelectLast();
		messageInput = (EditText) findViewById(R.id.et_sendmessage);
		morePanel = findViewById(R.id.more);
		int[] clickable = { R.id.btn_send, R.id.btn_more, R.id.container_to_group, R.id.btn_picture, R.id.btn_location,
				R.id.btn_video, R.id.btn_file, R.id.btn_voice_call, R.id.btn_video_call };
		for (int id : clickable)
			findViewById(id).setOnClickListener(this);
		findViewById(R.id.btn_press_to_speak).setOnTouchListener(new PressToSpeakListener(this));

		// Forwarding comes after the adapter exists, because sendMessage refreshes it.
		String forwardMsgId = getIntent().getStringExtra("forward_msg_id");
		if (forwardMsgId != null)
			forwardMessage(forwardMsgId);
	}

	public String getToChatUsername() {
		return toChatUsername;
	}

	public ListView getMessageListView() {
		return listView;
	}

	/** Stores a new message of this chat; the adapter sends it when it shows it. */
	private void sendMessage(EMMessage.Type type, MessageBody body) {
		EMMessage message = EMMessage.createSendMessage(type);
		// Group messages carry the sender's nick as "groupNick"; room and one-to-one messages do
		// not.
		if (chatType == CHATTYPE_GROUP) {
			message.setChatType(EMMessage.ChatType.GroupChat);
			message.setAttribute("groupNick", Settings.getInstance().getCurrentUserNick());
		} else if (chatType == CHATTYPE_CHATROOM) {
			message.setChatType(EMMessage.ChatType.ChatRoom);
		}
		message.addBody(body);
		message.setReceipt(toChatUsername);
		EMChatManager.getInstance().saveMessage(message);
		adapter.refreshSelectLast();
	}

	/** A voice recorded with the press-to-speak button, seconds long. */
	void sendVoice(File file, int seconds) {
		sendMessage(EMMessage.Type.VOICE, new VoiceMessageBody(file, seconds));
	}

	private EMMessage findMessage(String msgId) {
		// Every conversation is searched in turn and the first message with the id is returned; an
		// unknown id gives null, and forwarding then does nothing.
		for (EMConversation each : EMChatManager.getInstance().getAllConversations().values()) {
			for (EMMessage message : each.getAllMessages()) {
				if (msgId.equals(message.getMsgId()))
					return message;
			}
		}
		return null;
	}

	private void forwardMessage(String msgId) {
		EMMessage original = findMessage(msgId);
		if (original == null)
			return;
		// Text is sent with a new body built from the old words; other types reuse the original
		// message's body object.
		if (original.getType() == EMMessage.Type.TXT)
			sendMessage(EMMessage.Type.TXT, new TextMessageBody(((TextMessageBody) original.getBody()).getMessage()));
		else
			sendMessage(original.getType(), original.getBody());
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_send:
			String text = messageInput.getText().toString();
			// A message of only spaces is not sent; any other text goes exactly as typed, so " hi
			// " keeps its spaces, and the box is then cleared.
			if (text.trim().length() > 0) {
				sendMessage(EMMessage.Type.TXT, new TextMessageBody(text));
				messageInput.setText("");
			}
			break;
		case R.id.btn_more:
			morePanel.setVisibility(morePanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			break;
		case R.id.container_to_group:
			// Only a group chat opens group details; a chat room opens room details.
			if (chatType == CHATTYPE_GROUP)
				startActivity(new Intent(this, GroupDetailsActivity.class).putExtra("groupId", toChatUsername));
			else
				startActivity(new Intent(this, ChatRoomDetailsActivity.class).putExtra("roomId", toChatUsername));
			break;
		case R.id.btn_picture:
			startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICTURE);
			break;
		case R.id.btn_location:
			startActivityForResult(new Intent(this, BaiduMapActivity.class), REQUEST_LOCATION);
			break;
		case R.id.btn_video:
			startActivityForResult(new Intent(this, ImageGridActivity.class), REQUEST_VIDEO);
			break;
		case R.id.btn_file:
			// Any openable file type can be picked.
			startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE),
					REQUEST_FILE);
			break;
		case R.id.btn_voice_call:
			startActivity(new Intent(this, VoiceCallActivity.class).putExtra("username", toChatUsername)
					.putExtra("isComingCall", false));
			break;
		case R.id.btn_video_call:
			startActivity(new Intent(this, VideoCallActivity.class).putExtra("username", toChatUsername)
					.putExtra("isComingCall", false));
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Menu results are handled first and return here, so they never reach the RESULT_OK check
		// below.
		if (requestCode == REQUEST_CONTEXT_MENU && data != null) {
			// A missing "position" defaults to -1 and is skipped, the same as a null row.
			int position = data.getIntExtra("position", -1);
			EMMessage message = position < 0 ? null : adapter.getItem(position);
			if (message == null)
				return;
			// Copy applies to text messages only; for other types no branch below matches and
			// nothing is done.
			if (resultCode == RESULT_COPY && message.getType() == EMMessage.Type.TXT) {
				((ClipboardManager) getSystemService(CLIPBOARD_SERVICE))
						.setText(((TextMessageBody) message.getBody()).getMessage());
			} else if (resultCode == RESULT_DELETE) {
				conversation.removeMessage(message.getMsgId());
				// The list moves to the row before the removed one and never below 0; e.g.
				// deleting row 5 seeks to row 4, and deleting row 0 stays at row 0.
				adapter.refreshSeekTo(Math.max(position - 1, 0));
			} else if (resultCode == RESULT_FORWARD) {
				startActivity(new Intent(this, ForwardMessageActivity.class).putExtra("forward_msg_id", message.getMsgId()));
			} else if (resultCode == RESULT_OPEN) {
				adapter.openFile(position);
			} else if (resultCode == RESULT_DOWNLOAD) {
				FileMessageBody body = (FileMessageBody) message.getBody();
				// Only the base name of the message's file name is kept; e.g. "media/a.jpg" is
				// saved as a.jpg in the public Downloads folder.
				File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), new File(body.getFileName()).getName());
				EMChatManager.getInstance().downloadFile(body.getRemoteUrl(), saved.getPath(), new HashMap<String, String>(),
						new SaveCallback(saved));
			}
			return;
		}
		// Picker results count only when they are confirmed and carry data.
		if (resultCode != RESULT_OK || data == null)
			return;
		switch (requestCode) {
		case REQUEST_PICTURE: {
			String path = pathOf(data.getData());
			if (path != null)
				sendMessage(EMMessage.Type.IMAGE, new ImageMessageBody(new File(path)));
			break;
		}
		case REQUEST_LOCATION:
			sendMessage(EMMessage.Type.LOCATION, new LocationMessageBody(data.getStringExtra("address"),
					data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0)));
			break;
		case REQUEST_VIDEO: {
			String path = data.getStringExtra("path");
			if (path != null)
				sendMessage(EMMessage.Type.VIDEO, new VideoMessageBody(new File(path), videoThumb(path),
						data.getIntExtra("dur", 0) / 1000));
			break;
		}
		case REQUEST_FILE: {
			String path = pathOf(data.getData());
			if (path != null)
				sendMessage(EMMessage.Type.FILE, new NormalFileMessageBody(new File(path)));
			else
				Toast.makeText(this, R.string.Failed_to_download_file, Toast.LENGTH_SHORT).show();
			break;
		}
		}
	}

	/** A file uri's path, or a media uri's file path. */
	private String pathOf(Uri uri) {
		if (uri == null)
			return null;
		// A file uri already holds the path; any other uri is asked for its DATA column, and no
		// cursor or no row gives null.
		if ("file".equals(uri.getScheme()))
			return uri.getPath();
		Cursor cursor = getContentResolver().query(uri, new String[] { MediaStore.MediaColumns.DATA }, null, null, null);
		if (cursor == null)
			return null;
		// Only the first row is read, and the cursor is closed before returning.
		String path = cursor.moveToFirst() ? cursor.getString(0) : null;
		cursor.close();
		return path;
	}

	/**
	 * A JPEG of the video's first frame (the plain video icon when no frame can be read) beside
	 * the app's files; null when none can be written.
	 */
	private String videoThumb(String videoPath) {
		Bitmap thumb = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
		// When no frame can be read, the default video drawable is used instead.
		if (thumb == null)
			thumb = BitmapFactory.decodeResource(getResources(), R.drawable.de_plugin_video_default);
		if (thumb == null)
			return null;
		// The name carries the current milliseconds, so thumbnails made at different times get
		// different files.
		File file = new File(getFilesDir(), "thumb_" + System.currentTimeMillis() + ".jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				// Saved as JPEG at quality 80; the stream is closed even if compressing throws.
				thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
			} finally {
				out.close();
			}
			return file.getPath();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** Messages of this chat show at once; acks redraw the rows. */
	@Override
	public void onEvent(EMNotifierEvent event) {
		if (event.getEvent() == EMNotifierEvent.Event.EventNewMessage) {
			EMMessage message = (EMMessage) event.getData();
			// In a one-to-one chat the peer is the sender, while in groups and rooms the group or
			// room id is the recipient; messages for other chats go to the chat model instead of
			// this list.
			if (!toChatUsername.equals(message.getChatType() == EMMessage.ChatType.Chat ? message.getFrom() : message.getTo())) {
				ChatHelper.getInstance().getChatModel().onNewMessage(message);
				return;
			}
			adapter.refreshSelectLast();
		} else {
			// Every event type other than a new message takes this plain redraw.
			adapter.refresh();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		adapter.refresh();
		((ChatHelper) ChatHelper.getInstance()).activities.add(this);
		EMChatManager.getInstance().registerEventListener(this);
	}

	@Override
	protected void onPause() {
		EMChatManager.getInstance().unregisterEventListener(this);
		((ChatHelper) ChatHelper.getInstance()).activities.remove(this);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// The shared reference is cleared only if a newer chat screen has not already replaced it.
		if (activityInstance == this)
			activityInstance = null;
		// A chat room joined in onCreate is left when the screen is destroyed.
		if (chatType == CHATTYPE_CHATROOM)
			EMChatManager.getInstance().leaveChatRoom(toChatUsername);
		super.onDestroy();
	}

	public void back(View view) {
		finish();
	}

	/** A message's picture, video or file saved to the phone's downloads: a toast says where, or why not. */
	private class SaveCallback implements EMCallBack, Runnable {
		/**
		 * The target file in Downloads; the callback fills result and then shows it from run on
		 * the UI thread.
		 */
		final File saved;
		String result;

		SaveCallback(File saved) {
			this.saved = saved;
		}

		@Override
		public void onSuccess() {
			result = getString(R.string.saved_to, saved.getPath());
			runOnUiThread(this);
		}

		@Override
		public void onError(int code, String message) {
			// The SDK's error message is appended to the failure text.
			result = getString(R.string.Failed_to_download_file) + message;
			runOnUiThread(this);
		}

		/**
		 * Progress is ignored; only the end result is shown.
		 */
		@Override
		public void onProgress(int progress, String status) {
		}

		@Override
		public void run() {
			Toast.makeText(ChatActivity.this, result, Toast.LENGTH_SHORT).show();
		}
	}

	/** A chat room that cannot be joined closes the chat. */
	private class RoomJoinCallback implements EMValueCallBack<EMChatRoom> {
		@Override
		public void onSuccess(EMChatRoom room) {
		}

		@Override
		public void onError(int code, final String message) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(ChatActivity.this, R.string.fail_to_get_chatroom, Toast.LENGTH_SHORT).show();
					finish();
				}
			});
		}
	}
}
