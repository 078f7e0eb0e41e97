/*
 * Builds SOAP 1.1 calls to several web services and sends each one on its own background thread.
 * Each public request method first picks a base URL from the `Settings` singleton's net-model flag
 * (web when true, dev when false). It then checks its required inputs, fills a `HashMap` of named
 * parameters, often using the current user ID from `Settings`, and hands everything to
 * `sendSoapRequest`. That method wraps the parameters in a ksoap2 envelope and starts a
 * `SoapCallTask` with the caller's callback. When a required input is empty, the method returns
 * before any request is built, so the callback is never invoked. Several public methods are plain
 * aliases that forward to another method unchanged.
 */
package com.obtetor.applib.boyuyunmanager;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.obtetor.chatui.ChatHelper;
import com.obtetor.applib.listeners.StringCallback;
import com.obtetor.applib.model.BusinessName;
import com.obtetor.applib.parser.Settings;
import com.obtetor.applib.parser.StringUtils;
import com.obtetor.chatui.ObtetorApplication;
import com.obtetor.chatui.ServerUrls;
import com.obtetor.chatui.domain.MenuItem2;
import com.obtetor.chatui.utils.LogUtils;
import com.obtetor.chatui.utils.TimeUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalBase64;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Helper class that handles communication with webservice API.
 * 
 */
public class SoapRequestManager{
	/**
	 * Tag used for the Android log output of this class, taken from the simple class name.
	 */
	final static String logTag = SoapRequestManager.class.getSimpleName();
	
	/**
	 * When true, the dynamic-feed methods (`fetchDynamics`, `sendComment`, `deleteDynamic`,
	 * `loadDynamicDetail`) send a fixed literal user ID instead of `Settings`' current user ID. No
	 * other method reads it.
	 */
	boolean testMode = false;
	
	 /**
	  * Common sink for every request in this class. It turns the raw params map into a
	  * `SoapObject` named by method and namespace, wraps it in an envelope, and returns at once
	  * after starting a thread. The callback is passed to `SoapCallTask` and is not called here,
	  * so the result arrives off the caller's thread.
	  */
	 public void sendSoapRequest(final String method, final String namespace, final String baseUrl, HashMap params, SoapResultCallback callback){
		SoapObject request = new SoapObject(namespace, method);
		
		// A null map still sends a request, just with no properties. The callers here always pass
		// a map, possibly empty as in `getLastImage`.
		if (params != null) {
            
            // Properties are added in `HashMap` iteration order, not in insertion order, so the
            // server must match parameters by name. Each key is cast to `String`, so a non-String
            // key would throw `ClassCastException` before any thread starts.
            Set<Map.Entry> set = params.entrySet();
	    	for (Map.Entry entry : set) {
				request.addProperty((String) entry.getKey(), entry.getValue());
			}
        }
		
		// SOAP 1.1 envelope. Registering `MarshalBase64` lets `byte[]` property values serialize
		// as base64 text, although `updateUserInfo` encodes its avatar to a `String` itself.
		final SoapSerializationEnvelope soapEnvelope =
			    new SoapSerializationEnvelope(SoapEnvelope.VER11);
		(new MarshalBase64()).register(soapEnvelope);
		// `bodyOut` and `setOutputSoapObject` both point the envelope at the same request object,
		// so the body is the request built above.
		soapEnvelope.bodyOut = request;
		// With `dotNet` false, ksoap2 keeps its non-.NET parameter encoding for the body.
		soapEnvelope.dotNet = false;
		soapEnvelope.setOutputSoapObject(request);


		// The second argument is the transport timeout in milliseconds, here 15 seconds per call.
		final HttpTransportSE androidHttpTransport = new HttpTransportSE(baseUrl,15000);
		
		// The task receives this manager, the transport, the envelope and the callback. The call
		// is performed inside the task, not here.
		SoapCallTask task = new SoapCallTask(this, androidHttpTransport, soapEnvelope, callback);

		// A new raw thread per request. There is no pool, queue or cancellation, so concurrent
		// calls run in parallel with no ordering guarantee between their callbacks.
		new Thread(task).start();
	}
	
	
	/**
	 * `password` is first normalized by `StringUtils.emptyToNull`, then both fields are checked
	 * with `TextUtils.isEmpty`, which treats null and "" alike. For example, a call with username
	 * "a" and password "" returns without any request or callback.
	 */
	public void login(String username, String password, SoapResultCallback callback){
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webLoginService: ServerUrls.devLoginService;
		
		password = StringUtils.emptyToNull(password);
		if (TextUtils.isEmpty(password) || TextUtils.isEmpty(username)) {
			return;
		}
		
		HashMap params = new HashMap();
    	params.put("userName", username);
    	params.put("pwd", password);
		sendSoapRequest("loginForMobile", ServerUrls.imNamespace, baseUrl, params, callback);
	}
	
	
	/**
	 * Needs a logged-in user. An empty current user ID in `Settings` drops the call silently.
	 */
	public void getGroups(SoapResultCallback callback){
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webGroupService: ServerUrls.devGroupService;
		
		String currentUserId = Settings.getInstance().getCurrentUserId();
		if (TextUtils.isEmpty(currentUserId))
			return;
		
		HashMap params = new HashMap();
    	params.put("userId", currentUserId);
		sendSoapRequest("joinedGroups", ServerUrls.imNamespace, baseUrl, params, callback);
	}
	
