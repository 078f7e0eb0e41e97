package com.obtetor.chatui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The code names resources by the first commit's numbers (R$id, R$style, R.java) and by bare
 * numbers; the linked table must hold each under that number. The app's own start plays no part
 * here, so a plain Application hosts the resources.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceTableTest {

    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void firstCommitNumbersNameTheirResources() throws Exception {
        // SearchFragment looks up 2131624505 (R$id.search_notice); ItemView opens style 2131361988.
        assertEquals("com.obtetor.chatui:id/search_notice", res.getResourceName(2131624505));
        assertEquals(2131624505, R.id.search_notice);
        assertEquals("com.obtetor.chatui:style/CustomDialog", res.getResourceName(2131361988));
        // the class screens set their cells white and black by R.java's colour numbers
        assertEquals(Color.WHITE, res.getColor(2131558585));
        assertEquals(Color.BLACK, res.getColor(2131558416));
        // ScanBarCode plays raw 2131099648: a sound file
        try (InputStream beep = res.openRawResource(2131099648)) {
            byte[] head = new byte[4];
            assertEquals(4, beep.read(head));
            assertEquals("RIFF", new String(head, "US-ASCII"));
        }
    }

    @Test
    public void bareNumbersHoldWhatTheirUsersRead() {
        // AddStudentAssessTargetActivity sets 2131231254 and SubmitResultCallback2 compares the
        // view's text with R.string.please_select: one string.
        assertEquals(res.getString(R.string.please_select), res.getString(2131231254));
        assertEquals("请选择", res.getString(2131231254));
        // the seat table pads its headers by dimens 2131168304 and 2131168307
        assertTrue(res.getDimensionPixelSize(2131168304) > 0);
        assertTrue(res.getDimensionPixelSize(2131168307) > 0);
        // SeatTableView, the refresh views and PhotoLoadTask decode these as bitmaps
        for (int id : new int[] {2130838020, 2130838021, 2130838022, 2130838023, 2130837982, 2130838037}) {
            assertNotNull(res.getResourceName(id), BitmapFactory.decodeResource(res, id));
        }
    }

    @Test
    public void progressBarAttributesKeepTheirIndexes() {
        // MaterialProgressBarSupport reads index 0 as the small size, 1 as the progress colour
        // and 2 as the circle background
        assertEquals(0, R.styleable.MaterialProgressBarSupport_circleSmall);
        assertEquals(1, R.styleable.MaterialProgressBarSupport_progressColor);
        assertEquals(2, R.styleable.MaterialProgressBarSupport_surfaceColor);
    }
}
