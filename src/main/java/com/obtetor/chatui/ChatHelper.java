/*
 * Extends the base chat helper by supplying the app's settings, notifier and notification models,
 * registering message and chat room listeners, and wrapping logout. Many data maps are loaded
 * lazily from the ChatModel the first time they are read and kept afterwards; set methods replace
 * a map wholesale, and saveUser, saveItem and saveGroup write to both the map and the store. The
 * other data methods go straight to ChatModel on each call and keep no copy. Server lookups run on
 * new threads.
 */
package com.obtetor.chatui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.obtetor.applib.model.MessageNotifier;
import com.obtetor.applib.model.NotificationInfoProvider;
import com.obtetor.applib.model.SettingsModel;
import com.obtetor.chatui.domain.Contact;
import com.obtetor.chatui.domain.MenuItem2;
import com.obtetor.chatui.domain.PostItem;
import com.obtetor.chatui.domain.SubmitStudentAssessItem;
import com.obtetor.chatui.domain.User;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's chat helper: the chat SDK setup of the base class, plus the app's data. The maps are
 * read once from the ChatModel (the database) and then kept in memory; saves go to both.
 */
public class ChatHelper extends com.obtetor.applib.chat.ChatHelper {

    public static final String TAG = "ChatHelper";

    /**
     * createAppModel builds the ChatModel from this field, so init2 sets it before anything else.
     */
    public Context context;
    public boolean isBlocked;
    public boolean isVideoCall;
    public boolean isVoiceCall;
    /** Screens that show messages themselves; while one is open no notification is raised. */
    public List<Activity> activities = new ArrayList<Activity>();
    public PostItem currentGroup;

    /**
     * Each map stays null until its getter first runs and loads it from the store.
     */
    private Map<String, User> userMap;
    private Map blockedMap;
    private Map assessMap;
    private Map friendMap;
    private Map customGroupMap;
    private Map groupMap;
    private Map officeGroupMap;
    private Map classRoomMap;
    public Map pendingMap;
    public Map attachMap;
    public Map extraMap;
    public Map contactMap;
    public Map itemMap;
    public Map roomMap;
    /**
     * Set by setPageInfo along with the store; getPageIndex and getPageSize read the store, not
     * these fields.
     */
    public int pageIndex;
    public int pageSize;

    private UserManager userManager;

    @Override
    public synchronized boolean init2(Context context) {
        this.context = context;
        // If the base init fails, the group manager is left uninitialized and false is returned.
        if (!super.init2(context)) {
            return false;
        }
        getGroupManager().init(context);
        return true;
    }

    @Override
    protected SettingsModel createAppModel() {
        // Needs the context field set, which init2 does first.
        return new ChatModel(context);
    }

    @Override
    protected MessageNotifier createChatModel() {
        // The notifier and the digest provider below are both handed this helper itself.
        return new NewMessageNotifier(this);
    }

    @Override
    protected NotificationInfoProvider createExtraModel() {
        return new MessageDigestProvider(this);
    }

    /**
     * Runs once, inside init2: besides the connection listener, the message and chat room
     * listeners.
     */
    @Override
    protected void initConnectionListener() {
        super.initConnectionListener();
        EMChatManager.getInstance().registerEventListener(new MessageEventListener(this));
        EMChatManager.getInstance().addChatRoomChangeListener(new ChatRoomEventListener(this));
    }

    @Override
    public void logout(boolean unbindDeviceToken, final com.easemob.EMCallBack callback) {
        // The caller's callback goes to LogoutCallback together with this helper, rather than
        // straight to the base logout.
        super.logout(unbindDeviceToken, new LogoutCallback(this, callback));
    }

    public ChatModel getDataStore() {
        // appModel is the base class's field; this cast relies on it holding the ChatModel that
        // createAppModel makes.
        return (ChatModel) appModel;
    }

    /**
     * Made lazily under the helper's lock, so concurrent first calls share one manager;
     * getUserManager returns the same object.
     */
    public synchronized UserManager getGroupManager() {
        if (userManager == null) {
            userManager = new UserManager();
        }
        return userManager;
    }

    public UserManager getUserManager() {
        return getGroupManager();
    }