	/**
	 * `inBlacklist` is put as a boxed `Boolean`, so the property is sent as a boolean rather than
	 * a string.
	 */
	public void requestGroupMembers(String groupId, boolean inBlacklist, SoapResultCallback callback){
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webGroupService: ServerUrls.devGroupService;

		if (TextUtils.isEmpty(groupId))
			return;

		HashMap params = new HashMap();
    	params.put("groupId", groupId);
    	params.put("inBlackList", inBlacklist);
		sendSoapRequest("getAllMembersByGroupId", ServerUrls.imNamespace, baseUrl, params, callback);
	}
	
	/**
	 * Uses the group service with only the current user ID, so it returns whatever the
	 * `getJoinedGroupMembers` method yields for that user.
	 */
	public void getContactList(SoapResultCallback callback){
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webGroupService: ServerUrls.devGroupService;

		String currentUserId = Settings.getInstance().getCurrentUserId();
		if (TextUtils.isEmpty(currentUserId))
			return;
		
		HashMap params = new HashMap();
    	params.put("userId", currentUserId);
		sendSoapRequest("getJoinedGroupMembers", ServerUrls.imNamespace, baseUrl, params, callback);
	}
	
	/**
	 * The `groupId` argument is sent under the key `userId` to the remote method `getBlackList` on
	 * the user service.
	 */
	public void getUserInfo(String groupId, SoapResultCallback callback){
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webUserService: ServerUrls.devUserService;

		if (TextUtils.isEmpty(groupId))
			return;
		
		HashMap params = new HashMap();
    	params.put("userId", groupId);
		sendSoapRequest("getBlackList", ServerUrls.imNamespace, baseUrl, params, callback);
	}
	
	/**
	 * Delegates to `modifyFriend` with the remote method name `removeBlackList`, so the current
	 * user becomes `ownerUserId` and `userName` becomes `friendUserId`.
	 */
	public void removeFromBlacklist(String userName, SoapResultCallback callback){
		modifyFriend(userName, "removeBlackList", callback);

	}
	
	/**
	 * Only `groupId` and `userId` are checked. The current user ID is read but not validated, so
	 * an empty or null value is still sent as `currUserId`.
	 */
	public void removeGroupMember(String groupId, String userId, SoapResultCallback callback){
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webGroupService: ServerUrls.devGroupService;

		String currentUserId = Settings.getInstance().getCurrentUserId();

		if (TextUtils.isEmpty(groupId) || TextUtils.isEmpty(userId))
			return;

		HashMap params = new HashMap();
    	params.put("groupId", groupId);
    	params.put("userId", userId);
    	params.put("currUserId", currentUserId);
		sendSoapRequest("deleteUserFromGroup", ServerUrls.imNamespace, baseUrl, params, callback);
	}
	
	/**
	 * Unlike `removeGroupMember`, this also requires a non-empty current user ID before sending
	 * `addBatchUserToGroup`.
	 */
	public void addGroupMembers(String groupId, String userId, SoapResultCallback callback){
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webGroupService: ServerUrls.devGroupService;
		
		String currUserId = Settings.getInstance().getCurrentUserId();
		if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(groupId) || TextUtils.isEmpty(currUserId))
			return;

