/*
 * Parses a teaching-course response into RecordInfo entries, each holding the ItemInfo classes
 * listed under it, and passes the new list to onSuccess. Before reading rows it saves the
 * response's updateTime under the TeachClasses business name through ChatHelper. That record is
 * therefore saved even if a later row fails to parse. A non-"200" status goes to onFailure with
 * the parsed code, and any JSON error goes to onFailure with 500.
 */
package com.obtetor.applib.parser;

import com.obtetor.chatui.ChatHelper;
import com.obtetor.applib.model.BusinessName;
import com.obtetor.applib.model.ItemInfo;
import com.obtetor.applib.model.RecordInfo;
import com.obtetor.applib.model.Stage;
import com.obtetor.chatui.domain.MenuItem2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CourseListParser implements Runnable {

    final String json;
    final ParseCallback callback;

    CourseListParser(String json, ParseCallback callback) {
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


                // "updateTime" is required on a success response. Without it the JSON error path
                // runs before any rows are read.
                String updateTime = jsonObject.getString("updateTime");
                MenuItem2 item2 = new MenuItem2();
                item2.setUpdateTime(updateTime);
                item2.setBusinessName(BusinessName.TeachClasses.toString());
                ((ChatHelper) ChatHelper.getInstance()).saveItem(item2);

                JSONArray array = jsonObject.getJSONArray("rows");
                List<RecordInfo> infos = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.getJSONObject(i);
                    String courseName = json.getString("courseName");
                    int courseSort = json.getInt("sortNum");
                    String courseId = json.getString("courseId");

                    String courseTeacherId = json.getString("teacherId");
                    RecordInfo recordInfo = new RecordInfo(courseName, courseId, courseTeacherId, courseSort);

                    // This array must be present on every course row, even if empty. A missing key
                    // fails the whole parse with 500.
                    JSONArray classArray = json.getJSONArray("classess");
                    List<ItemInfo> classLists = new ArrayList<>();
                    for (int j = 0; j < classArray.length(); j++) {
                        JSONObject claJson = classArray.getJSONObject(j);
                        String className = claJson.getString("className");
                        String courseId2 = claJson.getString("classCourseId");
                        String classId = claJson.getString("classId");
                        String studyStage = claJson.getString("stage");//年级阶段
                        // The stage string maps to a group type: the three Stage values checked
                        // below give 0, 1 and 2 in that order, and any other stage string keeps
                        // 99.
                        int chatGroupType = 99;
                        if (studyStage.equals(Stage.小学.toString())) {
                            chatGroupType = 0;
                        }
                        if (studyStage.equals(Stage.初中.toString())) {
                            chatGroupType = 1;
                        }
                        if (studyStage.equals(Stage.高中.toString())) {
                            chatGroupType = 2;
                        }
                        String stuGradeId = claJson.getString("gradeId");
                        // The class's own "sortNum" is passed as the segment value. It is separate
                        // from the course's "sortNum" read above.
                        int segmentType = claJson.getInt("sortNum");

                        ItemInfo classInfo = new ItemInfo(className, classId, courseId2, studyStage, stuGradeId, segmentType);
                        classInfo.setStageIndex(chatGroupType);

                        classLists.add(classInfo);
                    }
                    recordInfo.setClasses(classLists);

                    infos.add(recordInfo);
                }


                // The list order follows the server's row order.
                callback.onSuccess(infos);

            } else {
                callback.onFailure(Integer.parseInt(statusCode), statusMessage);
            }

        } catch (JSONException e) {
            callback.onFailure(500, e.getMessage().toString());
        }


    }
}
