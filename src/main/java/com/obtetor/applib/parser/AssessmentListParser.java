/*
 * Turns an assessment list response into ClassInfo entries, appends them to a caller-supplied
 * list, then reports that same list through the callback. Each row's comma-separated attachment
 * becomes full image paths, prefixed by one of two hosts chosen by Settings' net-model flag. Each
 * row's time is shortened for display. A non-"200" status goes to onFailure with the parsed status
 * code, and a JSON error goes to onFailure with -1.
 */
package com.obtetor.applib.parser;

import android.text.TextUtils;

import com.obtetor.chatui.ServerUrls;
import com.obtetor.chatui.domain.ClassInfo;
import com.obtetor.chatui.utils.LogUtils;
import com.obtetor.chatui.utils.TimeUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AssessmentListParser implements Runnable {

    final String json;
    /**
     * The caller owns this list. Entries are appended, so anything already in it stays and is
     * passed to onSuccess too.
     */
    final List results;
    final ParseCallback callback;

    AssessmentListParser(String json, List results, ParseCallback callback) {
        this.json = json;
        this.results = results;
        this.callback = callback;
    }


    @Override
    public void run() {

        ClassInfo types = new ClassInfo();
        try {

            JSONObject jsonObject = new JSONObject(json);
            String totalMessage = jsonObject.getString("message");
            String totalCode = jsonObject.getString("statusCode");

            if (totalCode != null && totalCode.equals("200")) {

                int total = jsonObject.getInt("total");
                JSONArray rows = jsonObject.getJSONArray("rows");
                for (int i = 0; i < rows.length(); i++) {
                    ClassInfo classInfo = new ClassInfo();
                    JSONObject json = rows.getJSONObject(i);
                    String score = json.getString("score");
                    String assessItem = json.getString("assessItem");
                    String assessPlace = json.getString("assessPlace");
                    String assess_time = json.getString("time");
                    String maps = json.getString("attachment");
                    // An empty attachment string adds no image paths to the row.
                    if (!TextUtils.isEmpty(maps)) {


                        // Example: "a.jpg,b.jpg" splits into two parts, giving host + "/a.jpg" and
                        // host + "/b.jpg". String.split drops trailing empty strings, so "a.jpg,"
                        // gives one path.
                        String[] imgs = maps.toString().split(",");

                        for (int j = 0; j < imgs.length; j++) {

                            LogUtils.logDebug("", "RecordImagePath:(" + Integer.toString(j) + ")path:" + imgs[j].toString());

                            // The host is chosen again for each image, not once per row.
                            if (Settings.getInstance().isNetModel()) {
                                classInfo.addImagePath(ServerUrls.webHost + "/" + imgs[j].toString());

                            } else {
                                classInfo.addImagePath(ServerUrls.devHost + "/" + imgs[j].toString());
                            }

                        }

                    }

                    String time = "";
                    try {
                        // Reformats a full "yyyy-MM-dd HH:mm:ss" value to "MM-dd HH:mm", which
                        // drops the year and the seconds.
                        time = TimeUtils.convertDateFormat(assess_time,
                                "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm");
                        // If the conversion returns empty or throws, the raw server time is kept,
                        // so the field is not blanked when the source has a value.
                        if (TextUtils.isEmpty(time)) {
                            time = assess_time;
                        }
                    } catch (Exception e) {
                        time = assess_time;
                    }
                    String itemName = json.getString("itemName");
                    String itemParent = json.getString("itemParent");


                    classInfo.setScore(score);
                    classInfo.setAssessItem(assessItem);
                    classInfo.setAssessPlace(assessPlace);
                    classInfo.setTime(time);
                    classInfo.setItemName(itemName);
                    classInfo.setItemParent(itemParent);
                    // The index is the row's position in this response, starting at "0". It is not
                    // the item's position in results when that list was already non-empty.
                    classInfo.setIndex(String.valueOf(i));
                    results.add(classInfo);
                }

                callback.onSuccess(results);

            } else {

                callback.onFailure(Integer.parseInt(totalCode), totalMessage);

            }


        } catch (JSONException e) {
            // JSON errors are printed and reported through onFailure.
            e.printStackTrace();
            callback.onFailure(-1, e.getMessage());

        }


    }
}
