/*
 * Holds the logged-in user's profile and passes calls through to the assessment data layer.
 * Profile values live in Settings. getCurrentUser builds one cached User from them, and each
 * setter writes the same value to that User and to Settings, so the two stay in step until reset
 * clears both. Most other methods hand their arguments to the AssessDataRepository singleton, and
 * the results come back through the caller's EMValueCallBack. init prepares the repository backend
 * and the listener list that setSynced notifies.
 */
package com.obtetor.chatui;

import android.content.Context;

import com.obtetor.applib.parser.Settings;
import com.obtetor.applib.chat.FlagListener;
import com.obtetor.applib.model.BusinessName;
import com.obtetor.chatui.assess.AssessDataRepository;
import com.obtetor.chatui.domain.Contact;
import com.obtetor.chatui.domain.SubmitStudentAssessItem;
import com.obtetor.chatui.domain.User;
import com.easemob.EMValueCallBack;

import java.util.ArrayList;
import java.util.List;

public class UserManager {

	/**
	 * Set by the first init that completes; it is read and written only under the same lock as
	 * init.
	 */
	private boolean initialized = false;
	private boolean sessionReady = false;
	protected Context context = null;
	private User currentUser = null;
	/**
	 * Raw list of FlagListener. It stays null until init runs, so addSyncListener, removeSyncListener
	 * and setSynced throw NullPointerException if called before init.
	 */
	private List callbacks;

	// 初始化
	public synchronized boolean init(Context context) {

		// Because init is synchronized and checks this flag, a repeated or concurrent call returns
		// true at once. The backend is set up only once, and the listener list is not replaced,
		// which would drop listeners already added.
		if (initialized) {
			return true;
		}

		AssessDataRepository.getInstance().initBackend(context);
		callbacks = new ArrayList();

		// init never returns false. If initBackend throws, the flag stays false and a later init
		// tries again.
		initialized = true;
		return true;
	}

	/**
	 * Drops the cached user and clears the stored user data (on logout). The next getCurrentUser then rebuilds
	 * an object from the cleared Settings, not the old one.
	 */
	public synchronized void reset() {
		sessionReady = false;
		currentUser = null;
		Settings.getInstance().clearUserData();
	}

	/**
	 * Looks up a user by name for the caller only. Unlike fetchUserInfo, the result changes
	 * neither the cached User nor Settings.
	 */
	public void getUserInfo(String str, final EMValueCallBack emValueCallBack) {

		AssessDataRepository.getInstance().loadUser(str, emValueCallBack);
	}

	public synchronized User getCurrentUser() {
		// Built once and then reused. The setters below keep this object and Settings in step, so
		// it is not reread from Settings until reset runs.
		if (currentUser == null) {
			String str = Settings.getInstance().getCurrentUserName();
			currentUser = new User(str);
			// The stored user id goes into the User's title field.
			currentUser.setTitle(Settings.getInstance().getCurrentUserId());
			String str2 = this.getNick();
			// With no stored nick the user name is used instead; for example, user name "t01" with
			// a null nick gives nick "t01".
			currentUser.setNick((str2 == null) ? str : str2);
			currentUser.setGrade(this.getUserEmail());
			currentUser.setRole(this.getUserRole());
			currentUser.setPhone(this.getUserPhone());
			currentUser.setSchool(this.getUserClass());
			currentUser.setClassName(this.getUserClass());
			currentUser.setSignature(this.getUserRole());
			currentUser.setAvatar(this.getUserAvatar());
			currentUser.setSign(this.getUserSign());
		}

		return currentUser;
	}

	/**
	 * 设置用户昵称
	 * 
	 * @param nickname
	 */
	public void setNick(final String nickname) {
		// getCurrentUser may first build the cached User from Settings with the old value. The two
		// writes that follow then leave both holding the new nick. Every setter below follows this
		// same two-step pattern.
		this.getCurrentUser().setNick(nickname);
		Settings.getInstance().setCurrentUserNick(nickname);
	}

	public String getNick() {
		// Getters read Settings directly rather than the cached User, so they need no User to have
		// been built.
		return Settings.getInstance().getCurrentUserNick();
	}

	/**
	 * 设置用户年级
	 * 
	 * @param userGrade
	 */
	public void setUserGrade(final String userGrade) {
		this.getCurrentUser().setGrade(userGrade);
		Settings.getInstance().saveUserGrade(userGrade);
	}

	public String getUserGrade() {

		return Settings.getInstance().getCurrentUserSign();
	}

