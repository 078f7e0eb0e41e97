/*
 * Decides where knowledge points come from after an update check. If the check reports new data,
 * the repository fetches them using all five identifiers and the same callback. Otherwise, and
 * also whenever the check fails, the ChatHelper instance is searched by courseId and gradeId, and
 * a non-empty result is reported. An empty search result gives error 0.
 */
package com.obtetor.chatui.assess;

import com.obtetor.applib.boyuyunmanager.UpdateCheckListener;
import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.utils.LogUtils;
import com.easemob.EMValueCallBack;

import java.util.List;

/**
 * Handles update check for knowledge point data
 */
class KnowledgePointLoader implements UpdateCheckListener {

    final AssessDataRepository repository;
    final String courseId;
    /**
     * classId, subjectId and stageId are used only when passed on to fetchKnowledgeByFive.
     */
    final String classId;
    final String gradeId;
    final String subjectId;
    final String stageId;
    final EMValueCallBack callback;

    KnowledgePointLoader(AssessDataRepository repository, String courseId, String classId,
                         String gradeId, String subjectId, String stageId,
                         EMValueCallBack callback) {
        this.repository = repository;
        this.courseId = courseId;
        this.classId = classId;
        this.gradeId = gradeId;
        this.subjectId = subjectId;
        this.stageId = stageId;
        this.callback = callback;
    }

    @Override
    public void onUpdateChecked(boolean isNew) {
        if (isNew) {
            LogUtils.logInfo(AssessDataRepository.TAG, "dev-更新知识点");
            // On the remote path, this method reports nothing itself, because the callback is
            // handed to the repository.
            repository.fetchKnowledgeByFive(courseId, classId, gradeId, subjectId, stageId, callback);
        } else {
            // The local path searches by courseId and gradeId. An empty list reports error 0
            // rather than an empty success.
            List cached = ((ChatHelper) ChatHelper.getInstance()).search(courseId, gradeId);
            if (cached.size() > 0) {
                callback.onSuccess(cached);
            } else {
                callback.onError(0, "无法获取知识点");
            }
        }
    }

    @Override
    public void onCheckFailed(boolean isNew) {
        // A failed check ignores isNew and always uses the same local search and empty-list rule
        // as above.
        List cached = ((ChatHelper) ChatHelper.getInstance()).search(courseId, gradeId);
        if (cached.size() > 0) {
            callback.onSuccess(cached);
        } else {
            callback.onError(0, "无法获取知识点");
        }
    }
}
