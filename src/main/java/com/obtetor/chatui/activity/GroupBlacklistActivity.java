/*
 * Lists the users blocked in one group and lets the user unblock them from a long-press menu.
 * onCreate reads the group id from the intent and registers the list for the context menu. It then
 * starts LoadBlacklistTask on a new thread, passing this activity and the progress text. Choosing
 * the menu item reads the user at the pressed position from blacklistAdapter. It then starts
 * UnblockUserTask with this activity and that user.
 */
package com.obtetor.chatui.activity;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.obtetor.chatui.R;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;

public class GroupBlacklistActivity extends BaseActivity {
	ListView blacklistView;
	/**
	 * onContextItemSelected reads from this adapter, so it must be set before a menu item is
	 * chosen.
	 */
	BlacklistAdapter blacklistAdapter;
	String groupId;
	ProgressBar progressBar;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.root_we_activity_block_list);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		blacklistView = (ListView) findViewById(R.id.list);
		groupId = getIntent().getStringExtra("groupId");
		registerForContextMenu(blacklistView);
		final String st = getResources().getString(R.string.root_we_is_obtaining_blacklist); 
		new Thread(new LoadBlacklistTask(this,st)).start();
	}


	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.remove_from_blacklist, menu);
	}
	
	public boolean onContextItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.remove_from_blacklist) {
            AdapterContextMenuInfo menuInfo = (AdapterContextMenuInfo) item.getMenuInfo();
            // menuInfo.position is the pressed row's index, which is used as the adapter index.
            final String tobeRemoveUser = (String)blacklistAdapter.getItem(menuInfo.position);
            new Thread(new UnblockUserTask(this, tobeRemoveUser)).start();
            return true;
        }
        return super.onContextItemSelected(item);
    }
	
	/**
	 * The context menu runs this on a worker thread, as unblockUser blocks. The row is removed
	 * only if unblockUser does not throw; the removal, or on failure a toast, is posted through
	 * runOnUiThread.
	 */
	void removeFromBlacklist(final String username){
		// The failure text is resolved before the call, so it is ready if unblockUser throws.
		final String st = getResources().getString(R.string.root_we_removed_failed);
		try {
			EMGroupManager.getInstance().unblockUser(groupId, username);
			runOnUiThread(new RemoveBlacklistRowTask(this, username));
		} catch (EaseMobException e) {
			e.printStackTrace();
			runOnUiThread(new ShowToastTask(this,st));
		}
	}


}
