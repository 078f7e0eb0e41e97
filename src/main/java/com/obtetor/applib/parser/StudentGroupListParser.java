/*
 * Parses a student-group response into SortableItem entries, one per student row, and passes the
 * new list to onSuccess. Before reading rows it saves updateTime under the studentClassAndGroup
 * business name through ChatHelper. A missing or blank group name falls back to one fixed default
 * label, and the optional class and knowledge fields default to empty. Each item gets a group
 * index computed from its group name. Non-"200" statuses go to onFailure with the parsed code, and
 * JSON errors go to onFailure with 500.
 */
package com.obtetor.applib.parser;

import android.text.TextUtils;

import com.obtetor.chatui.ChatHelper;
import com.obtetor.applib.model.BusinessName;
import com.obtetor.applib.model.SortableItem;
import com.obtetor.chatui.domain.MenuItem2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class StudentGroupListParser implements Runnable {

    final String json;
    final ParseCallback callback;

    StudentGroupListParser(String json, ParseCallback callback) {
        this.json = json;
        this.callback = callback;
    }


    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String statusMessage = jsonObject.getString("message");
            String statusCode = jsonObject.getString("statusCode");

            if (statusCode != null && statusCode.equals("200")) {

                String updateTime = jsonObject.getString("updateTime");
                MenuItem2 item2 = new MenuItem2();
                item2.setUpdateTime(updateTime);
                item2.setBusinessName(BusinessName.studentClassAndGroup.toString());
                ((ChatHelper) ChatHelper.getInstance()).saveItem(item2);

                List<SortableItem> studentItems = new ArrayList<SortableItem>();
                JSONArray array = jsonObject.getJSONArray("rows");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.getJSONObject(i);
                    String userName = json.getString("studentName");
                    String classId = json.getString("classId");
                    String studentId = json.getString("studentId");
                    String groupId = json.getString("studentGroupId");//学生分组id
                    // The default label is used when "studentGroupName" is absent or only
                    // whitespace. A non-blank name is kept as sent, without trimming.
                    String groupName = "未定义分组";
                    if(json.has("studentGroupName")) {
                        if (json.getString("studentGroupName").trim().equals("")) {
                            groupName = "未定义分组";
                        } else {
                            groupName = json.getString("studentGroupName");
                        }
                    }
                    String schoolClassName = "";
                    if (json.has("schoolClassName")) {
                        schoolClassName = json.getString("schoolClassName");
                    }

                    // Unlike the optional fields around it, "master" is required. A missing key
                    // fails the whole parse with 500.
                    String master = json.getString("master");
                    String knowledgeItemId = "";
                    String knowledgeItemName = "";
                    if (json.has("knowledgeItemId")) {
                        knowledgeItemId = json.getString("knowledgeItemId");
                    }

                    if (json.has("knowledgeItemName")) {
                        knowledgeItemName = json.getString("knowledgeItemName");
                    }
                    boolean ismaster = false;
                    // Mastered only on an exact match with the fixed literal; an empty or
                    // different value reads as false.
                    if (!TextUtils.isEmpty(master) && master.equals("已掌握")) {
                        ismaster = true;
                    }

                    // The index comes from AppUtils.gradeIndex, given the group name and a fixed
                    // suffix. The default label goes through it too, so students without a group
                    // still get an index.
                    int groupIndex = AppUtils.gradeIndex(groupName, "组");
                    SortableItem item = new SortableItem(userName, studentId, groupIndex, ismaster, groupName, groupId, schoolClassName, knowledgeItemId, knowledgeItemName);
                    // classId is set after construction because the constructor does not take it.
                    item.setClassId(classId);
                    studentItems.add(item);
                }
                // The list order follows the server's row order.
                callback.onSuccess(studentItems);

            } else {
                callback.onFailure(Integer.parseInt(statusCode), statusMessage);
            }

        } catch (JSONException e) {
            callback.onFailure(500, e.getMessage().toString());
        }


    }
}
