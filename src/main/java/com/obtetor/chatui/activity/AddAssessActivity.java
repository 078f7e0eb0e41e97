/*
 * Builds the "new assessment" screen: the user types content, picks start and end dates from a
 * three-wheel picker in a popup, can pick an item from a single-choice popup list, and sends the
 * form through the group manager. onCreate reads the "assessTarget" extra; when it equals the
 * knowledge-point value of StudentAssessTarget the target layout is hidden and submission goes
 * through addPointAssess, otherwise assessment templates are requested into a grid and submission
 * goes through addAssess. Fields such as popupWindow, the three wheels, loadingDialog, startDate
 * and endDate are shared with listener and callback classes that are constructed with this
 * activity. onNotify must bind the views, and inflater must be set, before any popup or date text
 * is used.
 */
package com.obtetor.chatui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetor.applib.model.StudentAssessTarget;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.R;
import com.obtetor.chatui.adapter.PointListAdapter;
import com.obtetor.chatui.adapter.SelectedStringAdapter;
import com.obtetor.chatui.domain.Contact;
import com.obtetor.chatui.utils.ChatDataDispatcher;
import com.obtetor.chatui.utils.LogUtils;
import com.obtetor.chatui.utils.TitleBarUtils;
import com.obtetor.chatui.utils.ToastUtils;
import com.obtetor.chatui.widget.datePicker.NumericWheelAdapter;
import com.obtetor.chatui.widget.datePicker.OnWheelScrollListener;
import com.obtetor.chatui.widget.datePicker.WheelView;
import com.obtetor.chatui.widget.view.LoadingDialog;
import com.obtetor.chatui.widget.view.LoadingDialog2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class AddAssessActivity extends BaseActivity implements View.OnClickListener {
	static final String TAG = AddAssessActivity.class.getName();
	private TextView titleView, timeView, selectView, confirmView;
	private LayoutInflater inflater = null;
	private RelativeLayout targetLayout;

	private Button submitButton;
	private String assessTarget;
	PopupWindow popupWindow;

	WheelView monthWheel, yearWheel, dayWheel;
	OnWheelScrollListener wheelListener;
	EditText contentEdit;
	TextView startDateView, endDateView;

	private boolean allowMultiple = false;
	/**
	 * Set only in onCreate when the target extra matches the knowledge-point value; it picks the
	 * submit path in onClick and decides whether templates are loaded.
	 */
	private boolean isKnowledgePoint = false;
	String pendingValue, category, startDate, endDate;
	private String contentText, timeText;

	HashMap extras;
	List options, records;
	LoadingDialog2 loadingDialog;
	PointListAdapter gridAdapter;
	GridView gridView;
	List gridItems;
	Boolean checkedFlags[];
	String labels[];

	public AddAssessActivity() {
		super();
		// Created in the constructor so the same listener instance already exists when
		// createDatePickerView attaches it to the year and month wheels.
		wheelListener = new DatePickerChangedListener(this);
	}

	private View buildChoiceView(List options, String value,
			TextView textView) {

		// The preselected index is the last position whose option equals value, and 0 when value
		// is empty or matches nothing; e.g. options [A, B, A] with value "A" gives checkNum 2.
		int checkNum = 0;
		int optionNum = options.size();
		if (!TextUtils.isEmpty(value)) {
			for (int i = 0; i < options.size(); i++) {
				if (value.equals(options.get(i))) {
					checkNum = i;
				}
			}

		}

		View selectView = inflater.inflate(R.layout.common_select_item, null);

		ListView List = (ListView) selectView
				.findViewById(R.id.common_selectitem_list);
		// Single-choice mode plus the checkNum passed to the adapter makes the list open with the
		// current text already marked.
		List.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		SelectedStringAdapter adapter = new SelectedStringAdapter(this,
				options, checkNum);

		List.setAdapter(adapter);

		List.setItemsCanFocus(true);

		List.setOnItemClickListener(new AssessItemClickListener2(this,
				adapter, textView));

		return selectView;
	}

	/**
	 * type 0 yields a dotted "yyyy.MM.dd" string, type 1 a dashed "yyyy-MM-dd" string, and any
	 * other type returns null.
	 */
	String formatNow(int type) {
		String now = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		Date date = null;
		try {
			date = new Date();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (type == 0) {
			now = sdf.format(date);
		} else if (type == 1) {
			now = sdf2.format(date);

		}
		return now;
	}
	/**
	 * 格式化日期为固定格式 2016-02-01
	 * @param date
	 * 第一步：输入的字符串-->Date类型
	 * 第二步：Date类型-->要输出的字符串类型
	 */
	String normalizeDate(String date){
		// Round-trips the text through a Date so the output always has a four-digit year and
		// zero-padded month and day; a single-digit month or day in the input comes back as two
		// digits.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		Date date2 = null;
		try {
			date2 = sdf.parse(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sdf.format(date2);
	}

	//更新天
	void updateDayAdapter(int curYear, int curMonth) {
		// Rebuilds the day wheel with 1..daysInMonth shown as two digits, so changing the year or
		// month can grow or shrink the range of selectable days.
		NumericWheelAdapter the_days_after_this_month = new NumericWheelAdapter(
				1, daysInMonth(curYear, curMonth), "%02d");
		dayWheel.setAdapter(the_days_after_this_month);
	}

	/**
	 * 弹出选择对话框
	 */
	@SuppressWarnings("deprecation")
	private void showPopup(View contentView) {

		// The display width only sizes the popup; at 179 it becomes four fifths of it, e.g. 1080
		// px wide gives a 864 px popup.
		Display manager = getWindowManager().getDefaultDisplay();

		int width = manager.getWidth();

		popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		WindowManager.LayoutParams params = getWindow().getAttributes();
		// Dims the whole activity window to 40% opacity while the popup is showing;
		// AssessDismissListener is attached at 185 for the dismissal.
		params.alpha = (float) 0.4;

		getWindow().setAttributes(params);

		// Focusable lets the popup take key and touch input instead of the activity underneath.
		popupWindow.setFocusable(true);
		popupWindow.setWidth(width * 4 / 5);
		popupWindow
				.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.dialog_live_bg));

		popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
		popupWindow.setOnDismissListener(new AssessDismissListener(this));
	}

	@SuppressLint("ShowToast")
	void loadTemplates(final GridView gridView) {
		// A fresh non-cancelable dialog replaces any earlier loadingDialog, and the cancel
		// listener is still attached for programmatic cancels.
		loadingDialog = new LoadingDialog2(this);
		loadingDialog.setCancelable(false);
		loadingDialog.setOnCancelListener(new AssessWatcherAdapter(this));
		loadingDialog.setMessage(getString(R.string.load_exam_record));
		String currentUserId = Settings.getInstance().getCurrentUserId();
		LogUtils.logInfo(TAG, "考核模板记录请求参数：" + "---currentUserId-->>"
				+ currentUserId);
		// The callback is told whether the target is the knowledge-point value and gets the grid
		// to fill; onCreate only calls this method when that flag is false.
		AssessTemplateCallback callback = new AssessTemplateCallback(this,
				assessTarget != null && assessTarget.equals(StudentAssessTarget.知识点.toString())
					, gridView) ;
		((ChatHelper) ChatHelper.getInstance()).getGroupManager()
				.getAssessTemplates(currentUserId, callback);
	}

	void addLocalRecord(Contact contact) {
		// Wraps the single contact in a list because updateContacts takes a list; the false flag
		// is passed through unchanged.
		List contacts = new ArrayList();
		contacts.add(contact);
		LogUtils.logDebug(TAG, "local size1:" + contacts.size());
		ChatDataDispatcher.updateContacts(contacts, false);
	}

	/**
	 * status is 0 when called from the confirm view and 1 from the submit button; it is forwarded
	 * to AddAssessCallback together with the texts and dates.
	 */
	private void submitAssessment(String contentText, String timeText,
			String category, String startDate, String endDate,
			boolean single, int status) {

		loadingDialog = new LoadingDialog2(this);
		loadingDialog.setCancelable(false);
		loadingDialog.setOnCancelListener(new AddAssessListener(this));
		loadingDialog.setMessage(getString(R.string.submit_examInfo));

		String currentUserId = Settings.getInstance().getCurrentUserId();
		((ChatHelper) ChatHelper.getInstance()).getGroupManager()
				.addAssess(currentUserId, contentText,timeText,category, startDate, endDate, single, new AddAssessCallback(this, contentText,timeText,startDate
						,endDate,status));
	}

	/**
	 * Both callers pass force as false; the result is handled by AddAssessCallback2, which gets
	 * the status and the content text.
	 */
	private void submitAssessmentTemplate(String text, String timeText,
			boolean single, String startDate
			, String endDate,
			boolean force, int status) {
		loadingDialog = new LoadingDialog2(this);
		loadingDialog.setCancelable(false);
		loadingDialog.setOnCancelListener(new AddAssessListener(this));

		loadingDialog.setMessage(getString(R.string.submit_examInfo));

		String currentUserId = Settings.getInstance().getCurrentUserId();

		((ChatHelper) ChatHelper.getInstance()).getGroupManager()
				.addPointAssess(text,timeText, single, startDate, endDate,force, new AddAssessCallback2(this,status, text));
	}

	private int daysInMonth(int curYear, int curMonth) {
		// Any year divisible by 4 counts as leap, so curYear 2024 with month 2 gives 29 and 2023
		// gives 28.
		int leapYear = curYear % 4;
		boolean isLeapYear = false;
		switch (leapYear) {
			case 0:
				isLeapYear = true;
				break;
		}

		// Months 1, 3, 5, 7, 8, 10 and 12 give 31, month 2 gives 28 or 29, and every other value,
		// including months 4, 6, 9 and 11 and anything outside 1..12, gives 30.
		switch (curMonth) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			return 31;
		case 2:
			if (isLeapYear)
				return 29;
			else
				return 28;
		default:
			return 30;
		}
	}

	@SuppressLint("FloatMath")
	private View createDatePickerView(int status) {
		Calendar calendar = Calendar.getInstance();
		int curYear = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so 1 is added to get the 1..12 numbering that daysInMonth
		// and the month wheel use.
		int curMonth = calendar.get(Calendar.MONTH) + 1;
		int curDay = calendar.get(Calendar.DAY_OF_MONTH);

		View view = inflater.inflate(R.layout.common_popupwindow_animation,
				null);
		yearWheel = (WheelView) view
				.findViewById(R.id.popupwindow_animation_year);
		// The year wheel covers 2000 through ten years past now; setCurrentItem at 302 maps a year
		// to its index by subtracting 2000, e.g. curYear 2024 selects index 24.
		NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(2000,
				curYear + 10);
		yearWheel.setAdapter(numericWheelAdapter1);
		yearWheel.setCyclic(true);
		yearWheel.addScrollingListener(wheelListener);

		monthWheel = (WheelView) view
				.findViewById(R.id.popupwindow_animation_month);
		NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(1,
				12);
		monthWheel.setAdapter(numericWheelAdapter2);
		monthWheel.setCyclic(true);
		monthWheel.addScrollingListener(wheelListener);

		dayWheel = (WheelView) view
				.findViewById(R.id.popupwindow_animation_day);
		// The day range starts out sized for the current month; only the year and month wheels get
		// wheelListener, which can resize it later.
		int daysInMonth = daysInMonth(curYear, curMonth);
		NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(1,
				daysInMonth, "%02d");
		dayWheel.setAdapter(numericWheelAdapter3);
		dayWheel.setCyclic(true);
		yearWheel.setCurrentItem(curYear - 2000);
		monthWheel.setCurrentItem(curMonth - 1);
		// Month and day wheels are 1-based in value but 0-based in index, hence the -1 on both.
		dayWheel.setCurrentItem(curDay - 1);
		Button confirmBtn = (Button) view.findViewById(R.id.btn_ensure);
		// status tells the confirm listener which field the picker belongs to: onClick passes 1
		// for the start date and 2 for the end date.
		confirmBtn.setOnClickListener(new AssessDialogClickListener(this,status));

		Button cancelBtn = (Button) view.findViewById(R.id.btn_cancel);
		cancelBtn.setOnClickListener(new DismissDialogListener(this));

		return view;

	}

	private void showPopupView(View view) {
		Log.v(TAG, "dev1>>>>");
		// Any popup still open is dismissed and cleared first, so only one popup is held in
		// popupWindow at a time.
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
		}
		Display manager = getWindowManager().getDefaultDisplay();
		int width = manager.getWidth();

		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		runOnUiThread(new PopupShowRunnable(this));

		popupWindow.setFocusable(true);
		popupWindow.setWidth(width * 4 / 5);
		popupWindow
				.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.dialog_live_bg));
		popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
		popupWindow.setOnDismissListener(new AssessDismissListener(this));
	}

	@SuppressLint("SimpleDateFormat")
	public String compareDates(String startDate, String endDate) {
		// Returns "no" when either text is empty, otherwise "-1" if start is after end, "1" if
		// before and "0" if equal; e.g. start one day after end gives "-1", which onClick rejects
		// with exam_data_error.
		if (startDate.length() == 0 || endDate.length() == 0) {
			return "no";
		}

		Date startDateD = null;
		Date endDateD = null;

		try {
			startDateD = new SimpleDateFormat("yyyy-MM-dd").parse(startDate);
			endDateD = new SimpleDateFormat("yyyy-MM-dd").parse(endDate);

		} catch (ParseException e) {
			e.printStackTrace();
		}
		String result = null;

		if (startDateD.after(endDateD)) {
			result = "-1";
		} else if (startDateD.before(endDateD)) {
			result = "1";
		} else if (startDateD.equals(endDateD)) {
			result = "0";
		}
		return result;
	}

	/**
	 * Binds the form views and routes clicks on the date views, select view, confirm view and
	 * submit button to onClick; onCreate calls it before it writes to startDateView and
	 * endDateView.
	 */
	public void onNotify() {

		titleView = (TextView) findViewById(R.id.title);
		contentEdit = (EditText) findViewById(R.id.common_exam_content);
		startDateView = (TextView) findViewById(R.id.common_assess_start_date);
		endDateView = (TextView) findViewById(R.id.common_assess_end_date);
		timeView = (TextView) findViewById(R.id.common_assess_time);
		selectView = (TextView) findViewById(R.id.common_assess_select);
		confirmView = (TextView) findViewById(R.id.common_assess_confirm);


		submitButton = (Button) findViewById(R.id.common_exam_submit);
		targetLayout = (RelativeLayout) findViewById(R.id.common_assess_target_layout);
		startDateView.setOnClickListener(this);
		endDateView.setOnClickListener(this);
		selectView.setOnClickListener(this);
		confirmView.setOnClickListener(this);
		submitButton.setOnClickListener(this);

	}

	public void showDatePicker(int status, String text) {

		// The picker opens only for non-empty text; onClick always passes "test", so taps on the
		// date fields always open it.
		if (!TextUtils.isEmpty(text)) {
			Log.v(TAG, "dev2>>>>datePicker");
			View view = createDatePickerView(status);
			showPopupView(view);
		}

	}

	public void back(View v) {
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_assess_start_date:
			showDatePicker(1, "test");
			break;

		case R.id.common_assess_end_date:
			showDatePicker(2, "test");
			break;

		case R.id.common_assess_select:

			// options is filled elsewhere; while it is still empty the popup is not built and a
			// load-failure toast is shown instead.
			if (!options.isEmpty()) {
				View view = buildChoiceView(options,
						selectView.getText().toString(), selectView);
				showPopup(view);
			} else {
				ToastUtils.showLongToast(this,
						getString(R.string.load_assess_target_fail));
			}
			break;

		case R.id.common_assess_confirm:
			 // The confirm and submit branches match except for the status they pass (0 here, 1
			 // below); any compareDates result other than "-1", including "no", goes on to the
			 // field checks.
			 contentText = contentEdit.getText().toString();
			 timeText = timeView.getText().toString();
			 String isOK =compareDates(startDate, endDate);
			 if(!isOK.equals("-1")) {
				 if (isKnowledgePoint) {
					 // The knowledge-point path needs only content and both dates, while the other
					 // path at 437 also requires timeText and category.
					 if (contentText != null && startDate!= null && endDate!=null) {
						 submitAssessmentTemplate(contentText,timeText,allowMultiple, startDate
								 ,endDate, false,0);
					 } else {
						  ToastUtils.showLongToast(this, getString(R.string.exam_add_param_not_null));
					 }
				 } else {
					 if (contentText != null && timeText != null && startDate!= null && endDate!= null && category != null) {
						 submitAssessment(contentText,timeText,category, startDate,endDate,allowMultiple, 0);
					 } else {
						 ToastUtils.showLongToast(this, getString(R.string.exam_add_param_not_null));
					 }
				 }
			 } else {
				 ToastUtils.showLongToast(this, getString(R.string.exam_data_error));
			 }

			break;

		case R.id.common_exam_submit:
			 contentText = contentEdit.getText().toString();
			 timeText = timeView.getText().toString();
			 String isOK2 =compareDates(startDate, endDate);

			 if(!isOK2.equals("-1")) {
				 if (isKnowledgePoint) {
					 if (contentText != null && startDate!= null && endDate!=null) {
						 submitAssessmentTemplate(contentText,timeText,allowMultiple,
								 startDate, endDate, false,1);
					 } else {
						 ToastUtils.showLongToast(this,
								 getString(R.string.exam_add_param_not_null));
					 }
				 } else {

					 if (contentText != null && timeText != null && startDate!= null && endDate!= null && category != null) {
						 submitAssessment(contentText,timeText,category, startDate,endDate,allowMultiple, 1);
					 } else {
						 ToastUtils.showLongToast(this, getString(R.string.exam_add_param_not_null));
					 }
				 }
			 } else {
				 ToastUtils.showLongToast(this, getString(R.string.exam_data_error));
			 }

			break;
		}
	}

	@SuppressLint("InflateParams")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_activity_exam);
		TitleBarUtils.setupTitleBar(this);

		// A loading dialog is shown right away; in the knowledge-point branch it is dismissed at
		// 516 because no templates are requested.
		LoadingDialog.with((Activity) this).show(3);
		Intent intent = getIntent();

		assessTarget = intent.getStringExtra("assessTarget");

		onNotify();

		// The comparison uses the enum constant's toString, so the extra must carry exactly that
		// text.
		if (assessTarget != null
				&& assessTarget.equals(StudentAssessTarget.知识点.toString())) {
			targetLayout.setVisibility(View.GONE);
			isKnowledgePoint = true;
		}

		// Both dates start as today in dashed form, so compareDates returns "0" until the user
		// changes them.
		startDateView.setText(formatNow(1));
    	endDateView.setText(formatNow(1));
    	startDate = startDateView.getText().toString();
    	endDate = endDateView.getText().toString();
    	// These lists and the map must exist before onClick can read options, which is why they
    	// are created before any template loading.
    	options = new ArrayList();
		records = new ArrayList();
		extras = new HashMap();
		titleView.setText(getString(R.string.build_assess));
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		gridItems = new ArrayList();
		gridView = (GridView) findViewById(R.id.add_assess_templates);

		LogUtils.logInfo(TAG,"dev1-ischepoint:" + isKnowledgePoint);
		if(!isKnowledgePoint) {
			loadTemplates(gridView);
		} else {
			LoadingDialog.with((Activity) this).dismiss();
		}

		gridAdapter = new PointListAdapter(this, gridItems,
				R.layout.common_count_view_item, new String[]{"text"},
				new int[]{
						R.id.common_count_item_text,});
		// The grid adapter is tied to the content field and given today's date in dotted form.
		gridAdapter.bindTarget(contentEdit, formatNow(0));
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new AddAssessItemClickListener(this));
		startDateView.setText(formatNow(1));
		endDateView.setText(formatNow(1));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		// The action_key item is consumed here by returning true; any other item goes to the base
		// class.
		return menuItem.getItemId() == R.id.action_key ? true : super
				.onOptionsItemSelected(menuItem);
	}
}
