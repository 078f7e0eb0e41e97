/*
 * Turns server JSON response strings into model objects and delivers them through a ParseCallback.
 * Short or flat responses are parsed on the calling thread. List-shaped responses are handed to
 * Runnable parser objects, each started on its own new Thread. Many synchronous methods read
 * "statusCode" and "message" first and call onSuccess only for "200", passing the numeric code and
 * message to onFailure otherwise. Relative avatar and image paths become absolute URLs by
 * prefixing ServerUrls.webHost or ServerUrls.devHost, chosen by Settings.isNetModel(). The
 * approver helpers instead append Approver nodes to a list the caller owns, and
 * parseDepartmentTree recurses through nested departments.
 */
package com.obtetor.applib.parser;

import android.text.TextUtils;
import android.util.Log;

import com.obtetor.applib.model.Approver;
import com.obtetor.applib.model.ClassInfo;
import com.obtetor.applib.model.UserInfo2;
import com.obtetor.chatui.ServerUrls;
import com.obtetor.chatui.domain.DynamicUserPo;
import com.obtetor.chatui.domain.PostItem;
import com.obtetor.chatui.domain.User;
import com.obtetor.chatui.domain.UserInfo;
import com.obtetor.chatui.utils.LogUtils;
import com.obtetor.chatui.widget.view.Item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {
    /**
     * Log tag shared by the Log and LogUtils calls below.
     */
    static final String TAG = ResponseParser.class.getSimpleName();

    /**
     * Starts StudentProcessParser on a new thread and returns at once. Null or empty json returns
     * without any callback, so a caller waiting on the callback gets nothing. The constructor
     * receives user_id before user_type, the reverse of this method's parameter order.
     */
    public static void fetchPagedList(String json, int user_type, int user_id, ParseCallback callback) {
        if (TextUtils.isEmpty(json)) {
            return;
        }

        // Raw, initially empty list handed to the worker, which owns it from here on.
        List temp = new ArrayList();

        new Thread(new StudentProcessParser(json, user_id, user_type, temp, callback)).start();
    }


    /**
     * 解析出单个用户信息
     */
    public static void parseUserInfo(String json, ParseCallback callback) {
        // Runs synchronously on the caller's thread. Null or empty input returns without touching
        // the callback.
        if (TextUtils.isEmpty(json)) {
            return;
        }

        // Filled only after every field below has been read, so a parse failure leaves just note
        // and firstLetter set.
        User localContact = new User();
        try {
            JSONObject jsonObj = new JSONObject(json);
            // The value is discarded, but getString still throws when "message" is absent, which
            // sends the method to the error branch.
            jsonObj.getString("message");
            String statusCode = jsonObj.getString("statusCode");
            // Takes "user" as text and reparses it; org.json's getString returns the JSON text of
            // a nested object, so a nested object or an escaped JSON string both work here.
            JSONObject user = new JSONObject(jsonObj.getString("user"));
            // This first read only requires the key to exist; the value is replaced on the next
            // lines by the prefixed form, e.g. "img/a.png" becomes webHost + "/img/a.png" in net
            // mode.
            String avatar = user.getString("avatar");
            if (Settings.getInstance().isNetModel()) {
                avatar = ServerUrls.webHost + "/" + user.getString("avatar");
            } else {
                avatar = ServerUrls.devHost + "/" + user.getString("avatar");
            }
            // Each local holds the key read on its line, not what its name says. The setters below
            // store email under phone, mobile under email, id under title, sign under hometown,
            // sex under address, userName under username and userType under birthday.
            String mobile = user.getString("email");
            String email = user.getString("id");
            String phone = user.getString("mobile");
            // nickName is optional and defaults to ""; every other key read here is required.
            String nickName = "";
            if (user.has("nickName")) {
                nickName = user.getString("nickName");
            }
            String address = user.getString("sign");
            String birthday = user.getString("sex");
            String hometown = user.getString("userName");
            String age = user.getString("userType");
            // A whitespace-only note trims to "", and the check below then leaves company unset.
            String company = user.getString("note").trim();
            // The note carries the server's statusCode; the error branch stores "error" in the
            // same place.
            localContact.setNote(statusCode);
            localContact.setEmail(phone);                                       //联系电话
            if (company != null && !company.equals(""))
                localContact.setCompany(company);
            localContact.setAvatar(avatar);
            localContact.setPhone(mobile);
            localContact.setTitle(email);            //本条数据唯一标识
            localContact.setNick(nickName);          //用户昵称
            localContact.setHometown(address);
            localContact.setAddress(birthday);
            localContact.setUsername(hometown);
            localContact.setBirthday(age);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i(TAG, "异常抛出");
            localContact.setNote("error");
            localContact.setFirstLetter(e.toString());
        }
        // Called on both success and parse failure; callers tell them apart by the note, a status
        // code or "error".
        callback.onSuccess(localContact);
    }

    /**
     * isInfo becomes the task's includeDetails flag, which chooses between a summary row and full
     * profile fields. Parsing runs on a new thread, and null or empty json returns without any
     * callback.
     */
    public static void parseUsersInfo(final String json, boolean isInfo, final ParseCallback callback) {
        if (TextUtils.isEmpty(json)) {
            return;
        }

        // Empty list the task appends one User to per row before handing it to onSuccess.
        List<User> usernames = new ArrayList<User>();
        LogUtils.logDebug("abc", "parseSomeUsersInfo" + json);
        new Thread(new UserListTask(json,
                isInfo, usernames,
                callback)).start();

    }

    /**
     * Appends one Approver per array element to nodes without clearing it first, each with type
     * "1" and parentId "0", so they sit at the root.
     */
    public static void parseApprovers(JSONArray array, List<Approver> nodes) {
        for (int i = 0; i < array.length(); i++)
        {
            String approverName = null;
            String approverId = null;
            String approverAccount = null;

            // If a key is missing, the fields read before it keep their values and the rest stay
            // null. The node is still added, e.g. an element without "userId" yields a node with
            // name and id but a null userId.
            try {
                JSONObject obj = array.getJSONObject(i);
                approverName = obj.getString("name");
                approverId = obj.getString("id");
                approverAccount = obj.getString("userId");
            }

            catch (JSONException e)
            {
                e.printStackTrace();
            }

            // Built outside the try, so every element produces a node even when parsing it failed.
            Approver node = new Approver();
            node.setId(approverId);
            node.setName(approverName);
            node.setUserId(approverAccount);
            node.setType("1");
            node.setParentId("0");
            nodes.add(node);
        }
    }

    /**
     * Teacher variant of parseApprovers, called from parseDepartmentTree. The name comes from
     * "realName", the userId from the nested "user" object's "id", and parentId and departmentName
     * from the enclosing department.
     */
    public static void parseTeacherApprovers(JSONArray array, List<Approver> nodes, String parentName, String parentId)
    {
        for (int i = 0; i < array.length(); i++)
        {
            String approverName = null;
            String approverId = null;
            String approverAccount = null;

            try {
                JSONObject obj = array.getJSONObject(i);
                approverName = obj.getString("realName");
                approverId = obj.getString("id");
                // "user" is read as text and reparsed as its own JSONObject before its id is
                // taken.
                String user_json = obj.getString("user");
                JSONObject user_obj = new JSONObject(user_json);
                approverAccount = user_obj.getString("id");
            }

            catch (JSONException e)
            {
            }

            Approver node = new Approver();
            node.setId(approverId);
            node.setName(approverName);
            node.setUserId(approverAccount);
            node.setDepartmentName(parentName);
            node.setType("1");
            node.setParentId(parentId);
            nodes.add(node);
        }
    }

    /**
     * Hands the json to AssessmentListParser on a new thread; null or empty input returns without
     * a callback.
     */
    public static void parseRosterAsync(String json, ParseCallback callback){
        if (TextUtils.isEmpty(json)) {
            return;
        }

        List<User> tmp = new ArrayList<User>();

        new Thread(new AssessmentListParser(json, tmp, callback)).start();
    }

    /**
     * Walks the department tree depth-first and appends to nodes in pre-order: each department
     * (type "0"), then its teachers, then its child departments. Example: root A with teacher T
     * and child department B gives A, T (parentId A's id), B (parentId A's id), then B's own
     * subtree.
     */
    public static void parseDepartmentTree(JSONArray array, List<Approver> nodes, String parentId, String parentName){
        for (int i = 0; i < array.length(); i++)
        {
            try {
                JSONObject obj = array.getJSONObject(i);
                String departmentId = obj.getString("id");
                String departmentName = obj.getString("name");

                Approver node = new Approver();
                node.setId(departmentId);
                node.setDepartmentName(departmentName);
                node.setParentId(parentId);
                node.setType("0");
                // Added before the "teachers" and "children" lookups, so a department stays in the
                // list even if those lookups fail.
                nodes.add(node);

                // 教师
                JSONArray teacherArray = obj.getJSONArray("teachers");
                if (null != teacherArray && teacherArray.length() > 0) {
                    parseTeacherApprovers(teacherArray, nodes, departmentName, departmentId);
                }

                // 部门
                JSONArray departArray = obj.getJSONArray("children");
                if (null != departArray && departArray.length() > 0) {
                    // Recursion depth follows the nesting depth of the JSON; children receive this
                    // department's id and name as their parent.
                    parseDepartmentTree(departArray, nodes, departmentId, departmentName);
                }
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hands the json to AssessmentRecordParser on a new thread; null or empty input returns
     * silently.
     */
    public static void parseSubjectListAsync(String json, ParseCallback callback){
        if (TextUtils.isEmpty(json)) {
            return;
        }

        List<User> tmp = new ArrayList<User>();
        new Thread(new AssessmentRecordParser(json, tmp, callback)).start();
    }

    /**
     * Hands the json to ActivityScoreParser on a new thread; null or empty input returns silently.
     */
    public static void parseCommentsAsync(String json, ParseCallback callback) {
        if (TextUtils.isEmpty(json)) {
            return;
        }

        List<User> tmp = new ArrayList<User>();
        new Thread(new ActivityScoreParser(json, tmp, callback)).start();
    }

    /**
     * Hands the json to CourseScheduleParser on a new thread; null or empty input returns
     * silently.
     */
    public static void parseDynamicListAsync(String json, ParseCallback callback) {
        if (TextUtils.isEmpty(json)) {
            return;
        }

        List<User> tmp = new ArrayList<User>();
        new Thread(new CourseScheduleParser(json, tmp, callback)).start();
    }

    /**
     * Logs the raw json, then hands it to SeatTableParser on a new thread; null or empty input
     * returns silently.
     */
    public static void parseModelListAsync(String json, ParseCallback callback) {
        if (TextUtils.isEmpty(json)) {
            return;
        }

        LogUtils.logInfo(TAG, "xyz-getmodel:" + json);
        List<User> tmp = new ArrayList<User>();
        new Thread(new SeatTableParser(json, tmp, callback)).start();
    }

    /**
     * Unlike the neighbouring async starters, empty input is reported through onFailure(404)
     * instead of being dropped.
     */
    public static void parseResultListAsync(String json, ParseCallback callback) {
        if (TextUtils.isEmpty(json)) {
            callback.onFailure(404, "无法获取数据");
            return;
        }

        List<User> tmp = new ArrayList<User>();
        new Thread(new ItemListParser(json, tmp, callback)).start();
    }

    /**
     * Hands the json to GroupListParser on a new thread; null or empty input returns silently.
     */
    public static void parseBatchAsync(final String json, final ParseCallback callback) {
        if (TextUtils.isEmpty(json)) {
            return;
        }

        List<User> usernames = new ArrayList<User>();
        new Thread(new GroupListParser(json, usernames, callback)).start();
    }

    /**
     * GroupDetailParser receives an empty PostItem to fill from the json on its own thread.
     */
    public static void fetchGroupInfo(String json, ParseCallback callback) {
        if (TextUtils.isEmpty(json))
            return;

        LogUtils.logInfo(TAG, "xyz--getGroupInfo:" + json);

        PostItem groupInfo = new PostItem();
        new Thread(new GroupDetailParser(json, groupInfo, callback)).start();
    }

    /**
     * Hands the json to UserListParser on a new thread; null or empty input returns silently.
     */
    public static void parseStudentListAsync(final String json, ParseCallback callback) {
        if (TextUtils.isEmpty(json)) {
            return;
        }

        List<User> tmp = new ArrayList<User>();
        new Thread(new UserListParser(json, tmp, callback)).start();
    }

    /**
     * Synchronous status check: only "200" reaches onSuccess, with a ClassInfo carrying the code
     * and message.
     */
    public static void parseStatusResponse(String json, ParseCallback callback) {
        Log.v(TAG, "xyz-getrespone:" + json);
        if (TextUtils.isEmpty(json)) {
            return;
        }

        ClassInfo info = new ClassInfo();
        try {
            JSONObject json_obj = new JSONObject(json);
            String message = json_obj.getString("message");
            String statusCode = json_obj.getString("statusCode");

            info.setCode(statusCode);
            info.setLabel(message);

            if (statusCode != null && statusCode.equals("200")) {
                 callback.onSuccess(info);
            }
            else {
                // Integer.parseInt needs a numeric statusCode; a NumberFormatException is not a
                // JSONException, so it propagates to the caller.
                callback.onFailure(Integer.parseInt(statusCode), message);
            }
        }
        catch (JSONException e) {
            // Missing or malformed JSON is reported as code 500 with the parser's message.
            callback.onFailure(500, e.getMessage().toString());
        }
    }

    /**
     * On "200", builds a map from each row's attachId to its id. Both are converted with toString,
     * so numeric values become text, e.g. attachId 12 and id 34 give "12" -> "34". A repeated
     * attachId keeps the later row's id.
     */
    public static void parseAttachmentMap(String json,  ParseCallback callback) {
        Log.v(TAG, "submitAssess-getrespone:" + json);
        if (TextUtils.isEmpty(json)) {
            return;
        }

        Map<String, String> info = new HashMap<String, String>();
        try {
            JSONObject json_obj = new JSONObject(json);
            String message = json_obj.getString("message");
            String statusCode = json_obj.getString("statusCode");

            if (statusCode != null && statusCode.equals("200")) {
                // "rows" is required when the status is 200; without it the catch reports 500.
                JSONArray array = json_obj.getJSONArray("rows");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    Log.v(TAG, "SubmitId--AttachId" + obj.get("attachId").toString() + "--ServerId"+obj.get("id").toString());
                    info.put(obj.get("attachId").toString(), obj.get("id").toString());
                }

                callback.onSuccess(info);
            }
            else {
                callback.onFailure(Integer.parseInt(statusCode), message);
            }
        }
        catch (JSONException e) {
            callback.onFailure(500, e.getMessage().toString());
        }
    }

    /**
     * Treats both "200" and "201" as success. Only 201 also fills the ClassInfo tags with the
     * "failUserIds" array, e.g. ["u1","u2"] gives tags {"u1","u2"}; for 200 the tags are left
     * unset.
     */
    public static void parseFailedUserIds(String json, ParseCallback callback) {
        if (TextUtils.isEmpty(json)) {
            return;
        }

        ClassInfo info = new ClassInfo();
        try {
            JSONObject json_obj = new JSONObject(json);
            String message = json_obj.getString("message");
            String statusCode = json_obj.getString("statusCode");

            List<String> ids = new ArrayList<String>();
            if (statusCode.equals("200") || statusCode.equals("201")) {
                if (statusCode.equals("201")) {
                    JSONArray array = json_obj.getJSONArray("failUserIds");
                    for (int i = 0; i < array.length(); i++) {
                        String id = array.getString(i);
                        ids.add(id);
                    }
                    String[] arrayids = ids.toArray(new String[0]);
                    info.setTags(arrayids);
                }

                info.setCode(statusCode);
                info.setLabel(message);
            }
            else {
                callback.onFailure(Integer.parseInt(statusCode), message);
                // The early returns here and in the catch ensure onSuccess at the end runs only
                // for 200 or 201.
                return;
            }

        }
        catch (JSONException e) {
            callback.onFailure(500, e.getMessage().toString());
            return;
        }

        callback.onSuccess(info);
    }

    /**
     * Always answers through onSuccess. For "200" the new groupId goes into the note, another
     * status keeps only code and message, and a parse error sets code "error" with the exception
     * text as label.
     */
    public static void parseGroupCreate(String json, ParseCallback callback){
        if (TextUtils.isEmpty(json)) {
            return;
        }

        ClassInfo info = new ClassInfo();
        try {
            JSONObject json_obj = new JSONObject(json);
            String message = json_obj.getString("message");
            String groupId = null;
            String statusCode = json_obj.getString("statusCode");
            if (statusCode.equals("200")){
                // groupId is required only on 200; missing it fails the whole parse into the
                // "error" branch.
                groupId = json_obj.getString("groupId");
                info.setNote(groupId);
            }
            info.setCode(statusCode);
            info.setLabel(message);
        }
        catch (JSONException e) {
            e.printStackTrace();
            info.setCode("error");
            info.setLabel(e.toString());
        }

        callback.onSuccess(info);
    }

    /**
     * Like parseGroupCreate without a group id: always answers with onSuccess, carrying the server
     * status and message, or code "error" on a parse failure.
     */
    public static void parseResult(String json, ParseCallback callback) {
        if (TextUtils.isEmpty(json)) {
            return;
        }

        ClassInfo info = new ClassInfo();
        try {
            JSONObject json_obj = new JSONObject(json);
            // statusCode is read before message, so when it is missing the label is never taken
            // from the server and the catch overwrites both.
            info.setCode(json_obj.getString("statusCode"));
            info.setLabel(json_obj.getString("message"));
        }
        catch (JSONException e) {
            info.setCode("error");
            info.setLabel(e.toString());
        }

        callback.onSuccess(info);
    }

    /**
     * Plain delegation, with exactly parseResult's behaviour.
     */
    public static void parseClassInfo(String json, ParseCallback callback) {
        parseResult(json, callback);
    }

    /**
     * Plain delegation to parseImageInfo.
     */
    public static void parseSplashInfo(String json, ParseCallback callback) {
        parseImageInfo(json, callback);
    }

    /**
     * On "200", reads the nested "imImage" object into a UserInfo2, with its path made absolute.
     * Any other status reports the literal text "failed"; the server message is only required to
     * exist.
     */
    public static void parseImageInfo(String json, ParseCallback callback){
        if (TextUtils.isEmpty(json)) {
            return;
        }

        try {
            JSONObject json_obj = new JSONObject(json);
            String message = json_obj.getString("message");
            String statusCode = json_obj.getString("statusCode");

            if (statusCode.equals("200")) {
                UserInfo2 localContact = new UserInfo2();
                JSONObject json_obj2 = new JSONObject(json_obj.getString("imImage"));
                // Only checks that "path" exists; the value is rebuilt with the host prefix right
                // below.
                String path = json_obj2.getString("path");
                if (Settings.getInstance().isNetModel()) {
                    path = ServerUrls.webHost + "/" + json_obj2.getString("path");
                }else{
                    path = ServerUrls.devHost + "/" + json_obj2.getString("path");
                }

                String describe = json_obj2.getString("describe");
                String id = json_obj2.getString("id");
                String imageName = json_obj2.getString("imageName");
                String linkUrl = json_obj2.getString("linkUrl");

                localContact.setDescribe(describe);
                localContact.setImageName(imageName);
                localContact.setLinkUrl(linkUrl);
                localContact.setPath(path);
                localContact.setId(id);

                callback.onSuccess(localContact);
            }
            else {
                callback.onFailure(Integer.parseInt(statusCode), "failed");
            }
        }
        catch (JSONException e) {
            callback.onFailure(500, e.getMessage().toString());
        }
    }

    /**
     * Only json and callback reach ApproverListParser, so the list it produces comes from that
     * parser. Null or empty input returns without a callback.
     */
    public static void parseCourseListAsync(String json, ParseCallback callback){
        if (TextUtils.isEmpty(json)) {
            return;
        }

        List<Approver> tmp = new ArrayList<Approver>();
        new Thread(new ApproverListParser(json, callback)).start();
    }

    /**
     * On "200", delivers "runningTaskCount" boxed as an Integer, e.g.
     * {"statusCode":"200","message":"ok","runningTaskCount":3} gives onSuccess(3). Empty input
     * fails with 404.
     */
    public static void parsePageCount(String json, ParseCallback callback) {
        if(TextUtils.isEmpty(json)){
            callback.onFailure(404, "");
            return;
        }

        try {
            JSONObject json_obj = new JSONObject(json);
            String statusCode = json_obj.getString("statusCode");
            String message = json_obj.getString("message");
            if (!TextUtils.isEmpty(statusCode) && statusCode.equals("200")) {
                int count = json_obj.getInt("runningTaskCount");
                callback.onSuccess(Integer.valueOf(count));
            } else {
                callback.onFailure(Integer.parseInt(statusCode), message);
            }
        }catch (JSONException e) {
            callback.onFailure(500, e.getMessage().toString());
        }
    }

    /**
     * Logs the raw json, reports an empty body as 404 with a fixed message, and otherwise parses
     * on a new thread with CourseListParser.
     */
    public static void parseCourseResponse(String json,  ParseCallback callback){
        LogUtils.logInfo(TAG, "xyz-getrespone:"+json);
        if(TextUtils.isEmpty(json)){
            callback.onFailure(404, "获取课程数据失败");
            return;
        }

        CourseListParser parser = new CourseListParser(json, callback);
        new Thread(parser).start();

    }

    /**
     * Same shape as parseCourseResponse, using KnowledgeListParser and its own 404 message.
     */
    public static void parseKnowledgePointsAsync(String json, ParseCallback callback){
        LogUtils.logInfo(TAG, "xyz-parseKnowledgePoint:"+json);
        if(TextUtils.isEmpty(json)){
            callback.onFailure(404, "获取知识点数据失败");
            return;
        }

        KnowledgeListParser parser = new KnowledgeListParser(json, callback);
        new Thread(parser).start();
    }

    /**
     * Same shape again, using StudentGroupListParser on a new thread.
     */
    public static void parseEditStudentAsync(String json, ParseCallback callback){
        LogUtils.logInfo(TAG, "xyz-editStu:"+json);
        if(TextUtils.isEmpty(json)){
            callback.onFailure(404, "获取课程数据失败");
            return;
        }

        StudentGroupListParser parser = new StudentGroupListParser(json, callback);
        new Thread(parser).start();
    }

    /**
     * On "200", turns object.feeds into DynamicUserPo comments. Any missing required key in any
     * entry aborts the whole list, which is reported as 500 and not as a partial result.
     */
    public static void parseCommentFeeds(String json, ParseCallback callback){
        if(TextUtils.isEmpty(json)){
            callback.onFailure(404, "");
            return;
        }

        List<DynamicUserPo> mList = new ArrayList<DynamicUserPo>();
        try {
            JSONObject json_obj = new JSONObject(json);
            String statusCode = json_obj.getString("statusCode");
            String message = json_obj.getString("message");

            if (statusCode != null && statusCode.equals("200")) {
                JSONObject object = json_obj.getJSONObject("object");

                JSONArray array = object.getJSONArray("feeds");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    String user_id = obj.getString("id");           //回复ID
                    String sender = obj.getString("commentUserId"); //评论发送者ID
                    String nick = obj.getString("commentUserNickName");
                    String avatar = "";
                    if (Settings.getInstance().isNetModel()) {
                        avatar =  ServerUrls.webHost + "/" + obj.getString("commentUserAvatar");
                    }
                    else {
                        avatar =  ServerUrls.devHost + "/" + obj.getString("commentUserAvatar");
                    }
                    String time = obj.getString("commentTime");
                    String content = obj.getString("content");
                    // The reply-target keys are read only when "reply" is true, so non-reply
                    // entries may omit them.
                    boolean replyFlag = obj.getBoolean("reply");

                    String replyContent = "";
                    String replyNick = "";
                    String replyAvatar = "";
                    if (replyFlag) {
                        if (Settings.getInstance().isNetModel()) {
                            replyAvatar =  ServerUrls.webHost + "/" + obj.getString("replyToUserAvatar");
                        }
                        else {
                            replyAvatar =  ServerUrls.devHost + "/" + obj.getString("replyToUserAvatar");;
                        }

                        replyNick = obj.getString("replyToUserNickName");
                        // The local named replyContent holds replyToUserId and is stored as such
                        // below.
                        replyContent = obj.getString("replyToUserId");
                    }

                    DynamicUserPo ins = new DynamicUserPo();
                    ins.setId(user_id);
                    ins.setCommentUserId(sender);
                    ins.setCommentUserNickName(nick);
                    ins.setCommentUserAvatar(avatar);
                    ins.setCommentTime(time);
                    ins.setContent(content);
                    ins.setReply(replyFlag);
                    // Reply fields stay unset on non-reply comments, and isReply tells readers
                    // which case applies.
                    if (replyFlag) {
                        ins.setReplyToUserAvatar(replyAvatar);
                        ins.setReplyToUserNickName(replyNick);
                        ins.setReplyToUserId(replyContent);
                    }

                    mList.add(ins);
                }

                 callback.onSuccess(mList);
            }
            else {
                callback.onFailure(Integer.parseInt(statusCode), message);
            }
        }
        catch (JSONException e) {
            callback.onFailure(500, e.getMessage().toString());
        }
    }

    /**
     * On "200", turns each element of "rows" into an Item for the dynamic feed, with avatar and
     * attachment URLs made absolute.
     */
    public static void parseDynamicItems(String json, ParseCallback callback) {
        if(TextUtils.isEmpty(json)) {
            callback.onFailure(404, "");
            return;
        }

        List<Item> mList = new ArrayList<Item>();
        try {
            JSONObject json_obj = new JSONObject(json);
            String statusCode = json_obj.getString("statusCode");
            String message = json_obj.getString("message");

            if (statusCode != null && statusCode.equals("200")) {
                JSONArray array = json_obj.getJSONArray("rows");

                for (int i = 0; i < array.length(); i++)
                {
                    JSONObject obj = array.getJSONObject(i);

                    String dynamicId = obj.getString("dynamicId");
                    String avatar = "";
                    if (Settings.getInstance().isNetModel()) {
                        avatar =  ServerUrls.webHost + "/" + obj.getString("publisherAvatar");
                    }
                    else {
                        avatar =  ServerUrls.devHost + "/" + obj.getString("publisherAvatar");
                    }
                    String publisherName = obj.getString("publisherName");
                    String content = obj.getString("content");
                    String time = obj.getString("publisherTime");
                    String type = obj.getString("type");

                    // 解析图片附件
                    JSONArray urlArray = obj.getJSONArray("attachments");
                    String[] urls = new String[urlArray.length()];
                    for (int j = 0; j < urlArray.length(); j++) {
                        if (Settings.getInstance().isNetModel()) {
                            String url2 = (String)urlArray.opt(j);
                            urls[j] = ServerUrls.webHost  + "/" + url2;
                        }else{
                            String url2 = (String)urlArray.opt(j);
                            urls[j] = ServerUrls.devHost + "/" + url2;
                        }
                    }

                    // course stays "" unless type is "作业". In that case the Chinese course name
                    // maps to an English key, e.g. "数学" gives "Math", and any unlisted name gives
                    // "Other".
                    String course = "";
                    if (type.equals("作业")) {
                        String courseName = obj.getString("courseName");
                        if (courseName.equals("语文"))
                            course = "Chinese";
                        else if (courseName.equals("数学"))
                            course = "Math";
                        else if (courseName.equals("英语"))
                            course = "English";
                        else if (courseName.equals("生物"))
                            course = "Biology";
                        else if (courseName.equals("化学"))
                            course = "Chemistry";
                        else if (courseName.equals("历史"))
                            course = "Historical";
                        else if (courseName.equals("物理"))
                            course = "Physics";
                        else if (courseName.equals("政治"))
                            course = "Political";
                        else
                            course = "Other";
                    }

                    // getInt also accepts numeric strings; a non-numeric value throws and fails
                    // the whole list with 500.
                    int commentCount = obj.getInt("feedNum");
                    int likeCount = obj.getInt("likeNum");
                    boolean isLike = obj.getBoolean("currentIsLike");

                    Item ins = new Item(dynamicId,
                            avatar,
                            publisherName,
                            content,
                            time,
                            type,
                            urls,
                            course,
                            commentCount,
                            likeCount,
                            isLike);

                    mList.add(ins);
                }

                callback.onSuccess(mList);
            }
            else {
                callback.onFailure(Integer.parseInt(statusCode), message);
            }
        }
        catch (JSONException e) {
            callback.onFailure(500, e.getMessage().toString());
        }
    }

    /**
     * On "200", turns object.likes into UserInfo entries. The fields are reused: title holds the
     * liker id, content the nickname and time the absolute avatar URL.
     */
    public static void parseLikeList(String json, ParseCallback callback) {
        if(TextUtils.isEmpty(json)) {
            callback.onFailure(404, "");
            return;
        }

        List<UserInfo> mList = new ArrayList<UserInfo>();
        try {
            JSONObject json_obj = new JSONObject(json);
            String statusCode = json_obj.getString("statusCode");
            String message = json_obj.getString("message");

            if (statusCode != null && statusCode.equals("200")) {
                JSONObject object = json_obj.getJSONObject("object");

                JSONArray array = object.getJSONArray("likes");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    String id = obj.getString("id");
                    String nick = obj.getString("nickName");
                    String avatar = "";
                    if (Settings.getInstance().isNetModel()) {
                        avatar =  ServerUrls.webHost + "/" + obj.getString("userAvatar");
                    }
                    else {
                        avatar =  ServerUrls.devHost + "/" + obj.getString("userAvatar");
                    }

                    UserInfo instance = new UserInfo();
                    instance.setTitle(id);
                    instance.setContent(nick);
                    instance.setTime(avatar);

                    mList.add(instance);
                }

                 callback.onSuccess(mList);
            }
            else {
                callback.onFailure(Integer.parseInt(statusCode), message);
            }
        }
        catch (JSONException e) {
            callback.onFailure(500, e.getMessage().toString());
        }
    }

}
