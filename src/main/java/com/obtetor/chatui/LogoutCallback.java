/*
 * Wraps a logout callback. Error and progress calls pass straight through. On success it first
 * wipes the helper's cached maps and password, sets paging back to 0, resets the group manager and
 * clears the data store, and only then notifies the wrapped callback. A null wrapped callback is
 * allowed, and the cleanup still runs.
 */
package com.obtetor.chatui;

import com.easemob.EMCallBack;

/**
 * 成功时清空缓存的数据，并把结果转给原回调
 */
class LogoutCallback implements EMCallBack {
    final ChatHelper chatHelper;
    final EMCallBack callback;

    LogoutCallback(ChatHelper chatHelper, EMCallBack wrapped) {
        this.chatHelper = chatHelper;
        this.callback = wrapped;
    }

    @Override
    public void onError(int code, String error) {
        if (this.callback != null) {
            this.callback.onError(code, error);
        }
    }

    @Override
    public void onProgress(int progress, String status) {
        if (this.callback != null) {
            this.callback.onProgress(progress, status);
        }
    }

    @Override
    public void onSuccess() {
        // Clearing happens before forwarding, so code in the wrapped onSuccess already sees the
        // cleared helper state.
        this.chatHelper.setUserMap(null);
        this.chatHelper.setBlockedMap(null);
        this.chatHelper.setAssessMap(null);
        this.chatHelper.setFriendMap(null);
        this.chatHelper.setCustomGroupMap(null);
        this.chatHelper.setGroupMap(null);
        this.chatHelper.setOfficeGroupMap(null);
        this.chatHelper.setPassword(null);
        this.chatHelper.setClassRoomMap(null);
        this.chatHelper.pendingMap = null;
        this.chatHelper.attachMap = null;
        this.chatHelper.extraMap = null;
        this.chatHelper.contactMap = null;
        this.chatHelper.pageIndex = 0;
        this.chatHelper.pageSize = 0;
        this.chatHelper.itemMap = null;
        this.chatHelper.roomMap = null;
        this.chatHelper.getGroupManager().reset();
        this.chatHelper.getDataStore().clearCache();
        if (this.callback != null) {
            this.callback.onSuccess();
        }
    }
}
