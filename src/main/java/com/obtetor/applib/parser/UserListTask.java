/*
 * Parses a roster-style user-list response on whichever thread runs it, appending one User per row
 * to the supplied list and then passing that list to onSuccess. A non-empty "updateTime" in the
 * response is first saved through ChatHelper as a MenuItem2 titled with BusinessName.Roster.
 * Summary rows set only id, nickname, username, avatar, status and total. With includeDetails,
 * contact and profile fields are added as well. A non-200 status or any JSON error reports
 * onFailure(400), and onSuccess is then not called.
 */
package com.obtetor.applib.parser;

import android.text.TextUtils;

import com.obtetor.applib.model.BusinessName;
import com.obtetor.applib.model.UserType;
import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.ServerUrls;
import com.obtetor.chatui.domain.MenuItem2;
import com.obtetor.chatui.domain.User;
import com.obtetor.chatui.utils.CommonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class UserListTask implements Runnable {
    final String json;
    final boolean includeDetails;
    /**
     * Appended to, never cleared, and the same list object is handed to onSuccess; rows that
     * parsed before a mid-list error stay in it even though onFailure is reported.
     */
    final List users;
    final ParseCallback callback;

    UserListTask(String json, boolean includeDetails, List users, ParseCallback callback){
        this.json = json;
        this.includeDetails = includeDetails;
        this.users = users;
        this.callback = callback;
    }

    @Override
    public void run() {
        User localContact = new User();

        try {
            JSONObject jsonObj = new JSONObject(json);
            String message = jsonObj.getString("message");
            String statusCode = jsonObj.getString("statusCode");

            // Saved before the status check, so a non-200 response that carries updateTime still
            // updates the stored time.
            if (jsonObj.has("updateTime")) {
                String time = jsonObj.getString("updateTime");
                // 保存更新的时间
                if(!CommonUtils.isEmpty2(time)) {
                    MenuItem2 menuItem = new MenuItem2();
                    menuItem.setContent(time);
                    menuItem.setTitle(BusinessName.Roster.toString());
                    ((ChatHelper) ChatHelper.getInstance()).saveItem(menuItem);
                }
            }

            String total = "";
            if (statusCode != null && statusCode.equals("200")) {
                // "total" is required on 200 and is copied into every row's department.
                total = jsonObj.getString("total");
                JSONArray userJsonArray = jsonObj.getJSONArray("rows");
                for (int i = 0; i < userJsonArray.length(); i++) {
                    User user = new User();
                    JSONObject jsonObject = userJsonArray.getJSONObject(i);
                    String avatar = jsonObject.getString("avatar");
                    // The avatar is prefixed with webHost or devHost according to net mode.
                    avatar = (Settings.getInstance().isNetModel() ? ServerUrls.webHost : ServerUrls.devHost) + "/" + jsonObject.getString("avatar");
                    String id = jsonObject.getString("id");
                    String nickName = "";
                    if (jsonObject.has("nickName")) {
                        nickName = jsonObject.getString("nickName");
                    }
                    String realName = jsonObject.getString("userName");
                    // Detail mode also requires email, mobile, sign, sex, userType and
                    // belongClass; "note", "flagId" and "courseName" are optional.
                    if (includeDetails){
                        String email = jsonObject.getString("email");
                        String company = jsonObject.has("note")?jsonObject.getString("note").trim():"";
                        String phone = jsonObject.getString("mobile");
                        String address = jsonObject.getString("sign");
                        String birthday = jsonObject.getString("sex");
                        String age = jsonObject.getString("userType");
                        String remark = "";
                        if (jsonObject.has("flagId")) {
                            user.setPosition(jsonObject.getString("flagId"));
                        }

                        String school = jsonObject.getString("belongClass");

                        // Same field mapping as ResponseParser.parseUserInfo: email under phone,
                        // mobile under email, sign under hometown, sex under address and userType
                        // under birthday.
                        user.setPhone(email);
                        user.setEmail(phone);
                        user.setHometown(address);
                        user.setAddress(birthday);
                        user.setBirthday(age);

                        // Rows whose userType equals UserType.教师 get a fixed school label and use
                        // courseName as the remark. Other rows use belongClass as school and an
                        // empty remark, although belongClass is still required for teachers.
                        if (!TextUtils.isEmpty(age) && age.equals(UserType.教师.toString())) {
                            user.setSchool("教师联系人");
                            if (jsonObject.has("courseName")) {
                                String course_name = jsonObject.getString("courseName");
                                remark = course_name;
                            }
                        }else{
                            user.setSchool(school);
                        }
                        user.setRemark(remark);
                        // firstLetter carries the server message on every detailed row.
                        user.setFirstLetter(message);
                        user.setDepartment(total);

                        if (company != null && !company.equals(""))
                            user.setCompany(company);
                    }

                    // Set again outside the detail branch, so summary rows also carry total.
                    user.setDepartment(total);
                    user.setNote(statusCode);
                    user.setAvatar(avatar);
                    user.setTitle(id);            //本条数据唯一标识
                    user.setNick(nickName);          //用户昵称
                    user.setUsername(realName);
                    users.add(user);
                }
            }
            else {
                // No rows are parsed for a non-200 status; the server message is reported with a
                // fixed code of 400.
                callback.onFailure(400, message);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onFailure(400, e.getMessage());
            return;
        }

        callback.onSuccess(users);
    }
}
