package com.obtetor.chatui.activity;

import com.obtetor.chatui.widget.datePicker.OnWheelScrollListener;
import com.obtetor.chatui.widget.datePicker.WheelView;

class DatePickerChangedListener implements OnWheelScrollListener {

    final AddAssessActivity activity;

    DatePickerChangedListener(AddAssessActivity activity)
    {
        this.activity = activity;
    }
    public void onScrollingStarted(WheelView wheel) {

    }

    public void onScrollingFinished(WheelView wheel) {
        // Wheel indexes start at zero. Year item 0 is 2000, so item 5 gives 2005, and month item 0
        // is month 1.
        int n_year = activity.yearWheel.getCurrentItem() + 2000;//年
        int n_month = activity.monthWheel.getCurrentItem() + 1;//月
        activity.updateDayAdapter(n_year, n_month);
    }
}
