/*
 * Shows a public group's name, owner and description and lets the user ask to join it. onCreate
 * reads the group either from a "groupinfo" intent extra or from
 * PublicGroupsSeachActivity.searchedGroup. With a full group object it fills the views at once
 * through onNotify; otherwise it starts LoadGroupRunnable on a background thread. addToGroup shows
 * a blocking dialog and runs JoinGroupTask on a new thread.
 */
package com.obtetor.chatui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupInfo;

import com.obtetor.chatui.R;
import com.obtetor.chatui.widget.view.LoadingDialog2;

/**
 * 公用群申请界面
 * 
 */
public class GroupSimpleDetailActivity extends BaseActivity{
	
	private TextView nameText;
	private TextView descriptionText;
	private TextView ownerText;
	Button addButton;
	
	ProgressBar progressBar;
	String groupId;
	EMGroup group;
	
	/**
	 * Requires group to be non-null and the views to be bound. The add button is only ever enabled
	 * here, so it keeps its layout state when the current user is already a member.
	 */
	final void onNotify(){
		progressBar.setVisibility(View.INVISIBLE);
		if (!group.getMembers().contains(EMChatManager.getInstance().getCurrentUser()))
			addButton.setEnabled(true);
		nameText.setText(group.getGroupName());
		ownerText.setText(group.getOwner());
		descriptionText.setText(group.getDescription());
	}

	public void addToGroup(View view) {
		String st1 = getResources().getString(R.string.Is_sending_a_request);
		String st2 = getResources().getString(R.string.Request_to_join);
		String st3 = getResources().getString(R.string.send_the_request_is);
		final String st4 = getResources().getString(R.string.Join_the_group_chat);
		final String st5 = getResources().getString(R.string.join_group_failed);
		
		final LoadingDialog2 loadingDialog=new LoadingDialog2(this);
		loadingDialog.setTipText(st1);
		loadingDialog.setDismissible(false);
		loadingDialog.showLoading();
		// The request runs off the UI thread. The dialog cannot be dismissed, so the user stays on
		// it while the request is pending, and the five strings are handed to JoinGroupTask for
		// its messages.
		new Thread(new JoinGroupTask(this, st2, loadingDialog, st3, st4, st5)).start();
	}

	public void back(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_simple_details);
		

		nameText = ((TextView) findViewById(R.id.name));
		ownerText = (TextView) findViewById(R.id.owner);
		addButton = (Button) findViewById(R.id.add_to_group);
		descriptionText = (TextView) findViewById(R.id.description);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		
		// 获取传过来的groupid
		String groupName;
		// A groupinfo extra supplies only the name and id, so group stays null and the details
		// must be loaded; without the extra, the statically held search result is used.
		EMGroupInfo groupInfo=(EMGroupInfo) getIntent().getSerializableExtra("groupinfo");
		if(groupInfo!=null){
			groupName=groupInfo.getGroupName();
			groupId=groupInfo.getGroupId();
		}else{
			group = PublicGroupsSeachActivity.searchedGroup;
			// With neither source, onCreate returns early, leaving everything but the bound views
			// blank.
			if (group == null)
				return;
			groupName=group.getGroupName();
			groupId=group.getGroupId();
		}
		nameText.setText(groupName);

		// group is set only on the search-result path, so a launch through groupinfo always starts
		// LoadGroupRunnable on a background thread.
		if (group != null)
			onNotify();
		else{
			new Thread(new LoadGroupRunnable(this)).start();
		}
			
	}
}
