/*
 * Singleton facade that the assessment screens call to read schedules, students, knowledge points,
 * activity pages and users, and to submit scores and assessment items. Each method either answers
 * from a local source (ChatHelper maps, ChatDatabaseDao pages, UserDisplayUtils) or hands a
 * request to the manager from AppHolder. That request carries a package-level callback object
 * holding this repository and the caller's EMValueCallBack. Several reads first go through
 * DataVerUpdateChecker, whose listener chooses between reloading from the server and reusing the
 * local copy. Results reach the caller through its EMValueCallBack, and code 404 marks a missing
 * network or missing data in most branches.
 */
package com.obtetor.chatui.assess;

import android.content.Context;
import android.util.Log;

import com.obtetor.applib.boyuyunmanager.DataVerUpdateChecker;
import com.obtetor.applib.parser.AppHolder;
import com.obtetor.applib.parser.JsonHelper;
import com.obtetor.applib.model.BusinessName;
import com.obtetor.chatui.ObtetorApplication;
import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.database.ChatDatabaseDao;
import com.obtetor.chatui.domain.Contact;
import com.obtetor.chatui.domain.SubmitStudentAssessItem;
import com.obtetor.chatui.domain.User;
import com.obtetor.chatui.utils.ChatDataDispatcher;
import com.obtetor.chatui.utils.CommonUtils;
import com.obtetor.chatui.utils.LogUtils;
import com.obtetor.chatui.utils.UserDisplayUtils;
import com.easemob.EMValueCallBack;
import com.parse.Parse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点评页面数据交互类
 */
public class AssessDataRepository {
    /**
     * Package-private so the callback classes of this package can log under the same tag, as
     * KnowledgeDetailCallback does.
     */
    static final String TAG = AssessDataRepository.class.getSimpleName();
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static AssessDataRepository INSTANCE = new AssessDataRepository();

    /**
     * Private so that getInstance is the only way to reach the repository.
     */
    private AssessDataRepository() {
    }

    /**
     * Holds the application context rather than the caller's context, so the singleton does not
     * keep an Activity alive; it stays null until initBackend runs.
     */
    private Context appContext;

    /**
     * The local datastore is enabled before Parse.initialize, the order the Parse SDK requires;
     * the application context is stored first so later users of appContext see a non-null value.
     */
    public void initBackend(Context context) {
        this.appContext = context.getApplicationContext();
        Parse.enableLocalDatastore(appContext);
        Parse.initialize(context, "YOUR_PARSE_APPLICATION_ID", "YOUR_PARSE_CLIENT_KEY");
    }

    public static AssessDataRepository getInstance() {
        return INSTANCE;
    }

    /**
     * 获取课程表
     *
     * @param context
     * @param callback
     */
    public void syncSchedule(Context context, final EMValueCallBack callback) {
        // Online with a pending ScheduleCourseCell entry in ChatHelper's update map, the table
        // update request goes first and TimetableUpdateCallback takes over; online without one,
        // the schedule is fetched directly. Offline, loadSchedule(false) answers from the member
        // map and the callback then also receives onError(404).
        if (CommonUtils.isNetworkAvailable(context)) {
            final String scheduleCourseCell = BusinessName.ScheduleCourseCell.toString();
            boolean isContain = ((ChatHelper) ChatHelper.getInstance()).getUpdateMap().containsKey(scheduleCourseCell);
            LogUtils.logInfo(TAG,"课程表更新存在否"+isContain);
            if (isContain) {
                AppHolder.getInstance().getObtetorManager().requestTableUpdate(scheduleCourseCell, new TimetableUpdateCallback(this, callback));
            } else {
                loadSchedule(true, callback);
            }
        } else {
            loadSchedule(false, callback);
            callback.onError(404, "未检测到网络");
        }
    }

    /**
     * With sync true the schedule is requested from the server through ListFetchCallback.
     * Otherwise the cached member map is used: empty gives onError(200), else its values are
     * copied into a list in the map's iteration order, so a map of 3 members yields a 3-element
     * list.
     */
    void loadSchedule(boolean sync, final EMValueCallBack callback) {
        Map<?, ?> studentMap = ((ChatHelper) ChatHelper.getInstance()).getMemberMap();
        LogUtils.logInfo(TAG, "asyncGetSCHEDULE>>:" + studentMap.size());
        if (sync) {
            AppHolder.getInstance().getObtetorManager().requestSchedule(new ListFetchCallback(this, sync, callback));
        } else if (studentMap.isEmpty() || sync) {
            callback.onError(200, "暂无数据");
        } else {
            List<Object> studentList = new ArrayList<Object>();
            for (Map.Entry<?, ?> entry : studentMap.entrySet()) {
                studentList.add(entry.getValue());
            }
            callback.onSuccess(studentList);
        }
    }

