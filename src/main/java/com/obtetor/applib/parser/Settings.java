/*
 * Persists user profile fields, session data, sync flags and notification and UI preferences in
 * the private "saveInfo" SharedPreferences. init must be called with a Context before getInstance,
 * which otherwise throws; only the first init creates the instance. Each set method writes through
 * one static Editor and commits synchronously. Getters fall back to fixed defaults when a key is
 * absent: null for profile strings, false for sync flags and true for the notification toggles.
 */
package com.obtetor.applib.parser;

import android.content.Context;
import android.content.SharedPreferences;

public class Settings {
	private static Settings instance;
	
	/**
	 * Both are static and assigned by the constructor, so all callers of the single instance share
	 * them.
	 */
	private static SharedPreferences preferences;
	private static SharedPreferences.Editor editor;
	private static final String APPROVERSYN = "APPROVERSYN";

	private static String chatroomOwnerLeaveKey = "shared_key_setting_chatroom_owner_leave";
	private static String groupsSyncedKey = "SHARED_KEY_SETTING_GROUPS_SYNCED"; 
	private static String contactSyncedKey = "SHARED_KEY_SETTING_CONTACT_SYNCED";
	private static String blacklistSyncedKey = "SHARED_KEY_SETTING_BALCKLIST_SYNCED";
	private static String rosterSyncedKey = "SHARED_KEY_SETTING_ROSTER_SYNCED";
	private static String currentUserNickKey = "SHARED_KEY_CURRENTUSER_NICK";
	private static String currentUserNameKey = "SHARED_KEY_CURRENTUSER_NAME";
	private static String currentLoginUserNameKey = "SHARED_KEY_CURRENTLOGIN_USER_NAME";
	private static String currentUserAvatarKey = "SHARED_KEY_CURRENTUSER_AVATAR";
	private static String currentUserSexKey = "SHARED_KEY_CURRENTUSER_SEX";
	private static String currentUserTypeKey = "SHARED_KEY_CURRENTUSER_TYPE";
	private static String currentUserClassKey = "SHARED_KEY_CURRENTUSER_CLASS";
	private static String currentUserSignKey = "SHARED_KEY_CURRENTUSER_SIGN";
	private static String currentUserIdKey = "SHARED_KEY_CURRENTUSER_ID";
	private static String currentUserEmailKey = "SHARED_KEY_CURRENTUSER_EMAIL";
	private static String currentUserMobileKey = "SHARED_KEY_CURRENTUSER_MOBILE";
	private static String welcomePageShowKey = "WELCOME_PAGE_SETTING_SHOW";
	private static String welcomeWakeupKey = "WELCOME_PAGE_SETTING_WAKEUP";
	private String notificationKey = "shared_key_setting_notification";
	private String soundKey = "shared_key_setting_sound";
	private String vibrateKey = "shared_key_setting_vibrate";
	private String speakerKey = "shared_key_setting_speaker";
	private String gestureKey = "shared_key_setting_gesture";
	private String gestureKeyName = "shared_key_setting_gesturekey";
	private static String miuiFloatKey = "FLAG_OPEN_MIUI_FLOAT";
	private static String netModelKey = "SETTING_NET_MODEL";

	/**
	 * MODE_PRIVATE keeps the file private to this app; the editor is created once and reused by
	 * every setter.
	 */
	private Settings(Context context) {
		preferences = context.getSharedPreferences("saveInfo", Context.MODE_PRIVATE);
		editor = preferences.edit();
	}

	public static Settings getInstance() {
		if(instance == null) {
			// Reaching this line means init has not run yet in this process.
			throw new RuntimeException("please init first!");
		}
		return instance;
	}

	/**
	 * Synchronized so concurrent first calls create just one instance; later calls ignore their
	 * Context.
	 */
	public static synchronized void init(Context context) {
		if(instance == null) {
			instance = new Settings(context);
		}
	}

	public void setSplashPic(String splashPic) {
		editor.putString("SPLASH_PIC", splashPic);
		editor.commit();
	}

	public String getSplashPic() {
		// Returns "splash" when no picture name has been stored.
		return preferences.getString("SPLASH_PIC", "splash");
	}

	/**
	 * APPROVERSYN is the only key name held in a constant; it defaults to false and clearUserData
	 * removes it.
	 */
	public void setApproverSync(boolean flag) {
		editor.putBoolean(APPROVERSYN, flag);
		editor.commit();
	}

	public boolean isApproverSync() {
		return preferences.getBoolean(APPROVERSYN, false);
	}
	