	/**
	 * 设置用户角色
	 * 
	 * @param userRole
	 */
	public void setUserRole(final String userRole) {
		this.getCurrentUser().setRole(userRole);
		Settings.getInstance().saveUserRole(userRole);
	}

	public String getUserRole() {

		return Settings.getInstance().getCurrentUserType();
	}

	/**
	 * 设置用户电话
	 * 
	 * @param userPhone
	 */
	public void setUserPhone(final String userPhone) {
		this.getCurrentUser().setPhone(userPhone);
		Settings.getInstance().saveUserPhone(userPhone);
	}

	public String getUserPhone() {

		return Settings.getInstance().getCurrentUserMobile();
	}

	/**
	 * 设置用户学校
	 * 
	 * @param userSchool
	 */
	public void setUserSchool(final String userSchool) {
		this.getCurrentUser().setSchool(userSchool);
		Settings.getInstance().saveUserSchool(userSchool);
	}

	public String getUserSchool() {

		return Settings.getInstance().getCurrentUserType();
	}

	public String getUserEmail() {

		return Settings.getInstance().getCurrentUserEmail();
	}

	/**
	 * 设置用户班级
	 * 
	 * @param userClass
	 */
	public void setUserClass(final String userClass) {
		this.getCurrentUser().setClassName(userClass);
		Settings.getInstance().saveUserClass(userClass);
	}

	public String getUserClass() {

		return Settings.getInstance().getCurrentUserClass();
	}

	/**
	 * 设置用户签名
	 * 
	 * @param userClass
	 */
	public void setUserSign(final String userClass) {
		this.getCurrentUser().setSign(userClass);
		Settings.getInstance().saveUserSign(userClass);
	}

	public String getUserSign() {

		return Settings.getInstance().getCurrentUserSign();
	}

	/**
	 * 设置用户头像
	 * 
	 * @param userAvatar
	 */
	public void setUserAvatar(final String userAvatar) {
		this.getCurrentUser().setAvatar(userAvatar);
		Settings.getInstance().saveUserAvatar(userAvatar);
	}

	public String getUserAvatar() {

		return Settings.getInstance().getCurrentUserAvatar();
	}

	/**
	 * Null and duplicate listeners are ignored, so each listener is told at most once per
	 * setSynced.
	 */
	public void addSyncListener(FlagListener callback) {
		if (null != callback) {
			if (!callbacks.contains(callback)) {
				callbacks.add(callback);
			}
		}
	}

	public void removeSyncListener(FlagListener callback) {
		// Null or unregistered listeners are ignored.
		if (null != callback) {
			if (callbacks.contains(callback)) {
				callbacks.remove(callback);
			}
		}
	}

	public void setSynced(boolean b) {
		// Listeners run in the order they were added, on the caller's thread. The list is iterated
		// directly, so a listener must not add or remove listeners while it is being notified.
		for (FlagListener flagCallback : (List<FlagListener>) callbacks) {

			flagCallback.onStateChanged(b);

		}
	}

	public void syncSchedule(Context mContext, EMValueCallBack emValueCallBack) {

		// From here on, methods hand their arguments unchanged to the AssessDataRepository
		// singleton, which reports back through the given EMValueCallBack. None of them checks
		// initialized or inspects its arguments.
		AssessDataRepository.getInstance().syncSchedule(mContext,
				emValueCallBack);
	}

	public void getAssessList(Context mContext, String activityId,
			int cursor, int pageSize, EMValueCallBack emValueCallBack) {

		// cursor and pageSize are passed on as given; the repository decides how they page the
		// results.
		AssessDataRepository.getInstance().fetchStudentProcess(mContext,
				activityId, cursor, pageSize, emValueCallBack);

	}

	public void getKnowledgeRecords(Context context, final String userId,
			final String activityId, int cursor, int pageSize,
			EMValueCallBack emValueCallBack) {

		AssessDataRepository.getInstance().fetchByTwoIdsIfOnline(context,
				userId, activityId, cursor, pageSize, emValueCallBack);

	}

	public void submitAssessment(Context context, String schoolId,
			String activityId, String data, EMValueCallBack emValueCallBack) {

		AssessDataRepository.getInstance().submitAssessment(context, schoolId,
				activityId, data, emValueCallBack);

	}

	/**
	 * The submit item id is passed straight to deleteLocal, which deletes that stored item.
	 */
	public void deleteSubmitItem(int state) {
		AssessDataRepository.getInstance().deleteLocal(state);
	}

