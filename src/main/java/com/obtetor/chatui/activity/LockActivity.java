/*
 * Keeps the app behind a pattern lock until the user draws the stored pattern. The stored pattern
 * string comes from the app model and is turned into a list of cells; with no stored pattern the
 * screen closes at once. Each finished drawing is compared with it. A match closes the screen, and
 * anything else marks the drawing wrong, shows the tip and clears it. The back key is swallowed,
 * and logout signs out through the chat helper with a LogoutCallback bound to this activity.
 */
package com.obtetor.chatui.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtetor.applib.SystemBarTint;
import com.obtetor.applib.parser.AppUtils;
import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.UserDisplayUtils;

import java.util.List;

public class LockActivity extends Activity implements OnPatternListener {
    private LockPatternView patternView;

    private ImageView iconView;
    private TextView titleText;
    private TextView messageText;
    private TextView tipText;

    private List pattern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String patternString = com.obtetor.applib.chat.ChatHelper.getInstance().getAppModel().getLockPattern();
        if (patternString == null) {
            finish();
            // The return keeps the layout from being set up after finish.
            return;
        }
        pattern = LockPatternView.stringToPattern(patternString);

        setContentView(R.layout.activity_lock);
        // Full-screen mode is applied only on API level 19 and above.
        if (Build.VERSION.SDK_INT >= 19) {
            AppUtils.setFullScreen(this, true);
        }
        SystemBarTint tintManager = new SystemBarTint(this);
        tintManager.setTintVisible(true);
        tintManager.setTintResource(R.color.netease_mpay__white_transparent);

        patternView = (LockPatternView) findViewById(R.id.pattern_view);
        iconView = (ImageView) findViewById(R.id.icon_view);
        titleText = (TextView) findViewById(R.id.title_text);
        messageText = (TextView) findViewById(R.id.message_text);
        tipText = (TextView) findViewById(R.id.tip_text);

        UserDisplayUtils.setCurrentUserNick(titleText);
        UserDisplayUtils.loadCurrentUserAvatar(this, iconView);

        patternView.setOnPatternListener(this);
        tipText.setOnClickListener(new LockTipClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes Back, so the lock cannot be left without drawing the
            // pattern.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPatternStart() {
        Log.d("LockActivity", "onPatternStart");
    }

    @Override
    public void onPatternCleared() {
        Log.d("LockActivity", "onPatternCleared");
    }

    @Override
    public void onPatternCellAdded(List pattern) {
        Log.d("LockActivity", "onPatternCellAdded");
    }

    @Override
    public void onPatternDetected(List pattern) {
        Log.d("LockActivity", "onPatternDetected");
        // List.equals matches only the same cells in the same order.
        if (pattern.equals(this.pattern))
            finish();
        else {
            patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
            tipText.setVisibility(View.VISIBLE);
            patternView.clearPattern();
        }
    }

    void logout() {
        com.obtetor.chatui.ChatHelper.getInstance().logout(true, new LogoutCallback(this));
    }
}