    /**
     * The StudentProcessActivity version check runs first; ActivityQueryTask receives userId,
     * maxId and pageSize and resumes the load once the check answers.
     */
    public void fetchStudentProcess(Context context, String userId, int maxId, int pageSize, EMValueCallBack callback) {
        BusinessName businessName = BusinessName.StudentProcessActivity;
        DataVerUpdateChecker.getInstance().checkUpdate(businessName.toString(), context,
                new ActivityQueryTask(this, userId, maxId, pageSize, callback));
    }

    // 根据刷新、联网和缓存优先标志，决定返回本地缓存还是请求服务器
    void loadCachedOrRemote(String userId, int pageNo, int pageSize, boolean refresh, boolean online, boolean cacheFirst, EMValueCallBack callback) {
        // The cached page is read before any branch, and that same map is passed to the server
        // callbacks as well. Example: cacheFirst false, refresh true, online false falls to
        // onError(404) even when the cache holds rows, because cached rows are only served when
        // neither refresh nor online is set.
        LinkedHashMap cached = ChatDatabaseDao.getInstance().getProcessActivityPage(pageNo);
        if (!cacheFirst) {
            if (refresh && online) {
                AppHolder.getInstance().getObtetorManager().requestProcessActivities(userId, pageNo, pageSize,
                        new ActivityListSoapCallback(this, pageNo, pageSize, refresh, callback, cached));
            } else if (!cached.isEmpty() && !refresh && !online) {
                callback.onSuccess(cached);
            } else {
                callback.onError(404, "暂无数据");
            }
        } else if (cached.isEmpty() && online) {
            AppHolder.getInstance().getObtetorManager().requestProcessActivities(userId, pageNo, pageSize,
                    new ActivityDetailSoapCallback(this, pageNo, pageSize, refresh, callback, cached));
        } else if (!cached.isEmpty()) {
            callback.onSuccess(cached);
        } else {
            callback.onError(404, "暂无数据");
        }
    }

    /**
     * Fails fast with 404 when offline; otherwise maxId is passed on as the page index of the
     * knowledge detail request.
     */
    public void fetchByTwoIdsIfOnline(Context context, String userId, String activityId, int maxId, int pageSize, EMValueCallBack callback) {
        if (CommonUtils.isNetworkAvailable(context)) {
            fetchByTwoIds(userId, activityId, maxId, pageSize, true, callback);
        } else {
            callback.onError(404, "无法连接到网络");
        }
    }

    /**
     * Offline gives onError(404) without a request; online replies are handled by
     * DeleteResponseHandler.
     */
    public void submitAssessment(Context context, String unitId, String userId, String activityId, EMValueCallBack callback) {
        if (CommonUtils.isNetworkAvailable(context)) {
            AppHolder.getInstance().getObtetorManager().submitAssessment(unitId, userId, activityId, new DeleteResponseHandler(this, callback));
        } else {
            callback.onError(404, "未检测到网络");
        }
    }

    /**
     * Offline mode searches ChatHelper by uploadWay and projectId and reports code 0 when nothing
     * matches. Online mode first checks the KnowledgeItem data version, and KnowledgePointLoader
     * carries every argument on to the next step.
     */
    public void queryKnowledgeItems(Context context, String uploadWay, String templateId, String projectId, String unitId, String userID, boolean isOffline, EMValueCallBack callback) {
        if (isOffline) {
            List<?> assessItems = ((ChatHelper) ChatHelper.getInstance()).search(uploadWay, projectId);
            if (assessItems.size() > 0) {
                callback.onSuccess(assessItems);
            } else {
                callback.onError(0, "无法获取知识点");
            }
        } else {
            BusinessName businessName = BusinessName.KnowledgeItem;
            DataVerUpdateChecker.getInstance().checkUpdate(businessName.toString(), context,
                    new KnowledgePointLoader(this, uploadWay, templateId, projectId, unitId, userID, callback));
        }
    }

