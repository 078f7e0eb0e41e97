package com.obtetor.chatui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.ListView;
import android.widget.TextView;

import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.R;
import com.obtetor.chatui.ServerUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A teacher's approval, from the explore tab: the approval form opens in the app's web view with
 * the signed-in web session, and its approver is picked from the school's departments through the
 * page's bridge (jstojava.selectApprover) and handed back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class ApproveTest {

    private static int position(ListView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText())) {
                return i;
            }
        }
        return -1;
    }

    private static void tap(ListView list, String name) {
        int i = position(list, name);
        assertTrue(name + " listed", i >= 0);
        list.performItemClick(list.getChildAt(i), i, i);
        SignIn.idle();
    }

    @Test
    public void theApproverPickedFromADepartmentGoesBackToTheApprovalForm() throws Exception {
        MainActivity main = SignIn.as("lilaoshi").get();
        main.findViewById(R.id.btn_search).performClick();
        SignIn.idle();
        main.findViewById(R.id.search_approve).performClick();
        final ApproveActivity approve = SignIn.open(ApproveActivity.class).get();
        // the screen signs in to the school's web pages first, when the sign-in left no session
        SignIn.waitFor(() -> shadowOf(approve.webView).getLastLoadedUrl() != null);
        assertEquals(ServerUrls.DEV_URL_APPROVE_USER_LIST, shadowOf(approve.webView).getLastLoadedUrl());
        assertEquals(Settings.getInstance().getJsessionId(), CookieManager.getInstance().getCookie(ServerUrls.devHost));

        // the form's 选择审批人 button calls the bridge
        Object bridge = shadowOf(approve.webView).getJavascriptInterface("jstojava");
        bridge.getClass().getMethod("selectApprover").invoke(bridge);
        Intent pick = shadowOf(approve).getNextStartedActivityForResult().intent;
        ApproverListActivity approvers = SignIn.open(ApproverListActivity.class).get();
        ListView list = (ListView) approvers.findViewById(R.id.list);
        assertTrue("the leader is offered at the top level", position(list, "赵校长") >= 0);
        tap(list, "教务处");
        assertEquals(View.VISIBLE, approvers.findViewById(R.id.pathScroll).getVisibility());
        tap(list, "张老师");
        assertTrue(approvers.isFinishing());

        shadowOf(approve).receiveResult(pick, shadowOf(approvers).getResultCode(), shadowOf(approvers).getResultIntent());
        assertEquals("javascript:setValue['approve'].callback('t1001','张老师')", shadowOf(approve.webView).getLastLoadedUrl());
    }
}
