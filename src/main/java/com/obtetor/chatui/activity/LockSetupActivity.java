/*
 * Walks the user through choosing a lock pattern in four steps tracked by step: draw a first
 * pattern, confirm or redraw it, draw it again, then see whether the two match. onPatternDetected
 * picks the next step by whether firstPattern is set. updateUi sets the button labels, button
 * enablement and pattern input for the current step. The right button at step 4, after a match,
 * saves the first pattern as a string in the app model and turns the lock on. The left button at
 * steps 1, 3 and 4 turns the lock off and closes the screen.
 */
package com.obtetor.chatui.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obtetor.applib.SystemBarTint;
import com.obtetor.applib.parser.AppUtils;
import com.obtetor.chatui.R;

import java.util.ArrayList;
import java.util.List;

public class LockSetupActivity extends Activity implements View.OnClickListener, OnPatternListener {
    LockPatternView patternView;

    private Button leftButton;
    private Button rightButton;
    private ImageView iconView;
    private TextView messageText;
    private Button skipButton;

    /**
     * Step 1 is the first drawing, 2 means the first drawing is accepted, 3 is the second drawing
     * and 4 shows the comparison.
     */
    private int step;
    /**
     * Null until a first pattern of at least 4 cells is drawn. onPatternDetected uses null to tell
     * the first drawing from the second.
     */
    List firstPattern;
    boolean patternsMatch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lock_setup);
        if (Build.VERSION.SDK_INT >= 19) {
            AppUtils.setFullScreen(this, true);
        }
        SystemBarTint tintManager = new SystemBarTint(this);
        tintManager.setTintVisible(true);
        tintManager.setTintResource(R.color.netease_mpay__white_transparent);

        patternView = (LockPatternView) findViewById(R.id.pattern_view);
        patternView.setOnPatternListener(this);

        leftButton = (Button) findViewById(R.id.left_button);
        rightButton = (Button) findViewById(R.id.right_button);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        iconView = (ImageView) findViewById(R.id.setup_icon_view);
        messageText = (TextView) findViewById(R.id.setup_message_text);
        skipButton = (Button) findViewById(R.id.skip_button);
        skipButton.setOnClickListener(new LockSetupSkipClickListener(this));

        step = 1;
        updateUi();
    }

    private void updateUi() {
        switch (step) {
            case 1:
                leftButton.setText(R.string.back);
                rightButton.setText("");
                rightButton.setEnabled(false);
                // Clearing both lets the next drawing count as a first pattern again after Retry.
                firstPattern = null;
                patternsMatch = false;
                patternView.clearPattern();
                patternView.enableInput();
                break;
            case 2:
                leftButton.setText(R.string.retry);
                rightButton.setText(R.string.next);
                rightButton.setEnabled(true);
                // Input is off at step 2, so nothing new can be drawn before Next or Retry.
                patternView.disableInput();
                break;
            case 3:
                leftButton.setText(R.string.back);
                rightButton.setText("");
                rightButton.setEnabled(false);
                iconView.setBackgroundResource(R.mipmap.ic_launcher);
                messageText.setText(R.string.lock_setup_message2);
                patternView.clearPattern();
                patternView.enableInput();
                break;
            case 4:
                leftButton.setText(R.string.back);
                if (patternsMatch) {
                    rightButton.setText(R.string.okay);
                    rightButton.setEnabled(true);
                    patternView.disableInput();
                } else {
                    rightButton.setText("");
                    patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                    patternView.enableInput();
                    rightButton.setEnabled(false);
                }
                break;
        }
    }

    @Override
    public void onPatternStart() {
        Log.d("LockSetupActivity", "onPatternStart");
    }

    @Override
    public void onPatternCleared() {
        Log.d("LockSetupActivity", "onPatternCleared");
    }

    @Override
    public void onPatternCellAdded(List pattern) {
        Log.d("LockSetupActivity", "onPatternCellAdded");
    }

    @Override
    public void onPatternDetected(List pattern) {
        Log.d("LockSetupActivity", "onPatternDetected");
        // Patterns under 4 cells are rejected without changing step or firstPattern. For example,
        // 3 cells drawn at step 1 show the toast and wrong mode, and step stays 1.
        if (pattern.size() < 4) {
            Toast.makeText(this, R.string.lock_setup_too_short, Toast.LENGTH_LONG).show();
            patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        } else if (firstPattern == null) {
            // Copies the list, so the kept first pattern is not the view's own list object.
            firstPattern = new ArrayList(pattern);
            Log.d("LockSetupActivity", "choosePattern size = " + firstPattern.size());
            step = 2;
            updateUi();
        } else {
            Log.d("LockSetupActivity", "choosePattern size = " + firstPattern.size());
            Log.d("LockSetupActivity", "pattern size = " + pattern.size());
            if (firstPattern.equals(pattern)) {
                Log.d("LockSetupActivity", "pattern matched");
                patternsMatch = true;
            } else
                patternsMatch = false;
            step = 4;
            updateUi();
        }
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                // Leaving at steps 1, 3 or 4 turns the lock off, even at step 4 after a match.
                if (step == 1 || step == 3 || step == 4) {
                    com.obtetor.applib.chat.ChatHelper.getInstance().getAppModel().setLockEnabled(false);
                    finish();
                } else if (step == 2) {
                    step = 1;
                    updateUi();
                }
                break;
            case R.id.right_button:
                if (step == 2) {
                    step = 3;
                    updateUi();
                } else if (step == 4) {
                    // The right button is enabled at step 4 only after a match, so firstPattern is
                    // set and equal to the second drawing here.
                    com.obtetor.applib.chat.ChatHelper.getInstance().getAppModel().setLockPattern(
                            LockPatternView.patternToString(firstPattern));
                    com.obtetor.applib.chat.ChatHelper.getInstance().getAppModel().setLockEnabled(true);
                    finish();
                }
                break;
        }
    }
}
