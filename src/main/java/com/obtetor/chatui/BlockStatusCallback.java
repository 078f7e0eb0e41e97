/*
 * Second step of a block-status refresh for one group. It takes the parsed group record, stamps it
 * with a block remark copied from the locally cached group, saves it, and then asks for that
 * group's member list. It reaches the id and the shared ChatHelper through the CheckBlockCallback
 * and CheckBlockTask links, so the same CheckBlockTask.username drives both the cache lookup and
 * the member request.
 */
package com.obtetor.chatui;

import com.obtetor.applib.parser.AppHolder;
import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.chatui.domain.PostItem;
import com.obtetor.chatui.utils.GroupDbHelper;

class BlockStatusCallback implements ParseCallback {
    final CheckBlockCallback parentCallback;

    BlockStatusCallback(CheckBlockCallback checkBlockCallback) {
        this.parentCallback = checkBlockCallback;
    }

    @Override
    public void onSuccess(Object object) {
        PostItem contactInfo = new PostItem();
        contactInfo = (PostItem) object;
        this.parentCallback.parentTask.chatHelper.currentGroup = ((ChatHelper) com.obtetor.applib.chat.ChatHelper.getInstance()).findGroup(parentCallback.parentTask.username);
        // The saved remark is "isBlock" only when the cached group exists and its remark is
        // exactly "isBlock". A missing group, a null remark or any other text all yield "noBlock".
        if (parentCallback.parentTask.chatHelper.currentGroup == null || parentCallback.parentTask.chatHelper.currentGroup.getRemark() == null || !this.parentCallback.parentTask.chatHelper.currentGroup.getRemark().equals("isBlock")) {
            contactInfo.setRemark("noBlock");
        }else{
            contactInfo.setRemark("isBlock");
        }
        GroupDbHelper.saveEntity(contactInfo);

        // The member request starts only after the record is saved, and GroupLoadCallback
        // continues the chain from here.
        AppHolder.getInstance().getObtetorManager().requestGroupMembers(this.parentCallback.parentTask.username, false, new GroupLoadCallback(this));
    }

    /**
     * Failures are ignored, so no member request starts and GroupListCallback never sends its
     * broadcast.
     */
    @Override
    public void onFailure(int code, String s) {

    }
}