    /**
     * Offline mode reads the course's room map from ChatHelper and reports code 0 when it is
     * empty. Online mode checks the studentClassAndGroup version, and StudentListSyncCallback then
     * reloads or falls back to that same room map.
     */
    public void queryStudentList(Context context, String mCourseId, boolean isOffline, EMValueCallBack callback) {
        if (isOffline) {
            Map<?, ?> assessItems = ((ChatHelper) ChatHelper.getInstance()).getRoomMap(mCourseId);
            if (assessItems.size() > 0) {
                callback.onSuccess(assessItems);
            } else {
                callback.onError(0, "无法获取考核学生数据");
            }
        } else {
            BusinessName businessName = BusinessName.studentClassAndGroup;
            DataVerUpdateChecker.getInstance().checkUpdate(businessName.toString(), context, new StudentListSyncCallback(this, mCourseId, callback));
        }
    }

    /**
     * Hands the item to ChatDataDispatcher; no result is reported to any caller.
     */
    public void saveAssessItem(SubmitStudentAssessItem assessItem) {
        ChatDataDispatcher.submitAssess(assessItem);
    }

    public void saveAssessRecord(Contact event) {
        ChatDataDispatcher.saveAssessData(event);
    }

    /**
     * Fails fast with 404 when offline; otherwise the page request goes through fetchPage.
     */
    public void fetchPageIfOnline(Context context, String id, int mPageNo, int mPageSize, EMValueCallBack callback) {
        if (CommonUtils.isNetworkAvailable(context)) {
            fetchPage(id, mPageNo, mPageSize, true, callback);
        } else {
            callback.onError(404, "无法连接到网络");
        }
    }

    /**
     * The current user's name is looked up first, and UserLookupCallback gets that name as well as
     * the caller's callback.
     */
    public void loadCurrentUserData(EMValueCallBack callback) {
        String name = ObtetorApplication.getInstance().getCurrentUserName();
        loadUser(name, new UserLookupCallback(this, callback, name));
    }

    /**
     * No network check is made here; the request goes straight to the manager.
     */
    public void fetchActivityPage(String id, int pageNo, int pageSize, EMValueCallBack callback) {
        LogUtils.logInfo(TAG, "请求获取领导巡视活动数据:page" + Integer.toString(pageNo) + ";rows:" + Integer.toString(pageSize));
        AppHolder.getInstance().getObtetorManager().requestActivityPage(id, pageNo, pageSize, new LeaderPatrolSoapCallback(this, callback));
    }

    public void fetchByBusinessName(String name, BusinessName key, EMValueCallBack callback) {
        AppHolder.getInstance().getObtetorManager().requestByBusinessName(name, key, new UserInfoCallback2(this, callback));
    }

    /**
     * The local user store is tried first, and only a null result triggers a server request
     * through UserInfoSoapCallback.
     */
    public void loadUser(String id, EMValueCallBack callback) {
        User user = UserDisplayUtils.getUser(id);
        if (user == null) {
            AppHolder.getInstance().getObtetorManager().requestUser(id, new UserInfoSoapCallback(this, callback));
        } else {
            callback.onSuccess(user);
        }
    }

    public void fetchAssessRecord(String currentUserId, String activityId, int pageNo, EMValueCallBack callback) {
        LogUtils.logDebug(TAG, "getAssessRecord---currentUserId:" + currentUserId + ":activityId:" + activityId);
        AppHolder.getInstance().getObtetorManager().requestAssessRecord(currentUserId, activityId, new ActivityDataSoapCallback(this, callback));
    }

    /**
     * Assessment modes cached under fallbackId are returned directly; an empty map triggers a
     * server request with fallbackId and projectId.
     */
    public void fetchStudentMap(String fallbackId, String projectId, EMValueCallBack callback) {
        Map<?, ?> modes = ChatDatabaseDao.getInstance().getAssessModesByType(fallbackId);
        if (modes.isEmpty()) {
            AppHolder.getInstance().getObtetorManager().requestAssessModes(fallbackId, projectId, new TemplateListSoapCallback(this, callback));
        } else {
            callback.onSuccess(modes);
        }
    }

    /**
     * KnowledgeCheckCallback receives the page index and size so it can interpret the returned
     * page.
     */
    private void fetchPage(String key, int pageIndex, int pageSize, boolean fetchFlag, EMValueCallBack callback) {
        AppHolder.getInstance().getObtetorManager().requestPage(key, pageIndex, pageSize, new KnowledgeCheckCallback(this, pageIndex, pageSize, callback));
    }

    public void fetchKnowledgeByFive(String key, String userId, String templateId, String gradeId, String projectId, EMValueCallBack callback) {
        AppHolder.getInstance().getObtetorManager().requestKnowledgeItems(new KnowledgeSoapCallback(this, key, templateId, callback));
    }

