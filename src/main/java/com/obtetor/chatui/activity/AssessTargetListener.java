package com.obtetor.chatui.activity;

import com.obtetor.chatui.widget.view.AssessListener;


/**
 * An AssessListener tied to the AddStudentAssessTargetActivity given at construction, held in a
 * final activity field.
 */
class AssessTargetListener implements AssessListener {

    final AddStudentAssessTargetActivity activity;

    AssessTargetListener(AddStudentAssessTargetActivity addstudentassesstargetactivity) {
        super();
        activity = addstudentassesstargetactivity;
    }
}
