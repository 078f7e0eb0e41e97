package com.obtetor.applib.view;

import android.view.View;

/**
 * Told which of a DialogFactory dialog's buttons was pressed.
 */
public interface ViewClickListener {
    void onViewClick(View v);
}