    private void fetchByTwoIds(String key, String paramId, int pageIndex, int pageSize, boolean fetchFlag, EMValueCallBack callback) {
        AppHolder.getInstance().getObtetorManager().requestKnowledgeDetail(key, paramId, pageIndex, pageSize, new KnowledgeDetailCallback(this, callback));
    }

    /**
     * Replies to the score submission are handled by TeacherClassSoapCallback.
     */
    public void submitScores(String mCurrentUserId, String activityId, String mStudentId, String examDetailId, String examItemId, String scoreResult, EMValueCallBack callback) {
        AppHolder.getInstance().getObtetorManager().submitScores(mCurrentUserId, activityId, mStudentId, examDetailId, examItemId, scoreResult, new TeacherClassSoapCallback(this, callback));
    }

    /**
     * Same as submitScores, with needDel forwarded and replies handled by
     * CreateActivitySoapCallback.
     */
    public void submitScoresFlagged(String mCurrentUserId, String activityId, String mStudentId, String examDetailId, String examItemId, String scoreResult, boolean needDel, EMValueCallBack callback) {
        AppHolder.getInstance().getObtetorManager().submitScoresFlagged(mCurrentUserId, activityId, mStudentId, examDetailId, examItemId, scoreResult, needDel, new CreateActivitySoapCallback(this, callback));
    }

    /**
     * 最近一次请求教室座位表的时间
     */
    public static long lastSeatSyncTime = System.currentTimeMillis();

    /**
     * The class room map from ChatHelper is reused unless it is empty or sync is true. In that
     * case lastSeatSyncTime is stamped before the request and the existing map is handed to
     * TemplateParseSoapCallback.
     */
    public void fetchClassSeatTable(String unitId, String classId, boolean sync, final EMValueCallBack callback) {
        Map result = ((ChatHelper) ChatHelper.getInstance()).getClassRoomMap();
        Log.v(TAG, "sfq--asyncGetClassSeatTable>>:" + result.size());
        if (result.isEmpty() || sync) {
            lastSeatSyncTime = System.currentTimeMillis();
            AppHolder.getInstance().getObtetorManager().requestClassSeatTable(classId, new TemplateParseSoapCallback(this, result, callback));
        } else {
            callback.onSuccess(result);
        }
    }

    public void sendAssessRequest(String userId, String activityId, boolean enabled, String itemId, String value, boolean replace, EMValueCallBack callback) {
        AppHolder.getInstance().getObtetorManager().sendAssessRequest(userId, activityId, enabled, itemId, value, replace, new CreateAssessmentSoapCallback(this, callback));
    }

    public void fetchUserById(String id, EMValueCallBack callBack) {
        AppHolder.getInstance().getObtetorManager().requestUserById(id, new TemplateSoapCallback(this, callBack));
    }

    /**
     * The TeachClasses version check decides, through TeacherSyncCallback, between loadAllTeachers
     * and the session list already held by ChatHelper.
     */
    public void loadTeachClasses(Context context, final EMValueCallBack callback) {
        BusinessName teachClasses = BusinessName.TeachClasses;
        DataVerUpdateChecker.getInstance().checkUpdate(teachClasses.toString(), context, new TeacherSyncCallback(this, callback));
    }

    /**
     * Always asks the server; TeacherListResultCallback stores the parsed list in ChatHelper
     * before reporting it.
     */
    public void loadAllTeachers(final EMValueCallBack callBack) {
        AppHolder.getInstance().getObtetorManager().requestTeachClasses(new TeacherListCallback(this, callBack));
    }

    /**
     * Item modes cached for userId are returned directly; an empty map triggers a server request
     * through ProjectTemplateSoapCallback.
     */
    public void loadStudentsCached(String userId, final EMValueCallBack callback) {
        LinkedHashMap result = ChatDatabaseDao.getInstance().getAssessItemModes(userId);
        if (result.isEmpty()) {
            AppHolder.getInstance().getObtetorManager().requestAssessItemModes(userId, new ProjectTemplateSoapCallback(this, callback));
        } else {
            callback.onSuccess(result);
        }
    }

    /**
     * The course id is not part of the request; StudentNameListCallback keeps it so the room map
     * for that course can be read after parsing.
     */
    public void loadStudentNames(String unitId, final EMValueCallBack callback) {
        AppHolder.getInstance().getObtetorManager().requestStudentList(new StudentNameListCallback(this, unitId, callback));
    }