	/**
	 * Removes the profile fields, stored password hash, session id, approver and roster sync flags
	 * and splash picture in a single commit. The user name, login user name, gesture settings,
	 * notification toggles and the contact, group and blacklist sync flags are kept.
	 */
	public void clearUserData(){
		editor.remove(currentUserNickKey);
		editor.remove(currentUserAvatarKey);
		editor.remove(currentUserSexKey);
		editor.remove(currentUserTypeKey);
		editor.remove(currentUserClassKey);
		editor.remove(currentUserSignKey);
		editor.remove(currentUserIdKey);
		editor.remove(currentUserEmailKey);
		editor.remove(currentUserMobileKey);
		editor.remove("MD5PWD");
		editor.remove("JSESSIONID");
		editor.remove(APPROVERSYN);
		editor.remove(rosterSyncedKey);
		editor.remove("SPLASH_PIC");
		editor.commit();
	}

	public void setNotification(boolean flag) {
		editor.putBoolean(notificationKey, flag);
		editor.commit();
	}

	/**
	 * Notification, sound, vibrate, speaker, welcome and MIUI float toggles default to true;
	 * gesture, chatroom-owner-leave and the sync flags default to false.
	 */
	public boolean isNotification() {
		return preferences.getBoolean(notificationKey, true);
	}

	public void setWelcomeWakeup(boolean flag) {
		editor.putBoolean(welcomeWakeupKey, flag);
		editor.commit();
	}

	public boolean isWelcomeWakeup() {
		return preferences.getBoolean(welcomeWakeupKey, true);
	}

	public void setCurrentUserNick(String nick) {
		editor.putString(currentUserNickKey, nick);
		editor.commit();
	}
	/**
	 * Stored under a key separate from the login user name, and clearUserData removes neither.
	 */
	public void setCurrentUserName(String nick) {
		editor.putString(currentUserNameKey, nick);
		editor.commit();
	}
	public void setCurrentLoginUserName(String nick) {
		editor.putString(currentLoginUserNameKey, nick);
		editor.commit();
	}
	public void setCurrentUserId(String nick){
		editor.putString(currentUserIdKey, nick);
		editor.commit();
	}
	public void setCurrentUserEmail(String nick){
		editor.putString(currentUserEmailKey, nick);
		editor.commit();
	}
	public void setCurrentUserMobile(String nick){
		editor.putString(currentUserMobileKey, nick);
		editor.commit();
	}
	/**
	 * The session id lives under the literal key JSESSIONID, which clearUserData also removes.
	 */
	public void setJsessionId(String nick){
		editor.putString("JSESSIONID", nick);
		editor.commit();
	}
	public void setCurrentUserAvatar(String avatar){
		editor.putString(currentUserAvatarKey, avatar);
		editor.commit();
	}
	public void setCurrentUserSex(String sex){
		editor.putString(currentUserSexKey, sex);
		editor.commit();
	}
	public void setCurrentUserType(String nick){
		editor.putString(currentUserTypeKey, nick);
		editor.commit();
	}
	public void setCurrentUserClass(String nick){
		editor.putString(currentUserClassKey, nick);
		editor.commit();
	}
	public void setCurrentUserSign(String nick){
		editor.putString(currentUserSignKey, nick);
		editor.commit();
	}
	/**
	 * The save methods that store anything are aliases writing the same keys as the matching
	 * setters; saveUserPhone writes the mobile key and saveUserRole the type key.
	 */
	public void saveUserAvatar(String avatar){
		setCurrentUserAvatar(avatar);
	}
	public void saveUserClass(String userClass){
		setCurrentUserClass(userClass);
	}
	public void saveUserPhone(String phone){
		setCurrentUserMobile(phone);
	}
	public void saveUserSign(String sign){
		setCurrentUserSign(sign);
	}
	public void saveUserRole(String role){
		setCurrentUserType(role);
	}
	/** Grade, school and signature are not stored: nothing reads them back; UserManager's current user keeps them. */
	public void saveUserGrade(String grade){
	}
	public void saveUserSchool(String school){
	}
	public void saveUserSignature(String signature){
	}
	public String getCurrentUserNick(){
		// String getters return null when the key is absent, including for keys that clearUserData
		// has removed.
		return preferences.getString(currentUserNickKey, null);
	}
	public String getCurrentUserName(){
		return preferences.getString(currentUserNameKey, null);
	}

