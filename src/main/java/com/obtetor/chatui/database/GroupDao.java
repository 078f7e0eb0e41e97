/*
 * Forwards group reads and writes to the object returned by ChatDatabaseDao.getInstance(), which
 * the constructor initializes with the context; results come back unchanged, and the class itself
 * holds no state.
 */
package com.obtetor.chatui.database;

import android.content.Context;

import com.obtetor.chatui.domain.PostItem;

import java.util.List;
import java.util.Map;

public class GroupDao {
    public GroupDao(Context context) {
        ChatDatabaseDao.getInstance().init(context);
    }

    public Map getGroupMap() {
        return ChatDatabaseDao.getInstance().getCustomGroups();
    }

    public void saveGroup(PostItem item) {
        ChatDatabaseDao.getInstance().saveGroup(item);
    }

    public void removeGroup(String item) {
        ChatDatabaseDao.getInstance().deleteGroup(item);
    }

    public void saveGroups(List items) {
        ChatDatabaseDao.getInstance().saveGroups(items);
    }

    /**
     * Returns whatever getGroupById yields for the id, with no null check here, so callers must
     * handle an unknown id themselves.
     */
    public PostItem getGroup(String groupId){
    	return ChatDatabaseDao.getInstance().getGroupById(groupId);
    }
    
    public Map getGroupIdMap() {
		return ChatDatabaseDao.getInstance().getOfficeGroups();
	}
    
    public Map getGroupNameMap() {
		return ChatDatabaseDao.getInstance().getClassGroups();
	}
  
}
