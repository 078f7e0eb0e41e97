/*
 * Listens to the TeachClasses version check. A newer version reloads teaching classes through the
 * repository's loadAllTeachers. Otherwise, and also when the check fails, it answers with
 * ChatHelper's stored session list, or error 0 when that list is null or empty.
 */
package com.obtetor.chatui.assess;

import com.obtetor.applib.boyuyunmanager.UpdateCheckListener;
import com.obtetor.chatui.ChatHelper;
import com.easemob.EMValueCallBack;

import java.util.List;

class TeacherSyncCallback implements UpdateCheckListener {

    TeacherSyncCallback(final AssessDataRepository assessDataRepository, final EMValueCallBack callback) {
        this.repository = assessDataRepository;
        this.callback = callback;
    }

    final AssessDataRepository repository;
    final EMValueCallBack callback;

    @Override
    public void onCheckFailed(boolean updated) {
        List sessionList = ((ChatHelper) ChatHelper.getInstance()).getSessionList();
        if (sessionList != null && sessionList.size() > 0) {
            this.callback.onSuccess(sessionList);
            return;
        }
        this.callback.onError(0, "无法获取任教");
    }

    @Override
    public void onUpdateChecked(boolean updated) {
        // A newer version triggers a server reload, which stores and reports the list through
        // TeacherListResultCallback.
        if (updated) {
            this.repository.loadAllTeachers(this.callback);
            return;
        }
        List sessionList = ((ChatHelper) ChatHelper.getInstance()).getSessionList();
        if (sessionList != null && sessionList.size() > 0) {
            this.callback.onSuccess(sessionList);
            return;
        }
        this.callback.onError(0, "无法获取任教");
    }
}
