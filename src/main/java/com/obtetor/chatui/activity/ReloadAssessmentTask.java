/*
 * Repeats an assessment request with the keyword, page and refresh flag captured at construction.
 * It reads pageSize from the activity at run time, not at build time.
 */
package com.obtetor.chatui.activity;

class ReloadAssessmentTask implements Runnable {
	
	final StudentsAssessmentManagementActivity owner;

	final String keyword;

	final int page;

	final boolean refresh;

	ReloadAssessmentTask(StudentsAssessmentManagementActivity ownerX,
			String keyword, int page, boolean refresh) {
		owner = ownerX;
		this.keyword = keyword;
		this.page = page;
		this.refresh = refresh;
	}

	public void run() {

		owner.requestAssessments(keyword, page, owner.pageSize,
				refresh);
	}
}