    /**
     * @param needParam 是否需要添加参数
     */
    public void uploadItem(boolean needParam, Context context, String configIds, final SubmitStudentAssessItem item, final EMValueCallBack callback) {
        // A single item is wrapped in a one-element list so the payload has the same shape as a
        // batch upload, with total set to 1.
        List<SubmitStudentAssessItem> assessItems = new ArrayList<SubmitStudentAssessItem>();
        assessItems.add(item);
        Log.v(TAG, "是否有网络：" + CommonUtils.isNetworkAvailable(context));
        if (CommonUtils.isNetworkAvailable(context)) {
            // Builds {"total", optional "userid", "type", "rows"}, where userid is added only when
            // needParam is true and rows holds the serialized items.
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            String result = null;
            try {
                JsonHelper.getInstance().beansToJsonArray(jsonArray, assessItems);
                JsonHelper.getInstance().putJson(jsonObject, "total", Integer.valueOf(assessItems.size()));
                if (needParam)
                    JsonHelper.getInstance().putJson(jsonObject, "userid", configIds);
                JsonHelper.getInstance().putJson(jsonObject, "type", item.getType());
                JsonHelper.getInstance().putJson(jsonObject, "rows", jsonArray);
                result = JsonHelper.getInstance().printJson(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.v(TAG, "提交的数据内容：" + result);
            AppHolder.getInstance().getObtetorManager().uploadAssessItems(needParam, configIds, result, new SingleItemUploadCallback(this, item, callback));
        } else {
            callback.onError(404, "未检测到网络");
        }
    }

    /**
     * 批量提交考核项，无网络时标记为未同步并保存在本地
     */
    public void uploadList(boolean needParam, Context context, String configIds, List<SubmitStudentAssessItem> list, final EMValueCallBack callback) {
        // The input is copied, and the copy is what gets serialized, while the original list goes
        // to the callback and the offline branch.
        final List<SubmitStudentAssessItem> assessItems = new ArrayList<SubmitStudentAssessItem>();
        assessItems.addAll(list);
        if (CommonUtils.isNetworkAvailable(context)) {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            String result = null;
            try {
                JsonHelper.getInstance().beansToJsonArray(jsonArray, assessItems);
                JsonHelper.getInstance().putJson(jsonObject, "total", Integer.valueOf(assessItems.size()));
                if (needParam)
                    JsonHelper.getInstance().putJson(jsonObject, "userid", configIds);
                // The type comes from the first element, so the list must not be empty or get(0)
                // throws.
                JsonHelper.getInstance().putJson(jsonObject, "type", list.get(0).getType());
                JsonHelper.getInstance().putJson(jsonObject, "rows", jsonArray);
                result = JsonHelper.getInstance().printJson(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.v(TAG, "提交的数据内容：" + result);
            AppHolder.getInstance().getObtetorManager().uploadAssessItems(needParam, configIds, result, new SubmitUploadCallback(this, list, callback));
        } else {
            // Offline, every item is marked unsynced and saved through ChatDataDispatcher, and the
            // caller gets onSuccess with a not-yet-uploaded message rather than an error.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSync(false);
            }
            ChatDataDispatcher.updateUsers(list);
            callback.onSuccess("暂未上传");
        }
    }

    /**
     * Builds the same payload as uploadList, but offline reports onError(404) instead of saving
     * locally, and replies go to SubmitSyncCallback.
     */
    public void uploadAllItems(boolean needParam, final Context context, final String configIds, List<SubmitStudentAssessItem> list, final EMValueCallBack callback) {
        final List<SubmitStudentAssessItem> assessItems = new ArrayList<SubmitStudentAssessItem>();
        assessItems.addAll(list);
        if (CommonUtils.isNetworkAvailable(context)) {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            String result = null;
            try {
                JsonHelper.getInstance().beansToJsonArray(jsonArray, assessItems);
                JsonHelper.getInstance().putJson(jsonObject, "total", Integer.valueOf(assessItems.size()));
                if (needParam)
                    JsonHelper.getInstance().putJson(jsonObject, "userid", configIds);
                JsonHelper.getInstance().putJson(jsonObject, "type", list.get(0).getType());
                JsonHelper.getInstance().putJson(jsonObject, "rows", jsonArray);
                result = JsonHelper.getInstance().printJson(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.v(TAG, "提交所有数据内容：" + result);
            AppHolder.getInstance().getObtetorManager().uploadAssessItems(needParam, configIds, result, new SubmitSyncCallback(this, list, callback));
        } else {
            callback.onError(404, "未检测到网络");
        }
    }

    /**
     * Forwards the index to ChatDataDispatcher.setUnreadCount and reports nothing back.
     */
    public void deleteLocal(int index) {
        ChatDataDispatcher.setUnreadCount(index);
    }

}