		HashMap params = new HashMap();
    	params.put("groupId", groupId);
    	params.put("userId", userId);
    	params.put("currUserId", currUserId);
		sendSoapRequest("addBatchUserToGroup", ServerUrls.imNamespace, baseUrl, params, callback);
	}
	
	/**
	 * Generic owner/friend call on the user service: the remote method name comes from the caller.
	 * It returns silently if either the current user or `friendUserId` is empty.
	 */
	public void modifyFriend(String friendUserId, String methodName, SoapResultCallback callback){
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webUserService: ServerUrls.devUserService;
		String currentUserId = Settings.getInstance().getCurrentUserId();
		if (TextUtils.isEmpty(currentUserId) || TextUtils.isEmpty(friendUserId))
			return;

		HashMap params = new HashMap();
		params.put("ownerUserId", currentUserId);
		params.put("friendUserId", friendUserId);
		sendSoapRequest(methodName, ServerUrls.imNamespace, baseUrl, params, callback);
	}
	
	/**
	 * Only `userId` is sent. The `ownerId` parameter does not reach the request.
	 */
	public void getRoster(int ownerId, String userId, SoapResultCallback callback){
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webUserService: ServerUrls.devUserService;
		
		if (TextUtils.isEmpty(userId))
			return;
		
		HashMap params = new HashMap();
		params.put("userId", userId);
		sendSoapRequest("getContactlists", ServerUrls.imNamespace, baseUrl, params, callback);
	}
	
	/**
	 * Sends an empty parameter map, so the request body carries only the method element.
	 */
	public void getLastImage(SoapResultCallback callback){
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webAppImageService: ServerUrls.devAppImageService;

		HashMap params = new HashMap();
		sendSoapRequest("getLastImage", ServerUrls.imNamespace, baseUrl, params, callback);
	}

	/**
	 * Alias of `getLastImage`, as is `fetchSplashInfo` below.
	 */
	public void getSplashPicInfo(SoapResultCallback callback){
		getLastImage(callback);
	}

	public void fetchSplashInfo(SoapResultCallback callback){
		getLastImage(callback);
	}

	/**
	 * 获取当前用户发布的动态列表
	 */
    public void fetchDynamics(int page, int rows, SoapResultCallback callback){
    	// No user-ID check here: outside test mode, a null current user ID is put into the map and
    	// sent as is. `page` and `rows` go as boxed integers.
    	String endPoint = Settings.getInstance().isNetModel()? ServerUrls.webJxtEndpoint : ServerUrls.devJxtEndpoint;
    	HashMap params = new HashMap();
    	if (testMode) {
    		params.put("userId", "8a81a9ba5276c26b015277770fdc00f5");
		}else{
			params.put("userId", Settings.getInstance().getCurrentUserId());
		}
    	params.put("page", page);
    	params.put("rows", rows);
    	sendSoapRequest("getDynamicListForPublisher", ServerUrls.jxtNamespace, endPoint, params, callback);
    }
    
    /**
     * 动态评价
     */
    public void sendComment(String dynamicId, String toUserId, String content, SoapResultCallback callback){
    	// None of `dynamicId`, `toUserId` or `content` is checked, so empty values are sent
    	// unchanged to the remote `comment` method.
    	String endPoint = Settings.getInstance().isNetModel()? ServerUrls.webJxtEndpoint : ServerUrls.devJxtEndpoint;
    	HashMap params = new HashMap();
    	params.put("dynamicId", dynamicId);// 当前动态ID
    	if (testMode) {
        	params.put("curUserId", "8a81a9ba52763e920152764e90290013");// 当前用戶ID
    	}else{
    		params.put("curUserId", Settings.getInstance().getCurrentUserId());// 当前用戶ID
    	}
	    	
    	params.put("replyToUserId", toUserId);// 当前被评论的用户ID
    	params.put("content", content);
    	sendSoapRequest("comment", ServerUrls.jxtNamespace, endPoint, params, callback);
    }
    
    /******************************************************
     * Title:删除我发布的动态
     *******************************************************/
    public void deleteDynamic(String dynamicId, SoapResultCallback callback){
    	// Same endpoint and user-ID selection as `fetchDynamics`, but calls the remote method
    	// `delete` with the dynamic's ID.
    	String endPoint = Settings.getInstance().isNetModel()? ServerUrls.webJxtEndpoint : ServerUrls.devJxtEndpoint;
    	HashMap params = new HashMap();
    	params.put("dynamicId", dynamicId);// 当前动态ID
    	if (testMode) {
	    	params.put("curUserId", "8a81a9ba5276c26b015277770fdc00f5");// 当前用戶ID
		}else{
			params.put("curUserId", Settings.getInstance().getCurrentUserId());// 当前用戶ID
		}
    	sendSoapRequest("delete", ServerUrls.jxtNamespace, endPoint, params, callback);
    }
    
    /******************************************************
     * Title:动态详情
     *******************************************************/
    public void loadDynamicDetail(String dynamicId, SoapResultCallback callback){
    	// Reads the detail of one dynamic; the current user is sent alongside so the server knows
    	// who is viewing.
    	String endPoint = Settings.getInstance().isNetModel()? ServerUrls.webJxtEndpoint : ServerUrls.devJxtEndpoint;
    	HashMap params = new HashMap();
    	params.put("dynamicId", dynamicId);// 当前动态ID
    	if (testMode) {
	    	params.put("curUserId", "8a81a9ba52763e920152764e90290013");// 当前用戶ID
    	}else{
			params.put("curUserId", Settings.getInstance().getCurrentUserId());// 当前用戶ID
		}
    	sendSoapRequest("getDynamicDetail", ServerUrls.jxtNamespace, endPoint, params, callback);
    }
    
    /******************************************************
     * Title:根据groupId获取群组详情
     *******************************************************/
    public void requestGroupInfo(String groupId, SoapResultCallback callback){
    	// An empty `groupId` returns without a request, matching the other group-service calls.
    	String endPoint = Settings.getInstance().isNetModel()? ServerUrls.webGroupService : ServerUrls.devGroupService;
    	if (TextUtils.isEmpty(groupId))
    		return;
    	
    	HashMap params = new HashMap();
    	params.put("groupId", groupId);// 当前群组ID
    	sendSoapRequest("getGroupDetail", ServerUrls.imNamespace, endPoint, params, callback);
    }
    
    /**
     * 发布通知
     */
    public void submitScores(String curUserId, String courseId, String noticeType, String content,
    		String receiveClassIds, String pictures, SoapResultCallback callback){
		// Uses the separate `webJxtService`/`devJxtService` URL pair and `webJxtNamespace`, not
		// the endpoint and namespace used by the dynamic methods. Only `curUserId` is checked; the
		// other fields may be empty or null.
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webJxtService: ServerUrls.devJxtService;
		if (TextUtils.isEmpty(curUserId))
			return;
		
		HashMap params = new HashMap();
		params.put("curUserId", curUserId);
		params.put("courseId", courseId);
		params.put("noticeType", noticeType);
		params.put("content", content);
		params.put("receiveClassIds", receiveClassIds);
		params.put("pictures", pictures);
		sendSoapRequest("add", ServerUrls.webJxtNamespace, baseUrl, params, callback);
	}
    
    /**
     * 创建群组
     * @param groupName
     * @param description
     * @param isPublic
     * @param membersOnly
     * @param allowInvites
     * @param maxUsers
     * @param groupMembers
     * @param callback
     */
    public void createGroup(String groupName, String description, boolean isPublic, boolean membersOnly,
    		boolean allowInvites, int maxUsers, 
    		String groupMembers, SoapResultCallback callback){
    	// Requires a non-empty group name, current user and member string. Description and the
    	// flags are sent as given, with booleans and `maxUsers` boxed. `groupMembers` is passed
    	// through as one string, so any list format is the caller's job.
    	String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webGroupService: ServerUrls.devGroupService;
    	String ownerUserId = Settings.getInstance().getCurrentUserId();
    	if (TextUtils.isEmpty(groupName) || TextUtils.isEmpty(ownerUserId) || TextUtils.isEmpty(groupMembers)) {
			return;
		}

    	HashMap params = new HashMap();
    	params.put("groupName", groupName);
    	params.put("description", description);
    	params.put("isPublic", isPublic);
    	params.put("membersOnly", membersOnly);
    	params.put("allowInvites", allowInvites);
    	params.put("maxUsers", maxUsers);
    	params.put("ownerUserId", ownerUserId);
    	params.put("groupMembers", groupMembers);
		sendSoapRequest("createGroup", ServerUrls.imNamespace, baseUrl, params, callback);
	}
    
    /**
     * 修改群组信息
     */
    public void updateGroup(String groupId, String ownerUserId, String groupName, String description,  int maxUsers, SoapResultCallback callback){
    	// The owner comes from the argument, not from `Settings`. Only `groupId` and `ownerUserId`
    	// are checked, so an empty name or description is still sent.
    	String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webGroupService: ServerUrls.devGroupService;

    	Settings.getInstance().getCurrentUserId();
		if (TextUtils.isEmpty(groupId) || TextUtils.isEmpty(ownerUserId)) {
			return;
		}
    	
		HashMap params = new HashMap();
		
		params.put("groupId", groupId);
		params.put("ownerUserId", ownerUserId);
		params.put("groupName", groupName);
		params.put("description", description);
    	params.put("maxUsers", maxUsers);
		sendSoapRequest("updateGroup", ServerUrls.imNamespace, baseUrl, params, callback);
	
    }
    
    /**
     * 删除群组
     */
    public void dissolveGroup(String groupId, SoapResultCallback callback){
    	// The current user is sent as `ownerUserId`, so the server decides whether this user may
    	// delete the group.
    	String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webGroupService: ServerUrls.devGroupService;
    	String ownerUserId = Settings.getInstance().getCurrentUserId();
		if (TextUtils.isEmpty(groupId) || TextUtils.isEmpty(ownerUserId)) {
			return;
		}
    	
		HashMap params = new HashMap();
		
		params.put("groupId", groupId);
		params.put("ownerUserId", ownerUserId);
		sendSoapRequest("deleteGroup", ServerUrls.imNamespace, baseUrl, params, callback);
	
    }
    
	/**
	 * 退出群组
	 */
	public void exitGroup(String groupId, SoapResultCallback callback) {
		// Sends the current user as the member leaving `groupId` via the remote method
		// `quitGroup`.
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webGroupService: ServerUrls.devGroupService;

		String userId = Settings.getInstance().getCurrentUserId();

		if (TextUtils.isEmpty(groupId) || TextUtils.isEmpty(userId))
			return;

		HashMap params = new HashMap();
		
		params.put("groupId", groupId);
		params.put("userId", userId);
		
		sendSoapRequest("quitGroup", ServerUrls.imNamespace, baseUrl, params, callback);
	}
	
	
	public void updateUserInfo(final String userId, final byte[] avatar, final String avatar_type, final String nickname, final String sign, SoapResultCallback callback){
		// Avatar bytes are sent as Base64 text, not as a `byte[]` property. A null or zero-length
		// avatar sends an empty string for `avatarByte`. Nickname, sign and avatar type are not
		// checked.
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webUserService: ServerUrls.devUserService;
    	if (TextUtils.isEmpty(userId)){
    		return;
    	}
    	    	
    	String avatarByte = "";
		if (avatar!=null&&avatar.length>0) {
			String avatarstr = new String(avatar);
			// `Base64.DEFAULT` pads output and inserts line breaks every 76 characters. For
			// example, 3 bytes become 4 characters and 100 bytes become 136 characters plus one
			// newline.
			avatarByte = new String(Base64.encode(avatar, Base64.DEFAULT));
		}
    	
		HashMap params = new HashMap();
		
		// Logs only the encoded length, not the content, at verbose level.
		Log.v(logTag, "changdu:" + avatarByte.length());
		
		params.put("userId", userId);
		params.put("avatarByte", avatarByte);
		params.put("avatarType", avatar_type);
		params.put("nickName", nickname);
		params.put("sign", sign);
		
		sendSoapRequest("updateCurrentInfo", ServerUrls.imNamespace, baseUrl, params, callback);
	}
	
	
	/**
     * 修改密码
     */
    public void changePassword(String oldPassword, String newPassword, SoapResultCallback callback){
    	// All three values must be non-empty. The passwords are sent as given, with no
    	// `emptyToNull` step as in `login`.
    	String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webUserService: ServerUrls.devUserService;

    	String ownerUserId = Settings.getInstance().getCurrentUserId();
		if (TextUtils.isEmpty(ownerUserId) || TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword)) {
			return;
		}
    	
		HashMap params = new HashMap();
		
		params.put("userId", ownerUserId);
		params.put("oldPassword", oldPassword);
		params.put("newPassword", newPassword);
		sendSoapRequest("updatePassword", ServerUrls.imNamespace, baseUrl, params, callback);
	
    }
	
	
	/**
	 * Takes the owner from the argument rather than `Settings`, unlike `modifyFriend`.
	 */
	public void addContact(String ownerUserId, String friendUserId, SoapResultCallback callback){
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webUserService: ServerUrls.devUserService;

		if (TextUtils.isEmpty(ownerUserId) || TextUtils.isEmpty(friendUserId))
			return;

		HashMap params = new HashMap();
    	params.put("ownerUserId", ownerUserId);
    	params.put("friendUserId", friendUserId);
		sendSoapRequest("addFriendSingle", ServerUrls.imNamespace, baseUrl, params, callback);
	}
	
	/**
     * 搜索所有用户
     * 
     * @param keyword
     * @param page
     * @param rows
     * @param callback
     */
    public void searchUsers(String keyword, int page, int rows, SoapResultCallback callback) {
		// An empty keyword returns silently. Otherwise the keyword is matched server-side against
		// user name or nickname, paged by `page` and `rows`.
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webUserService: ServerUrls.devUserService;
        if (TextUtils.isEmpty(keyword))
                return;

		HashMap params = new HashMap();
        params.put("userNameOrNickName", keyword);
        params.put("page", page);
        params.put("rows", rows);
        
		sendSoapRequest("searchContacts", ServerUrls.imNamespace, baseUrl, params, callback);
        
    }

    /**
     * Alias of `searchUsers` with the same arguments.
     */
    public void queryContacts(String keyword, int page, int rows, SoapResultCallback callback) {
        searchUsers(keyword, page, rows, callback);
    }
    
    /**
     * 搜索指定用户
     * 
     * @param userid
     * @param callback
     */
    public void requestUserInfo(String userid, SoapResultCallback callback) {
		// Requires both a target user ID and a logged-in user. The current user is read from
		// `Settings` twice, once to check and once to send.
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webUserService: ServerUrls.devUserService;
		if (TextUtils.isEmpty(userid)||TextUtils.isEmpty(Settings.getInstance().getCurrentUserId())) {
			return;
		}
		
		HashMap params = new HashMap();
        params.put("userId", userid);
        params.put("ownerUserId", Settings.getInstance().getCurrentUserId());
        
        
		sendSoapRequest("searchContactsByUserId", ServerUrls.imNamespace, baseUrl, params, callback);
    }
    
    /**
     * 搜索指定用户
     * 
     * @param userName
     * @param callback
     */
    public void requestUser(String userName, SoapResultCallback callback) {
		// The owner is identified by name, taken from the application instance, not by the ID in
		// `Settings`. Only `userName` is checked.
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webUserService: ServerUrls.devUserService;
		if (TextUtils.isEmpty(userName))
			return;

		HashMap params = new HashMap();
        params.put("userName", userName);
        params.put("ownerUserName", ObtetorApplication.getInstance().getCurrentUserName());
        
		sendSoapRequest("searchContactsByUserName", ServerUrls.imNamespace, baseUrl, params, callback);
        
    }
    
	/**
	 * Student-service call keyed by `currentUserId`. It is dropped when no user is logged in.
	 */
	public void requestKnowledgeItems(SoapResultCallback callback) {
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webStudentService: ServerUrls.devStudentService;

		String currentUserId = Settings.getInstance().getCurrentUserId();
		if (TextUtils.isEmpty(currentUserId))
			return;
		
		HashMap params = new HashMap();
		
		params.put("currentUserId", currentUserId);
		
		
		sendSoapRequest("getAllKnowledgeByTchUserId", ServerUrls.studentNamespace, baseUrl, params, callback);
	}
	
	
	/**[获取当前用户所教的所有学生]
	 */
	public void requestStudentList(SoapResultCallback callback) {
		// Same parameters and guard as `requestKnowledgeItems`; only the remote method name
		// differs.
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webStudentService: ServerUrls.devStudentService;
		String currentUserId = Settings.getInstance().getCurrentUserId();
		if (TextUtils.isEmpty(currentUserId))
			return;
		
		HashMap params = new HashMap();
		
		params.put("currentUserId", currentUserId);
		
		
		sendSoapRequest("getAllStusByTchUserId", ServerUrls.studentNamespace, baseUrl, params, callback);
	}
	
	/**
	 * 提交日志或者评价
	 * @param isLog 当前操作是提交还是保存，false提交，true保存
	 * @param currentUserId
	 * @param json
	 * @param callback
	 */
	public void uploadAssessItems(boolean isLog, String currentUserId,
			String json, SoapResultCallback callback) {
		// The remote method and the parameters both depend on `isLog`. False sends
		// `submitAssessItem` with `currentUserId` and `assessJson`. True sends
		// `saveLeaderCheckData` with only `jsonData`, so `currentUserId` is ignored in that case.
		// Nothing is validated.
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webStudentService: ServerUrls.devStudentService;

		HashMap params = new HashMap();
		String methodName;
		
		if (!isLog) {
			methodName = "submitAssessItem";
			params.put("currentUserId", currentUserId);
			params.put("assessJson", json);
		} else {
			methodName = "saveLeaderCheckData";
			params.put("jsonData", json);
		}
		
		sendSoapRequest(methodName, ServerUrls.studentNamespace, baseUrl, params, callback);
		
	}
    
    /**
	 * 获取评估数据
	 */
	public void requestAssessRecord(String currentUserId, String verify,
			SoapResultCallback callback) {
		// The `verify` argument is sent under the key `activityId`. Neither value is checked.
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webStudentService: ServerUrls.devStudentService;

		HashMap params = new HashMap();
		params.put("currentUserId", currentUserId);
		params.put("activityId", verify);
		sendSoapRequest("getAssessData", ServerUrls.studentNamespace, baseUrl, params, callback);
	}
	
	/**
	 * 获取当前用户的课程和班级
	 */
	public void requestTeachClasses(SoapResultCallback callback) {
		// The current user is sent under the key `userId`, unlike most student-service calls,
		// which use `currentUserId`.
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webStudentService: ServerUrls.devStudentService;
		String currentUserId = Settings.getInstance().getCurrentUserId();
		if (TextUtils.isEmpty(currentUserId))
			return;
		
		HashMap params = new HashMap();
		params.put("userId", currentUserId);
		
		sendSoapRequest("getCourseAndClass", ServerUrls.studentNamespace, baseUrl, params, callback);
	}
	
	/**
	 * 查询评估表
	 * @param assessTarget 评估方式
	 * @param currentUserId 当前操作用户
	 * @param callback
	 */
	public void requestAssessModes(String assessTarget, String currentUserId,
			SoapResultCallback callback) {
		// Both values come from the caller unchecked; this method does not read `Settings`' user
		// ID.
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webStudentService: ServerUrls.devStudentService;

		HashMap params = new HashMap();
		params.put("assessTarget", assessTarget);
		params.put("currentUserId", currentUserId);
		sendSoapRequest("getStudentAssessModel", ServerUrls.studentNamespace, baseUrl, params, callback);
	}
	
	/**
	 * 分页获取某个用户的评估表列表
	 * @param currentUserId
	 * @param page
	 * @param rows
	 * @param callback
	 */
	public void requestProcessActivities(String currentUserId, int page, int rows,
			SoapResultCallback callback) {
		// Paged list, with `page` and `rows` sent as boxed integers and no range check.
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webStudentService: ServerUrls.devStudentService;

		HashMap params = new HashMap();
		params.put("currentUserId", currentUserId);
		params.put("page", page);
		params.put("rows", rows);
		sendSoapRequest("getStudentAssessList", ServerUrls.studentNamespace, baseUrl, params, callback);
		
	}
	
	/**
	 * 获取需要查询的评估表
	 * @param target 评估对象（dorm、class、student、classRoom），否则为评估活动id
	 * @param callback
	 */
	public void requestAssessItemModes(String target, SoapResultCallback callback) {
		// The target chooses the call. "dorm", "class", "student" and "classRoom" (exact,
		// case-sensitive) send `getLeaderCheckImtemByTarget` with the current user and the target.
		// Any other value, including null, is treated as an activity ID and sends
		// `getStudentAssessItem` with only `activityId`. For example, "Dorm" takes the second
		// branch.
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webStudentService: ServerUrls.devStudentService;

		HashMap params = new HashMap();
		String methodName = "getLeaderCheckImtemByTarget";
		
		if (!"dorm".equals(target) && !"class".equals(target) && !"student".equals(target) && !"classRoom".equals(target)) {
			methodName = "getStudentAssessItem";
            params.put("activityId", target);
        }else{
        	params.put("currentUserId", Settings.getInstance().getCurrentUserId());
        	params.put("assessTarget", target);
        }
		sendSoapRequest(methodName, ServerUrls.studentNamespace, baseUrl, params, callback);
	}
	
	/**
	 * 获取班级座位表
	 */
	public void requestClassSeatTable(String currentUserId, SoapResultCallback callback) {
		// Single-parameter call; the user ID is taken from the caller, not from `Settings`.
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webStudentService: ServerUrls.devStudentService;

		HashMap params = new HashMap();
		params.put("currentUserId", currentUserId);
		sendSoapRequest("getClassSeatTable", ServerUrls.studentNamespace, baseUrl, params, callback);
	}
	
	/**
	 * 查询当前用户的评分数据
	 * @param currentUserId
	 */
	public void queryLeaderPatrol(String currentUserId, SoapResultCallback callback) {
		// Sends `getLeaderCheck` without paging parameters. `requestActivityPage` below calls the
		// same remote method with `page` and `rows` added.
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webStudentService: ServerUrls.devStudentService;

		HashMap params = new HashMap();
		params.put("currentUserId", currentUserId);
		sendSoapRequest("getLeaderCheck", ServerUrls.studentNamespace, baseUrl, params, callback);
	}

	/**
	 * 分页查询当前用户的评分数据（领导巡视）
	 */
	public void requestActivityPage(String currentUserId, int page, int rows, SoapResultCallback callback) {
		// Same remote method as `queryLeaderPatrol`, with paging added.
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webStudentService: ServerUrls.devStudentService;

		HashMap params = new HashMap();
		params.put("currentUserId", currentUserId);
		params.put("page", page);
		params.put("rows", rows);
		sendSoapRequest("getLeaderCheck", ServerUrls.studentNamespace, baseUrl, params, callback);
	}
	
	/**
	 * 添加评估活动
	 * @param currentUserId 当前用户
	 * @param activityName 活动名称
	 * @param remark 备注
	 * @param formId 评估模板id
	 * @param start 开始时间
	 * @param finish 结束时间
	 * @param sendMail 状态
	 * @param callback
	 */
	public void submitScoresFlagged(String currentUserId, String activityName,
			String remark, String formId, String start, String finish, boolean sendMail,
			SoapResultCallback callback) {
		// Renames fields for the server: `activityName` goes as `name`, `formId` as
		// `assessTemplateId`, and the boolean `sendMail` as `state`. The start and finish strings
		// are sent unparsed.
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webStudentService: ServerUrls.devStudentService;

		HashMap params = new HashMap();
		params.put("currentUserId", currentUserId);
		params.put("name", activityName);
		params.put("remark", remark);
		params.put("assessTemplateId", formId);
		params.put("startTime", start);
		params.put("endTime", finish);
		params.put("state", sendMail);
		
		sendSoapRequest("addAssessActivity", ServerUrls.studentNamespace, baseUrl, params, callback);
		
	}
	
	/**
	 * 获取评估表模板
	 * @param currentUserId 当前用户账号
	 */
	public void requestUserById(String currentUserId, SoapResultCallback callback) {
		// Despite the name, this calls `getAssessTemplate` with the given user ID.
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webStudentService: ServerUrls.devStudentService;

		HashMap params = new HashMap();
		params.put("currentUserId", currentUserId);
		
		sendSoapRequest("getAssessTemplate", ServerUrls.studentNamespace, baseUrl, params, callback);
	}
	
	/**
	 * 查询卡片是否需要更新，lastUpdate须为yyyy-MM-dd HH:mm:ss格式
	 * @param lastUpdate 上次更新时间
	 * @param businessName 当前卡片对应的功能
	 * @param callback
	 */
	public void requestByBusinessName(String lastUpdate, BusinessName businessName,
			SoapResultCallback callback) {
		// Dropped when `lastUpdate` is empty, `businessName` is null, or `TimeUtils.parseDate`
		// returns null for the pattern. The current user is sent unchecked, and `businessName` is
		// sent via `toString()`.
		String currentUserId = Settings.getInstance().getCurrentUserId();
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webStudentService: ServerUrls.devStudentService;
		if (TextUtils.isEmpty(lastUpdate) || businessName == null
				|| TimeUtils.parseDate(lastUpdate, "yyyy-MM-dd HH:mm:ss") == null)
			return;

		HashMap params = new HashMap();
		params.put("currentUserId", currentUserId);
		params.put("lastUpdate", lastUpdate);
		params.put("businessName", businessName.toString());
		
		sendSoapRequest("checkUpdateAssess", ServerUrls.studentNamespace, baseUrl, params, callback);
	}
	
	/**
	 * 查询是否卡片需要更新，仅通过一个
	 * @param businessName 当前卡片对应的功能
	 * @param callback
	 */
	public void checkUpdateAssessByBusinessName(String businessName,
			SoapResultCallback callback) {
		// Takes `lastUpdate` from the chat helper's item map instead of an argument. If the map
		// has no entry for `businessName`, `item` is null and `getContent()` throws
		// `NullPointerException` before any request is sent.
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webStudentService: ServerUrls.devStudentService;

		Map itemMap = ((ChatHelper) ChatHelper.getInstance()).getItemMap();
		MenuItem2 item = (MenuItem2) itemMap.get(businessName);
		String lastUpdate = item.getContent();
		
		HashMap params = new HashMap();
		params.put("currentUserId", Settings.getInstance().getCurrentUserId());
		params.put("lastUpdate", lastUpdate);
		params.put("businessName", businessName);
		
		sendSoapRequest("checkUpdateAssess", ServerUrls.studentNamespace, baseUrl, params, callback);
	}

	/**
	 * Alias of `checkUpdateAssessByBusinessName`, as is `checkBusinessUpdate` below.
	 */
	public void requestTableUpdate(String businessName, SoapResultCallback callback) {
		checkUpdateAssessByBusinessName(businessName, callback);
	}

	public void checkBusinessUpdate(String businessName, SoapResultCallback callback) {
		checkUpdateAssessByBusinessName(businessName, callback);
	}
	
	/**
	 * 查询提示数量
	 * @param callback
	 */
	public void getPromptCount(SoapResultCallback callback) {
		// Uses its own prompt service URL pair and namespace. The current user ID is sent even if
		// empty.
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webPromptService: ServerUrls.devPromptService;

		HashMap params = new HashMap();
		params.put("userId", Settings.getInstance().getCurrentUserId());
		
		sendSoapRequest("getPromptCount", ServerUrls.promptNamespace, baseUrl, params, callback);
	}

	/**
	 * Alias of `getPromptCount`.
	 */
	public void fetchUnreadCounts(SoapResultCallback callback) {
		getPromptCount(callback);
	}
	
	/**
	 * 查询日程数据
	 * @param callback
	 */
	public void requestSchedule(SoapResultCallback callback) {
		// Teacher-service call with the current user as its only parameter, sent unchecked.
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webTeacherService: ServerUrls.devTeacherService;

		HashMap params = new HashMap();
		params.put("currentUserId", Settings.getInstance().getCurrentUserId());
		
		sendSoapRequest("getSchedule", ServerUrls.teacherNamespace, baseUrl, params, callback);
	}
	
	/**发送通知
	 * @param currentId
	 * @param actId
	 */
	public void submitAssess(String currentId, String actId, SoapResultCallback callback){
		// `actId` is sent as `activityId` to the remote method `sendNoticeToSomeBody`; neither
		// argument is checked.
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webStudentService: ServerUrls.devStudentService;

		HashMap params = new HashMap();
		params.put("currentUserId", currentId);
		params.put("activityId", actId);
		sendSoapRequest("sendNoticeToSomeBody", ServerUrls.studentNamespace, baseUrl, params, callback);
	}
	
	/**
	 * 删除当前评估表未提交前的评估信息
	 * @param currentUserId
	 * @param studentId
	 * @param activityId
	 * @param callback
	 */
	public void submitAssessment(String currentUserId, String studentId, String activityId, SoapResultCallback callback) {
		// `studentId` is sent under the key `itemId` to `deleteSubmitItem`, so this call removes
		// an item rather than submitting one.
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webStudentService: ServerUrls.devStudentService;

		HashMap params = new HashMap();
		params.put("currentUserId", currentUserId);
		params.put("itemId", studentId);
		params.put("activityId", activityId);
		
		sendSoapRequest("deleteSubmitItem", ServerUrls.studentNamespace, baseUrl, params, callback);
	}
	
	/**
	 * 获取当前用户的所有审批人信息
	 */
	public void getApproverList(SoapResultCallback callback) {
		// Uses the distinct `webUserServiceUrl`/`devUserServiceUrl` pair with the IM namespace.
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webUserServiceUrl: ServerUrls.devUserServiceUrl;

		HashMap params = new HashMap();
		params.put("userId", Settings.getInstance().getCurrentUserId());
		
		sendSoapRequest("getApprovers", ServerUrls.imNamespace, baseUrl, params, callback);
	}
	
	/**
	 * 知识点学习/获取知识点实践活动list
	 * @param userId 
	 */
	public void requestPage(String userId, int page, int row, SoapResultCallback callback) {
		// The page size is sent under the key `row`, singular, unlike the `rows` key used by the
		// other paged calls.
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webStudentService: ServerUrls.devStudentService;

		if (TextUtils.isEmpty(userId))
			return;
		
		HashMap params = new HashMap();
		params.put("userId", userId);
		params.put("row", row);
		params.put("page", page);
		
		sendSoapRequest("listKnowledgeProcessActivity", ServerUrls.studentNamespace, baseUrl, params, callback);
	}
	
	/**
	 * 知识点学习/获取当前知识点实践活动已经提交的学生
	 * @param userId
	 * @param activityId
	 */
	public void requestKnowledgeDetail(String userId, String activityId, int page, int row, SoapResultCallback callback) {
		// Both IDs must be non-empty. Paging uses the same `row` and `page` keys as `requestPage`.
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webStudentService: ServerUrls.devStudentService;

		if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(activityId))
			return;
		
		HashMap params = new HashMap();
		params.put("userId", userId);
		params.put("activityId", activityId);
		params.put("row", row);
		params.put("page", page);
		sendSoapRequest("listKnowledgeProcessExamine", ServerUrls.studentNamespace, baseUrl, params, callback);
	}
	
	/**
	 * 保存知识点实战学习
	 * @param activityName
	 * @param remark
	 * @param sendMail
	 * @param start
	 * @param finish
	 * @param manager
	 * @param callback
	 */
	public void sendAssessRequest(String activityName, String remark, 
			boolean sendMail, String start, String finish, boolean manager, SoapResultCallback callback) {
		// The current user ID is sent under the key `createUserName`. Both booleans are renamed:
		// `sendMail` goes as `state` and `manager` as `status`. Nothing is validated.
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webStudentService: ServerUrls.devStudentService;

		String UserId = Settings.getInstance().getCurrentUserId();
		HashMap params = new HashMap();
		params.put("name", activityName);
		params.put("remark", remark);
		params.put("state", sendMail);
		params.put("createUserName", UserId);
		params.put("startTime", start);
		params.put("endTime", finish);
		
		params.put("status", manager);
		
		sendSoapRequest("saveKnowledgeProcessActivity", ServerUrls.studentNamespace, baseUrl, params, callback);
	}
	
	/**
	 * 提交知识点实践活动,知识点实践活动id
	 * @param activityId
	 * @param datatArray 单一的json对象字符串
	 * @param studentArray Student的json数组字符串
	 * @param classId
	 * @param callback
	 */
	public void submitKnowledgeCheck(String activityId, String datatArray,
			String studentArray, String classId, SoapResultCallback callback) {
		// All five values must be non-empty, with the user taken from `Settings`. The JSON strings
		// are passed through unparsed, under the keys shown.
		String baseUrl = Settings.getInstance().isNetModel()? ServerUrls.webStudentService: ServerUrls.devStudentService;
		String userId = Settings.getInstance().getCurrentUserId();
		if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(classId)
				|| TextUtils.isEmpty(activityId) || TextUtils.isEmpty(studentArray) || TextUtils.isEmpty(datatArray))
			return;

		HashMap params = new HashMap();
		params.put("userId", userId);
		params.put("activityId", activityId);
		params.put("datatArray", datatArray);
		params.put("studentArray", studentArray);
		params.put("classId", classId);
		
		sendSoapRequest("submitKnowledge", ServerUrls.studentNamespace, baseUrl, params, callback);
	}
	
	
	/**
	 * This overload is chosen by the `StringCallback` type, so a literal null callback would not
	 * compile against the two `login` methods. It logs the user name, then runs `LoginTask`
	 * synchronously inside a new thread, passing this manager so the task can make its own calls.
	 */
	public void login(final String userName, final String password, final StringCallback callback) {
		LogUtils.logInfo(logTag, "sfq-->>:" + userName);
		 new Thread(new Runnable() {  
			 	@Override
			 	public void run() {
			 		// `run()` is called directly, so the login work runs on the thread started
			 		// above, not on a further one.
			 		new LoginTask(SoapRequestManager.this, userName, password, callback).run();
			 	}
		  }).start();  
	}
	
}