    public Map<String, User> getUserMap() {
        // Loaded once; later store changes made other than through saveUser are not seen until
        // setUserMap replaces the map.
        if (userMap == null) {
            userMap = getDataStore().getUserMap();
        }
        return userMap;
    }

    public void setUserMap(Map<String, User> userMap) {
        this.userMap = userMap;
    }

    public void saveUser(User user) {
        // Keyed by username, so saving a second user with the same username replaces the first in
        // memory; the map is updated before the store.
        getUserMap().put(user.getUsername(), user);
        getDataStore().saveUser(user);
    }

    /** Users by school. */
    public Map getBlockedMap() {
        if (blockedMap == null) {
            blockedMap = getDataStore().getUserNames();
        }
        return blockedMap;
    }

    public void setBlockedMap(Map blockedMap) {
        this.blockedMap = blockedMap;
    }

    /** Change flags, e.g. "assess_change", that screens read to know they must reload. */
    public Map getAssessMap() {
        // Exists only in memory; nothing here reads it from or writes it to the store.
        if (assessMap == null) {
            assessMap = new HashMap();
        }
        return assessMap;
    }

    public void setAssessMap(Map assessMap) {
        this.assessMap = assessMap;
    }

    public void notifyChange(String key) {
        // The key is stored as its own value; for example notifyChange("assess_change") maps
        // "assess_change" to itself, and calling it twice changes nothing.
        getAssessMap().put(key, key);
    }

    /** Robots by username. */
    public Map getFriendMap() {
        if (friendMap == null) {
            friendMap = getDataStore().getUserExtras();
        }
        return friendMap;
    }

    public void setFriendMap(Map friendMap) {
        this.friendMap = friendMap;
    }

    public Map getCustomGroupMap() {
        if (customGroupMap == null) {
            customGroupMap = getDataStore().getFriendMap();
        }
        return customGroupMap;
    }

    public void setCustomGroupMap(Map customGroupMap) {
        this.customGroupMap = customGroupMap;
    }

    /** Class groups by id. */
    public Map getGroupMap() {
        if (groupMap == null) {
            groupMap = getDataStore().getGroupExtras();
        }
        return groupMap;
    }

    public void setGroupMap(Map groupMap) {
        this.groupMap = groupMap;
    }

    public Map getOfficeGroupMap() {
        if (officeGroupMap == null) {
            officeGroupMap = getDataStore().getFriendNames();
        }
        return officeGroupMap;
    }

    public void setOfficeGroupMap(Map officeGroupMap) {
        this.officeGroupMap = officeGroupMap;
    }

    /** The approvers under the given parent. */
    public List getCachedList(String parentId) {
        // Not cached: this and the other pass-through methods below query or write the store on
        // every call.
        return getDataStore().getAssessListById(parentId);
    }

    public Map getClassRoomMap() {
        if (classRoomMap == null) {
            classRoomMap = getDataStore().getGroupMapById("classRoom");
        }
        return classRoomMap;
    }

    public void setClassRoomMap(Map classRoomMap) {
        this.classRoomMap = classRoomMap;
    }

    /** Stored update times by business name. */
    public Map getItemMap() {
        if (itemMap == null) {
            itemMap = getDataStore().getUserSettings();
        }
        return itemMap;
    }

    public void saveItem(MenuItem2 item) {
        // Keyed by title, so a second item with the same title replaces the first in memory before
        // the store is written.
        getItemMap().put(item.getTitle(), item);
        getDataStore().saveNotification(item);
    }

    /** Pending table updates by table name. */
    public Map getUpdateMap() {
        // Cached in the roomMap field, whereas getRoomMap(courseId) below is an uncached store
        // query that does not touch that field.
        if (roomMap == null) {
            roomMap = getDataStore().getRoomMap();
        }
        return roomMap;
    }

    /** The schedule's courses. */
    public Map getMemberMap() {
        return getDataStore().getChatMessages();
    }

    public void updateList(List courses, boolean overwrite) {
        getDataStore().updateGroups(courses, overwrite);
    }

    public List getSessionList() {
        return getDataStore().getAssessList();
    }

    public void saveSessionList(List sessions) {
        getDataStore().saveAssess(sessions);
    }

