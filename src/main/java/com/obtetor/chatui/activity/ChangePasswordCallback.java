package com.obtetor.chatui.activity;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * Hears the server's answer to a password change and shows it on the UI thread (run()).
 */
class ChangePasswordCallback implements SoapResultCallback, Runnable {
    final ChangePasswrodActivity activity;
    boolean changed;

    ChangePasswordCallback(ChangePasswrodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSoapResult(SoapObject result) {
        // Only statusCode "200" counts as changed; no reply, another code or bad JSON is a failure.
        if (result != null) {
            try {
                changed = "200".equals(new JSONObject(result.getProperty(0).toString()).getString("statusCode"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        activity.runOnUiThread(this);
    }

    @Override
    public void run() {
        activity.progressDialog.dismiss();
        if (changed) {
            // The old session is dropped, so the user signs in again with the new password.
            ToastUtils.showLongToast(activity, activity.getString(R.string.change_password_success));
            activity.logout();
        } else {
            ToastUtils.showLongToast(activity, activity.getString(R.string.change_password_failed));
        }
    }
}
