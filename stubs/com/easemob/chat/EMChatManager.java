// Stand-in for the chat SDK (not served): a local working chat service. Every user's
// conversations, contacts and blacklist live in memory in this process. A message sent to another
// user lands in that user's conversations, and events meant for a user who is not signed in wait
// until that user signs in (offline messages). Sign-in, push and the call device are plain
// stand-ins: sign-in accepts the name it is given, push is not wired, and a call only reports its
// states to the listeners, with no media.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMChatRoomChangeListener;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.EMValueCallBack;
import com.easemob.exceptions.EMServiceNotReadyException;
import com.easemob.exceptions.EaseMobException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps a whole chat service in memory in one process, unlike the SDK, which talks to a remote
 * server. Each user name maps to an Account, and a sent message is copied straight into each
 * receiver's conversations. Events for a user who is not signed in, or that come before
 * setAppInited(), wait in that account until login() and deliverPending() run them. Attachments
 * move by plain URL copies, the two public rooms are fixed, and calls only report states.
 */
public class EMChatManager {

    /** What the service keeps for one user. */
    static class Account {
        final Hashtable<String, EMConversation> conversations = new Hashtable<String, EMConversation>();
        final List<String> contacts = new ArrayList<String>();
        final List<String> blacklist = new ArrayList<String>();
        final List<EMMessage> offlineMessages = new ArrayList<EMMessage>();
        final List<Runnable> pendingEvents = new ArrayList<Runnable>();
    }

    private static EMChatManager instance;

    private final Map<String, Account> accounts = new HashMap<String, Account>();
    final Map<String, EMChatRoom> chatRooms = new LinkedHashMap<String, EMChatRoom>();
    private final List<EMConnectionListener> connectionListeners = new ArrayList<EMConnectionListener>();
    private final List<EMEventListener> eventListeners = new ArrayList<EMEventListener>();
    private final List<EMChatRoomChangeListener> chatRoomListeners = new ArrayList<EMChatRoomChangeListener>();
    private final List<EMCallStateChangeListener> callListeners = new ArrayList<EMCallStateChangeListener>();
    private EMChatOptions chatOptions = new EMChatOptions();
    private String currentUser;
    boolean appInited;

    /** The service's public chat rooms, made by its administrator: the app lists, joins and leaves them. */
    private EMChatManager() {
        for (String[] room : new String[][] { { "room1", "校园广场" }, { "room2", "家长交流" } }) {
            chatRooms.put(room[0], new EMChatRoom(room[0], room[1], "admin"));
        }
    }

    public static synchronized EMChatManager getInstance() {
        if (instance == null) {
            instance = new EMChatManager();
        }
        return instance;
    }

    synchronized Account account(String user) {
        Account account = accounts.get(user);
        if (account == null) {
            account = new Account();
            accounts.put(user, account);
        }
        return account;
    }

    /** Runs the event now when it is meant for the signed-in user, else when that user signs in. */
    synchronized void tell(String user, Runnable event) {
        if (user.equals(currentUser) && appInited) {
            event.run();
        } else {
            account(user).pendingEvents.add(event);
        }
    }

    /** Hands the signed-in user what arrived while away, once the app has set up its listeners. */
    synchronized void deliverPending() {
        if (currentUser == null || !appInited) {
            return;
        }
        Account account = account(currentUser);
        if (!account.offlineMessages.isEmpty()) {
            List<EMMessage> messages = new ArrayList<EMMessage>(account.offlineMessages);
            account.offlineMessages.clear();
            for (EMMessage message : messages) {
                // as it arrives, a picture or voice is fetched to the receiver's own copy
                if (message.getBody() instanceof ImageMessageBody || message.getBody() instanceof VoiceMessageBody) {
                    asyncFetchMessage(message);
                }
            }
            notifyEvent(EMNotifierEvent.Event.EventOfflineMessage, messages);
        }
        List<Runnable> events = new ArrayList<Runnable>(account.pendingEvents);
        account.pendingEvents.clear();
        for (Runnable event : events) {
            event.run();
        }
    }

    synchronized void notifyEvent(EMNotifierEvent.Event event, Object data) {
        EMNotifierEvent notifierEvent = new EMNotifierEvent(event, data);
        for (EMEventListener listener : new ArrayList<EMEventListener>(eventListeners)) {
            listener.onEvent(notifierEvent);
        }
    }

    private void requireLogin() throws EaseMobException {
        if (currentUser == null) {
            throw new EaseMobException("not logged in");
        }
    }

    // ---- session ----

