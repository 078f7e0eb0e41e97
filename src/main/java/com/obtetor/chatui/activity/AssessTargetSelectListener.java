package com.obtetor.chatui.activity;

import com.obtetor.chatui.widget.view.AssessListener;


/**
 * A second AssessListener bound to AddStudentAssessTargetActivity, storing the activity passed to
 * its constructor in a final field.
 */
class AssessTargetSelectListener implements AssessListener {

    final AddStudentAssessTargetActivity activity;

    AssessTargetSelectListener(AddStudentAssessTargetActivity addstudentassesstargetactivity) {
        super();
        activity = addstudentassesstargetactivity;
    }

}
