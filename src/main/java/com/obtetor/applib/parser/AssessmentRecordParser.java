/*
 * Turns an assessment-record JSON response into ClassInfo objects, one per element of "rows",
 * appended to the caller's list. Status "200" ends in onSuccess with that list; any other status
 * calls onFailure with the code parsed as an int and the server message; a JSONException calls
 * onFailure(-1, exception message). Each row's "attachment" is a comma-separated path list that
 * becomes host-prefixed URLs on the record.
 */
package com.obtetor.applib.parser;

import android.text.TextUtils;

import com.obtetor.chatui.ServerUrls;
import com.obtetor.chatui.domain.ClassInfo;
import com.obtetor.chatui.utils.LogUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AssessmentRecordParser implements Runnable {

    final String json;
    final List results;
    final ParseCallback callback;

    AssessmentRecordParser(String json, List results, ParseCallback callback) {
        this.json = json;
        this.results = results;
        this.callback = callback;
    }

    @Override
    public void run() {
        ClassInfo assessmentRecord = new ClassInfo();
        try {
            JSONObject object = (new JSONObject(json));
            String message = object.getString("message");
            String statusCode = object.getString("statusCode");

            if (statusCode != null && statusCode.equals("200")) {

                // getInt makes a missing or non-numeric total throw JSONException before any row
                // is parsed.
                int total = object.getInt("total");
                JSONArray rows = object.getJSONArray("rows");
                for (int i = 0; i < rows.length(); i++) {
                    assessmentRecord = new ClassInfo();
                    JSONObject jsonObject = rows.getJSONObject(i);
                    // Every row key is required. A missing one throws JSONException, which ends
                    // the parse, and then onFailure fires.
                    String assessPlace = jsonObject.getString("assessPlace");
                    String score = jsonObject.getString("score");
                    String assessItem = jsonObject.getString("assessItem");
                    String time = jsonObject.getString("time");
                    String itemName = jsonObject.getString("itemName");
                    String itemParent = jsonObject.getString("itemParent");
                    String id = jsonObject.getString("id");

                    String attachment = jsonObject.getString("attachment");
                    // isEmpty is true for null and "", so a row with an empty attachment gets no
                    // URLs.
                    if (!TextUtils.isEmpty(attachment)) {
                        // E.g. "a.jpg,b.jpg" gives two paths, each passed to h() as host + "/" +
                        // path.
                        String[] paths = attachment.toString().split(",");
                        for (int j = 0; j < paths.length; j++) {
                            LogUtils.logDebug("", "RecordImagePath:(" + Integer.toString(j) + ")path:" + paths[j].toString());


                            // The host is chosen per path: webHost when isNetModel() returns true,
                            // devHost otherwise.
                            if (Settings.getInstance().isNetModel()) {
                                assessmentRecord.h(ServerUrls.webHost + "/" + paths[j].toString());
                            } else {
                                assessmentRecord.h(ServerUrls.devHost + "/" + paths[j].toString());
                            }
                        }
                    }

                    assessmentRecord.f(score);
                    assessmentRecord.e(assessItem);
                    assessmentRecord.d(assessPlace);
                    assessmentRecord.c(time);
                    assessmentRecord.b(itemName);
                    assessmentRecord.a(itemParent);
                    assessmentRecord.g(id);
                    results.add(assessmentRecord);
                }
                //成功返回
                callback.onSuccess(results);

            } else {
                // E.g. statusCode "404" reports onFailure(404, message); results is left
                // untouched.
                callback.onFailure(Integer.parseInt(statusCode), message);
            }

        } catch (JSONException ex) {
            ex.printStackTrace();
            // Records added before the failing row remain in results, but the caller only receives
            // onFailure.
            callback.onFailure(-1, ex.getMessage());
        }
    }
}
