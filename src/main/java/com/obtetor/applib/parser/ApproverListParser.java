/*
 * Parses an approver list response into one flat list of Approver entries and hands it to the
 * callback when run. On status "200" the "others" array is parsed first. Then each row adds its
 * own entry, followed by its teacher and department entries, so a row's children come right after
 * it. Statuses "201" and "404" give an empty list as success. Any other status, or any missing
 * key, is reported through onFailure.
 */
package com.obtetor.applib.parser;

import android.util.Log;

import com.obtetor.applib.model.Approver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ApproverListParser implements Runnable {

    final String json;
    final ParseCallback callback;

    ApproverListParser(String json, ParseCallback callback) {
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
                List results = new ArrayList();
                JSONArray others = jsonObject.getJSONArray("others");
                // Entries from "others" are added before any row, so they always lead the list.
                ResponseParser.parseApprovers(others, results);

                JSONArray array = jsonObject.getJSONArray("rows");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.getJSONObject(i);
                    String approverName = json.getString("name");
                    String approverId = json.getString("id");
                    Approver approver = new Approver();
                    approver.setId(approverId);
                    approver.setName(approverName);
                    // Rows are marked with parent id "0" and type "0". The helpers below get this
                    // row's name and id so their entries can point back to it. The argument order
                    // differs: parseTeacherApprovers takes name then id, and parseDepartmentTree
                    // takes id then name.
                    approver.setParentId("0");
                    approver.setType("0");
                    results.add(approver);
                    JSONArray arrayChildren = json.getJSONArray("teachers");
                    ResponseParser.parseTeacherApprovers(arrayChildren, results, approverName, approverId);
                    JSONArray childrenArray = json.getJSONArray("children");
                    ResponseParser.parseDepartmentTree(childrenArray, results, approverId, approverName);
                }
                Log.v("TAG", "sfq-listsize:" + results.size());
                // Called once, with every row's entries.
                callback.onSuccess(results);
            } else if (statusCode != null && (statusCode.equals("201") || statusCode.equals("404"))) {

                List results = new ArrayList();
                callback.onSuccess(results);

            } else {
                // The status string is parsed as the error code, so a "500" status reaches
                // onFailure as 500.
                callback.onFailure(Integer.parseInt(statusCode), statusMessage);
            }
        } catch (JSONException e) {
            // A JSON error, such as one row lacking "teachers" or "children", stops the whole
            // parse and reports 500. Entries gathered so far are not delivered.
            callback.onFailure(500, e.getMessage().toString());
        }

    }

}
