/*
 * Turns a course-schedule JSON response into Conversation objects, one per row, after handing
 * ChatHelper.saveItem a MenuItem2 built from the response's updateTime and the ScheduleCourseCell
 * business name. That save comes before the status check, so it also happens for non-200 responses
 * that carry updateTime. Status "200" calls onSuccess with the caller's list; other statuses call
 * onFailure with the code as an int.
 */
package com.obtetor.applib.parser;

import com.obtetor.applib.model.BusinessName;
import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.domain.Conversation;
import com.obtetor.chatui.domain.MenuItem2;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CourseScheduleParser implements Runnable {

    final String json;
    final List results;
    final ParseCallback callback;

    CourseScheduleParser(String json, List results, ParseCallback callback) {
        this.json = json;
        this.results = results;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            JSONObject object = (new JSONObject(json));
            String message = object.getString("message");
            String statusCode = object.getString("statusCode");

            // Required even on error responses; without it JSONException fires before the status
            // is checked, giving onFailure(-1, ...).
            String updateTime = object.getString("updateTime");

            MenuItem2 menuItem = new MenuItem2();
            menuItem.b(updateTime);
            menuItem.a(BusinessName.ScheduleCourseCell.toString());
            ((ChatHelper) ChatHelper.getInstance()).saveItem(menuItem);

            if (statusCode != null && statusCode.equals("200")) {
                JSONArray rows = object.getJSONArray("rows");
                for (int i = 0; i < rows.length(); i++) {
                    Conversation course = new Conversation();
                    JSONObject jsonObject = rows.getJSONObject(i);
                    String subjectName = jsonObject.getString("course");
                    String period = jsonObject.getString("peroid");
                    String week = jsonObject.getString("week");
                    String teacherName = jsonObject.getString("teacherName");

                    course.h(subjectName);
                    // Period and week arrive as strings and are converted, e.g. "3" becomes 3.
                    course.b(Integer.valueOf(period));
                    course.a(Integer.valueOf(week));
                    course.f(teacherName);

                    results.add(course);
                }
                //成功返回
                callback.onSuccess(results);
            } else {
                // E.g. statusCode "401" gives onFailure(401, message) and no rows are read.
                callback.onFailure(Integer.valueOf(statusCode), message);
            }
        } catch (JSONException ex) {
            // On a JSONException the failure callback fires.
            ex.printStackTrace();
            callback.onFailure(-1, ex.getMessage());
        }
    }
}