    public void login(String username, String password, EMCallBack callback) {
        // Any non-blank name signs in and the password is ignored, unlike the SDK, which checks
        // both with its server; no wrong-password or unknown-user error can occur here.
        if (username == null || username.trim().length() == 0) {
            callback.onError(-1, "empty username");
            return;
        }
        synchronized (this) {
            currentUser = username.trim();
            account(currentUser);
        }
        callback.onSuccess();
        for (EMConnectionListener listener : new ArrayList<EMConnectionListener>(connectionListeners)) {
            listener.onConnected();
        }
        deliverPending();
    }

    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        synchronized (this) {
            // unbindDeviceToken is ignored, since there is no push binding here to drop.
            currentUser = null;
            appInited = false;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public synchronized boolean isConnected() {
        return currentUser != null;
    }

    public synchronized boolean updateCurrentUserNick(String nick) {
        // Nothing is stored or sent, whereas the SDK passes the nickname to its server for push
        // notices; the result only tells whether someone is signed in and the nick is non-empty.
        return currentUser != null && nick != null && nick.length() > 0;
    }

    /** Push is not wired; the settings are only accepted. */
    public void setMipushConfig(String appId, String appKey) {
    }

    public EMChatOptions getChatOptions() {
        return chatOptions;
    }

    public void setChatOptions(EMChatOptions options) {
        chatOptions = options;
    }

    public synchronized void addConnectionListener(final EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
            // a listener added while signed in hears of the connection too, from the service's thread
            if (currentUser != null) {
                new Thread(new Runnable() {
                    public void run() {
                        listener.onConnected();
                    }
                }).start();
            }
        }
    }

    public synchronized void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public synchronized void registerEventListener(EMEventListener listener) {
        if (!eventListeners.contains(listener)) {
            eventListeners.add(listener);
        }
    }

    public synchronized void unregisterEventListener(EMEventListener listener) {
        eventListeners.remove(listener);
    }

    // ---- conversations and messages ----

    /** Conversations live in memory, so they are at hand as soon as the user signs in. */
    public void loadAllConversations() {
    }

    public synchronized Hashtable<String, EMConversation> getAllConversations() {
        return currentUser == null ? new Hashtable<String, EMConversation>() : account(currentUser).conversations;
    }

    public synchronized EMConversation getConversation(String username) {
        return conversation(getAllConversations(), username, EMConversation.EMConversationType.Chat);
    }

    private static EMConversation conversation(Hashtable<String, EMConversation> conversations, String id, EMConversation.EMConversationType type) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new EMConversation(id, type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public synchronized int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public boolean deleteConversation(String username, boolean isGroup) {
        // isGroup, and deleteMessages in the overload below, are ignored: the conversation is only
        // dropped from memory, with no database behind it to clear.
        return getAllConversations().remove(username) != null;
    }

    public boolean deleteConversation(String username, boolean isGroup, boolean deleteMessages) {
        return deleteConversation(username, isGroup);
    }

    public void saveMessage(EMMessage message) {
        saveMessage(message, true);
    }

    /** Stores the message in its conversation; countUnread false saves an incoming one as read. */
    public synchronized void saveMessage(EMMessage message, boolean countUnread) {
        if (!countUnread) {
            message.setUnread(false);
        }
        store(getAllConversations(), message);
    }

    private static void store(Hashtable<String, EMConversation> conversations, EMMessage message) {
        conversation(conversations, message.getConversationId(), EMConversation.typeOf(message.getChatType())).addMessage(message);
    }

    /**
     * Sends from the signed-in user: the message is stored, then handed to each receiver (the user,
     * or the other members of the group or room) who has not blacklisted the sender. Its status
     * ends SUCCESS, or FAIL when nobody could take it; the callback is told either way.
     */
    public void sendMessage(EMMessage message, EMCallBack callback) {
        List<String> receivers;
        synchronized (this) {
            if (currentUser == null) {
                message.status = EMMessage.Status.FAIL;
                callback.onError(-1, "not logged in");
                return;
            }
            message.setFrom(currentUser);
            message.direct = EMMessage.Direct.SEND;
            message.status = EMMessage.Status.INPROGRESS;
            store(getAllConversations(), message);
            if (message.getBody() instanceof FileMessageBody) {
                FileMessageBody body = (FileMessageBody) message.getBody();
                // No upload takes place, so no server URL is assigned: the remote URL is the
                // sender's local file as a file: URI, which the receiver's fetch later copies from
                // on the same device.
                body.remoteUrl = new File(body.localUrl).toURI().toString();
            }
            receivers = receivers(message);
        }
        int delivered = 0;
        for (String receiver : receivers) {
            if (deliver(message, receiver)) {
                delivered++;
            }
        }
        if (message.getTo() == null || (delivered == 0 && !receivers.isEmpty())) {
            message.status = EMMessage.Status.FAIL;
            callback.onError(-1, "message not delivered");
            return;
        }
        message.progress = 100;
        message.status = EMMessage.Status.SUCCESS;
        callback.onProgress(100, null);
        callback.onSuccess();
    }

    private List<String> receivers(EMMessage message) {
        List<String> receivers = new ArrayList<String>();
        if (message.getChatType() == EMMessage.ChatType.Chat) {
            receivers.add(message.getTo());
        } else if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            EMGroup group = EMGroupManager.getInstance().getGroup(message.getTo());
            if (group != null) {
                receivers.addAll(group.getMembers());
            }
        } else if (chatRooms.containsKey(message.getTo())) {
            receivers.addAll(chatRooms.get(message.getTo()).getMembers());
        }
        receivers.remove(currentUser);
        receivers.remove(null);
        return receivers;
    }