	@SuppressWarnings("unchecked")
	public void updateSubmitItem(SubmitStudentAssessItem submitStudentAssessItem) {

		AssessDataRepository.getInstance()
				.saveAssessItem(submitStudentAssessItem);

	}

	public void saveContact(Contact contact) {

		AssessDataRepository.getInstance().saveAssessRecord(contact);

	}

	public void getAssessTemplates(String username,
			final EMValueCallBack emValueCallBack) {

		// username is the lookup key handed to fetchUserById.
		AssessDataRepository.getInstance().fetchUserById(username,
				emValueCallBack);

	}

	public void getKnowledgePoints(final Context context,
			final String activityId, int cursor, int pageSize,
			final EMValueCallBack emValueCallBack) {

		AssessDataRepository.getInstance().fetchPageIfOnline(context,
				activityId, cursor, pageSize, emValueCallBack);
	}

	public void addAssess(String assignmentId, String scheduleId,
			String scoreId, String tBehaviorGroupScore, String teamScore,
			String sData, boolean bool, EMValueCallBack emValueCallBack) {

		AssessDataRepository.getInstance().submitScoresFlagged(assignmentId,
				scheduleId, scoreId, tBehaviorGroupScore, teamScore, sData,
				bool, emValueCallBack);

	}

	public void addPointAssess(String classID, String timeS, boolean inServer,
			String activityId, String schoolId, boolean forced,
			EMValueCallBack emValueCallBack) {

		AssessDataRepository.getInstance().sendAssessRequest(classID, timeS,
				inServer, activityId, schoolId, forced, emValueCallBack);
	}

	public void fetchGroups(String classID, String activityId,
			boolean showLoading, EMValueCallBack emValueCallBack) {

		AssessDataRepository.getInstance().fetchClassSeatTable(classID,
				activityId, showLoading, emValueCallBack);

	}

	public void loadGroups(String activityId, String schoolId,
			EMValueCallBack emValueCallBack) {

		AssessDataRepository.getInstance().fetchStudentMap(activityId,
				schoolId, emValueCallBack);
	}

	public void loadAssessRecords(String cursor, String activityId,
			int pageSize, EMValueCallBack emValueCallBack) {

		AssessDataRepository.getInstance().fetchAssessRecord(cursor,
				activityId, pageSize, emValueCallBack);
	}

	public void loadAssessContents(String stOrSch,
			EMValueCallBack emValueCallBack) {

		AssessDataRepository.getInstance().loadStudentsCached(stOrSch,
				emValueCallBack);
	}

	public void decodeBusinessData(String cursor, BusinessName businessName,
			EMValueCallBack emValueCallBack) {

		AssessDataRepository.getInstance().fetchByBusinessName(cursor,
				businessName, emValueCallBack);
	}

	public void getLeaderPatrolRecords(String cursor, int pageIndex, int pageSize,
			EMValueCallBack emValueCallBack) {

		AssessDataRepository.getInstance().fetchActivityPage(cursor, pageIndex,
				pageSize, emValueCallBack);
	}

	public void submitItem(boolean success, Context context,
			String studentOrActivityId, SubmitStudentAssessItem item,
			EMValueCallBack emValueCallBack) {

		AssessDataRepository.getInstance().uploadItem(success, context,
				studentOrActivityId, item, emValueCallBack);
	}

	public void submitItems(boolean force, Context context, String activityId,
			List<SubmitStudentAssessItem> items, EMValueCallBack emValueCallBack) {

		AssessDataRepository.getInstance().uploadList(force, context,
				activityId, items, emValueCallBack);
	}

	public void uploadAllItems(boolean force, Context context,
			String studentOrActivityId, List<SubmitStudentAssessItem> itemList,
			EMValueCallBack emValueCallBack) {
		AssessDataRepository.getInstance().uploadAllItems(force, context,
				studentOrActivityId, itemList, emValueCallBack);

	}

	public void setSignature(String userClass) {

		// Like the other setters, this writes the cached User before Settings.
		this.getCurrentUser().setSignature(userClass);
		Settings.getInstance().saveUserSignature(userClass);

	}

	public void fetchUserInfo() {
		// The callback receives this manager, so a successful load writes each returned field back
		// through the setters, refreshing both the cached User and Settings. An error leaves both
		// unchanged, because the callback's onError does nothing.
		AssessDataRepository.getInstance().loadCurrentUserData(
				new UserInfoCallback2(this));

	}
}
