/*
 * Turns a JSON template response into AddAssessActivity's option lists. Depending on the query
 * flag, it keeps either only the entries whose assessTarget matches StudentAssessTarget.知识点 or
 * only the other entries. The kept entries become label and flag arrays plus one grid map per
 * option, and the first option is marked in checkedFlags. UI work is posted to the activity
 * through helper tasks. On error it dismisses the loading dialog and posts
 * KnowledgePointsTabsSetupTask instead.
 */
package com.obtetor.chatui.activity;

import android.widget.GridView;

import com.obtetor.applib.model.StudentAssessTarget;
import com.easemob.EMValueCallBack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AssessTemplateCallback implements EMValueCallBack {

	/**
	 * True keeps only 知识点 entries; false keeps every other assessTarget.
	 */
	final boolean selectedOnly;
	final AddAssessActivity activity;
	final GridView gridView;

	AssessTemplateCallback(AddAssessActivity parent, boolean query,
			GridView grid) {
		this.activity = parent;
		this.selectedOnly = query;
		this.gridView = grid;
	}

	public void parseTemplate(final String response) {
		try {
			JSONObject object = new JSONObject(response);
			JSONArray jsonArray = object.getJSONArray("assessTemplate");
			JSONObject json_temp;
			for (int i = 0; i < jsonArray.length(); i++) {
				json_temp = jsonArray.getJSONObject(i);
				String tmp = json_temp.getString("assessTarget");
				if (selectedOnly) {
					if (tmp.equals(StudentAssessTarget.知识点.toString())) {
						// records, options and extras grow together. extras maps name to id, so a
						// repeated name keeps the last id while options lists the name twice.
						activity.records.add(false);
						activity.options.add(json_temp.getString("name"));
						activity.extras.put(json_temp.getString("name"),
								json_temp.getString("id"));
					}
				} else {
					if (!tmp.equals(StudentAssessTarget.知识点.toString())) {
						activity.records.add(false);
						activity.options.add(json_temp.getString("name"));
						activity.extras.put(json_temp.getString("name"),
								json_temp.getString("id"));
					}
				}
			}
			// These arrays are new snapshots, so later appends to options or records do not reach
			// labels or checkedFlags.
			activity.labels = (String[]) activity.options.toArray(new String[0]);
			activity.checkedFlags = (Boolean[]) activity.records.toArray(new Boolean[0]);
			for (int i = 0; i < activity.checkedFlags.length; i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("selected", activity.checkedFlags[i]);
				map.put("text", activity.labels[i]);
				activity.gridItems.add(map);
			}
			// This runs after gridItems is built, so the grid map for item 0 keeps selected=false;
			// only checkedFlags[0] and category change.
			if (activity.checkedFlags.length > 0) {
				activity.checkedFlags[0] = true;
				// category becomes the id that extras holds for the first option's name.
				activity.category = (String) activity.extras.get(activity.options.get(0));
			}
			activity.runOnUiThread(new TemplateSizeLogTask(this));

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Runs whether parsing worked or threw; a JSONException skips TemplateSizeLogTask and
		// can leave the lists partly filled.
		activity.runOnUiThread(new ShowDialogTask(this));
		activity.loadingDialog.dismiss();
	}

	@Override
	public void onError(int i, String s) {
		activity.loadingDialog.dismiss();
		activity.runOnUiThread(new KnowledgePointsTabsSetupTask(this));
	}

	@Override
	public void onSuccess(Object o) {
		// The result is cast to String, so any other result type throws ClassCastException here.
		parseTemplate((String) o);
	}

}
