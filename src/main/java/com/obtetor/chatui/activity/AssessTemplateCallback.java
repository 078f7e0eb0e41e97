package com.obtetor.chatui.activity;

import android.widget.GridView;

import com.obtetor.applib.model.StudentAssessTarget;
import com.easemob.EMValueCallBack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the activity's template lists from the server reply. selectedOnly keeps only targets equal
 * to StudentAssessTarget.知识点; otherwise it keeps every other target.
 */
class AssessTemplateCallback implements EMValueCallBack {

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
				// checkedStates, templateNames and templateIds are appended together, so index i
				// matches across the lists. With a duplicate name, the later id wins in
				// templateIds.
				if (selectedOnly) {
					if (tmp.equals(StudentAssessTarget.知识点.toString())) {
						activity.checkedStates.add(false);
						activity.templateNames.add(json_temp.getString("name"));
						activity.templateIds.put(json_temp.getString("name"),
								json_temp.getString("id"));
					}
				} else {
					if (!tmp.equals(StudentAssessTarget.知识点.toString())) {
						activity.checkedStates.add(false);
						activity.templateNames.add(json_temp.getString("name"));
						activity.templateIds.put(json_temp.getString("name"),
								json_temp.getString("id"));
					}
				}
			}
			activity.templateNameArray = activity.templateNames.toArray(new String[0]);
			activity.checkedArray = activity.checkedStates.toArray(new Boolean[0]);
			for (int i = 0; i < activity.checkedArray.length; i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("selected", activity.checkedArray[i]);
				map.put("text", activity.templateNameArray[i]);
				activity.gridItems.add(map);
			}
			// This runs after gridItems is built, so the grid map for item 0 keeps selected=false;
			// only checkedArray[0] and selectedTemplateId change.
			if (activity.checkedArray.length > 0) {
				activity.checkedArray[0] = true;
				activity.selectedTemplateId = activity.templateIds.get(activity.templateNames.get(0));
			}
			activity.runOnUiThread(new TemplatesLoadedRunnable(this));

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Runs whether parsing worked or threw; a JSONException skips TemplatesLoadedRunnable and
		// can leave the lists partly filled.
		activity.runOnUiThread(new TemplatesFinishedRunnable(this));
		activity.loadingDialog.dismiss();
	}

	@Override
	public void onError(int i, String s) {
		// The dialog is dismissed before the error runnable is posted.
		activity.loadingDialog.dismiss();
		activity.runOnUiThread(new TemplatesErrorRunnable(this));
	}

	@Override
	public void onSuccess(Object o) {
		parseTemplate((String) o);
	}

}
