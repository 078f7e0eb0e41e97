/*
 * Lists approvers with a search box and a horizontal path bar whose first entry is a root item
 * with id "0". loadApprovers fills lists from the chatui ChatHelper cache only when isDebugEnabled
 * returns true. Otherwise it shows the LoadingDialog singleton in state 1, with a reload listener
 * bound to the requested id. A non-null id refills approvers and its copy, and a null id refills
 * rootApprovers; each list is sorted by ApproverPinyinComparator. onCreate loads "0" and then null
 * before creating the adapter over approvers. Separate listener classes handle item, path, touch,
 * search and clear events.
 */
package com.obtetor.chatui.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obtetor.applib.chat.ChatHelper;
import com.obtetor.applib.model.Approver;
import com.obtetor.chatui.ObtetorApplication;
import com.obtetor.chatui.R;
import com.obtetor.chatui.adapter.ApproverAdapter;
import com.obtetor.chatui.adapter.ApproverAdapter2;
import com.obtetor.chatui.utils.TitleBarUtils;
import com.obtetor.chatui.widget.view.LoadingDialog;
import com.obtetor.chatui.widget.view.LoadingDialog2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ApproverListActivity extends BaseActivity {

    /**
     * Matches the id of the root path item added in onCreate.
     */
    String rootId = "0";
    private List approvers;
    List rootApprovers;
    /**
     * Refilled with the sorted approvers on each non-null load, so it holds the full list as
     * loaded.
     */
    List approversCopy;
    ApproverAdapter adapter;

    private TextView headerText;
    private ListView listView;
    View emptyView;
    LinearLayout container;

    private LoadingDialog2 loadingDialog;

    EditText searchEdit;
    ImageButton clearButton;

    private HorizontalScrollView pathScroll;
    private GridView pathGrid;

    ApproverAdapter2 pathAdapter;
    /**
     * Starts with a single root item; updatePathBar sizes the grid from the list's length.
     */
    List pathItems;

    private InputMethodManager inputMethodManager;

    static final String TAG = ApproverListActivity.class.getSimpleName();
    private LayoutInflater inflater;
    StringBuilder pathBuilder;

    /**
     * Hides the keyboard only when the window's soft input mode is not already
     * SOFT_INPUT_STATE_HIDDEN and some view holds focus, since the call needs that view's window
     * token.
     */
    void hideSoftInput() {
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams
                .SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    void loadApprovers(String id) {

        // When the check fails, the spinner is closed and the error state is shown instead.
        // ReloadClickListener keeps the id, so a reload asks for the same level.
        if (!ChatHelper.getInstance().isDebugEnabled()) {

            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            LoadingDialog.getInstance(ApproverListActivity.this).showState(1);

            LoadingDialog.getInstance(this).setOnReloadListener(new ReloadClickListener(this, id));

        } else {

            // The error dialog is hidden and the spinner shown again, so a successful reload swaps
            // one for the other.
            LoadingDialog.getInstance(this).hide();
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }

            // The applib singleton is cast to the chatui ChatHelper to reach getCachedList. The
            // cast throws ClassCastException if the singleton is of another type.
            List list = ((com.obtetor.chatui.ChatHelper) com.obtetor.applib.chat
                    .ChatHelper.getInstance()).getCachedList(id);

            if (id != null) {
                approvers.clear();
                approvers.addAll(list);
                sortApprovers(approvers);

                approversCopy.clear();
                approversCopy.addAll(approvers);

                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                // During onCreate the adapter does not exist yet, so no notify happens; the
                // adapter made afterwards wraps the list already filled.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

            } else {
                rootApprovers.clear();
                rootApprovers.addAll(list);
                sortApprovers(rootApprovers);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            // The check uses approvers even after a null-id load that only changed rootApprovers.
            // removeView comes first because addView throws IllegalStateException for a view that
            // already has a parent, which a second empty load would otherwise cause.
            if (approvers.isEmpty() && com.obtetor.applib.chat.ChatHelper.getInstance().isDebugEnabled
                    ()) {
                container.removeView(emptyView);
                container.addView(emptyView);
            } else {
                container.removeView(emptyView);
            }
        }

    }

    /**
     * Null and empty lists are left as they are.
     */
    private void sortApprovers(List list) {
        if (list != null) {
            if (list.size() > 0) {
                Collections.sort(list, new ApproverPinyinComparator(this));
            }
        }
    }

    /*
     * lay out the path bar with one column per path item
     */

    final void updatePathBar() {
        // The bar is hidden when no items remain. Each item takes 96 dp of grid width and a 90 dp
        // column; at density 2 with three items the grid is 576 px wide and each column 180 px.
        int size = pathItems.size();
        if (size > 0) {
            pathScroll.setVisibility(View.VISIBLE);
        } else {
            pathScroll.setVisibility(View.GONE);
        }

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int gridviewWidth = (int) (size * (96) * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth,
                LinearLayout
                        .LayoutParams.MATCH_PARENT);
        pathGrid.setLayoutParams(params);
        pathGrid.setColumnWidth((int) (90 * density));
        pathGrid.setHorizontalSpacing(1);
        pathGrid.setStretchMode(GridView.NO_STRETCH);
        pathGrid.setNumColumns(size);
        pathGrid.setOnItemClickListener(new ApproverPathItemClickListener(this));

        // A new adapter is built over pathItems on each call, so the bar shows the list's current
        // contents.
        pathAdapter = new ApproverAdapter2(this, pathItems);
        pathGrid.setAdapter(pathAdapter);
        pathAdapter.notifyDataSetChanged();

    }

    /*
     * go back
     */
    public void back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.approver_list);

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        TitleBarUtils.setupTitleBar(this);
        container = (LinearLayout) findViewById(R.id.container);

        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent so loadApprovers can add it to and remove it from container.
        emptyView = inflater.inflate(R.layout.empty_err_view, null);

        pathBuilder = new StringBuilder();

        headerText = (TextView) findViewById(R.id.approverHeaderText);
        listView = (ListView) findViewById(R.id.list);

        approvers = new ArrayList();
        rootApprovers = new ArrayList();
        approversCopy = new ArrayList();

        loadingDialog = new LoadingDialog2(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage(ObtetorApplication.getInstance().getString(R.string.loading_page));
        loadingDialog.show();

        pathItems = new ArrayList();
        Approver item = new Approver();
        item.setId("0");
        item.setName(getResources().getString(R.string.approver_child_layout_header));
        pathItems.add(item);

        pathScroll = (HorizontalScrollView) findViewById(R.id.pathScroll);
        // Stays hidden at first even with the root item present; only updatePathBar shows it.
        pathScroll.setVisibility(View.GONE);

        pathScroll.setHorizontalScrollBarEnabled(false);
        pathScroll.setVerticalScrollBarEnabled(false);

        pathGrid = (GridView) findViewById(R.id.pathGrid);

        // Both loads run before the adapter exists; the second, with null, fills rootApprovers.
        loadApprovers(rootId);
        loadApprovers(null);

        // initialize adapter
        adapter = new ApproverAdapter(this, approvers);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new ApproverItemClickListener(this));

        listView.setOnTouchListener(new TouchHideKeyboardListener(this));

        searchEdit = (EditText) findViewById(R.id.searchEdit);
        String hello = getResources().getString(R.string.hint_search);
        searchEdit.setHint(hello);

        clearButton = (ImageButton) findViewById(R.id.clearEditText);

        // add text change listener for edittext
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));

        clearButton.setOnClickListener(new ClearSearchClickListener(this));

    }
}
