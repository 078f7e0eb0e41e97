/*
 * Click handler for an assessment record row that opens AddStudentAssessTargetActivity for the
 * row's Contact, using the owning adapter's context.
 */
package com.obtetor.chatui.adapter;

import android.content.Intent;
import android.view.View;

import com.obtetor.chatui.activity.AddStudentAssessTargetActivity;
import com.obtetor.chatui.domain.Contact;

class AssessTargetClickListener implements View.OnClickListener {

    final AssessRecordAdapter owner;
    final Contact assess;

    AssessTargetClickListener(AssessRecordAdapter owner, Contact assess) {
        this.owner = owner;
        this.assess = assess;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context,
                AddStudentAssessTargetActivity.class);
        // The Contact's avatar, name and owner id are sent as the AddAssessTarget_title,
        // activityId and AssessTarget extras.
        intent.putExtra("AddAssessTarget_title", this.assess.getAvatar());
        intent.putExtra("activityId", this.assess.getName());
        intent.putExtra("AssessTarget", this.assess.getOwnerId());
        owner.context.startActivity(intent);
    }

}
