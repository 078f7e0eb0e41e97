/*
 * An AssessListener bound to the AddContactActivity passed at construction, kept in a final field.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.widget.view.AssessListener;


class AddContactListener implements AssessListener {

    final AddContactActivity activity;

    AddContactListener(AddContactActivity addcontactactivity) {
        super();
        activity = addcontactactivity;
    }

}
