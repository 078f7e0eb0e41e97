/*
 * Lets the user pick one contact without checkboxes. loadContacts fills the list from the user
 * map, skipping four special keys, and sorts it with ContactNickComparator before ContactAdapter
 * and the Sidebar are bound; selectContact returns the chosen contact's username to the caller in
 * the "username" extra with RESULT_OK and closes the screen.
 */
package com.obtetor.chatui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.R;
import com.obtetor.chatui.adapter.ContactAdapter;
import com.obtetor.chatui.domain.User;
import com.obtetor.chatui.utils.TitleBarUtils;
import com.obtetor.chatui.widget.Sidebar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PickContactNoCheckboxActivity extends BaseActivity {
	private SwipeMenuListView listView;
	private Sidebar sidebar;
	private List contacts;
	protected ContactAdapter adapter;
	
	private void loadContacts() {
		// Clearing first means a repeated call does not add the same contacts again.
		contacts.clear();
		for (Map.Entry<String, User> entry : ((ChatHelper) ChatHelper.getInstance()).getUserMap().entrySet()) {
			if (!entry.getKey().equals("item_new_friends") && !entry.getKey().equals("item_groups")
					&& !entry.getKey().equals("item_chatroom") &&!entry.getKey().equals("item_robots"))
				contacts.add(entry.getValue());
		}
		Collections.sort(contacts, new ContactNickComparator(PickContactNoCheckboxActivity.this));
	}
	
	
	/**
	 * position indexes the adapter, whose order matches the sorted contacts list.
	 */
	protected void selectContact(int position) {
		Intent intent = new Intent();
		intent.putExtra("username", adapter.getUser(position).getUsername());
		setResult(RESULT_OK, intent);
		finish();
	}

	public void back(View view) {
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pick_contact_no_checkbox);
		

        TitleBarUtils.setupTitleBar(this);
		listView = (SwipeMenuListView) findViewById(R.id.contact_list);
		sidebar = (Sidebar) findViewById(R.id.sidebar);
		contacts = new ArrayList();
		// Contacts are loaded and sorted before the adapter is created from the same list.
		loadContacts();
		adapter = new ContactAdapter(this, R.layout.row_contact, contacts);
		listView.setAdapter(adapter);
		sidebar.setListView(listView, adapter);
		
		listView.setOnItemClickListener(new ContactItemClickListener2(PickContactNoCheckboxActivity.this));
	}
	
	
}
