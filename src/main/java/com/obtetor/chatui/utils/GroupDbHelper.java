package com.obtetor.chatui.utils;

import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.domain.PostItem;

/**
 * Keeps a group's stored row and the helper's group maps in step.
 */
public class GroupDbHelper {

    public static void saveEntity(PostItem group) {
        ((ChatHelper) ChatHelper.getInstance()).getDataStore().saveContactInfo(group);
    }

    public static void deleteGroup(String groupId) {
        ChatHelper helper = (ChatHelper) ChatHelper.getInstance();
        helper.getDataStore().removeContact(groupId);
        helper.getCustomGroupMap().remove(groupId);
        helper.getGroupMap().remove(groupId);
        helper.getOfficeGroupMap().remove(groupId);
    }
}
