/*
 * Listens to the studentClassAndGroup version check for one course. A newer version triggers a
 * reload through the repository's loadStudentNames. A failed check or an unchanged version falls
 * back to ChatHelper's room map for the course, and an empty map becomes error 0.
 */
package com.obtetor.chatui.assess;

import com.obtetor.applib.boyuyunmanager.UpdateCheckListener;
import com.obtetor.chatui.ChatHelper;
import com.easemob.EMValueCallBack;

import java.util.Map;

class StudentListSyncCallback implements UpdateCheckListener {

    StudentListSyncCallback(final AssessDataRepository assessDataRepository, final String courseId, final EMValueCallBack callback) {
        this.repository = assessDataRepository;
        this.callBack = callback;
        this.courseId = courseId;
    }

    final AssessDataRepository repository;
    final EMValueCallBack callBack;
    final String courseId;

    @Override
    public void onCheckFailed(boolean updated) {
        Map<?, ?> roomMap = ((ChatHelper) ChatHelper.getInstance()).getRoomMap(this.courseId);
        if (roomMap.size() > 0) {
            this.callBack.onSuccess(roomMap);
            return;
        }
        this.callBack.onError(0, "无法获取考核学生数据");
    }

    @Override
    public void onUpdateChecked(boolean updated) {
        // A newer version reloads the student names from the server, which ends in the same room
        // map lookup after parsing.
        if (updated) {
            this.repository.loadStudentNames(this.courseId, this.callBack);
            return;
        }
        Map<?, ?> roomMap = ((ChatHelper) ChatHelper.getInstance()).getRoomMap(this.courseId);
        if (roomMap.size() > 0) {
            this.callBack.onSuccess(roomMap);
            return;
        }
        this.callBack.onError(0, "无法获取考核学生数据");
    }
}
