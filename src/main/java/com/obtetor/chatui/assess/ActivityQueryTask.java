/*
 * Reacts to the outcome of an update check by calling repository.loadCachedOrRemote with the
 * stored user id, paging values and callback. The three boolean arguments are chosen from whether
 * the check succeeded and from its isNew flag. Nothing else happens here.
 */
package com.obtetor.chatui.assess;

import com.obtetor.applib.boyuyunmanager.UpdateCheckListener;
import com.easemob.EMValueCallBack;

/**
 * Handles update check then loads activities
 */
class ActivityQueryTask implements UpdateCheckListener {

    final AssessDataRepository repository;
    final String userId;
    final int pageIndex;
    final int pageSize;
    final EMValueCallBack callback;

    ActivityQueryTask(AssessDataRepository repository, String userId, int pageIndex,
                      int pageSize, EMValueCallBack callback) {
        this.repository = repository;
        this.userId = userId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.callback = callback;
    }

    @Override
    public void onUpdateChecked(boolean isNew) {
        // When the check succeeded, a new result passes (true, true, false). Otherwise it passes
        // (false, true, true).
        if (isNew) {
            repository.loadCachedOrRemote(userId, pageIndex, pageSize, true, true, false, callback);
        } else {
            repository.loadCachedOrRemote(userId, pageIndex, pageSize, false, true, true, callback);
        }
    }

    @Override
    public void onCheckFailed(boolean isNew) {
        // When the check failed, isNew only sets the second flag, giving (false, true, false) or
        // (false, false, false). The first flag is never true on this path.
        if (isNew) {
            repository.loadCachedOrRemote(userId, pageIndex, pageSize, false, true, false, callback);
        } else {
            repository.loadCachedOrRemote(userId, pageIndex, pageSize, false, false, false, callback);
        }
    }
}
