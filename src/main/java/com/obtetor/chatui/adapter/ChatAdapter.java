/*
 * Backs the chat ListView with the messages array, which starts empty and is replaced by
 * ChatHandler. The refresh methods only post what messages 0, 1 and 2 to that handler, so the list
 * changes when the handler runs, not inside the caller. getItemViewType maps each message to one
 * of twelve row types by direction and body type. getView inflates the matching layout for each
 * new view and keeps its children in a MessageViewHolder2. It fills the row for the body type with
 * click and long-press listeners, and for sent rows calls showSendState.
 */
package com.obtetor.chatui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.LocationMessageBody;
import com.easemob.chat.NormalFileMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VideoMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.obtetor.chatui.R;
import com.obtetor.chatui.image.ChatImageTask;
import com.obtetor.chatui.image.ChatThumbTask;
import com.obtetor.chatui.utils.SmileUtils;
import com.obtetor.chatui.utils.TimeUtils;
import com.obtetor.chatui.utils.UserDisplayUtils;

import java.util.Date;
import java.util.Timer;

/**
 * The chat screen's message list: one row per message of the conversation with username, a
 * sent and a received layout for each message type. Messages still to be sent are sent when
 * their row is first shown. The list is the snapshot ChatHandler takes on refresh.
 */
public class ChatAdapter extends BaseAdapter {

    /**
     * Both arrays follow the same order, so index i is the same message type sent or received;
     * their lengths must stay equal.
     */
    private static final int[] SENT_ROWS = {R.layout.row_sent_message, R.layout.row_sent_picture,
            R.layout.row_sent_video, R.layout.row_sent_location, R.layout.row_sent_voice, R.layout.row_sent_file};
    private static final int[] RECEIVED_ROWS = {R.layout.row_received_message, R.layout.row_received_picture,
            R.layout.row_received_video, R.layout.row_received_location, R.layout.row_received_voice,
            R.layout.row_received_file};

    Context context;
    Activity activity;
    String username;
    EMConversation conversation;
    /**
     * An empty array keeps getCount at 0 until the handler fills in the first snapshot.
     */
    EMMessage[] messages = new EMMessage[0];
    private ChatHandler handler;

    public ChatAdapter(Context context, String username) {
        this.context = context;
        // The context must be an Activity; any other context fails this cast with a
        // ClassCastException.
        this.activity = (Activity) context;
        this.username = username;
        // The conversation is looked up once per adapter, for this username.
        this.conversation = EMChatManager.getInstance().getConversation(username);
        this.handler = new ChatHandler(this);
    }

    /** Re-reads the conversation. */
    public void refresh() {
        // What 0 asks the handler to re-read the conversation.
        handler.sendMessage(handler.obtainMessage(0));
    }

    /** Re-reads the conversation and shows its last message. */
    public void refreshSelectLast() {
        refresh();
        // The handler runs messages in order, so what 0's new list is in place before what 1
        // selects the last row.
        handler.sendMessage(handler.obtainMessage(1));
    }

    /** Re-reads the conversation and shows the message at position. */
    public void refreshSeekTo(int position) {
        refresh();
        Message message = handler.obtainMessage(2);
        // The target position travels in arg1 of what 2, after the re-read queued by refresh.
        message.arg1 = position;
        handler.sendMessage(message);
    }

    @Override
    public int getCount() {
        return messages.length;
    }

