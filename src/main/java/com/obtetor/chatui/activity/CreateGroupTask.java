/*
 * Collects the name, description and selected usernames from the new group screen and sends a
 * group creation request. The reply goes to CreateGroupCallback.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.parser.AppHolder;
import com.obtetor.chatui.utils.CommonUtils;

class CreateGroupTask implements Runnable {
    final NewGroupActivity activity;
    final String groupName;

    CreateGroupTask(NewGroupActivity activity, String groupName) {
        this.activity = activity;
        this.groupName = groupName;
    }

    @Override
    public void run() {

        // 调用sdk创建群组方法
        final String name = activity.groupNameEditText.getText().toString().trim();
        final String description = activity.descriptionEditText.getText().toString();

        final String[] members = activity.selectedUsernames.toArray(new String[activity.selectedUsernames.size()]);

        // The request takes all the members as one string built from the array.
        final String number = CommonUtils.joinWithComma(members);

        // The checkbox state is passed as a flag and 200 as a fixed value. The callback gets the
        // trimmed name rather than the groupName field.
        AppHolder.getInstance().getObtetorManager().createGroup(name, description, true, true,
                activity.checkBox.isChecked(), 200, number,
                new CreateGroupCallback(this, name, description, members));

    }
}
