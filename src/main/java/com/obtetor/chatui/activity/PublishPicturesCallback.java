/*
 * Links the picture upload to the publish request. When the uploader reports uploaded images,
 * onUploaded joins their paths and the checked class ids into comma-terminated strings. It then
 * calls publish with the course id, a label chosen by typeChecked[0] and the content text. A
 * failed upload posts PublishErrorTask instead, and onError does nothing.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.model.ItemInfo;
import com.obtetor.applib.model.UploadedImage;
import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.upload.ImageLoadListener;
import com.obtetor.chatui.utils.LogUtils;

import java.util.Iterator;
import java.util.Map;

/**
 * 发布图片的回调事件
 */
class PublishPicturesCallback implements ImageLoadListener {
    final Publish_dynamic_activity activity;

    PublishPicturesCallback(Publish_dynamic_activity publish_dynamic_activity) {
        activity = publish_dynamic_activity;
    }

    @Override
    public void onError(String s) {

    }

    @Override
    public void onUploaded(Map map) {
        StringBuilder sbPhotos = new StringBuilder();
        Iterator iterator = map.entrySet().iterator();
        while(iterator.hasNext()) {
            UploadedImage image = (UploadedImage)((java.util.Map.Entry)iterator.next()).getValue();
            // Each path gets a trailing comma, so two images give path1,path2, with a final comma;
            // an empty map gives an empty string.
            sbPhotos.append((new StringBuilder()).append(image.getPath()).append(",").toString());
        }

        StringBuilder sbClass = new StringBuilder();
        // Example: checks at indexes 0 and 2 give the class ids of classes 0 and 2, each followed
        // by a comma.
        for(int i = 0; i < activity.classChecked.length; i++)
            if(activity.classChecked[i])
                sbClass.append((new StringBuilder()).append(((ItemInfo)activity.classes.get(i)).getClassId()).append(",").toString());

        LogUtils.logDebug("Publish_dynamic_activity", (new StringBuilder()).append("courseId:").append(activity.courseId).append(";sbClass:").append(sbClass.toString()).append(";picturePaths:").append(sbPhotos.toString()).toString());
        // typeChecked[0] selects the 通知 label; any other state, including no type checked, sends
        // 作业.
        if(activity.typeChecked[0])
            activity.publish(activity.courseId, "通知", activity.contentInput.getText().toString(), sbClass.toString(), sbPhotos.toString());
        else
            activity.publish(activity.courseId, "作业", activity.contentInput.getText().toString(), sbClass.toString(), sbPhotos.toString());
    }

    /**
     * Nothing is published; the dialog closes with the upload-failed text and the screen stays open
     * for another attempt.
     */
    @Override
    public void onUploadFailed(Map map) {
        activity.runOnUiThread(new PublishErrorTask(new PublishCallback(activity), activity.getString(R.string.root_we_upload_fail)));
    }
}