    @Override
    public EMMessage getItem(int position) {
        return messages[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // 6 sent plus 6 received gives 12, one more than the highest type getItemViewType can
        // return (11).
        return SENT_ROWS.length * 2;
    }

    /** Sent rows first, then received ones, in the order of EMMessage.Type (CMD shows as text). */
    @Override
    public int getItemViewType(int position) {
        EMMessage message = messages[position];
        // Ordinals past the last layout fall back to the file row: with 6 layouts, an ordinal of 8
        // gives min(8, 5) = 5.
        int type = Math.min(message.getType().ordinal(), SENT_ROWS.length - 1);
        if (message.getType() == EMMessage.Type.CMD) {
            type = 0;
        }
        // Received rows are offset by 6, so a received type 1 becomes view type 7.
        return message.direct == EMMessage.Direct.SEND ? type : SENT_ROWS.length + type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = messages[position];
        int viewType = getItemViewType(position);
        MessageViewHolder2 holder;
        if (convertView == null) {
            // This reverses getItemViewType: view type 7 picks RECEIVED_ROWS[7 - 6] =
            // RECEIVED_ROWS[1].
            int layout = viewType < SENT_ROWS.length ? SENT_ROWS[viewType] : RECEIVED_ROWS[viewType - SENT_ROWS.length];
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
            holder = new MessageViewHolder2(convertView);
            convertView.setTag(holder);
        } else {
            // ListView recycles only views of the same view type, so the stored holder matches
            // this layout.
            holder = (MessageViewHolder2) convertView.getTag();
        }

        // The time shows above the first message and above one sent over a minute after the previous.
        if (position == 0 || message.getMsgTime() - messages[position - 1].getMsgTime() > 60000) {
            // Messages 59,000 ms apart share one time label; at 61,000 ms the second gets its own;
            // at exactly 60,000 ms it gets none, as the test is strict.
            holder.timestampView.setText(TimeUtils.getSessionTimeText(new Date(message.getMsgTime())));
            holder.timestampView.setVisibility(View.VISIBLE);
        } else {
            holder.timestampView.setVisibility(View.GONE);
        }
        UserDisplayUtils.loadUserAvatar(context, message.getFrom(), holder.avatarView);
        // Only layouts that show a name have nameView; others leave it null.
        if (holder.nameView != null) {
            UserDisplayUtils.setUserDisplayName(UserDisplayUtils.findUserByUsername(message.getFrom()).getUsername(), holder.nameView);
        }

        switch (message.getType()) {
            case IMAGE:
                ImageMessageBody image = (ImageMessageBody) message.getBody();
                new ChatImageTask().execute(image.getLocalUrl(), image.getLocalUrl(), image.getRemoteUrl(),
                        message.getChatType(), holder.imageView, activity, message);
                // The image's type ordinal becomes the menu type that ContextMenu receives.
                holder.imageView.setOnLongClickListener(new MessageLongClickListener(this, position, EMMessage.Type.IMAGE.ordinal()));
                break;
            case VIDEO:
                VideoMessageBody video = (VideoMessageBody) message.getBody();
                new ChatThumbTask().execute(video.getLocalThumb(), video.getThumbnailUrl(), holder.imageView,
                        activity, message, this);
                // The length is shown with a trailing quote mark, so 12 shows as 12".
                holder.lengthView.setText(video.getLength() + "\"");
                holder.imageView.setOnLongClickListener(new VideoLongClickListener(this, position));
                break;
            case VOICE:
                VoiceMessageBody voice = (VoiceMessageBody) message.getBody();
                holder.lengthView.setText(voice.getLength() + "\"");
                holder.voiceView.setOnClickListener(new VoicePlayClickListener(message, holder.voiceView,
                        holder.unreadVoiceView, this, activity, username));
                holder.voiceView.setOnLongClickListener(new VoiceLongClickListener(this, position));
                if (holder.unreadVoiceView != null) {
                    // The unread dot hides once the voice message has been listened to.
                    holder.unreadVoiceView.setVisibility(message.isListened() ? View.INVISIBLE : View.VISIBLE);
                }
                break;
            case FILE:
                NormalFileMessageBody file = (NormalFileMessageBody) message.getBody();
                holder.fileNameView.setText(file.getFileName());
                // Integer division rounds down: 1500 bytes shows as 1KB, and anything under 1024
                // bytes as 0KB.
                holder.fileSizeView.setText(file.getFileSize() / 1024 + "KB");
                holder.fileNameView.setOnClickListener(new FileClickListener(this, file.getLocalUrl(), file, message));
                // Menu type 9 selects the file menu rather than a message type's ordinal.
                holder.fileNameView.setOnLongClickListener(new MessageLongClickListener(this, position, 9));
                break;
            case LOCATION:
                LocationMessageBody location = (LocationMessageBody) message.getBody();
                // With no address, the raw coordinates show as latitude, longitude.
                holder.locationView.setText(TextUtils.isEmpty(location.getAddress())
                        ? location.getLatitude() + ", " + location.getLongitude() : location.getAddress());
                holder.locationView.setOnClickListener(new LocationClickListener(this, location));
                holder.locationView.setOnLongClickListener(new LocationLongClickListener(this, position));
                break;
            case TXT:
                holder.textView.setText(SmileUtils.getSmiledText(context,
                        ((TextMessageBody) message.getBody()).getMessage()), TextView.BufferType.SPANNABLE);
                holder.textView.setOnLongClickListener(new MessageLongClickListener(this, position, EMMessage.Type.TXT.ordinal()));
                break;
            // Any other type, such as a command, leaves the text empty.
            default:
                holder.textView.setText("");
                break;
        }

        // Only sent messages have state views to fill.
        if (message.direct == EMMessage.Direct.SEND) {
            showSendState(message, holder);
        }
        return convertView;
    }

    /** Opens the file message at position as a tap on it does. */
    public void openFile(int position) {
        NormalFileMessageBody file = (NormalFileMessageBody) messages[position].getBody();
        // Builds the same listener a tap on the file name gets and runs its onClick directly.
        new FileClickListener(this, file.getLocalUrl(), file, messages[position]).onClick(null);
    }

    /**
     * A new message is sent now and SendCallback hears the outcome; video and location rows also
     * poll its progress.
     */
    private void showSendState(EMMessage message, MessageViewHolder2 holder) {
        // A call's record (CallActivity) stays on this side: it is never sent.
        boolean callRecord = message.getBooleanAttribute("is_voice_call", false)
                || message.getBooleanAttribute("is_video_call", false);
        // The failed icon shows only for FAIL; tapping it goes to ResendClickListener.
        holder.failedIcon.setVisibility(message.status == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
        // Call records never show a spinner; other messages show one while in CREATE or
        // INPROGRESS.
        holder.progressBar.setVisibility(!callRecord && (message.status == EMMessage.Status.INPROGRESS
                || message.status == EMMessage.Status.CREATE) ? View.VISIBLE : View.INVISIBLE);
        if (holder.percentageView != null) {
            holder.percentageView.setVisibility(View.INVISIBLE);
        }
        holder.failedIcon.setOnClickListener(new ResendClickListener(this, message));
        // Only a message still in CREATE is sent, so a row that is shown again after its send
        // started is not sent twice.
        if (message.status != EMMessage.Status.CREATE || callRecord) {
            return;
        }
        if (message.getType() == EMMessage.Type.VIDEO || message.getType() == EMMessage.Type.LOCATION) {
            // Video and location sends start a timer that runs its task at once and then every 500
            // ms; the task is given the timer.
            Timer timer = new Timer();
            timer.schedule(message.getType() == EMMessage.Type.VIDEO
                    ? new VideoProgressTask(this, holder, message, timer)
                    : new LocationProgressTask(this, holder, message, timer), 0, 500);
        }
        // SendCallback gets this row's holder, so the send's outcome is shown on the same row.
        EMChatManager.getInstance().sendMessage(message, new SendCallback(this, holder));
    }
}
