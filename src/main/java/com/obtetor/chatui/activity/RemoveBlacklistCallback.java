/*
 * Turns the SOAP reply to a blacklist removal into a flag on the calling thread, then runs itself
 * on the UI thread to act on it. On success the user is dropped from the local blacklist table,
 * from the activity's list and from its adapter. On failure a toast tells the user.
 */
package com.obtetor.chatui.activity;

import android.widget.Toast;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.chatui.R;
import com.obtetor.chatui.database.ChatDatabaseDao;
import com.obtetor.chatui.domain.User;
import com.obtetor.chatui.widget.view.LoadingDialog2;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * Hears the server's answer to a blacklist removal, then shows it on the UI thread (run()).
 */
class RemoveBlacklistCallback implements SoapResultCallback, Runnable {
    final BlacklistActivity activity;
    final String obtetorId;
    final LoadingDialog2 dialog;
    final User user;
    /**
     * Written in onSoapResult and read in run; it stays false for a null reply or bad JSON.
     */
    boolean removed;

    RemoveBlacklistCallback(BlacklistActivity activity, String obtetorId, LoadingDialog2 dialog, User user) {
        this.activity = activity;
        this.obtetorId = obtetorId;
        this.dialog = dialog;
        this.user = user;
    }

    @Override
    public void onSoapResult(SoapObject result) {
        // Only statusCode "200" counts as removed; no reply or any other answer is a failure.
        if (result != null) {
            try {
                removed = "200".equals(new JSONObject(result.getProperty(0).toString()).getString("statusCode"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Posted for every reply, null included, so the loading dialog is dismissed in all cases.
        activity.runOnUiThread(this);
    }

    @Override
    public void run() {
        dialog.dismiss();
        if (removed) {
            ChatDatabaseDao.getInstance().removeFromBlackList(obtetorId);
            activity.blacklist.remove(user);
            activity.adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(activity, R.string.Delete_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
