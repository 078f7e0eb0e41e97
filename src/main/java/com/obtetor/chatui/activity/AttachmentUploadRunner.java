package com.obtetor.chatui.activity;

import com.obtetor.applib.listeners.ObjectListener;
import com.obtetor.chatui.utils.FileUtils2;
import com.obtetor.chatui.utils.RequestUtils;
import com.obtetor.chatui.widget.view.LoadingDialog2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads one compressed picture picked for the page and hears the reply itself.
 */
class AttachmentUploadRunner implements Runnable, ObjectListener {
    final SearchWebviewActivity activity;
    final String filePath;
    final LoadingDialog2 dialog;
    final String divId;

    AttachmentUploadRunner(SearchWebviewActivity activity, String filePath, LoadingDialog2 dialog, String divId) {
        this.activity = activity;
        this.filePath = filePath;
        this.dialog = dialog;
        this.divId = divId;
    }

    @Override
    public void run() {
        RequestUtils.upload(filePath, this);
    }

    /**
     * The reply is JSON where flag 1 means saved: the local copy is deleted and the saved path goes
     * back to the page. Any other flag only closes the dialog.
     */
    @Override
    public void onData(Object data) {
        String savedPath = null;
        try {
            JSONObject json = new JSONObject(data.toString());
            if (json.getInt("flag") == 1) {
                FileUtils2.deleteFile(filePath);
                savedPath = json.getString("picSavePath");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.runOnUiThread(new AttachmentUploadDoneTask(this, savedPath));
    }

    @Override
    public void onText(String text) {
        activity.runOnUiThread(new AttachmentUploadDoneTask(this, null));
    }
}
