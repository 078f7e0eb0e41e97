/*
 * Fills a caller-supplied PostItem with one group's details. In the response, "group" and its
 * "ownerUser" are nested values that are read as text and parsed again. onSuccess is called with
 * that same PostItem on every path. On status "200" it is filled. On any other status, or on a
 * JSON error, it is left as given, because every field is read before any setter runs.
 */
package com.obtetor.applib.parser;

import com.obtetor.chatui.domain.PostItem;

import org.json.JSONException;
import org.json.JSONObject;

final class GroupDetailParser implements Runnable {

    final String json;
    /**
     * Caller-owned object. It is changed in place and returned through onSuccess rather than
     * replaced by a new instance.
     */
    final PostItem group;
    final ParseCallback callback;

    GroupDetailParser(String json, PostItem group, ParseCallback callback) {
        this.json = json;
        this.group = group;
        this.callback = callback;
    }


    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String statusMessage = jsonObject.getString("message");
            String statusCode = jsonObject.getString("statusCode");

            boolean isPublic = false;
            boolean membersOnly = false;

            if (statusCode != null && statusCode.equals("200")) {

                // Android's JSONObject.getString turns a nested object into its JSON text, so this
                // works whether "group" arrives as an object or as an encoded string.
                String group1 = jsonObject.getString("group");
                JSONObject jsonObject1 = new JSONObject(group1);
                int affiliationsCount = jsonObject1.getInt("affiliationsCount");
                boolean allowInvites = jsonObject1.getBoolean("allowInvites");
                String createDate = jsonObject1.getString("createDate");
                String description = jsonObject1.getString("description");
                String groupId = jsonObject1.getString("groupId");
                String groupName = jsonObject1.getString("groupName");
                String id = jsonObject1.getString("id");
                String imGroupType = jsonObject1.getString("imGroupType");
                int maxUsers = jsonObject1.getInt("maxUsers");

                isPublic = jsonObject1.getBoolean("public");

                membersOnly = jsonObject1.getBoolean("membersOnly");

                String ownerUser = jsonObject1.getString("ownerUser");

                // Only the owner's "id" is kept; it is stored as the owner id.
                JSONObject object = new JSONObject(ownerUser);
                String userId = object.getString("id");

                // The status code is set only on this path, so callers can check it to tell a
                // filled group from an untouched one.
                group.setStatusCode("200");
                group.setAffiliationsCount(affiliationsCount);
                group.setAllowInvites(allowInvites);
                group.setCreateDate(createDate);
                group.setDescription(description);
                group.setGroupId(groupId);
                group.setGroupName(groupName);
                group.setId(id);
                group.setImGroupType(imGroupType);
                group.setMaxUsers(maxUsers);
                group.setPublic(isPublic);
                group.setOwnerId(userId);
                group.setMembersOnly(membersOnly);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Reached after a success, a non-"200" status or a caught JSON error alike. This parser
        // never calls onFailure.
        callback.onSuccess(group);

    }
}
