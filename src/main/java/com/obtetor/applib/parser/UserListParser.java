/*
 * Parses a user list response into CardItem entries, appends them to a caller-supplied list, and
 * passes that list to onSuccess. Each avatar path becomes a full URL under one of two hosts,
 * chosen by Settings' net-model flag. Status "400" counts as a success that delivers the list
 * without adding to it. Other non-"200" statuses go to onFailure with the parsed code, and JSON
 * errors go to onFailure with 500.
 */
package com.obtetor.applib.parser;

import com.obtetor.chatui.ServerUrls;
import com.obtetor.chatui.domain.CardItem;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class UserListParser implements Runnable {

    final String json;
    final List results;
    final ParseCallback callback;

    UserListParser(String json, List results, ParseCallback callback) {
        this.json = json;
        this.results = results;
        this.callback = callback;
    }


    @Override
    public void run() {
        CardItem types = new CardItem();
        try {
            JSONObject jsonObject = new JSONObject(json);
            String statusMessage = jsonObject.getString("message");
            String statusCode = jsonObject.getString("statusCode");

            if (statusCode != null && statusCode.equals("200")) {

                // "total" is read as text and copied onto every CardItem in the page.
                String total = jsonObject.getString("total");
                JSONArray array = jsonObject.getJSONArray("rows");
                for (int i = 0; i < array.length(); i++) {
                    CardItem cardItem = new CardItem();
                    JSONObject json = array.getJSONObject(i);
                    // This first read requires "avatar" to exist. Its value is then replaced by
                    // the host-prefixed form; for example "u/1.png" becomes host + "/u/1.png".
                    String avatar = json.getString("avatar");
                    if (Settings.getInstance().isNetModel()) {
                        avatar = ServerUrls.webHost + "/" + json.getString("avatar");
                    } else {
                        avatar = ServerUrls.devHost + "/" + json.getString("avatar");
                    }
                    String id = json.getString("id");

                    String ownerGroupId = json.getString("ownerGroupId");
                    String nickName = json.getString("nickName");
                    String userName = json.getString("userName");
                    String userType = json.getString("userType");
                    String sign = json.getString("sign");
                    String joinDate = json.getString("joinDate");
                    String email = json.getString("email");

                    // org.json accepts a real boolean or the text "true" or "false" here. Anything
                    // else fails the parse with 500.
                    boolean inBlackList = json.getBoolean("inBlackList");
                    String sex = json.getString("sex");



                    cardItem.setTotal(total);
                    // Every item carries status "200", since only this branch builds items.
                    cardItem.setStatusCode(statusCode);
                    cardItem.setAvatar(avatar);
                    cardItem.setId(id);
                    cardItem.setSign(sign);
                    cardItem.setJoinDate(joinDate);
                    cardItem.setNickName(nickName);
                    cardItem.setUserName(userName);
                    cardItem.setOwnerGroupId(ownerGroupId);
                    cardItem.setUserType(userType);
                    cardItem.setEmail(email);
                    cardItem.setInBlackList(inBlackList);
                    cardItem.setSex(sex);

                    results.add(cardItem);
                }
                callback.onSuccess(results);

            } else if (statusCode != null && statusCode.equals("400")) {

                // No items are added, so whatever the caller's list already held is delivered as
                // success.
                callback.onSuccess(results);

            } else {
                callback.onFailure(Integer.parseInt(statusCode), statusMessage);
            }


        } catch (JSONException e) {
            // Rows appended before the error remain in the caller's list, but onSuccess is not
            // called.
            callback.onFailure(500, e.getMessage().toString());

        }


    }
}
