/*
 * Facade over the app's local stores. Each public method builds a fresh DAO or data store bound to
 * the inherited context, forwards one call and returns its result unchanged. No DAO is kept
 * between calls, so every read reflects what that DAO returns at call time and nothing is cached
 * here. Only clearCache touches a shared object, the ChatDatabaseDao singleton, and
 * startSyncThread is the only method that moves work off the calling thread.
 */
package com.obtetor.chatui;

import android.content.Context;

import com.obtetor.applib.model.DefaultHXSDKModel;
import com.obtetor.applib.model.UpdateInfo;
import com.obtetor.chatui.database.AssessModeDao;
import com.obtetor.chatui.database.BlackListDao;
import com.obtetor.chatui.database.ChatDatabaseDao;
import com.obtetor.chatui.database.ClassDataStore;
import com.obtetor.chatui.database.CourseDataStore;
import com.obtetor.chatui.database.DormBedDao;
import com.obtetor.chatui.database.FriendDao;
import com.obtetor.chatui.database.GroupDao;
import com.obtetor.chatui.database.KnowledgePointDao;
import com.obtetor.chatui.database.PrefDao;
import com.obtetor.chatui.database.ProgressDao;
import com.obtetor.chatui.database.RobotDao;
import com.obtetor.chatui.database.StudentKnowledgeDao;
import com.obtetor.chatui.database.SubmitItemDao;
import com.obtetor.chatui.database.UpdateDao;
import com.obtetor.chatui.database.UserDao;
import com.obtetor.chatui.domain.CardItem;
import com.obtetor.chatui.domain.Contact;
import com.obtetor.chatui.domain.MenuItem2;
import com.obtetor.chatui.domain.PostItem;
import com.obtetor.chatui.domain.SubmitStudentAssessItem;
import com.obtetor.chatui.domain.User;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChatModel extends DefaultHXSDKModel {
    public ChatModel(Context context) {
        super(context);
    }

    /**
     * Reads FriendDao.getAllUsers; getUserNames, getUserExtras and getUserMapByName read other
     * FriendDao views, and saveUser writes through FriendDao.saveContact.
     */
    public Map getUserMap() {
        return new FriendDao(this.context).getAllUsers();
    }

    public Map getUserNames() {
        return new FriendDao(this.context).getFriendMap();
    }

    /**
     * Backed by UpdateDao, the same store that saveUserSetting writes and removeConversation
     * deletes from.
     */
    public Map getRoomMap() {
        return new UpdateDao(this.context).getUpdateMap();
    }

    /**
     * getFriendMap, getFriendNames, getGroupExtras and getContactInfo all read GroupDao, while
     * saveContactInfo and removeContact write to it.
     */
    public Map getFriendMap() {
        return new GroupDao(this.context).getGroupMap();
    }

    public Map getFriendNames() {
        return new GroupDao(this.context).getGroupIdMap();
    }

    /**
     * Returns the LinkedHashMap from PrefDao as is, so callers see the order that DAO builds;
     * updateGroups writes the same store.
     */
    public LinkedHashMap getChatMessages() {
        return new PrefDao(this.context).getPrefMap();
    }

    /**
     * getUnreadCount returns ProgressDao.getUnhandledCount, while getReadCount below returns
     * ProgressDao.getUnreadCount, and setCounts writes the range through the same DAO.
     */
    public int getUnreadCount() {
        return new ProgressDao(this.context).getUnhandledCount();
    }

    public int getReadCount() {
        return new ProgressDao(this.context).getUnreadCount();
    }

    public Map getGroupExtras() {
        return new GroupDao(this.context).getGroupNameMap();
    }

    public Map getUserExtras() {
        return new FriendDao(this.context).getContactGroupMap();
    }

    public Map getUserSettings() {
        return new DormBedDao(this.context).getDormBedMap();
    }

    @Override
    public String getPackageName() {
        return this.context.getPackageName();
    }

    /**
     * Loads from CourseDataStore, which saveAssess writes; getAssessListById reads ClassDataStore
     * instead.
     */
    public List getAssessList() {
        return new CourseDataStore(this.context).loadCourses();
    }

    /**
     * Closes the shared ChatDatabaseDao instance; this class holds no in-memory data of its own.
     */
    public void clearCache() {
        ChatDatabaseDao.getInstance().close();
    }

    public List getKnowledgePoints(String str, String str2) {
        return new KnowledgePointDao(this.context).getKnowledgePoints(str, str2);
    }

    /**
     * Both overrides return true unconditionally, whatever the context or stored state.
     */
    @Override
    public boolean isFeatureDisabled() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Forwards i to SubmitItemDao.removeSubmitItem; saveAssessItem and removeMessages write to the
     * same DAO.
     */
    public void setDisplayMode(int i) {
        new SubmitItemDao(this.context).removeSubmitItem(i);
    }

    public void setCounts(int i, int i2) {
        new ProgressDao(this.context).setRange(i, i2);
    }

    public void saveUserSetting(UpdateInfo updateInfo) {
        new UpdateDao(this.context).saveUpdate(updateInfo);
    }

    public void saveAssessItem(SubmitStudentAssessItem submitStudentAssessItem) {
        new SubmitItemDao(this.context).saveSubmitItem(submitStudentAssessItem);
    }

    public void saveUser(User user) {
        new FriendDao(this.context).saveContact(user);
    }

    public void saveContactInfo(PostItem postItem) {
        new GroupDao(this.context).saveGroup(postItem);
    }

    /**
     * saveGroup, saveGroups, removeByName and getContact all go to RobotDao, and saveGroups passes
     * its flag z through unchanged.
     */
    public void saveGroup(Contact contact) {
        new RobotDao(this.context).saveRobot(contact);
    }

    public void saveNotification(MenuItem2 menuItem2) {
        new DormBedDao(this.context).saveDormBed(menuItem2);
    }

    /**
     * The list is handed to BlackListDao.saveBlackList without any check here; the other list
     * writers below forward to their DAOs in the same way.
     */
    public void saveMessages(List list) {
        new BlackListDao(this.context).saveBlackList(list);
    }

    /**
     * Runs UserDao.removeUsers(list, str) on the caller's thread, so a caller that needs this off
     * the main thread must wrap it itself, as GroupSyncTask does with a Runnable.
     */
    public void syncGroupMembers(List list, String str) {
        new UserDao(this.context).removeUsers(list, str);
    }

    public void saveGroups(List list, boolean z) {
        new RobotDao(this.context).saveRobots(list, z);
    }

    public void removeMessages(List list) {
        new SubmitItemDao(this.context).saveSubmitItems(list);
    }

    public void updateGroups(List list, boolean z) {
        new PrefDao(this.context).savePrefs(list, z);
    }

    public void saveBlocked(List list) {
        new AssessModeDao(this.context).saveAssessModes(list);
    }

    public void saveAssess(List list) {
        new CourseDataStore(this.context).saveCourses(list);
    }

    /**
     * Forwards the list to KnowledgePointDao.saveKnowledgePoints, the store that
     * getKnowledgePoints reads.
     */
    public void deleteBlackList(List list) {
        new KnowledgePointDao(this.context).saveKnowledgePoints(list);
    }

    public Map getUserMapByName(String str) {
        return new FriendDao(this.context).getUserById(str);
    }

    public void saveReadStatus(List list) {
        new StudentKnowledgeDao(this.context).saveStudentKnowledge(list);
    }

    public Map getGroupMapById(String str) {
        return new AssessModeDao(this.context).getAssessModeMap(str);
    }

    public void removeConversation(String str) {
        new UpdateDao(this.context).removeUpdate(str);
    }

    public List getAssessListById(String str) {
        return new ClassDataStore(this.context).loadClasses(str);
    }

    public PostItem getContactInfo(String str) {
        return new GroupDao(this.context).getGroup(str);
    }

    public Map getGroupIdSettings(String str) {
        return new UserDao(this.context).getContactMap(str);
    }

    public void removeContact(String str) {
        new GroupDao(this.context).removeGroup(str);
    }

    /**
     * Starts a new thread on each call running RemoveConversationTask, which deletes the UserDao
     * entry for str; the call returns at once and no completion is reported.
     */
    public void startSyncThread(String str) {
        new Thread(new RemoveConversationTask(this, str)).start();
    }

    /**
     * Looks str up as a key in the map that UserDao.getUserGroupMap(str) returns and gives null
     * when that key is absent.
     */
    public CardItem getChatGroup(String str) {
        Map userGroupMap = new UserDao(this.context).getUserGroupMap(str);
        return userGroupMap.containsKey(str) ? (CardItem) userGroupMap.get(str) : null;
    }

    public void removeByName(String str) {
        new RobotDao(this.context).removeRobot(str);
    }

    /**
     * Reads StudentKnowledgeDao, the store that saveReadStatus writes.
     */
    public Map getReadStatusMap(String str) {
        return new StudentKnowledgeDao(this.context).getStudentKnowledgeMap(str);
    }

    public Contact getContact(String str) {
        return new RobotDao(this.context).getRobot(str);
    }
}
