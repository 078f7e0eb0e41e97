/*
 * A test that reaches the data-update screen through the explore tab and the assessment tiles. It
 * triggers the dormitory update and then the student update, each time waiting for its success
 * toast. After each update it checks what ChatDatabaseDao now stores for that type. The updates
 * complete asynchronously, so await polls the latest toast text.
 */
package com.obtetor.chatui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.obtetor.chatui.R;
import com.obtetor.chatui.database.ChatDatabaseDao;
import com.obtetor.chatui.domain.UserProfile;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A teacher's data update (assessment tile, 数据更新) reloads the stored dormitories and students from the school. */
@RunWith(RobolectricTestRunner.class)
public class DataUpdateTest {

    /**
     * Fails with the expected toast as its message if that text never becomes the latest toast.
     */
    private static void await(final String toast) throws Exception {
        assertTrue(toast, SignIn.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void updatingReloadsTheDormsAndStudentsFromTheSchool() throws Exception {
        MainActivity main = SignIn.as("zhanglaoshi").get();
        // Opens the explore tab; idle lets it attach before its tile is clicked by raw view id.
        main.findViewById(R.id.btn_search).performClick();
        SignIn.idle();
        main.findViewById(2131624509).performClick();
        AssessActivitys assess = Robolectric.buildActivity(AssessActivitys.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        RecyclerView tiles = (RecyclerView) assess.findViewById(R.id.recycler);
        tiles.findViewHolderForAdapterPosition(5).itemView.performClick(); // 数据更新, the fifth tile
        UpdateDataManageActivity update = Robolectric.buildActivity(UpdateDataManageActivity.class,
                shadowOf(assess).getNextStartedActivity()).setup().get();

        update.findViewById(R.id.btn_update_dorm).performClick();
        await("宿舍数据更新成功");
        // Exactly one dormitory is stored after the update, with building name 1号楼.
        Map dorms = ChatDatabaseDao.getInstance().getAssessModesByType("dorm");
        assertEquals(1, dorms.size());
        assertEquals("1号楼", ((UserProfile) dorms.values().iterator().next()).getGrandName());

        update.findViewById(R.id.btn_update_student).performClick();
        await("学生数据更新成功");
        Map students = ChatDatabaseDao.getInstance().getAssessModesByType("student");
        // At least three students; the map's text is the failure message.
        assertTrue(students.toString(), students.size() >= 3);
    }
}
