/*
 * Receives the SOAP reply to publishing an assessment record. It carries the row's buttons, status
 * view and Contact to the runnables that update them. A non-null reply has its first property
 * parsed as a status response, and MessageSendCallback reacts to the outcome. A null reply goes
 * straight to SubmitFailRunnable on the UI thread.
 */
package com.obtetor.chatui.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;
import com.obtetor.chatui.domain.Contact;
import com.obtetor.chatui.utils.LogUtils;

import org.ksoap2.serialization.SoapObject;

class SoapSubmitCallback implements SoapResultCallback {

    final com.obtetor.chatui.adapter.AssessRecordAdapter adapter;

    final Context context;
    final Button submitButton;
    final Button cancelButton;
    final Button retryButton;
    final TextView statusView;
    final Contact assess;

    SoapSubmitCallback(com.obtetor.chatui.adapter.AssessRecordAdapter adapter, Context context, Button submitButton, Button cancelButton, Button retryButton, TextView statusView, Contact assess) {
        this.adapter = adapter;
        this.context = context;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.retryButton = retryButton;
        this.statusView = statusView;
        this.assess = assess;
    }


    @Override
    public void onSoapResult(SoapObject soapObject) {
        if (null != soapObject) {
            LogUtils.logInfo(com.obtetor.chatui.adapter.AssessRecordAdapter.TAG, "提交消息通知" + soapObject.toString());
            // Only property 0 of the reply is read, and its string form is what gets parsed.
            ResponseParser.parseStatusResponse(soapObject.getProperty(0).toString(), new MessageSendCallback(this));
        } else {
            ((Activity) this.context).runOnUiThread(new SubmitFailRunnable(this));

        }

    }
}
