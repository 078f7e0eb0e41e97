/*
 * Bridges JavaScript in a WebView to native screens and picker dialogs. Pages call the
 * @JavascriptInterface methods, which WebView runs off the UI thread, so these methods start
 * activities directly or post UI work through activity.runOnUiThread. Each picker builder inflates
 * a layout, stores its wheels in this object's fields and attaches confirm and cancel listeners.
 * Those listeners read the wheels and the shared popup back through their owner reference.
 * showPopup dismisses any earlier popup before it creates a new one, so building a new picker
 * replaces the wheels and the popup that a pending confirm would read.
 */
package com.obtetor.applib.boyuyunmanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.R;
import com.obtetor.chatui.ServerUrls;
import com.obtetor.chatui.adapter.SelectedStringAdapter;
import com.obtetor.chatui.activity.ApproveActivity;
import com.obtetor.chatui.activity.ApproverListActivity;
import com.obtetor.chatui.activity.AttachmentPreview;
import com.obtetor.chatui.activity.SelectPictureActivity;
import com.obtetor.chatui.activity.ShowWebImageActivity;
import com.obtetor.chatui.widget.datePicker.NumericWheelAdapter;
import com.obtetor.chatui.widget.datePicker.OnWheelScrollListener;
import com.obtetor.chatui.widget.datePicker.WheelView;
import com.obtetor.chatui.widget.view.LoadingDialog2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CommonJsToJava {
    static final String TAG = CommonJsToJava.class.getSimpleName();
    /**
     * Used by the three picker builders and someSpinner to inflate their layouts.
     */
    private LayoutInflater inflater = null;
    Activity activity;
    WebView webView;
    RelativeLayout rootLayout;
    /**
     * Wheels of the most recently built picker. Each builder overwrites them, and confirm
     * listeners read them only when pressed, so they must still belong to the visible dialog at
     * that moment.
     */
    WheelView yearWheel;
    WheelView monthWheel;
    WheelView dayWheel;
    WheelView hourWheel;
    WheelView minuteWheel;
    LoadingDialog2 customDialog;

    /**
     * The popup now on screen, assigned only by showPopup. Cancel and confirm listeners dismiss it
     * through their owner reference.
     */
    PopupWindow popup;

    /**
     * Added as a scrolling listener to the year and month wheels of both date pickers.
     */
    OnWheelScrollListener dateChangeListener = new WheelScrollListener(this);

    public CommonJsToJava(Context context, LayoutInflater inflater, WebView webView) {
        // The context is cast here, so it must be an Activity or the cast throws
        // ClassCastException.
        this.activity = (Activity) context;
        this.inflater = inflater;
        this.webView = webView;
    }

    /**
     * Same as the other constructor, and also keeps rootLayout.
     */
    public CommonJsToJava(Context context, LayoutInflater inflater, WebView webView, RelativeLayout rootLayout) {
        this.activity = (Activity) context;
        this.inflater = inflater;
        this.webView = webView;
        this.rootLayout = rootLayout;
    }

    @JavascriptInterface
    public String getMessage() {
        return "hello world";
    }

    @JavascriptInterface
    public void attachmentPreview(String linkAttrid) {
        Intent intent = new Intent();
        intent.setClass(activity, AttachmentPreview.class);
        String link;
        // Chooses the host by Settings' net model flag. The id is appended with no separator
        // added, so it must carry whatever path follows the host.
        if (Settings.getInstance().isNetModel()) {
            link = ServerUrls.webHost + linkAttrid;
        } else {
            link = ServerUrls.devHost + linkAttrid;
        }
        intent.putExtra("linkUrl", link);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void closeAdd() {
        activity.runOnUiThread(new HideViewTask(this));
    }

    @JavascriptInterface
    public void dateAndTimePicker(int line, String fieldName) {
        // A null or empty field name shows nothing. The line and fieldName go to the confirm
        // listener that getDateAndTime wires up.
        if (!TextUtils.isEmpty(fieldName)) {
            View view = getDateAndTime(line, fieldName);
            // The view is built on the calling thread, and only its display is posted to the UI
            // thread.
            activity.runOnUiThread(new ShowPopupTask(this, view));
        }
    }

    @JavascriptInterface
    public void datePicker(int line, String fieldName) {
        if (!TextUtils.isEmpty(fieldName)) {
            Log.v(TAG, "app>>>>datePicker");
            activity.runOnUiThread(new ShowPopupTask(this, buildDatePicker(line, fieldName)));
        }
    }

    @JavascriptInterface
    public void disPeogressDialog() {
        activity.runOnUiThread(new DismissLoadingTask(this));
    }

    @JavascriptInterface
    public void showAdd() {
        activity.runOnUiThread(new ShowViewTask(this));
    }


    @JavascriptInterface
    public void openImage(String images, int index) {
        Intent intent = new Intent();
        intent.putExtra("image_urls", images);
        intent.putExtra("position", index);
        intent.setClass(activity, ShowWebImageActivity.class);
        activity.startActivity(intent);

    }

    @JavascriptInterface
    public void selectPic(String divId) {
        // A null or empty divId starts nothing.
        if (!TextUtils.isEmpty(divId)) {
            Intent intent = new Intent();
            // At most 6 pictures. The result returns to the activity under REQUEST_FILE_PICK.
            intent.putExtra("intent_max_num", 6);
            intent.putExtra("divId", divId);
            intent.setClass(activity, SelectPictureActivity.class);
            activity.startActivityForResult(intent, ApproveActivity.REQUEST_FILE_PICK);// 可以传divId
        }
    }

    @JavascriptInterface
    public void selectApprover() {
        Intent intent = new Intent();
        intent.setClass(activity, ApproverListActivity.class);
        // The chosen approver returns to the activity under REQUEST_TEACHER.
        activity.startActivityForResult(intent, ApproveActivity.REQUEST_TEACHER);
    }

    @JavascriptInterface
    public void timePicker(int line, String fieldName) {
        if (!TextUtils.isEmpty(fieldName)) {
            View view = buildTimePicker(line, fieldName);
            activity.runOnUiThread(new ShowPopupTask(this, view));
        }
    }

    /**
     * Builds the hour and minute picker set to now: the hour comes from android.text.format.Time
     * and the minute from Calendar. Both adapters start at 0, so each item index equals its value;
     * at 14:05 the wheels are set to items 14 and 5. Confirm goes to DateTimeConfirmListener,
     * which reads hourWheel and minuteWheel later, and cancel goes to CancelClickListener.
     */
    private View buildTimePicker(final int line, final String fieldName) {
        Calendar c = Calendar.getInstance();
        View vv = inflater.inflate(R.layout.dialog_multi_dimen_time, null);
        hourWheel = (WheelView) vv.findViewById(com.obtetor.chatui.R.id.hour);
        hourWheel.setAdapter(new NumericWheelAdapter(0, 23));
        hourWheel.setCyclic(true);
        minuteWheel = (WheelView) vv.findViewById(com.obtetor.chatui.R.id.min);
        minuteWheel.setAdapter(new NumericWheelAdapter(0, 59));
        minuteWheel.setCyclic(true);
        Time t = new Time();
        t.setToNow(); // 取得系统时间
        int year = t.year;
        int month = t.month;
        int day = t.monthDay;
        int hour = t.hour; // 0-23
        int minute = t.minute;
        int second = t.second;

        int min = c.get(Calendar.MINUTE);
        hourWheel.setCurrentItem(hour);
        minuteWheel.setCurrentItem(min);
        Button btnConfirm = (Button) vv.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new DateTimeConfirmListener(this, line, fieldName));
        Button btnCancel = (Button) vv.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new CancelClickListener(this));
        return vv;
    }

    /**
     * Replaces any current popup with one holding vv, centered, with a width of 4/5 of the
     * display; a 1080 px display gives 864. The -1 and -2 passed to the constructor are
     * MATCH_PARENT and WRAP_CONTENT, and setWidth then overrides the width. DimWindowTask is
     * posted to the UI thread before the popup is shown, and PopupDismissListener runs when the
     * popup closes.
     */
    void showPopup(View vv) {
        Log.v(TAG, "app>>>>");
        // Dismissing the old popup first leaves at most one popup from this object on screen.
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        popup = new PopupWindow(vv, -1, -2);
        activity.runOnUiThread(new DimWindowTask(this));
        // Focusable, so the popup takes touch and key input while it is shown.
        popup.setFocusable(true);
        popup.setWidth(width * 4 / 5);
        popup.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.dialog_full_bg));
        popup.showAtLocation(vv, Gravity.CENTER, 0, 0);
        // 设置PopupWindow退出监听
        popup.setOnDismissListener(new PopupDismissListener(this));
    }

    /**
     * Builds a year, month and day picker set to today. Year items run from 2000 to ten years past
     * the current year, and the index is year - 2000; a current year of 2025 gives items
     * 2000..2035 and index 25. Calendar months are 0-based, so month is shifted to 1..12 and back
     * to an index; the 15th of March sets month index 2 and day index 14. Confirm goes to
     * DatePickerConfirmListener and cancel goes to DismissDialogListener.
     */
    private View buildDatePicker(final int line, final String fieldName) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DATE);
        View view = inflater.inflate(R.layout.dialog_multi_dimen_date, null);
        yearWheel = (WheelView) view.findViewById(R.id.year);
        yearWheel.setAdapter(new NumericWheelAdapter(2000, year + 10));
        yearWheel.setCyclic(true);
        yearWheel.addScrollingListener(dateChangeListener);
        monthWheel = (WheelView) view.findViewById(R.id.month);
        monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
        monthWheel.setCyclic(true);
        monthWheel.addScrollingListener(dateChangeListener);
        dayWheel = (WheelView) view.findViewById(R.id.day);
        // Must come after dayWheel is found, since updateDayWheel sets the adapter on that field.
        // Filling the wheel for the current month before setCurrentItem keeps day - 1 inside its
        // range.
        updateDayWheel(year, month);
        dayWheel.setCyclic(true);
        yearWheel.setCurrentItem(year - 2000);
        monthWheel.setCurrentItem(month - 1);
        dayWheel.setCurrentItem(day - 1);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new DatePickerConfirmListener(this, line, fieldName));
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new DismissDialogListener(this));
        return view;
    }

    /**
     * Puts the date wheels of buildDatePicker and the hour and minute wheels of buildTimePicker in
     * one layout, all set to now, and wires TimePickerConfirmListener and CancelDialogListener. It
     * overwrites all five wheel fields.
     */
    public View getDateAndTime(int line, String fieldName) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DATE);
        View vv = inflater.inflate(R.layout.dialog_multi_time, null);
        yearWheel = (WheelView) vv.findViewById(R.id.year);
        yearWheel.setAdapter(new NumericWheelAdapter(2000, year + 10));
        yearWheel.setCyclic(true);
        yearWheel.addScrollingListener(dateChangeListener);
        monthWheel = (WheelView) vv.findViewById(R.id.month);
        monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
        monthWheel.setCyclic(true);
        monthWheel.addScrollingListener(dateChangeListener);
        dayWheel = (WheelView) vv.findViewById(R.id.day);
        updateDayWheel(year, month);
        dayWheel.setCyclic(true);
        yearWheel.setCurrentItem(year - 2000);
        monthWheel.setCurrentItem(month - 1);
        dayWheel.setCurrentItem(day - 1);
        hourWheel = (WheelView) vv.findViewById(com.obtetor.chatui.R.id.hour);
        hourWheel.setAdapter(new NumericWheelAdapter(0, 23));
        hourWheel.setCyclic(true);
        minuteWheel = (WheelView) vv.findViewById(com.obtetor.chatui.R.id.min);
        minuteWheel.setAdapter(new NumericWheelAdapter(0, 59));
        minuteWheel.setCyclic(true);
        Time t = new Time();
        t.setToNow(); // 取得系统时间
        int y = t.year;
        int m = t.month;
        int d = t.monthDay;
        int h = t.hour; // 0-23
        int mi = t.minute;
        int s = t.second;

        int min = c.get(Calendar.MINUTE);
        int amPm = c.get(Calendar.AM_PM);
        hourWheel.setCurrentItem(h);
        minuteWheel.setCurrentItem(min);
        Button btnConfirm = (Button) vv.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new TimePickerConfirmListener(this, line, fieldName));
        Button btnCancel = (Button) vv.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new CancelDialogListener(this));
        return vv;
    }

    /**
     * Returns 31 for the listed months and 30 for the rest. For February it returns 29 when year %
     * 4 is 0 and 28 otherwise: (2024, 2) gives 29 and (2023, 2) gives 28. Any month number outside
     * 1..12 falls to the default and gets 30.
     */
    private int daysInMonth(int year, int month) {
        switch (month) {
            case 1: //this is for Jan
            case 3: //this is for Mar
            case 5: //this is for May
            case 7: //this is for July
            case 8: //this is for Auguest
            case 10: //this is for Oct
            case 12://this is for Dec
                return 31;
            case 2://this is for february. department on leap year
                boolean flag = false;
                switch (year % 4) {
                    case 0:
                        flag = true;
                        break;
                    default:
                        flag = false;
                        break;
                }
                return flag ? 29 : 28;
            default:
                return 30; //for ret of months
        }
    }

    /**
     * Refills dayWheel with 1..n days formatted as two digits; month 4 gives 01..30. It takes real
     * year and month values, not wheel indexes, and dayWheel must already be set.
     */
    void updateDayWheel(int year, int month) {
        dayWheel.setAdapter(new NumericWheelAdapter(1, daysInMonth(year, month), "%02d"));
    }

    @JavascriptInterface
    public void showCustomProDialog(String divId) {
        activity.runOnUiThread(new ShowLoadingTask(this, divId));
    }

    @JavascriptInterface
    public void showPeogressDialog() {
        activity.runOnUiThread(new ShowPreviewLoadingTask(this));
    }

    /**
     * Shows a single-choice list built from a comma-separated value. A null or empty value or
     * fieldName shows nothing. String.split drops trailing empty strings, so "a,b" gives two items
     * but "," gives none, and the length check then skips the popup. fieldName becomes the domId
     * passed to the item click listener.
     */
    @JavascriptInterface
    public void spinner(String value, String fieldName, String selectValue) {
        if (!TextUtils.isEmpty(value)) {
            if (!TextUtils.isEmpty(fieldName)) {
                String[] values = value.split(",");
                List<String> datas = new ArrayList<String>();
                if (values.length > 0) {
                    for (int i = 0; i < values.length; i++) {
                        datas.add(values[i]);
                    }
                    View vv = someSpinner(fieldName, datas, selectValue);
                    activity.runOnUiThread(new ShowPopupTask(this, vv));
                }
            }
        }
    }

    /**
     * Selects the last item equal to selectValue: [a, b, a] with "a" gives 2. No match, or an
     * empty selectValue, keeps position 0. The adapter gets the list and the position, and
     * SpinnerItemClickListener gets the adapter and domId.
     */
    public View someSpinner(String domId, List<String> datas, String selectValue) {
        int selectPosition = 0;
        if (!TextUtils.isEmpty(selectValue)) {
            for (int i = 0; i < datas.size(); i++) {
                if (selectValue.equals(datas.get(i))) {
                    selectPosition = i;
                }
            }
        }
        View view = inflater.inflate(R.layout.dialog_multimenu, null);
        ListView menuListView = (ListView) view.findViewById(R.id.slide_list);
        menuListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        SelectedStringAdapter adapter = new SelectedStringAdapter(activity, datas, selectPosition);
        menuListView.setAdapter(adapter);
        menuListView.setItemsCanFocus(true);
        menuListView.setOnItemClickListener(new SpinnerItemClickListener(this, adapter, domId));
        return view;
    }
}
