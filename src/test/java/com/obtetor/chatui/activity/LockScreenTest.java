/*
 * Stores a four-cell pattern in the app model before each test, then feeds LockActivity's pattern
 * view hand-made touches through draw. The settings tests reuse draw for the lock setup.
 */
package com.obtetor.chatui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.obtetor.applib.chat.ChatHelper;
import com.obtetor.chatui.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The lock screen opens only for the stored pattern, drawn across the 3 x 3 grid of dots. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

    @Before
    public void storePattern() {
        // cells 0, 1, 2 (the top row), then 4 (the centre)
        ChatHelper.getInstance().getAppModel().setLockPattern("0124");
    }

    /** Draws through the given cells of a 300 x 300 grid, 100 px a cell. */
    static void draw(View grid, int... cells) {
        // Without this layout the view has no size in the test, and the touch points would miss
        // its cells.
        grid.layout(0, 0, 300, 300);
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Cell c sits in column c % 3 and row c / 3 and is touched at its centre: cell 4 gives
            // (150, 150), and cell 2 gives (250, 50).
            grid.dispatchTouchEvent(MotionEvent.obtain(time, time, action, cells[i] % 3 * 100 + 50, cells[i] / 3 * 100 + 50, 0));
        }
        int last = cells[cells.length - 1];
        // The up event at the last cell's centre ends the gesture, and every event shares one
        // timestamp.
        grid.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, last % 3 * 100 + 50, last / 3 * 100 + 50, 0));
    }

    @Test
    public void theStoredPatternUnlocks() {
        LockActivity lock = Robolectric.buildActivity(LockActivity.class).setup().get();
        draw(lock.findViewById(R.id.pattern_view), 0, 1, 2, 4);
        // A finishing activity is how the unlock shows here.
        assertTrue(lock.isFinishing());
    }

    @Test
    public void anotherPatternKeepsTheScreenLockedAndShowsTheTipThatLogsOut() throws Exception {
        LockActivity lock = Robolectric.buildActivity(LockActivity.class).setup().get();
        View screen = lock.getWindow().getDecorView();
        assertNotNull(SignIn.withText(screen, "请绘制解锁图案"));
        // the same cells in another order are another pattern
        draw(lock.findViewById(R.id.pattern_view), 4, 2, 1, 0);
        assertFalse(lock.isFinishing());
        SignIn.tap(screen, "图案错误。忘记图案？点此退出登录");
        assertEquals(LoginActivity.class.getName(), SignIn.nextScreen().getComponent().getClassName());
    }
}
