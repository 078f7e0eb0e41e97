/*
 * Creates a group from contacts checked in a list. onCreate gathers every user-map contact except
 * four special entries, sorts them with UserNameComparator and shows them in GroupMemberAdapter
 * with a Sidebar; when the intent carries a "groupId", the keys of that group's member map become
 * existingMembers. save checks the group name and the selection, collects checked contacts that
 * are not yet members into selectedUsernames and newMembers, and starts CreateGroupTask on a new
 * thread while a loading dialog that cannot be cancelled is shown.
 */
package com.obtetor.chatui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.R;
import com.obtetor.chatui.adapter.UserAdapter2;
import com.obtetor.chatui.domain.User;
import com.obtetor.chatui.utils.TitleBarUtils;
import com.obtetor.chatui.widget.Sidebar;
import com.obtetor.chatui.widget.view.LoadingDialog2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class NewGroupActivity extends BaseActivity {
	private static final String TAG = NewGroupActivity.class.getSimpleName();
	
	private ListView listView;
	EditText groupNameEditText;
	LoadingDialog2 progressDialog;
	EditText descriptionEditText;
	CheckBox checkBox;
	
	private GroupMemberAdapter contactAdapter;
	UserAdapter2 memberAdapter;
	
	private CheckBox secondCheckBox;
	
	/** 新选中成员的用户名 */
	List<String> selectedUsernames;
	
	/** 选中的联系人 */
	List selectedContacts;
	
	/** 新选中的成员节点 */
	List newMembers;
	/**
	 * Names already in the group being edited; it stays empty for a new group, so save then takes
	 * every checked contact.
	 */
	List existingMembers;
	private View.OnFocusChangeListener focusListener = new HintFocusListener(NewGroupActivity.this);
	LinearLayout container;
	GridView gridView;
	List contacts;
	protected boolean isNewGroup;
	boolean isSaving;
	

	public void back(View view) {
		finish();
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_group);
		
		
		TitleBarUtils.setupTitleBar(this);

		progressDialog = new LoadingDialog2(NewGroupActivity.this);
		// The dialog cannot be dismissed by the user while the group is being created.
		progressDialog.setCancelEnabled(false);
		selectedUsernames = new ArrayList();
		newMembers = new ArrayList();
		groupNameEditText = (EditText) findViewById(R.id.edit_group_name);
		descriptionEditText = (EditText) findViewById(R.id.edit_group_description);
		groupNameEditText.setOnFocusChangeListener(focusListener);
		descriptionEditText.setOnFocusChangeListener(focusListener);
		checkBox = (CheckBox) findViewById(R.id.cb_public);
		secondCheckBox = (CheckBox) findViewById(R.id.cb_member_inviter);
		gridView = (GridView) findViewById(R.id.gridview);
		container = (LinearLayout) findViewById(R.id.ll_checkbox);
		checkBox.setOnCheckedChangeListener(new NewGroupCheckedListener(NewGroupActivity.this));

		// A missing "groupId" extra marks a new group; otherwise that group's member keys are
		// loaded so save can skip them.
		String groupId = getIntent().getStringExtra("groupId");
		if (groupId == null) {
			isNewGroup = true;

		} else {
			
			existingMembers = new ArrayList();
			Map<String, User> maps = ((ChatHelper) ChatHelper.getInstance()).queryMap(groupId);
			for(Map.Entry<String, User> entry: maps.entrySet()){
				existingMembers.add(entry.getKey());
			}
			
		}
		// Guarantees existingMembers is non-null for save, covering the new-group path where the
		// branch above never assigned it.
		if (existingMembers == null) {
			existingMembers = new ArrayList();
		}
		
		contacts = new ArrayList();
		selectedContacts = new ArrayList();
		// 添加好友列表
		for (User user : ((ChatHelper) ChatHelper.getInstance()).getUserMap().values()) {
			// The single & evaluates all four comparisons every time, which gives the same result
			// as && here because none of them has side effects; a user is kept only when its
			// username is none of the four special entries.
			if (!user.getUsername().equals("item_new_friends") & !user.getUsername().equals("item_groups")
					& !user.getUsername().equals("item_chatroom") & !user.getUsername().equals("item_robots"))
				contacts.add(user);
		}
		// Sorting happens before the adapter is built, so adapter positions follow the sorted
		// order; save reads checked[i] together with getUser(i) at those same positions.
		Collections.sort(contacts,new UserNameComparator(NewGroupActivity.this));
		listView = (ListView) findViewById(R.id.contact_list);
		contactAdapter = new GroupMemberAdapter(NewGroupActivity.this, NewGroupActivity.this, R.layout.row_contact_with_checkbox, contacts);
		listView.setAdapter(contactAdapter);
		Sidebar sidebar = (Sidebar) findViewById(R.id.sidebar);
		sidebar.setListView(listView, contactAdapter);
		listView.setOnItemClickListener(new GroupMemberClickListener(NewGroupActivity.this));
	}
	
	/**
	 * 保存群组
	 * 
	 * @param view
	 */
	public void save(View view) {
		String st = getResources().getString(R.string.Group_name_cannot_be_empty);
		String st3 = getResources().getString(R.string.Please_add_at_least_one_group_members);
		// An empty name opens this package's AlertDialog activity with the message in the "msg"
		// extra and nothing else happens.
		if (TextUtils.isEmpty(groupNameEditText.getText().toString())) {
			Intent intent = new Intent(NewGroupActivity.this, AlertDialog.class);
			intent.putExtra("msg", st);
			startActivity(intent);
		} else {
			// A null or empty selection shows the member message and returns before the loading
			// dialog appears.
			if (selectedContacts == null || selectedContacts.size()==0) {
				// 没有群组成员
				Intent intent =  new Intent(NewGroupActivity.this, AlertDialog.class);
				intent.putExtra("msg", st3);
				startActivity(intent);
				return;
			} else {
				progressDialog.setLoadingText(getResources().getString(R.string.Is_to_create_a_group_chat));
				progressDialog.showDialog();
				// checked is indexed like adapter positions; a contact is taken only when it is
				// checked and its title is not in existingMembers. Example: checked [true, false,
				// true], with user 2's title already a member, adds only user 0 to
				// selectedUsernames and newMembers.
				for(int i=0, length=contactAdapter.checked.length; i<length; i++){
					String username = contactAdapter.getUser(i).getTitle();
					if(contactAdapter.checked[i] && !existingMembers.contains(username)){
						selectedUsernames.add(username);
						newMembers.add(contactAdapter.getUser(i));
					}
				}
			}
			String st1 = getResources().getString(R.string.Failed_to_create_groups);
			// st2 is the message handed to CreateGroupTask, which runs on a separate thread so the
			// UI thread stays free while the loading dialog shows.
			String st2 = getResources().getString(R.string.Group_creation_failed);
			// 建群
			new Thread(new CreateGroupTask(NewGroupActivity.this, st2)).start();
		}
	}
	
}
