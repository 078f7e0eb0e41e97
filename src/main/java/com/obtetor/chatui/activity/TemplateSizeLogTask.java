/*
 * Tells the parent activity's gridAdapter that its data changed, then logs the lengths of labels
 * and checkedFlags under AddAssessActivity.TAG so the two arrays can be compared.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.utils.LogUtils;

class TemplateSizeLogTask implements Runnable {
	final AssessTemplateCallback parent;

	TemplateSizeLogTask(AssessTemplateCallback parent1) {
		parent = parent1;
	}

	@Override
	public void run() {
		parent.activity.gridAdapter.notifyDataSetChanged();
		LogUtils.logInfo(AddAssessActivity.TAG, "模板名大小" + parent.activity.labels.length);
		LogUtils.logInfo(AddAssessActivity.TAG, "模板被选大小" + parent.activity.checkedFlags.length);
	}
}
