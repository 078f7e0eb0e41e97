/*
 * Runs when the seat popup closes and restores full window opacity. It drops the popup reference
 * and, if seats were selected and the table exists, sets each selected seat to status 1 and
 * empties the selection. It then redraws the table, hides the selection tip and redraws the seat
 * headers.
 */
package com.obtetor.chatui.activity;

import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.obtetor.chatui.widget.seatTableView.model.SeatMo;

class SeatPopupDismissListener implements PopupWindow.OnDismissListener {
    final AddStudentAssessTargetActivity activity;

    SeatPopupDismissListener(AddStudentAssessTargetActivity activity) {
        this.activity = activity;
    }

    public void onDismiss() {
        WindowManager.LayoutParams attribs = activity.getWindow().getAttributes();
        attribs.alpha = 1.0F;
        activity.getWindow().setAttributes(attribs);
        activity.popupWindow = null;
        if (activity.selectedSeats != null && activity.seatTableView != null) {
            // reset the selected seats to their normal state
            for (int i = 0; i < activity.selectedSeats.size(); ++i) {
                ((SeatMo) activity.selectedSeats.get(i)).status = 1;
            }
            // Cleared after the loop, so every seat status is reset before the list is emptied.
            activity.selectedSeats.clear();
            activity.seatTableView.invalidate();
            activity.seatSelectedTipView.setVisibility(View.GONE);
            activity.drawSeatHeaders();
        }
    }
}