    private synchronized boolean deliver(EMMessage message, String receiver) {
        Account account = account(receiver);
        if (account.blacklist.contains(message.getFrom())) {
            return false;
        }
        EMMessage copy = message.copyForReceiver();
        store(account.conversations, copy);
        account.offlineMessages.add(copy);
        return true;
    }

    /** Tells the sender that the signed-in user has read the message: the sender's copy is acked. */
    public synchronized void ackMessageRead(String from, String msgId) throws EaseMobException {
        requireLogin();
        // The SDK sends the read ack through its server; here the sender's own copy is looked up
        // in the sender's account and flagged, so an unknown id throws.
        EMConversation conversation = account(from).conversations.get(currentUser);
        final EMMessage original = conversation == null ? null : conversation.getMessage(msgId);
        if (original == null) {
            throw new EaseMobException("no message " + msgId + " from " + from);
        }
        original.isAcked = true;
        tell(from, new Runnable() {
            public void run() {
                notifyEvent(EMNotifierEvent.Event.EventReadAck, original);
            }
        });
    }

    public void setMessageListened(EMMessage message) {
        message.setListened(true);
    }

    /** Fetches a received message's attachment from its remote URL to its local path. */
    public void asyncFetchMessage(EMMessage message) {
        // Despite the name, this copies on the caller's thread before returning and calls back
        // nobody, whereas the SDK fetches in the background.
        if (message.getBody() instanceof FileMessageBody) {
            FileMessageBody body = (FileMessageBody) message.getBody();
            boolean fetched = copy(body.remoteUrl, body.localUrl);
            message.progress = fetched ? 100 : 0;
            message.status = fetched ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL;
        }
    }

    public void downloadFile(String remoteUrl, String localPath, Map<String, String> headers, EMCallBack callback) {
        // The headers are ignored; a plain URL read replaces the SDK's HTTP download.
        if (copy(remoteUrl, localPath)) {
            callback.onProgress(100, null);
            callback.onSuccess();
        } else {
            callback.onError(-1, "download failed: " + remoteUrl);
        }
    }

