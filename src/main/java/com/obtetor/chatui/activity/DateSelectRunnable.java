/*
 * Runs the date picker's confirm step. It reads the three wheels into a string such as "2024-3-5"
 * (year item 24, month item 2, day item 4), normalizes it, and writes it to the start or end date
 * field and its view.
 */
package com.obtetor.chatui.activity;

class DateSelectRunnable implements Runnable {
    final AssessDialogClickListener picker;

    DateSelectRunnable(AssessDialogClickListener picker) {
        this.picker = picker;
    }

    public void run() {
        // wheels hold the year offset from 2000 and zero-based month and day
        String str = picker.activity.yearWheel.getCurrentItem() + 2000 + "-" + (picker.activity.monthWheel.getCurrentItem() + 1) + "-" + (picker.activity.dayWheel.getCurrentItem() + 1);
        // Any position other than 1 or 2 builds the string but stores nothing.
        if (picker.position == 1) {
            picker.activity.startDate = picker.activity.normalizeDate(str);
            picker.activity.startDateView.setText(picker.activity.startDate);
        } else if (picker.position == 2) {
            picker.activity.endDate = picker.activity.normalizeDate(str);
            picker.activity.endDateView.setText(picker.activity.endDate);
        }
    }
}
