/*
 * On create, starts a schedule sync through the group manager with a ScheduleCallback, which later
 * calls showCourses or showError on the UI thread. showCourses gathers the course texts into a
 * grid indexed by period and weekday, then rebuilds the table. Row 0 and column 0 are headers, and
 * every other cell holds a course's text or is left empty.
 */
package com.obtetor.chatui.widget.scheduleView;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.R;
import com.obtetor.chatui.domain.Conversation;

import java.util.List;

/**
 * The course schedule: a table of the week's days (1 Monday to 7 Sunday) by class periods, each
 * cell the course and its teacher, from the schedule the user manager syncs.
 */
public class ScheduleActivity extends Activity {
	/**
	 * Index 0 is weekday 1, so the header reads DAYS[day - 1].
	 */
	private static final String[] DAYS = { "一", "二", "三", "四", "五", "六", "日" };

	TableLayout table;
	TextView tipView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_schedule);
		table = (TableLayout) findViewById(R.id.scheduleView);
		tipView = (TextView) findViewById(R.id.schedule);
		tipView.setText("正在加载...");
		((ChatHelper) ChatHelper.getInstance()).getGroupManager().syncSchedule(this, new ScheduleCallback(this));
	}

	/** Fills the table: one row per period up to the last one any course has. */
	void showCourses(List courses) {
		// The highest period sets the number of rows; with no courses, only the header row is
		// built.
		int periods = 0;
		for (Object course : courses) {
			periods = Math.max(periods, ((Conversation) course).getPeriod());
		}
		// The extra row and column let period and week be used as indexes directly. For example,
		// period 3, week 5 goes to cells[3][5].
		String[][] cells = new String[periods + 1][DAYS.length + 1];
		for (Object item : courses) {
			Conversation course = (Conversation) item;
			int week = course.getWeek();
			// Courses with a period of 0 or less, or a week outside 1..7, are skipped. Two courses
			// in the same slot leave only the later one.
			if (course.getPeriod() > 0 && week >= 1 && week <= DAYS.length) {
				cells[course.getPeriod()][week] = course.getCourseName() + "\n" + course.getTeacherName();
			}
		}
		// Clearing first lets a repeated call replace the table instead of appending to it.
		table.removeAllViews();
		for (int period = 0; period <= periods; period++) {
			TableRow row = new TableRow(this);
			for (int day = 0; day <= DAYS.length; day++) {
				String text = period == 0 ? (day == 0 ? "" : "周" + DAYS[day - 1])
						: day == 0 ? "第" + period + "节" : cells[period][day];
				row.addView(cell(text, period == 0 || day == 0));
			}
			table.addView(row);
		}
		tipView.setText(courses.isEmpty() ? "暂无课程" : "");
	}

	void showError(String message) {
		tipView.setText(message);
	}

	private TextView cell(String text, boolean header) {
		TextView view = new TextView(this);
		view.setText(text);
		view.setGravity(Gravity.CENTER);
		view.setPadding(6, 12, 6, 12);
		view.setTextSize(12);
		view.setTextColor(header ? Color.DKGRAY : Color.BLACK);
		// Headers are grey, empty cells (null text) are white, and course cells are tinted.
		view.setBackgroundColor(header ? 0xFFEEEEEE : text == null ? Color.WHITE : 0xFFD6EAF8);
		return view;
	}
}
