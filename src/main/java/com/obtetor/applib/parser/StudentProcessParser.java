/*
 * Parses a student process response into Contact entries, appends them to a caller-supplied list,
 * and stamps each with the student id and stage given to the constructor. The response's
 * updateTime is saved under the StudentProcessActivity business name through ChatHelper before the
 * status is checked. On "200" the rows are added and the list goes to onSuccess. Otherwise one
 * marker Contact holding the status code and message is appended, and onFailure gets the parsed
 * code. JSON errors go to onFailure with -1.
 */
package com.obtetor.applib.parser;

import com.obtetor.chatui.ChatHelper;
import com.obtetor.applib.model.BusinessName;
import com.obtetor.chatui.domain.Contact;
import com.obtetor.chatui.domain.MenuItem2;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class StudentProcessParser implements Runnable {

    final String json;
    /**
     * The student id and stage are copied onto every Contact built here; they are not read from
     * the response.
     */
    final int studentId;
    final int stage;

    /**
     * Caller-owned list that is appended to on both the success and the status-failure paths.
     */
    final List results;

    final ParseCallback callback;

    StudentProcessParser(String json, int studentId, int stage, List results, ParseCallback callback) {
        this.json = json;
        this.studentId = studentId;
        this.stage = stage;
        this.results = results;
        this.callback = callback;
    }


    @Override
    public void run() {

        Contact types = new Contact();
        try {

            JSONObject jsonObject = new JSONObject(json);
            String totalMessage = jsonObject.getString("message");
            String totalCode = jsonObject.getString("statusCode");
            // updateTime is read and saved before the status check, so the response needs it even
            // on failure. Without it the JSON error path runs, and that path reports onFailure.
            String updateTime = jsonObject.getString("updateTime");

            MenuItem2 item2 = new MenuItem2();
            item2.setUpdateTime(updateTime);
            item2.setBusinessName(BusinessName.StudentProcessActivity.toString());
            ((ChatHelper) ChatHelper.getInstance()).saveItem(item2);

            boolean status = false;
            boolean state = false;

            if (totalCode != null && totalCode.equals("200")) {

                // The response-wide "total" is set on every row's Contact, not a per-row count.
                int total = jsonObject.getInt("total");
                JSONArray rows = jsonObject.getJSONArray("rows");
                for (int i = 0; i < rows.length(); i++) {
                    Contact contact = new Contact();
                    JSONObject json = rows.getJSONObject(i);
                    String endTime = json.getString("endTime");
                    String itemId = json.getString("id");
                    String itemName = json.getString("name");

                    String remrk = "";

                    if (json.has("remark")) {

                        remrk = json.getString("remark");
                    }

                    String sort = json.getString("sort");
                    String startTime = json.getString("startTime");
                    // state and status are declared outside the loop but set again on each row
                    // before use, so nothing carries over between rows.
                    state = json.getBoolean("state");
                    status = json.getBoolean("status");

                    String target = json.getString("studentAssessTarget");

                    contact.setEndTime(endTime);
                    contact.setId(itemId);
                    // The row's "name" value is stored through setAvatar.
                    contact.setAvatar(itemName);
                    contact.setTotal(total);
                    contact.setStartTime(startTime);
                    contact.setState(state);
                    contact.setStudentId(studentId);
                    contact.setSort(sort);
                    contact.setStage(stage);
                    contact.setStatus(status);
                    contact.setStudentAssessTarget(target);

                    results.add(contact);
                }

                callback.onSuccess(results);

            } else {

                // The marker uses total 1 and stays in the caller's list after onFailure returns.
                types.setTotal(1);
                types.setStatusCode(totalCode);
                types.setMessage(totalMessage);
                results.add(types);
                callback.onFailure(Integer.parseInt(totalCode), totalMessage);

            }


        } catch (JSONException e) {
            e.printStackTrace();
            // Rows added before the error remain in results, but onSuccess is not called.
            callback.onFailure(-1, e.getMessage());

        }


    }
}
