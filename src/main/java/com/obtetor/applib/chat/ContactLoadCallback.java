/*
 * Handles a contacts reply in one of two modes. It updates the helper's roster sync state, then
 * parses the first property into ContactListCallback; a null reply reports 404 instead.
 */
package com.obtetor.applib.chat;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;
import com.obtetor.chatui.database.FriendDao;
import com.easemob.EMValueCallBack;

import org.ksoap2.serialization.SoapObject;

class ContactLoadCallback implements SoapResultCallback {
    final ChatHelper helper;
    final FriendDao view;
    final EMValueCallBack callback;
    /**
     * The value 1 also sets or clears the roster and blacklist synced flags; any other value only
     * clears rosterSyncing.
     */
    final int mode;

    ContactLoadCallback(ChatHelper chatHelper, FriendDao friendDao, EMValueCallBack emValueCallBack, int i) {
        this.helper = chatHelper;
        this.view = friendDao;
        this.callback = emValueCallBack;
        this.mode = i;
    }

    @Override
    public void onSoapResult(SoapObject soapObject) {
        if (soapObject != null) {
            // Only mode 1 changes the roster and blacklist sync state. Every mode clears
            // rosterSyncing on both paths. The state is set before the parse starts, as the
            // parse's callback reads it.
            if (this.mode == 1) {
                this.helper.appModel.setRosterSynced(true);
                this.helper.blacklistSynced = true;
                this.helper.rosterSyncing = false;
            } else {
                this.helper.rosterSyncing = false;
            }
            ResponseParser.parseUsersInfo(soapObject.getProperty(0).toString(), true, new ContactListCallback(this));
        } else {
            // For a null reply, mode 1 marks both roster and blacklist unsynced.
            if (this.mode == 1) {
                this.helper.appModel.setRosterSynced(false);
                this.helper.blacklistSynced = false;
                this.helper.rosterSyncing = false;
            } else {
                this.helper.rosterSyncing = false;
            }
            // The callback is called here without a null check, so it must not be null.
            this.callback.onError(404, "无法获取联系人");
        }
    }
}