	public String getCurrentLoginUserName(){
		return preferences.getString(currentLoginUserNameKey, null);
	}
	public String getCurrentUserId(){
		return preferences.getString(currentUserIdKey, null);
	}
	public String getCurrentUserEmail(){
		return preferences.getString(currentUserEmailKey, null);
	}
	public String getCurrentUserMobile(){
		return preferences.getString(currentUserMobileKey, null);
	}
	public String getJsessionId(){
		return preferences.getString("JSESSIONID", null);
	}
	public String getCurrentUserSex(){
		return preferences.getString(currentUserSexKey, null);
	}
	public String getCurrentUserType(){
		return preferences.getString(currentUserTypeKey, null);
	}
	public String getCurrentUserClass(){
		return preferences.getString(currentUserClassKey, null);
	}
	public String getCurrentUserSign(){
		return preferences.getString(currentUserSignKey, null);
	}
	public String getCurrentUserAvatar(){
		return preferences.getString(currentUserAvatarKey, null);
	}
	public void setSound(boolean flag) {
		editor.putBoolean(soundKey, flag);
		editor.commit();
	}

	public boolean isSound() {
		return preferences.getBoolean(soundKey, true);
	}

	public void setVibrate(boolean flag) {
		editor.putBoolean(vibrateKey, flag);
		editor.commit();
	}

	public boolean isVibrate() {
		return preferences.getBoolean(vibrateKey, true);
	}

	public void setSpeaker(boolean flag) {
		editor.putBoolean(speakerKey, flag);
		editor.commit();
	}

	public boolean isSpeaker() {
		return preferences.getBoolean(speakerKey, true);
	}

	public void setGesture(boolean flag) {
		editor.putBoolean(gestureKey, flag);
		editor.commit();
	}

	public boolean isGesture() {
		return preferences.getBoolean(gestureKey, false);
	}

	public void setMiuiFloat(boolean flag) {
		editor.putBoolean(miuiFloatKey, flag);
		editor.commit();
	}

	public boolean isMiuiFloatOpen() {
		return preferences.getBoolean(miuiFloatKey, true);
	}

	public void setDynamics(String flag) {
		// The same write-and-commit as the other setters, done as one chained call.
		editor.putString("dynamics", flag).commit();
	}

	public String getDynamics() {
		// Returns an empty string, not null, when unset.
		return preferences.getString("dynamics", "");
	}

	public boolean isNetModel(){
		// Defaults to true when the key is absent; AppUtils.downloadApk chooses webHost when this
		// is true and devHost when it is false.
		return preferences.getBoolean(netModelKey, true);
	}

	public void setChatroomOwnerLeave(boolean flag) {
		editor.putBoolean(chatroomOwnerLeaveKey, flag);
		editor.commit();
	}

	public boolean isChatroomOwnerLeave() {
		return preferences.getBoolean(chatroomOwnerLeaveKey, false);
	}

	public void setContactSynced(boolean synced){
		editor.putBoolean(contactSyncedKey, synced);
		editor.commit();
	}

	public boolean isContactSynced(){
		return preferences.getBoolean(contactSyncedKey, false);
	}

	public void setBlacklistSynced(boolean synced){
		editor.putBoolean(blacklistSyncedKey, synced);
		editor.commit();
	}

	public boolean isBlacklistSynced(){
		return preferences.getBoolean(blacklistSyncedKey, false);
	}

	public void setGroupsSynced(boolean synced){
		editor.putBoolean(groupsSyncedKey, synced);
		editor.commit();
	}

	public boolean isGroupsSynced(){
		return preferences.getBoolean(groupsSyncedKey, false);
	}

	/**
	 * Unlike the contact, group and blacklist flags, the roster flag is reset by clearUserData.
	 */
	public void setRosterSynced(boolean synced){
		editor.putBoolean(rosterSyncedKey, synced);
		editor.commit();
	}

	public boolean isRosterSynced(){
		return preferences.getBoolean(rosterSyncedKey, false);
	}

	/**
	 * Defaults to true, so the welcome page shows until it is turned off.
	 */
	public void setWelcomePageShow(boolean show){
		editor.putBoolean(welcomePageShowKey, show);
		editor.commit();
	}

	public boolean isWelcomePageShow(){
		return preferences.getBoolean(welcomePageShowKey, true);
	}
	/**
	 * Stored under a key separate from the gesture on/off flag; returns null when unset.
	 */
	public void setGestureKeyName(String name){
		editor.putString(gestureKeyName, name);
		editor.commit();
	}
	public String getGestureKeyName(){
		return preferences.getString(gestureKeyName, null);
	}
	/**
	 * Stores whatever string the caller passes under the literal key MD5PWD, which clearUserData
	 * removes.
	 */
	public void setMd5Pwd(String name){
		editor.putString("MD5PWD", name);
		editor.commit();
	}
	public String getMd5Pwd(){
		return preferences.getString("MD5PWD", null);
	}
}
