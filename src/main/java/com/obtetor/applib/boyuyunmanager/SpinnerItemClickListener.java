/*
 * Handles a tap in the spinner popup's list. It closes the popup, reads the tapped item's string
 * from the adapter and posts a SpinnerCallbackTask that sends it to the page on the UI thread.
 */
package com.obtetor.applib.boyuyunmanager;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.obtetor.chatui.adapter.SelectedStringAdapter;

class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
	final CommonJsToJava owner;
	final SelectedStringAdapter adapter;
	final String fieldId;
	SpinnerItemClickListener(final CommonJsToJava owner,final SelectedStringAdapter adapter,final String fieldId) {
		this.owner=owner;
		this.adapter=adapter;
		this.fieldId=fieldId;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(owner.popup != null)
			owner.popup.dismiss();
		// The item is read by position straight from the adapter, so the adapter must hold strings
		// for the cast to succeed.
		String value = (String) adapter.getItem(position);
		adapter.notifyDataSetChanged();
		Log.v(CommonJsToJava.TAG, "sfq-spinner:" + value);
		owner.activity.runOnUiThread(new SpinnerCallbackTask(this, value));
	}
}
