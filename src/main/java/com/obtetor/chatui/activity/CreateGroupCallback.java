/*
 * Receives the SOAP reply to a group creation request. A non-null reply has its first property
 * parsed as a group-create result, which CreateGroupResultCallback handles. A null reply shows an
 * error on the UI thread.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;

import org.ksoap2.serialization.SoapObject;

class CreateGroupCallback implements SoapResultCallback {
    final CreateGroupTask task;
    final String groupName;
    final String description;
    /**
     * The member usernames are kept here so the result handler can count them.
     */
    final String[] members;

    CreateGroupCallback(CreateGroupTask task, String groupName, String description, String[] members) {
        this.task = task;
        this.groupName = groupName;
        this.description = description;
        this.members = members;
    }

    @Override
    public void onSoapResult(SoapObject object) {
        if (object != null) {
            ResponseParser.parseGroupCreate(object.getProperty(0).toString(), new CreateGroupResultCallback(this));
        } else {
            task.activity.runOnUiThread(new ShowCreateErrorTask(this));
        }
    }
}
