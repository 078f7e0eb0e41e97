/*
 * Searches for a public group by the id typed in. search shows a loading dialog and runs
 * GroupSearchTask on a new thread with that dialog. The result lives in the static searchedGroup,
 * and enterToDetails opens the details screen without extras.
 */
package com.obtetor.chatui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obtetor.chatui.R;
import com.obtetor.chatui.widget.view.LoadingDialog2;
import com.easemob.chat.EMGroup;

/**
 * Looks a public group up by its id; the group found is kept in searchedGroup, shown by name, and
 * opened in the group's details when tapped.
 */
public class PublicGroupsSeachActivity extends BaseActivity {
	static EMGroup searchedGroup;
	EditText searchInput;
	View resultLayout;
	TextView resultNameText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_public_groups_search);
		searchInput = (EditText) findViewById(R.id.et_search_id);
		resultLayout = findViewById(R.id.rl_searched_group);
		resultNameText = (TextView) findViewById(R.id.name);
		// searchedGroup is static and outlives this screen, so each new search screen clears the
		// previous result before anything is typed.
		searchedGroup = null;
	}

	public void search(View view) {
		// Empty input does nothing: no dialog is shown and no thread starts.
		if (TextUtils.isEmpty(searchInput.getText()))
			return;
		LoadingDialog2 dialog = new LoadingDialog2(this);
		dialog.setMessageText(getString(R.string.search));
		dialog.showDialog();
		new Thread(new GroupSearchTask(this, dialog)).start();
	}

	public void enterToDetails(View view) {
		startActivity(new Intent(this, GroupSimpleDetailActivity.class));
	}

	public void back(View view) {
		finish();
	}
}
