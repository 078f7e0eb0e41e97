/*
 * Turns an activity-score JSON response into Notice objects, appends them to the caller's list and
 * passes that list to ParseCallback.onSuccess. With statusCode "200" each element of "rows", or of
 * "data" when "rows" is absent, becomes one Notice given the response's activityId; any other
 * status adds a single Notice holding the code and message. A JSONException is only printed, so
 * onSuccess still fires and onFailure is never called.
 */
package com.obtetor.applib.parser;

import com.obtetor.chatui.domain.Notice;
import com.obtetor.chatui.utils.LogUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ActivityScoreParser implements Runnable {

    final String json;
    final List results;
    final ParseCallback callback;

    ActivityScoreParser(String json, List results, ParseCallback callback) {
        this.json = json;
        this.results = results;
        this.callback = callback;
    }

    @Override
    public void run() {
        Notice notice = new Notice();
        try {
            JSONObject object = (new JSONObject(json));
            String message = object.getString("message");
            String statusCode = object.getString("statusCode");

            // Used when the response has no activityId key.
            String activityId = "001";
            if (object.has("activityId"))
                activityId = object.getString("activityId");
            if (statusCode != null && statusCode.equals("200")) {
                JSONArray rows = null;
                if (object.has("rows"))
                    rows = object.getJSONArray("rows");
                else if (object.has("data"))
                    rows = object.getJSONArray("data");

                // A row missing id, name or score throws, ending the loop; earlier rows stay in
                // results.
                for (int i = 0; i < rows.length(); i++) {
                    notice = new Notice();
                    JSONObject jsonObject = rows.getJSONObject(i);

                    String id = jsonObject.getString("id");
                    String name = jsonObject.getString("name");
                    String score = jsonObject.getString("score");
                    LogUtils.logInfo(ResponseParser.TAG,"dev--imtem-score>>:"+score);
                    notice.a(activityId);
                    notice.b(id);
                    notice.c(name);
                    notice.d(score);

                    results.add(notice);
                }
            } else {
                // Filled on the Notice made before the try, e.g. statusCode "500" gives exactly
                // one entry.
                notice.a(1);
                notice.e(statusCode);
                notice.f(message);
                results.add(notice);
            }

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        //成功返回
        callback.onSuccess(results);

    }
}
