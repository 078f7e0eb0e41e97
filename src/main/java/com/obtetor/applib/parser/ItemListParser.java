/*
 * Parses a knowledge-item list response into KnowledgePoint entries, appends them to a
 * caller-supplied list, and passes that list to onSuccess. Each row's create time is shortened to
 * month-day hour-minute form, falling back to the raw value. Every non-"200" status and every JSON
 * error is reported to onFailure with code 404.
 */
package com.obtetor.applib.parser;

import android.text.TextUtils;

import com.obtetor.applib.model.KnowledgePoint;
import com.obtetor.chatui.utils.TimeUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ItemListParser implements Runnable {

    final String json;
    final List results;
    final ParseCallback callback;

    ItemListParser(String json, List results, ParseCallback callback) {
        this.json = json;
        this.results = results;
        this.callback = callback;
    }


    @Override
    public void run() {
        try {

            // Declared outside the loop but set again on every row before use.
            String time = "";
            JSONObject jsonObject = new JSONObject(json);
            String statusMessage = jsonObject.getString("message");
            String statusCode = jsonObject.getString("statusCode");

            if (statusCode != null && statusCode.equals("200")) {

                int total = jsonObject.getInt("total");
                JSONArray array = jsonObject.getJSONArray("rows");
                for (int i = 0; i < array.length(); i++) {

                    KnowledgePoint item = new KnowledgePoint();
                    JSONObject itemJson = array.getJSONObject(i);
                    String id = itemJson.getString("id");
                    String knowledgeItemName = itemJson.getString("knowledgeItemName");
                    String createTime = itemJson.getString("createTime");
                    // Example: "yyyy-MM-dd HH:mm:ss" text becomes "MM-dd HH:mm". If the conversion
                    // throws or returns empty, the raw "createTime" is stored instead.
                    try {
                        time = TimeUtils.convertDateFormat(createTime,
                                "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm");
                        if (TextUtils.isEmpty(time)) {
                            time = createTime;
                        }
                    } catch (Exception e) {
                        time = createTime;
                    }

                    String creator = itemJson.getString("createUser");
                    // The values read here are the "studentName" and "schoolClassName" fields.
                    // They go to the matching name setters below.
                    String knowledgeStudentId = itemJson.getString("studentName");
                    String knowledgeClassId = itemJson.getString("schoolClassName");

                    item.setCreateTime(time);
                    item.setCreateUser(creator);
                    item.setId(id);
                    item.setKnowledgeItemName(knowledgeItemName);
                    item.setSchoolClassName(knowledgeClassId);
                    item.setStudentName(knowledgeStudentId);

                    results.add(item);
                }
                callback.onSuccess(results);

            }else {

                // The server's own status code is not passed on; 404 is used for every non-"200"
                // status.
                callback.onFailure(404, statusMessage);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Rows appended before the error stay in results, but onSuccess is not called.
            callback.onFailure(404, e.getMessage());
        }


    }
}
