/*
 * Finishes a single assessment submission once its image upload ends. Both the success and failure
 * paths build one SubmitStudentAssessItem from the activity's current content, score, grand,
 * parent, child and grandson selections. On success it joins the uploaded attachment ids, prefixes
 * each image path with the host that Settings selects, and submits through submitItems. On failure
 * it marks the record unsynced, keeps the local paths and passes it to
 * ChatDataDispatcher.updateUsers.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.model.AttachItem;
import com.obtetor.applib.parser.AppUtils;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.R;
import com.obtetor.chatui.ServerUrls;
import com.obtetor.chatui.domain.Notice;
import com.obtetor.chatui.domain.SubmitStudentAssessItem;
import com.obtetor.chatui.domain.UserProfile;
import com.obtetor.chatui.utils.ChatDataDispatcher;
import com.obtetor.chatui.utils.upload.ImageLoadListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class SubmitResultCallback2 implements ImageLoadListener {
    final AddStudentAssessTargetActivity activity;

    SubmitResultCallback2(AddStudentAssessTargetActivity activity) {
        this.activity = activity;
    }

    // keeps the record locally with local image paths, marked as not synced
    @Override
    public void onUploadFailed(Map map) {
        List list = new ArrayList();
        SubmitStudentAssessItem item = new SubmitStudentAssessItem();
        item.setTime(activity.currentTimeString());
        item.setId(activity.activityId);
        // Every list read uses the indexes set by the spinner picks, so each index must still be
        // valid for its list when the upload finishes.
        item.setContentId(((Notice) activity.contentList.get(activity.contentIndex)).getAvatar());
        item.setScore(activity.score);
        item.setContentName(((Notice) activity.contentList.get(activity.contentIndex)).getContent());
        item.setChildid((String) activity.childIdList.get(activity.childIndex));
        item.setType(activity.assessTargetType);
        item.setSync(false);
        item.setGrand(((UserProfile) activity.grandMap.get(activity.grandIdList.get(activity.grandIndex))).getMemo());
        item.setParent((String) activity.parentNameMap.get(activity.parentIdList.get(activity.parentIndex)));
        item.setChild((String) activity.childNameMap.get(activity.childIdList.get(activity.childIndex)));
        // If the grandson label still shows either placeholder text, no bed was chosen, so bed id
        // "0" is stored and no bed name is set.
        if (activity.grandsonNameView.getText().equals(activity.getString(R.string.please_select))) {
            item.setBedId("0");
        } else if (activity.grandsonNameView.getText().equals("可选择")) {
            item.setBedId("0");
        } else {
            item.setBedId((String) activity.grandsonIdList.get(activity.grandsonIndex));
            item.setBedName((String) activity.grandsonNameMap.get(activity.grandsonIdList.get(activity.grandsonIndex)));
        }
        // Hashes activity id, child id, content id and bed id together, so the same child and
        // content on different beds give different ids; with no bed the suffix is "0".
        item.setAttachId(AppUtils.md5(activity.activityId + (String) activity.childIdList.get(activity.childIndex) + ((Notice) activity.contentList.get(activity.contentIndex)).getAvatar() + item.getBedId()));
        // Map values are AttachItem objects, and only their local paths are kept.
        Iterator i = map.entrySet().iterator();
        while (i.hasNext()) {
            Map.Entry entry = (Map.Entry) i.next();
            item.addImagePath(((AttachItem) entry.getValue()).getPath());
        }
        list.add(item);
        // Nothing goes to submitItems on this path.
        ChatDataDispatcher.updateUsers(list);
    }

    @Override
    public void onUploaded(Map map) {
        // Builds a comma-joined id list with a trailing comma; e.g. ids 7 and 9 give "7,9,".
        StringBuilder sb = new StringBuilder();
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            sb.append(((AttachItem) entry.getValue()).getId() + ",");
        }

        List list = new ArrayList();
        SubmitStudentAssessItem item = new SubmitStudentAssessItem();
        item.setTime(activity.currentTimeString());
        item.setId(activity.activityId);
        item.setContentId(((Notice) activity.contentList.get(activity.contentIndex)).getAvatar());
        item.setScore(activity.score);
        item.setContentName(((Notice) activity.contentList.get(activity.contentIndex)).getContent());
        item.setChildid((String) activity.childIdList.get(activity.childIndex));
        item.setType(activity.assessTargetType);
        item.setGrand(((UserProfile) activity.grandMap.get(activity.grandIdList.get(activity.grandIndex))).getMemo());
        item.setParent((String) activity.parentNameMap.get(activity.parentIdList.get(activity.parentIndex)));
        item.setChild((String) activity.childNameMap.get(activity.childIdList.get(activity.childIndex)));
        if (activity.grandsonNameView.getText().equals(activity.getString(R.string.please_select))) {
            item.setBedId("0");
        } else if (activity.grandsonNameView.getText().equals("可选择")) {
            item.setBedId("0");
        } else {
            item.setBedId((String) activity.grandsonIdList.get(activity.grandsonIndex));
            item.setBedName((String) activity.grandsonNameMap.get(activity.grandsonIdList.get(activity.grandsonIndex)));
        }
        item.setAttachId(AppUtils.md5(activity.activityId + (String) activity.childIdList.get(activity.childIndex) + ((Notice) activity.contentList.get(activity.contentIndex)).getAvatar() + item.getBedId()));
        // An empty upload map stores "0" as the attachment id instead of an empty string.
        if (map.isEmpty()) {
            item.setAttachmentId("0");
        } else {
            item.setAttachmentId(sb.toString());
        }
        Iterator iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            // Each path gets the webHost prefix when Settings reports net mode and the devHost
            // prefix otherwise, joined by a slash.
            item.addImagePath(Settings.getInstance().isNetModel() ? ServerUrls.webHost + "/" + ((AttachItem) entry.getValue()).getPath() : ServerUrls.devHost + "/" + ((AttachItem) entry.getValue()).getPath());
        }
        list.add(item);
        // No sync flag is set on this record before it is submitted.
        activity.submitItems(activity.isDefault, activity, activity.userId, list);
    }

    @Override
    public void onError(String filePath) {
    }
}
