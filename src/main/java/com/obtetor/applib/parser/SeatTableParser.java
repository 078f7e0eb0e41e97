/*
 * Turns a seating or roster JSON response into UserProfile objects appended to the caller's list,
 * with the row layout chosen by the top-level assessType. "classRoom" rows expand into one profile
 * per seat and also pass updateTime to ChatHelper.saveItem; "student", "class", "grade" and
 * unmatched types fill one profile per row from shared locals after the switch; "dorm" rows give
 * one profile per dormitory and pass that dormitory's beds to ContactDao.saveContacts. A non-200
 * status adds one error profile. onSuccess receives the list on every path that reaches the end,
 * including after caught parse errors; onFailure is never called.
 */
package com.obtetor.applib.parser;

import com.obtetor.applib.model.BusinessName;
import com.obtetor.chatui.ObtetorApplication;
import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.R;
import com.obtetor.chatui.database.ContactDao;
import com.obtetor.chatui.domain.MenuItem2;
import com.obtetor.chatui.domain.UserProfile;
import com.obtetor.chatui.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SeatTableParser implements Runnable {

    final String json;
    final List results;
    /**
     * Supplied by the caller and only appended to; the same list is what onSuccess receives.
     */
    final ParseCallback callback;

    SeatTableParser(String json, List results, ParseCallback callback) {
        this.json = json;
        this.results = results;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Only this first instance reaches the error branch; the success branch replaces it for
        // every row.
        UserProfile userProfile = new UserProfile();
        try {
            JSONObject object = (new JSONObject(json));
            String message = object.getString("message");
            String statusCode = object.getString("statusCode");

            if (statusCode != null && statusCode.equals("200")) {

                int total = object.getInt("total");
                String assessType = object.getString("assessType");

                //如果是班级布局，保存一下数据的更新时间
                if (assessType.equals("classRoom")) {
                    // Needed only for classRoom responses; saved before any row is read, so it
                    // persists even if a later row fails to parse.
                    String updateTime = object.getString("updateTime");

                    MenuItem2 menuItem = new MenuItem2();
                    menuItem.b(updateTime);
                    menuItem.a(BusinessName.ClassSeatTable.toString());
                    ((ChatHelper) ChatHelper.getInstance()).saveItem(menuItem);
                }


                // A "200" response must contain rows, or JSONException ends the parse with nothing
                // added to results.
                JSONArray rows = object.getJSONArray("rows");
                for (int i = 0; i < rows.length(); i++) {

                    // A fresh profile per row; classRoom rows replace it per seat, dorm rows fill
                    // it as the dormitory entry, other types fill it after the switch.
                    userProfile = new UserProfile();
                    JSONObject jsonObject = rows.getJSONObject(i);

                    // Defaults used by rows whose type sets no value for a field
                    String itemId = null;
                    String itemName = null;
                    String gradeClassName = null;
                    String assessTypeName = null;
                    String studentId = null;
                    String className = null;
                    String classId = null;
                    String yaxis = null;
                    String xaxis = null;
                    int gSortNumber = 0;
                    int cSortNumber = 0;
                    // Only student rows set group, dorm and their sorts; class and grade rows
                    // still write these "" and 0 values after the switch.
                    String group = "";
                    int groupSort = 0;
                    String dorm = "";
                    int dormSort = 0;
                    String sort = "";
                    int gradeSortType = 0;
                    String showName = "";

                    // Cases read different keys per row; an assessType matching no case reads
                    // nothing and is handled like grade below.
                    switch (assessType) {
                        case "classRoom":
                            itemId = jsonObject.getString("yaxisNum");
                            itemName = jsonObject.getString("xaxisNum");
                            assessTypeName = jsonObject.getString("schoolClassGradeName");
                            gradeClassName = jsonObject.getString("schoolClassName");
                            classId = jsonObject.getString("schoolClassId");
                            gSortNumber = jsonObject.getInt("gradeSortNumber");
                            cSortNumber = jsonObject.getInt("classSortNumber");

                            sort = jsonObject.getString("stage");

                            // sort holds the stage text; gradeSortType and showName are whatever
                            // AppUtils returns for it, and showName also depends on the grade
                            // name.
                            gradeSortType = AppUtils.stageToCode(sort);
                            LogUtils.logInfo(ResponseParser.TAG, "dev-sort:" + sort + ">>>:" + gradeSortType);
                            showName = AppUtils.gradeName(assessTypeName, sort);

                            // A row with an empty seat array adds no profiles for that classroom.
                            JSONArray seatArray = jsonObject.getJSONArray("ClassSeatTablePosition");
                            for (int j = 0; j < seatArray.length(); j++) {
                                // jsonObject now points at a seat, so every row-level key must be
                                // read above this loop; reading one after it would look in the
                                // last seat.
                                jsonObject = seatArray.getJSONObject(j);
                                studentId = jsonObject.getString("studentId");
                                String studentName = jsonObject.getString("studentName");

                                yaxis = jsonObject.getString("yaxis");
                                xaxis = jsonObject.getString("xaxis");
                                String sex = jsonObject.getString("sex");
                                userProfile = new UserProfile();

                                // Every seat profile repeats the classroom's values and adds its
                                // own student, coordinates and sex.
                                userProfile.a(itemId);
                                userProfile.b(itemName);
                                userProfile.g(gradeClassName);
                                userProfile.c(assessTypeName);
                                userProfile.h(studentId);
                                userProfile.d(studentName);
                                userProfile.j(assessType);
                                userProfile.f(yaxis);
                                userProfile.e(xaxis);
                                // c(int) and b(int) are different overloads from the c(String) and
                                // b(String) calls above, chosen by argument type.
                                userProfile.c(gSortNumber);
                                userProfile.b(cSortNumber);

                                userProfile.n(sex);
                                userProfile.o(classId);

                                userProfile.f(gradeSortType);
                                userProfile.s(sort);
                                userProfile.t(showName);


                                results.add(userProfile);
                            }
                            break;

                        case "student":

                            // Student rows store gradeId in gradeClassName and gradeName in
                            // assessTypeName, the slots classRoom rows fill from schoolClassName
                            // and schoolClassGradeName.
                            gradeClassName = jsonObject.getString("gradeId");
                            assessTypeName = jsonObject.getString("gradeName");
                            classId = jsonObject.getString("classId");
                            className = jsonObject.getString("belongClass");
                            itemId = jsonObject.getString("id");
                            itemName = jsonObject.getString("realName");

                            gSortNumber = jsonObject.getInt("gradeSortNumber");

                            cSortNumber = jsonObject.getInt("classSortNumber");

                            group = jsonObject.getString("groupName");
                            dorm = jsonObject.getString("dormName");
                            groupSort = jsonObject.getInt("groupSort");
                            dormSort = jsonObject.getInt("dormSort");

                            sort = jsonObject.getString("stage");
                            showName = AppUtils.gradeName(assessTypeName, sort);
                            gradeSortType = AppUtils.stageToCode(sort);
                            LogUtils.logInfo(ResponseParser.TAG, "dev-shortName:" + showName);
                            // Student and class rows put classId into studentId too, so h()
                            // receives the class id for them.
                            studentId = classId;
                            break;
                        // Class rows take classId and className from the row's own id and name.
                        case "class":
                            classId = jsonObject.getString("id");
                            className = jsonObject.getString("name");
                            gradeClassName = jsonObject.getString("gradeId");
                            assessTypeName = jsonObject.getString("grade");
                            gSortNumber = jsonObject.getInt("gradeSortNumber");
                            cSortNumber = jsonObject.getInt("classSortNumber");

                            sort = jsonObject.getString("stage");
                            showName = AppUtils.gradeName(assessTypeName, sort);
                            gradeSortType = AppUtils.stageToCode(sort);
                            studentId = classId;
                            break;
                        // Grade rows read no keys; after the switch they still add a profile with
                        // only assessType set and every other value null, "" or 0.
                        case "grade":
                            break;
                        case "dorm":
                            // Bed profiles of this dormitory, passed to ContactDao after the
                            // dormitory profile is added to results.
                            List<UserProfile> dormList = new ArrayList<>();
                            String dormId = jsonObject.getString("id");
                            String floor = jsonObject.getString("floorNumber");
                            // The floor number is followed by the str_floor string resource, e.g.
                            // "3" plus that text; the dormitory name gets str_dormitory the same
                            // way.
                            String floorName = floor + ObtetorApplication.getInstance().getString(R.string.str_floor);
                            String dormName = jsonObject.getString("name") + ObtetorApplication.getInstance().getString(R.string.str_dormitory);
                            // Without a sort key the dormitory order falls back to 0.
                            String sug="";
                            if(jsonObject.has("sort"))
                            {
                                sug = jsonObject.getString("sort");
                            }
                            // Leading digits of the sort value give the dormitory's order
                            Pattern p= Pattern.compile("(\\d*)");
                            Matcher m=p.matcher(sug);
                            int dormSortNumber;
                           if(m.find())
                           {
                             // find() starts at index 0 and \d* may match nothing there, so "12A"
                             // gives 12 while "A12" or "" give 0.
                             if (m.group(1).isEmpty()) {
                                dormSortNumber= 0;
                             }
                             else
                             {
                                 // A digit run too large for an int throws NumberFormatException,
                                 // caught below with the remaining rows skipped.
                                 dormSortNumber = Integer.parseInt(m.group(1));
                             }
                            }
                            else
                           {
                               dormSortNumber = 0;
                            }

                            // The building object is required; its id goes into buildName and
                            // buildingNo must be an integer.
                            JSONObject dorBuilding = jsonObject.getJSONObject("stuDormBuilding");
                            String buildName = dorBuilding.getString("id");
                            String buildingName = dorBuilding.getString("buildingName");
                            int buildingNo = dorBuilding.getInt("buildingNo");

                            JSONArray dormArray = jsonObject.getJSONArray("bedList");
                            for (int k = 0; k < dormArray.length(); k++) {
                                UserProfile userProfile3 = new UserProfile();
                                String studentNameTemp = "";
                                // A bed without bedNo gets bed number 0; a non-numeric bedNo makes
                                // parseInt throw NumberFormatException.
                                String bedNo = "0";

                                String studentIdTemp = "";
                                JSONObject stuJsonObject = (JSONObject) dormArray.get(k);

                                String id = stuJsonObject.getString("id");

                                if (stuJsonObject.has("name"))
                                    studentNameTemp = stuJsonObject.getString("name");

                                if (stuJsonObject.has("bedNo"))
                                    bedNo = stuJsonObject.getString("bedNo");

                                // Every bed needs a student object, though its id and realName may
                                // be missing and default to "".
                                JSONObject stuJson = stuJsonObject.getJSONObject("student");
                                if (stuJson.has("id"))
                                    studentIdTemp = stuJson.getString("id");

                                String realName = stuJson.has("realName") ? stuJson.getString("realName") : "";

                                userProfile3.v(id);
                                userProfile3.a(dormId);
                                userProfile3.u(studentNameTemp);
                                userProfile3.g(Integer.parseInt(bedNo));
                                userProfile3.x(studentIdTemp);
                                userProfile3.w(realName);

                                dormList.add(userProfile3);
                            }

                            // The dormitory profile reuses the same setters with dorm values:
                            // building id and name, floor and floor name, and null where classRoom
                            // rows put yaxis and xaxis.
                            userProfile.a(dormId);
                            userProfile.b(dormName);
                            userProfile.g(buildName);
                            userProfile.c(buildingName);
                            userProfile.h(floor);
                            userProfile.d(floorName);
                            userProfile.j(assessType);
                            userProfile.f(null);
                            userProfile.e(null);
                            // Here the int slots hold buildingNo and the parsed dormitory order
                            // instead of grade and class sort numbers.
                            userProfile.c(buildingNo);
                            userProfile.b(dormSortNumber);

                            // Group, dorm and stage fields are set to "" or 0 for dormitory
                            // entries.
                            userProfile.p("");
                            userProfile.d(0);
                            userProfile.q("");
                            userProfile.e(0);
                            userProfile.s("");
                            AppUtils.stageToCode("");

                            userProfile.f(0);
                            userProfile.t(buildingName);

                            results.add(userProfile);

                            // Runs once per dormitory row, after its profile is already in
                            // results, so a later failure leaves both in place.
                            new ContactDao(ObtetorApplication.getInstance()).saveContacts(dormList, false);

                            break;
                    }
                    // Covers student, class, grade and unmatched types; classRoom and dorm
                    // profiles were added inside the switch.
                    if (!assessType.equals("classRoom") && !assessType.equals("dorm")) {
                        userProfile.a(itemId);
                        userProfile.b(itemName);
                        userProfile.g(gradeClassName);
                        userProfile.c(assessTypeName);
                        userProfile.h(studentId);
                        userProfile.d(className);
                        userProfile.j(assessType);
                        userProfile.o(classId);
                        userProfile.f(yaxis);
                        userProfile.e(xaxis);
                        userProfile.c(gSortNumber);
                        userProfile.b(cSortNumber);

                        userProfile.p(group);
                        userProfile.d(groupSort);
                        userProfile.q(dorm);
                        userProfile.e(dormSort);

                        userProfile.s(sort);
                        userProfile.f(gradeSortType);
                        userProfile.t(showName);

                        results.add(userProfile);
                    }
                }
            } else {
                // The error entry is the profile made before the try, holding 1, the status code
                // and the message, e.g. "500" gives one such entry.
                userProfile.a(1);
                userProfile.k(statusCode);
                userProfile.l(message);

                results.add(userProfile);
            }

        } catch (JSONException | NumberFormatException ex) {
            // Rows parsed before a JSONException, or before a bed number that is not a number, stay
            // in results and are still delivered below.
            ex.printStackTrace();
        }
        // Counts every profile added, seat and dormitory entries included.
        LogUtils.logInfo(ResponseParser.TAG, "dev-seat-total:" + results.size());
        // Reached after success, non-200 status and caught exceptions alike; an error status shows
        // only as the single error entry.
        callback.onSuccess(results);
    }
}
