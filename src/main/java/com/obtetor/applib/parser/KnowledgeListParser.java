/*
 * Parses a knowledge-progress response into KnowledgePoint2 entries and passes the new list to
 * onSuccess. It first saves the response's updateTime under the KnowledgeItem business name
 * through ChatHelper. Each entry from "KnowledgeProcessExamine" is marked mastered only when its
 * "master" field equals one fixed literal. It gets one of two drawables depending on whether it is
 * top-level. Non-"200" statuses go to onFailure with the parsed code, and JSON errors go to
 * onFailure with 500.
 */
package com.obtetor.applib.parser;

import android.text.TextUtils;

import com.obtetor.applib.R;
import com.obtetor.chatui.ChatHelper;
import com.obtetor.applib.model.BusinessName;
import com.obtetor.applib.model.KnowledgePoint2;
import com.obtetor.chatui.domain.MenuItem2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class KnowledgeListParser implements Runnable {

    final String json;
    final ParseCallback callback;

    KnowledgeListParser(String json, ParseCallback callback) {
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
                item2.setBusinessName(BusinessName.KnowledgeItem.toString());
                ((ChatHelper) ChatHelper.getInstance()).saveItem(item2);


                JSONArray jsonArray = jsonObject.getJSONArray("KnowledgeProcessExamine");

                List<KnowledgePoint2> lists = new ArrayList<KnowledgePoint2>();

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json = jsonArray.getJSONObject(i);

                    String classCourseId = json.getString("classCourseId");
                    String knowledgeid = json.getString("knowledgeItemId");

                    String tagGroup = json.getString("stage");
                    String knowledgeName = json.getString("knowledgeItemName");
                    String parentId = json.getString("parentId");
                    String master = "";
                    // "master" is optional. A missing or empty value leaves the item not mastered.
                    if (json.has("master")) {
                        master = json.getString("master");
                    }

                    boolean ismaster = false;
                    // Only an exact match counts; any other text, including padded variants, reads
                    // as not mastered.
                    if (!TextUtils.isEmpty(master) && master.equals("已掌握")) {
                        ismaster = true;
                    }

                    // items without a parent are treated as top-level
                    if (TextUtils.isEmpty(parentId)) {
                        parentId = "11111";
                    }
                    String parentName = json.getString("parentName");
                    // Rows whose parent was empty, and any row the server already sent with parent
                    // "11111", both take this branch and get kl_100. All others get kl_200. The
                    // two branches differ only in that drawable.
                    if (parentId.equals("11111")) {
                        KnowledgePoint2 knowledge = new KnowledgePoint2(parentId, knowledgeid, knowledgeName, ismaster, R.drawable.kl_100);
                        knowledge.setStage(tagGroup);
                        knowledge.setClassCourseId(classCourseId);
                        lists.add(knowledge);
                    } else {
                        KnowledgePoint2 knowledge = new KnowledgePoint2(parentId, knowledgeid, knowledgeName, ismaster, R.drawable.kl_200);
                        knowledge.setStage(tagGroup);
                        knowledge.setClassCourseId(classCourseId);
                        lists.add(knowledge);
                    }

                }


                callback.onSuccess(lists);

            } else {
                callback.onFailure(Integer.parseInt(statusCode), statusMessage);
            }

        } catch (JSONException e) {
            callback.onFailure(500, e.getMessage().toString());

        }


    }
}
