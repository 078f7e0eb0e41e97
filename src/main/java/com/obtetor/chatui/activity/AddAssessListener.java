/*
 * An AssessListener that only keeps a reference to its add-assess screen.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.widget.view.AssessListener;

class AddAssessListener implements AssessListener {
    final AddAssessActivity activity;

    AddAssessListener(AddAssessActivity activity) {
        this.activity = activity;
    }
}
