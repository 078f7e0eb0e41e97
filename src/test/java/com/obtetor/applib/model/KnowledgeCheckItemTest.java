package com.obtetor.applib.model;

import static org.junit.Assert.assertEquals;

import com.obtetor.chatui.adapter.TreeAdapter;
import com.obtetor.chatui.widget.view.TreeListView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The knowledge point tree as the check screen's TreeListView shows it from the flat list the
 * database gives: collapsing a point hides everything below it, expanding shows it again, and
 * only checked leaves are chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeCheckItemTest {

    @Test
    public void collapsingAPointHidesItsWholeSubtree() {
        KnowledgePoint2 algebra = new KnowledgePoint2("11111", "k1", "代数", false, 0);
        KnowledgePoint2 equations = new KnowledgePoint2("k1", "k2", "方程", false, 0);
        KnowledgePoint2 linear = new KnowledgePoint2("k2", "k3", "一元一次方程", false, 0);
        KnowledgePoint2 geometry = new KnowledgePoint2("11111", "k4", "几何", true, 0);

        TreeAdapter tree = (TreeAdapter) new TreeListView(RuntimeEnvironment.getApplication(),
                Arrays.asList(linear, algebra, equations, geometry)).getAdapter();
        assertEquals(4, tree.getCount());
        assertEquals(2, linear.getLevel());

        tree.toggleItem(0);
        assertEquals(2, tree.getCount());
        tree.toggleItem(0);
        assertEquals(4, tree.getCount());

        tree.setCheckedRecursive(algebra, true);
        assertEquals(Arrays.<KnowledgeCheckItem>asList(linear, geometry), tree.getCheckedItems());
    }
}
