/*
 * Dialog-style activity without a title bar that shows the update log passed in the "updateLog"
 * extra; confirm and cancel taps are handled by UpdateDialogDownloadListener and
 * UpdateDialogCloseListener, each given this activity.
 */
package com.obtetor.chatui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obtetor.chatui.R;

public class UpdateDialogActivity extends Activity {
    private Button confirmButton;
    private Button cancelButton;
    private TextView logView;
    private CheckBox remindCheckBox;
    private String updateLog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update_layout);
        // getExtras() returns null when the activity was started without extras, so the caller
        // must always supply "updateLog".
        updateLog = getIntent().getExtras().getString("updateLog");
        logView = (TextView) findViewById(R.id.tv_update_log);
        logView.setText(updateLog);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        remindCheckBox = (CheckBox) findViewById(R.id.cb_remind);
        confirmButton.setOnClickListener(new UpdateDialogDownloadListener(this));
        cancelButton.setOnClickListener(new UpdateDialogCloseListener(this));
    }

}
