/*
 * Opens StudentAssessRecordActivity for one assessment row, passing the contact's avatar, name and
 * owner id as the title, activityId and AssessTarget extras.
 */
package com.obtetor.chatui.adapter;

import android.content.Intent;
import android.view.View;

import com.obtetor.chatui.activity.StudentAssessRecordActivity;
import com.obtetor.chatui.domain.Contact;

class StudentRecordClickListener implements View.OnClickListener {
    final AssessRecordAdapter adapter;
    final Contact contact;

    StudentRecordClickListener(AssessRecordAdapter assessRecordAdapter, Contact contact1)
    {
        adapter = assessRecordAdapter;
        contact = contact1;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, StudentAssessRecordActivity.class);
        intent.putExtra("AddAssessTarget_title", contact.getAvatar());
        intent.putExtra("activityId", contact.getName());
        intent.putExtra("AssessTarget", contact.getOwnerId());
        // The activity is started through the adapter's context, which is the one given to its
        // constructor.
        adapter.context.startActivity(intent);
    }
}
