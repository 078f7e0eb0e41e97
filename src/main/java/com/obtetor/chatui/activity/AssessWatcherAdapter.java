/*
 * Implements AssessListener and only keeps the AddAssessActivity it was built with; it declares no
 * methods of its own.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.widget.view.AssessListener;

class AssessWatcherAdapter implements AssessListener
{

    AssessWatcherAdapter(AddAssessActivity addassessactivity)
    {
        activity = addassessactivity;
    }

    final AddAssessActivity activity;

}