    private static boolean copy(String remoteUrl, String localPath) {
        if (remoteUrl == null || localPath == null) {
            return false;
        }
        File target = new File(localPath);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        try {
            InputStream in = new URL(remoteUrl).openStream();
            try {
                OutputStream out = new FileOutputStream(target);
                try {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** A message that should not raise a notification carries the "silent" attribute. */
    public boolean isSlientMessage(EMMessage message) {
        return message.getBooleanAttribute("silent", false);
    }

    // ---- contacts ----

    /**
     * Accepts the invitation of username: both become contacts, each is told of the contact added
     * and the inviter that it was agreed.
     */
    public synchronized void acceptInvitation(final String username) throws EaseMobException {
        requireLogin();
        final String me = currentUser;
        Account mine = account(me);
        Account theirs = account(username);
        if (!mine.contacts.contains(username)) {
            mine.contacts.add(username);
        }
        if (!theirs.contacts.contains(me)) {
            theirs.contacts.add(me);
        }
        tell(username, new Runnable() {
            public void run() {
                EMContactListener listener = EMContactManager.getInstance().contactListener;
                if (listener != null) {
                    listener.onContactAgreed(me);
                    listener.onContactAdded(java.util.Collections.singletonList(me));
                }
            }
        });
        tell(me, new Runnable() {
            public void run() {
                EMContactListener listener = EMContactManager.getInstance().contactListener;
                if (listener != null) {
                    listener.onContactAdded(java.util.Collections.singletonList(username));
                }
            }
        });
    }

    public synchronized void refuseInvitation(String username) throws EaseMobException {
        requireLogin();
        final String me = currentUser;
        tell(username, new Runnable() {
            public void run() {
                EMContactListener listener = EMContactManager.getInstance().contactListener;
                if (listener != null) {
                    listener.onContactRefused(me);
                }
            }
        });
    }

    // ---- chat rooms ----

    public synchronized List<EMChatRoom> getAllChatRooms() {
        List<EMChatRoom> joined = new ArrayList<EMChatRoom>();
        for (EMChatRoom room : chatRooms.values()) {
            if (room.members.contains(currentUser)) {
                joined.add(room);
            }
        }
        return joined;
    }

    public synchronized EMChatRoom getChatRoom(String roomId) {
        return chatRooms.get(roomId);
    }

    public synchronized EMCursorResult<EMChatRoom> fetchPublicChatRoomsFromServer(int pageSize, String cursor) throws EaseMobException {
        requireLogin();
        // The SDK pages its server's list; here every fixed room from the constructor is paged
        // locally, whether or not the user joined it.
        return EMCursorResult.page(new ArrayList<EMChatRoom>(chatRooms.values()), pageSize, cursor);
    }

    public synchronized EMChatRoom fetchChatRoomFromServer(String roomId) throws EaseMobException {
        requireLogin();
        EMChatRoom room = chatRooms.get(roomId);
        if (room == null) {
            throw new EaseMobException("no chat room " + roomId);
        }
        return room;
    }

    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        EMChatRoom room;
        String me;
        synchronized (this) {
            room = chatRooms.get(roomId);
            me = currentUser;
            if (room == null || me == null) {
                callback.onError(-1, "cannot join chat room " + roomId);
                return;
            }
            if (!room.members.contains(me)) {
                room.members.add(me);
                tellRoom(room, 0, me);
            }
        }
        callback.onSuccess(room);
    }

    public synchronized void leaveChatRoom(String roomId) {
        EMChatRoom room = chatRooms.get(roomId);
        if (room != null && (chatOptions.chatroomOwnerLeaveAllowed || !room.getOwner().equals(currentUser))
                && room.members.remove(currentUser)) {
            tellRoom(room, 1, currentUser);
        }
    }

    /** Tells the other members that participant joined (0) or left (1) the room. */
    private void tellRoom(final EMChatRoom room, final int change, final String participant) {
        for (String member : room.getMembers()) {
            if (!member.equals(participant)) {
                tell(member, new Runnable() {
                    public void run() {
                        for (EMChatRoomChangeListener listener : new ArrayList<EMChatRoomChangeListener>(chatRoomListeners)) {
                            if (change == 0) {
                                listener.onMemberJoined(room.getId(), participant);
                            } else {
                                listener.onMemberExited(room.getId(), room.getName(), participant);
                            }
                        }
                    }
                });
            }
        }
    }

    public synchronized void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
        if (!chatRoomListeners.contains(listener)) {
            chatRoomListeners.add(listener);
        }
    }

    public synchronized void removeChatRoomChangeListener(EMChatRoomChangeListener listener) {
        chatRoomListeners.remove(listener);
    }

    // ---- calls (stand-in device: states only, no media) ----

    public synchronized void addCallStateChangeListener(EMCallStateChangeListener listener) {
        if (!callListeners.contains(listener)) {
            callListeners.add(listener);
        }
    }

    public synchronized void removeCallStateChangeListener(EMCallStateChangeListener listener) {
        callListeners.remove(listener);
    }

    private synchronized void callState(EMCallStateChangeListener.CallState state, EMCallStateChangeListener.CallError error) {
        for (EMCallStateChangeListener listener : new ArrayList<EMCallStateChangeListener>(callListeners)) {
            listener.onCallStateChanged(state, error);
        }
    }

    public void makeVoiceCall(String username) throws EMServiceNotReadyException {
        startCall(username);
    }

    public void makeVideoCall(String username) throws EMServiceNotReadyException {
        startCall(username);
    }

    private void startCall(String username) throws EMServiceNotReadyException {
        if (!isConnected()) {
            throw new EMServiceNotReadyException("not logged in");
        }
        // No media flows and username is ignored, so the callee is never told of the call:
        // listeners hear CONNECTING and then CONNECTED at once, on the caller's thread.
        callState(EMCallStateChangeListener.CallState.CONNECTING, EMCallStateChangeListener.CallError.ERROR_NONE);
        callState(EMCallStateChangeListener.CallState.CONNECTED, EMCallStateChangeListener.CallError.ERROR_NONE);
    }

    public void answerCall() throws EMServiceNotReadyException {
        if (!isConnected()) {
            throw new EMServiceNotReadyException("not logged in");
        }
        callState(EMCallStateChangeListener.CallState.ACCEPTED, EMCallStateChangeListener.CallError.ERROR_NONE);
    }

    public void rejectCall() {
        callState(EMCallStateChangeListener.CallState.DISCONNNECTED, EMCallStateChangeListener.CallError.REJECTED);
    }

    public void endCall() {
        callState(EMCallStateChangeListener.CallState.DISCONNNECTED, EMCallStateChangeListener.CallError.ERROR_NONE);
    }

    /** The stand-in call goes straight between the two ends, never through a relay. */
    public boolean isDirectCall() {
        // Always true here, while in the SDK this depends on whether the call went through a
        // relay.
        return true;
    }
}
