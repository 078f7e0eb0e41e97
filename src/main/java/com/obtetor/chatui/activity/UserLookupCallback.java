/*
 * Turns a parsed added contact into a User ready for the map. Its pinyin is built from the
 * company, or from the nick when the company is empty. UserMapUpdater is then posted to the UI
 * thread to save it.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.chatui.domain.User;
import com.obtetor.chatui.utils.CommonUtils;

class UserLookupCallback implements  ParseCallback {
        /**
         * 解析用户信息
         */

        final ContactLookupCallback listener;
        public UserLookupCallback(ContactLookupCallback listener){
            this.listener=listener;
        }

        @Override
        public void onSuccess(Object result) {

            final User user = (User) result;
            String header;
            // For example, with an empty company and nick set, the pinyin comes from the nick; any
            // non-empty company wins over the nick.
            String headerName = CommonUtils.isEmpty2(user.getCompany()) ? user.getNick()
                    : user.getCompany();
            header = listener.listener.activity.convertToPinyin(headerName).getPinyin();
            user.setPinyin(header);
            listener.listener.activity.runOnUiThread(new UserMapUpdater(this, user));
        }

        @Override
        public void onFailure(int errorCode, String errorMessage) {

        }
    }
