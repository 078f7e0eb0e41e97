/*
 * Continues a publish after the row's images have been uploaded. onUploaded replaces each item's
 * local image paths with the server image ids from the upload map, joining them into the item's
 * attachment id. It then submits all items with a SubmitResultCallback. onUploadFailed instead
 * reports the upload-failed text through SubmitErrorRunnable. The row's views and Contact are kept
 * so that later runnables can update that row.
 */
package com.obtetor.chatui.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtetor.applib.model.AttachItem;
import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.R;
import com.obtetor.chatui.domain.Contact;
import com.obtetor.chatui.domain.SubmitStudentAssessItem;
import com.obtetor.chatui.utils.LogUtils;
import com.obtetor.chatui.utils.upload.ImageLoadListener;

import java.util.List;
import java.util.Map;

class SubmitUploadCallback implements ImageLoadListener {

    final AssessRecordAdapter adapter;

    /**
     * Raw list of SubmitStudentAssessItem. Each element is cast when read, and its attachment id
     * is set in place before the list is submitted.
     */
    final List items;
    final boolean isFinal;
    final Context context;
    final String activityId;
    final Contact assess;
    final TextView titleView;
    final Button buttonOne;
    final Button buttonTwo;
    final Button buttonThree;
    final ImageView statusIcon;

    SubmitUploadCallback(AssessRecordAdapter adapter, List items, boolean isFinal, Context context, String activityId,
                         Contact assess, TextView titleView, Button buttonOne, Button buttonTwo, Button buttonThree,
                         ImageView statusIcon) {
        this.adapter = adapter;
        this.items = items;
        this.isFinal = isFinal;
        this.context = context;
        this.activityId = activityId;
        this.assess = assess;
        this.titleView = titleView;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.statusIcon = statusIcon;
    }

    /**
     * A missing file is not acted on here; the failed upload that follows it is.
     */
    @Override
    public void onError(String errorMsg) {
    }

    /**
     * Nothing is submitted; the progress dialog closes with the upload-failed text and the records
     * stay unsynced.
     */
    @Override
    public void onUploadFailed(Map paramMap) {
        ((Activity) this.context).runOnUiThread(new SubmitErrorRunnable(new SubmitResultCallback(this),
                this.context.getString(R.string.root_we_upload_fail)));
    }

    @Override
    public void onUploaded(Map paramMap) {

        for (int m = 0; m < this.items.size(); m++) {
            SubmitStudentAssessItem item = (SubmitStudentAssessItem) this.items.get(m);
            // 设置图片
            StringBuilder builder = new StringBuilder();

            for (int j = 0; j < item.getImagePathArray().size(); j++) {
                // The first 7 characters of each stored path are dropped to form the map key; for
                // example, "abcdefg/1.jpg" gives "/1.jpg". A path shorter than 7 characters throws
                // StringIndexOutOfBoundsException.
                String localPath = ((String) item.getImagePathArray().get(j)).substring(7);
                LogUtils.logDebug(AssessRecordAdapter.TAG, "Map image key:" + localPath);
                // Every path needs an entry in the map; a missing key returns null, and getImageId
                // then throws NullPointerException.
                String serverImageId = ((AttachItem) paramMap.get(localPath)).getImageId();
                LogUtils.logDebug(AssessRecordAdapter.TAG, "Map image key:" + localPath + ";serverImageId:" + serverImageId);
                // Each id is followed by a comma, so images with ids 11 and 12 give "11,12,", and
                // an item with no images gets an empty string.
                builder.append(serverImageId + ",");
            }
            item.setAttachmentId(builder.toString());
        }
        ((ChatHelper) ChatHelper.getInstance()).getGroupManager().uploadAllItems(isFinal, context, activityId,
                this.items, new SubmitResultCallback(this));
    }
}
