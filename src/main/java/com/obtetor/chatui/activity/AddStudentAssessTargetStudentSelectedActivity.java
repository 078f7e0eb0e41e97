/*
 * Fills two pickers and a student list from ChatDatabaseDao. onCreate sorts the grades and shows
 * the first one; refreshChildren loads and sorts that grade's classes and picks the first;
 * loadStudents lists the chosen class's students. A student counts as picked when its UserProfile
 * is online, and the adapter's picked list, the count text and the ids returned by OK are each
 * rebuilt from that flag rather than kept apart. When the spinner popup closes, the list is
 * reloaded only if parentIndex no longer matches listedParent.
 */
package com.obtetor.chatui.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obtetor.chatui.R;
import com.obtetor.chatui.adapter.SelectedStringAdapter;
import com.obtetor.chatui.adapter.StudentSelectAdapter;
import com.obtetor.chatui.database.ChatDatabaseDao;
import com.obtetor.chatui.domain.UserProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Picks the students to assess: a grade (grand) and one of its classes (parent) from the stored
 * assess modes, then students of that class, sortable by name, group or dorm. OK returns the
 * picked students' ids as the "data" string list.
 */
public class AddStudentAssessTargetStudentSelectedActivity extends BaseActivity implements View.OnClickListener {
	static final String TAG = "AddStudentAssessTargetStudentSelectedActivity";
	private static final String TYPE = "student";

