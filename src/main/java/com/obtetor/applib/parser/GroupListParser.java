/*
 * Parses a group list response into PostItem entries, appends them to a caller-supplied list, and
 * always passes that list to onSuccess. On status "200" each row becomes a filled PostItem with
 * status code "200". On any other status, one marker item is appended instead, holding type "1",
 * the status code and the message. A JSON error is printed and the list is still delivered, with
 * whatever rows were added before the error.
 */
package com.obtetor.applib.parser;

import com.obtetor.chatui.domain.PostItem;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class GroupListParser implements Runnable {

    final String json;
    final List results;
    final ParseCallback callback;

    GroupListParser(String json, List results, ParseCallback callback) {
        this.json = json;
        this.results = results;
        this.callback = callback;
    }


    @Override
    public void run() {

        // Used only as the marker item on a non-"200" response.
        PostItem types = new PostItem();
        try {

            JSONObject jsonObject = new JSONObject(json);
            String statusMessage = jsonObject.getString("message");
            String statusCode = jsonObject.getString("statusCode");

            boolean isPublic = false;
            boolean membersOnly = false;

            if (statusCode != null && statusCode.equals("200")) {

                String total = jsonObject.getString("total");
                JSONArray array = jsonObject.getJSONArray("rows");
                for (int i = 0; i < array.length(); i++) {

                    PostItem groupItem = new PostItem();
                    JSONObject groupJson = array.getJSONObject(i);

                    int affiliationsCount = groupJson.getInt("affiliationsCount");
                    boolean allowInvites = groupJson.getBoolean("allowInvites");
                    String createDate = groupJson.getString("createDate");
                    String description = groupJson.getString("description");
                    String groupId = groupJson.getString("groupId");
                    String groupName = groupJson.getString("groupName");
                    String id = groupJson.getString("id");
                    String imGroupType = groupJson.getString("imGroupType");
                    int maxUsers = groupJson.getInt("maxUsers");

                    // These flags are declared outside the loop but set again on each row before
                    // use, so no value carries from one row to the next.
                    isPublic = groupJson.getBoolean("public");

                    membersOnly = groupJson.getBoolean("membersOnly");

                    String ownerUser = groupJson.getString("ownerUser");


                    // "ownerUser" is parsed again from its text; only its "id" is kept as the
                    // owner id.
                    JSONObject userJson = new JSONObject(ownerUser);
                    String userId = userJson.getString("id");

                    groupItem.setStatusCode("200");
                    groupItem.setAffiliationsCount(affiliationsCount);
                    groupItem.setAllowInvites(allowInvites);
                    groupItem.setCreateDate(createDate);
                    groupItem.setDescription(description);
                    groupItem.setGroupId(groupId);
                    groupItem.setGroupName(groupName);
                    groupItem.setId(id);
                    groupItem.setImGroupType(imGroupType);
                    groupItem.setMaxUsers(maxUsers);
                    groupItem.setPublic(isPublic);
                    groupItem.setOwnerId(userId);
                    groupItem.setMembersOnly(membersOnly);

                    // Each item is added only after all of its fields are read, so a bad row stops
                    // the loop without adding a half-filled entry.
                    results.add(groupItem);

                }

            } else {
                types.setType("1");
                types.setStatusCode(statusCode);
                types.setMessage(statusMessage);
                results.add(types);
            }

        } catch (JSONException e) {
            e.printStackTrace();

        }

        // Callers must inspect the list to tell failure from success. A single item with type "1"
        // marks a server error, while a JSON error can leave the list empty or partial.
        callback.onSuccess(results);
    }
}
