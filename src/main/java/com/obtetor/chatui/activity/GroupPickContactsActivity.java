/*
 * Lets the user tick contacts to add to a group and returns the new ones to the caller. A missing
 * groupId extra puts the screen in create mode; otherwise the names of the group's current members
 * are gathered from ChatHelper.queryMap. onCreate lists every user from the user map except four
 * placeholder entries, sorts them and binds a checkbox adapter and a sidebar to the list. save
 * picks the checked rows that are not already members, hands the User objects over through the
 * static GroupDetailsActivity.newMembers and returns their names as the "newmembers" result extra.
 */
package com.obtetor.chatui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.obtetor.applib.chat.ChatHelper;
import com.obtetor.chatui.R;
import com.obtetor.chatui.domain.CardItem;
import com.obtetor.chatui.domain.User;
import com.obtetor.chatui.utils.TitleBarUtils;
import com.obtetor.chatui.widget.Sidebar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * 选人界面
 * 
 */
public class GroupPickContactsActivity extends BaseActivity {

	private static final String TAG = GroupPickContactsActivity.class.getSimpleName();
	
	boolean checkedFlag;
	PickContactsAdapter contactAdapter;
	private ListView contactListView;
	List existingMembers;
	protected boolean createMode;
	
	public void back(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_pick_contacts);
		TitleBarUtils.setupTitleBar(this);
        String groupId = getIntent().getStringExtra("groupId");
        if (groupId == null)
            //创建群组
            createMode = true;
        else {
        	//邀请群成员
            existingMembers = new ArrayList<String>();
         	Map<String,CardItem> groupMap=((com.obtetor.chatui.ChatHelper)ChatHelper.getInstance()).queryMap(groupId);
         	for(Iterator entries=groupMap.entrySet().iterator();entries.hasNext();)
         	{
        		Map.Entry entry = (Entry) entries.next();
        		existingMembers.add(((CardItem)entry.getValue()).getName());
         	}
        }
		
		// In create mode the list is still null at this point; an empty list lets save call
		// contains without a null check.
		if (existingMembers == null)
		    existingMembers = new ArrayList<String>();
		
		 List<User> alluserList = new ArrayList<User>();
		 Map<String, User> userlist = ((com.obtetor.chatui.ChatHelper)ChatHelper.getInstance()).getUserMap();
		 for (User user : userlist.values()){
			// Drops four placeholder usernames. The single & evaluates every equals call, but it
			// gives the same result as && here.
			if(!user.getUsername().equals("item_new_friends") & !user.getUsername().equals("item_groups") 
			   & !user.getUsername().equals("item_chatroom") &!user.getUsername().equals("item_robots")){
				alluserList.add(user);
			}
		}
		Collections.sort(alluserList, new PickContactComparator(this));
		contactListView = (ListView) findViewById(R.id.list);
	    contactAdapter = new PickContactsAdapter(this, this,R.layout.checkbox_row, alluserList);
		contactListView.setAdapter(contactAdapter);
		Sidebar sidebar = (Sidebar) findViewById(R.id.sidebar);
		sidebar.setListView(contactListView,contactAdapter);
		contactListView.setOnItemClickListener(new ContactItemClickListener(this));
		
	}

	
	/**
	 * 确定后保存添加成员
	 * 
	 * @param view
	 */
	public void save(View view) {
		
		List<String> groupNames=new ArrayList<String>();//返回到调用页面的新成员名
		List<User> newFriendslist=new ArrayList<User>();
		// isCheckedArray is indexed the same way as the adapter's contacts.
		int length = contactAdapter.isCheckedArray.length;
		for (int i = 0; i < length; i++) {
			String groupName=contactAdapter.getUser(i).getTitle();
			// A row is added only if it is checked and its title is not already in
			// existingMembers. For example, three checked rows with one of them already a member
			// give two new entries.
			if (contactAdapter.isCheckedArray[i] 
					&& !existingMembers.contains(groupName)) {
				newFriendslist.add(contactAdapter.getUser(i));//新选中的成员
				groupNames.add(groupName);
			}
		}
		// The list reaches GroupDetailsActivity by reference through a static field; clear()
		// empties the previous list object before the field is pointed at the new one.
		GroupDetailsActivity.newMembers.clear();
		GroupDetailsActivity.newMembers=newFriendslist;
		Intent intent = new Intent();
		// The names go back as a String array with RESULT_OK; leaving through back() finishes
		// without setting any result.
		intent.putExtra("newmembers", groupNames.toArray(new String[0]));
		setResult(RESULT_OK, intent);
		finish();
		
	}
	
}