	/**
	 * Grade key to the UserProfile whose memo is shown as that grade's name.
	 */
	Map grandItems;
	/**
	 * Grade keys in display order; grandIndex indexes this list, and index 0 is the grade shown
	 * first.
	 */
	List grandKeys = new ArrayList();
	int grandIndex;
	/**
	 * Class key to class name for the listed grade, refilled together with parentKeys and
	 * childOptions in one order, so one index fits all three.
	 */
	Map parentNames = new java.util.HashMap();
	List parentKeys = new ArrayList();
	int parentIndex;
	/**
	 * Class names read by the class spinner; refreshChildren clears and refills this same list
	 * object, so the spinner always gets the current grade's classes.
	 */
	List childOptions = new ArrayList();
	StudentSelectAdapter sorter;
	PopupWindow spinnerPopup;
	PopupWindow sortPopup;
	TextView emptyHintView;
	private TextView grandText;
	private TextView parentText;
	private TextView countText;
	/**
	 * Students of the listed class; the adapter holds this same list, so clearing and refilling it
	 * changes what the list shows.
	 */
	private final LinkedList students = new LinkedList();
	/** The ticked students (the adapter marks them online): a row whose student is not in it is unticked. */
	private final List picked = new ArrayList();
	/**
	 * The parentIndex the current list was loaded for; a different parentIndex after the spinner
	 * closes means another class was chosen.
	 */
	private int listedParent;
	private BroadcastReceiver selectReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_student_assess_target_student_selected);
		grandText = (TextView) findViewById(R.id.grand_text);
		parentText = (TextView) findViewById(R.id.parent_text);
		countText = (TextView) findViewById(R.id.title_item_assess);
		emptyHintView = (TextView) findViewById(R.id.tv_tip);
		grandText.setOnClickListener(this);
		parentText.setOnClickListener(this);
		findViewById(R.id.btn_select).setOnClickListener(this);
		findViewById(R.id.btn_ok).setOnClickListener(this);
		// The subclass rebuilds picked from every student's online flag before each row is drawn,
		// so picked matches the flags as of each draw.
		sorter = new StudentSelectAdapter(this, R.layout.em_row_choice_item, students, picked, false) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				picked.clear();
				for (Object student : students)
					if (((UserProfile) student).isOnline())
						picked.add(student);
				return super.getView(position, convertView, parent);
			}
		};
		((ListView) findViewById(R.id.list)).setAdapter(sorter);
		// Registered for the local select-student broadcast; onDestroy unregisters it.
		selectReceiver = new StudentSelectReceiver(this);
		LocalBroadcastManager.getInstance(this).registerReceiver(selectReceiver,
				new IntentFilter("android.intent.action.SEND_SELECT_STUDENT"));

		grandItems = ChatDatabaseDao.getInstance().getDistinctGrands(TYPE);
		// Entries are sorted by their UserProfile values, and only the keys are kept, in that
		// order.
		for (Object entry : sortedEntries(grandItems, new GradeRankComparator(this)))
			grandKeys.add(((Map.Entry) entry).getKey());
		// With no grades only the empty-list text is set, and the class and student steps are
		// skipped.
		if (grandKeys.isEmpty()) {
			runOnUiThread(new EmptyListTextRunnable(this, grandItems));
			return;
		}
		// grandIndex is still 0 here, so the shown grade is the one at grandKeys index 0.
		String grand = ((UserProfile) grandItems.get(grandKeys.get(0))).getMemo();
		grandText.setText(grand);
		refreshChildren(childOptions, grand);
	}

	/** The map's entries ordered by their values. */
	private static List sortedEntries(Map map, final Comparator byValue) {
		// A copy of the entry set is sorted, so the map itself is left as it was.
		List entries = new ArrayList(map.entrySet());
		Collections.sort(entries, new Comparator() {
			@Override
			public int compare(Object a, Object b) {
				return byValue.compare(((Map.Entry) a).getValue(), ((Map.Entry) b).getValue());
			}
		});
		return entries;
	}

	/** The classes of the chosen grade become the options; the first one's students are listed. */
	void refreshChildren(List options, String grand) {
		// The three class lists are cleared together and refilled in the same loop, which keeps
		// their indexes aligned; e.g. the second sorted class sits at index 1 in each.
		options.clear();
		parentKeys.clear();
		parentNames.clear();
		// Every new grade starts at its first class, so an index left from the previous grade
		// cannot run past the new list's end.
		parentIndex = 0;
		Map parents = ChatDatabaseDao.getInstance().getDistinctParents(TYPE, grand);
		for (Object entry : sortedEntries(parents, new ScoreComparator(this))) {
			String name = ((UserProfile) ((Map.Entry) entry).getValue()).getParentName();
			parentKeys.add(((Map.Entry) entry).getKey());
			parentNames.put(((Map.Entry) entry).getKey(), name);
			options.add(name);
		}
		// A grade with no classes clears the class text and, through loadStudents, lists nobody.
		parentText.setText(parentKeys.isEmpty() ? "" : (CharSequence) parentNames.get(parentKeys.get(0)));
		loadStudents();
	}

	private void loadStudents() {
		// Recorded before loading, so the popup's dismiss check sees this class as already listed.
		listedParent = parentIndex;
		students.clear();
		// Students are looked up by the shown name of the grade at grandIndex and by the chosen
		// class key; with no classes no query is made.
		Map found = parentKeys.isEmpty() ? new java.util.HashMap()
				: ChatDatabaseDao.getInstance().getAssessModesByParent(TYPE,
						((UserProfile) grandItems.get(grandKeys.get(grandIndex))).getMemo(),
						(String) parentKeys.get(parentIndex), "");
		students.addAll(found.values());
		// The sort mode goes back to 0 each time a class is listed.
		sorter.setSortMode(0);
		// The hint is visible exactly when the class has no students.
		emptyHintView.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
		// This is called on the UI thread, where runOnUiThread runs the task at once.
		runOnUiThread(new EmptyListTextRunnable(this, found));
		showCount();
	}

	void onSelected() {
		showCount();
	}

	void onDeselected() {
		showCount();
	}

	private void showCount() {
		// The count is worked out from the online flags each time; e.g. 3 flagged students out of
		// 20 listed shows 3.
		countText.setText(getString(R.string.students_picked, selectedIds().size()));
	}

	private ArrayList selectedIds() {
		ArrayList ids = new ArrayList();
		for (Object student : students)
			if (((UserProfile) student).isOnline())
				ids.add(((UserProfile) student).getId());
		return ids;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.grand_text: {
			// Grade names are rebuilt in grandKeys order each time the picker opens, so list
			// position i is grade index i.
			List names = new ArrayList();
			for (Object key : grandKeys)
				names.add(((UserProfile) grandItems.get(key)).getMemo());
			showSpinner(names, grandIndex, "grand", grandText);
			break;
		}
		case R.id.parent_text:
			showSpinner(childOptions, parentIndex, "parent", parentText);
			break;
		case R.id.btn_select:
			View content = LayoutInflater.from(this).inflate(R.layout.popup, null);
			// Each sort entry gets its own SortTypeClickListener; the popup is focusable, so a tap
			// outside it closes it.
			int[] entries = { R.id.popup_by_nickname, R.id.popup_by_count, R.id.popup_floor_enroll_sort_grade_view };
			for (int id : entries)
				content.findViewById(id).setOnClickListener(new SortTypeClickListener(this));
			sortPopup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			sortPopup.showAsDropDown(view);
			break;
		case R.id.btn_ok:
			// Ids are read from the flags at this moment; with nobody picked, an empty list still
			// comes back with RESULT_OK.
			setResult(RESULT_OK, new Intent().putStringArrayListExtra("data", selectedIds()));
			finish();
			break;
		}
	}

	private void showSpinner(List names, int selected, String keyword, TextView target) {
		View layout = LayoutInflater.from(this).inflate(R.layout.common_spinner, null);
		ListView list = (ListView) layout.findViewById(R.id.common_spinner_list);
		SelectedStringAdapter adapter = new SelectedStringAdapter(this, names, selected);
		list.setAdapter(adapter);
		// The keyword "grand" or "parent" and the text view to update are handed to the item
		// listener along with the adapter.
		list.setOnItemClickListener(new SpinnerItemClickListener2(this, adapter, keyword, target));
		spinnerPopup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		final PopupDismissListener2 restoreWindow = new PopupDismissListener2(this);
		spinnerPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// PopupDismissListener2 runs first on every dismiss, before the class check.
				restoreWindow.onDismiss();
				// A grade pick reloads through refreshChildren; a class pick is listed here.
				if (parentIndex != listedParent)
					loadStudents();
			}
		});
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// The whole window drops to 40% opacity while the spinner is open.
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);
		spinnerPopup.showAsDropDown(target);
	}

	public void back(View view) {
		finish();
	}

	@Override
	protected void onDestroy() {
		// Unregistering here pairs the registration made in onCreate.
		if (selectReceiver != null)
			LocalBroadcastManager.getInstance(this).unregisterReceiver(selectReceiver);
		super.onDestroy();
	}
}