    public Map getRoomMap(String courseId) {
        return getDataStore().getReadStatusMap(courseId);
    }

    public void removeEntries(List students) {
        getDataStore().saveReadStatus(students);
    }

    public List search(String courseId, String gradeId) {
        return getDataStore().getKnowledgePoints(courseId, gradeId);
    }

    public void removeAll(List points) {
        getDataStore().deleteBlackList(points);
    }

    public Map<String, User> getLookupMap(String phone) {
        return getDataStore().getUserMapByName(phone);
    }

    public Map queryMap(String groupId) {
        return getDataStore().getGroupIdSettings(groupId);
    }

    public void removeGroupMembers(List ids, String groupId) {
        // Runs on a new thread so the caller returns at once; nothing here reports when it
        // finishes or whether it worked.
        new Thread(new GroupSyncTask(this, ids, groupId)).start();
    }

    public PostItem findGroup(String groupId) {
        return getDataStore().getContactInfo(groupId);
    }

    public void saveGroup(PostItem group) {
        // Keyed by heading in the custom group map, which is loaded first if needed, then written
        // to the store.
        getCustomGroupMap().put(group.getHeading(), group);
        getDataStore().saveContactInfo(group);
    }

    public int getPageIndex() {
        // Read fresh from the store on each call, as is the page size.
        return getDataStore().getUnreadCount();
    }

    public int getPageSize() {
        return getDataStore().getReadCount();
    }

    public void setPageInfo(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        getDataStore().setCounts(pageIndex, pageSize);
    }

    public void getProcessName(int submitId) {
        // Passes submitId on to the store's display mode setting and returns nothing.
        getDataStore().setDisplayMode(submitId);
    }

    public void saveSubmitItem(SubmitStudentAssessItem item) {
        getDataStore().saveAssessItem(item);
    }

    public void saveRecord(Contact record) {
        getDataStore().saveGroup(record);
    }

    public void saveList(List notices) {
        getDataStore().saveMessages(notices);
    }

    public void saveListWithFlag(List contacts, boolean overwrite) {
        getDataStore().saveGroups(contacts, overwrite);
    }

    public void clearList(List profiles) {
        getDataStore().saveBlocked(profiles);
    }

    public void deleteList(List items) {
        getDataStore().removeMessages(items);
    }

    /** A robot's menu message carries a "choice" object in its "msgtype" attribute. */
    public boolean hasChoice(EMMessage message) {
        // True only when msgtype holds JSON with a choice object; a missing attribute or bad JSON
        // counts as no choice.
        return getChoice(message) != null;
    }

    public String getChoiceTitle(EMMessage message) {
        JSONObject choice = getChoice(message);
        // Gives an empty string, not null, when there is no choice, and optString also gives one
        // for a missing title.
        return choice == null ? "" : choice.optString("title");
    }

    private JSONObject getChoice(EMMessage message) {
        try {
            // Any exception, such as from a missing attribute or unparsable JSON, becomes null
            // here.
            return new JSONObject(message.getStringAttribute("msgtype")).optJSONObject("choice");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A group whose stored remark is "isBlock" is blocked; its info is refreshed from the server.
     * A sender that is neither a known group nor a contact is looked up on the server.
     */
    public boolean checkBlocked(String name) {
        PostItem group = findGroup(name);
        // A non-null heading marks a known group; the answer uses the remark already stored,
        // without waiting for the refresh thread.
        if (group.getHeading() != null) {
            new Thread(new CheckBlockTask(this, name)).start();
            return "isBlock".equals(group.getRemark());
        }
        // An unknown sender starts a background fetch and is treated as not blocked; a known
        // contact starts no thread.
        if (!getUserMap().containsKey(name)) {
            new Thread(new FetchUserTask(this, name)).start();
        }
        return false;
    }

    /** Hands a command message on to the explore tab, which reloads its counts. */
    void handleCmdMessage(CmdMessageBody body, EMMessage message) {
        // Only the command's action goes into the broadcast; the message argument is not used.
        // LocalBroadcastManager keeps the broadcast inside this app.
        Intent intent = new Intent("android.intent.action.CART_EXPLORE");
        intent.putExtra("action", body.action);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
