package com.obtetor.chatui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import com.obtetor.chatui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A teacher's knowledge checks, from the explore tab: in the practice activity 古诗背诵检查 the
 * point 静夜思 is checked as mastered by 王小明, and the next check of the activity shows him as
 * mastered (his box ticked); a finished activity (古诗默写检查) offers its records instead.
 */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeCheckTest {

    private static View student(ExpandableListView students, String name) {
        for (int i = 0; i < students.getChildCount(); i++) {
            View row = students.getChildAt(i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.account)).getText())) {
                return row;
            }
        }
        return null;
    }

    /** The teacher's practice activities, from the explore tab. */
    private static KnowledgePointsListActivity openList() throws Exception {
        MainActivity main = SignIn.as("zhanglaoshi").get();
        main.findViewById(R.id.btn_search).performClick();
        SignIn.idle();
        main.findViewById(R.id.search_knowledge_check).performClick();
        return SignIn.open(KnowledgePointsListActivity.class).get();
    }

    /** The row of the named practice activity, once the list arrived. */
    private static View activity(KnowledgePointsListActivity list, final String name) throws Exception {
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        assertTrue("the practice activities arrived", SignIn.waitFor(() -> row(rows, name) != null));
        return row(rows, name);
    }

    private static View row(RecyclerView rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = (TextView) rows.getChildAt(i).findViewById(R.id.name);
            if (title != null && name.contentEquals(title.getText())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    private static KnowledgeCheckActivity openCheck(final KnowledgePointsListActivity list) throws Exception {
        activity(list, "古诗背诵检查").findViewById(R.id.indicator).performClick(); // 检查
        final KnowledgeCheckActivity check = SignIn.open(KnowledgeCheckActivity.class).get();
        assertTrue("the students arrived", SignIn.waitFor(
                () -> student((ExpandableListView) check.findViewById(R.id.all_check_tree_point_list), "王小明") != null));
        return check;
    }

    @Test
    public void aStudentCheckedAsMasteringAPointShowsAsMasteredNextTime() throws Exception {
        KnowledgePointsListActivity list = openList();
        final KnowledgeCheckActivity check = openCheck(list);

        // the subject 语文, then its knowledge points, and 静夜思 among them
        GridView subjects = (GridView) check.findViewById(R.id.point_selection_grid);
        subjects.performItemClick(subjects.getChildAt(0), 0, 0);
        check.findViewById(R.id.point_header_layout).performClick();
        assertTrue("the points are shown", SignIn.waitFor(() -> check.treeListView != null && check.treeListView.getChildCount() > 0));
        for (int i = 0; i < SignIn.laidOut(check.treeListView).getChildCount(); i++) {
            View point = check.treeListView.getChildAt(i);
            if ("静夜思".contentEquals(((TextView) point.findViewById(R.id.txt_point_name)).getText())) {
                check.treeListView.performItemClick(point, i, i);
            }
        }
        SignIn.idle();
        ExpandableListView students = (ExpandableListView) check.findViewById(R.id.all_check_tree_point_list);
        assertFalse("not mastered yet", ((CheckBox) student(students, "王小明").findViewById(R.id.check_box)).isChecked());
        student(students, "王小明").findViewById(R.id.check_box).performClick();
        check.findViewById(R.id.save_btn).performClick();
        assertTrue("submitted", SignIn.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));

        KnowledgeCheckActivity again = openCheck(list);
        students = (ExpandableListView) again.findViewById(R.id.all_check_tree_point_list);
        assertTrue(((CheckBox) student(students, "王小明").findViewById(R.id.check_box)).isChecked());
    }

    @Test
    public void aFinishedCheckOffersItsRecordsOfWhoMasteredWhat() throws Exception {
        View finished = activity(openList(), "古诗默写检查");
        assertEquals(View.INVISIBLE, finished.findViewById(R.id.indicator).getVisibility());
        finished.findViewById(R.id.btn_assess_check).performClick(); // 记录
        KnowledgeRecordActivity records = SignIn.open(KnowledgeRecordActivity.class).get();
        final RecyclerView rows = (RecyclerView) records.findViewById(R.id.recyclerView);
        assertTrue("the records arrived", SignIn.waitFor(() -> rows.getChildCount() > 0
                && rows.getChildAt(0).findViewById(R.id.knowledge_name) != null));
        View record = rows.getChildAt(0);
        assertEquals("古诗词", ((TextView) record.findViewById(R.id.knowledge_name)).getText().toString());
        assertEquals("刘小红", ((TextView) record.findViewById(R.id.knowledge_code)).getText().toString());
        assertEquals("七年级1班", ((TextView) record.findViewById(R.id.knowledge_dept)).getText().toString());
        assertEquals("张老师", ((TextView) record.findViewById(R.id.knowledge_state)).getText().toString());
    }
}
