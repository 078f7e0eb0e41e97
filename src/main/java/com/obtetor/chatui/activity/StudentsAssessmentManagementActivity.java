/*
 * Shows the current user's assessment records in a RecyclerView with swipe-to-refresh and a scroll
 * listener, and keeps a notice dot in step with a change flag held by ChatHelper. onCreate
 * registers the activity with StateNotifier, builds AssessRecordAdapter over dataList and calls
 * loadList(1, false). loadList starts ReloadAssessmentTask on a new thread, which either asks the
 * group manager for one page through requestAssessments or calls AssessmentListCallback straight
 * away. onStop empties dataList and onRestart loads page 1 again, so the list is rebuilt each time
 * the screen comes back into view.
 */
package com.obtetor.chatui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetor.chatui.ChatHelper;
import com.obtetor.applib.listeners.StateListener;
import com.obtetor.applib.listeners.StateNotifier;
import com.obtetor.applib.parser.CacheCleaner;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.ObtetorApplication;
import com.obtetor.chatui.R;
import com.obtetor.chatui.adapter.AssessRecordAdapter;
import com.obtetor.chatui.database.ChatDatabaseDao;
import com.obtetor.chatui.domain.Contact;
import com.obtetor.chatui.utils.LogUtils;
import com.obtetor.chatui.utils.TitleBarUtils;
import com.obtetor.chatui.utils.ToastUtils;
import com.obtetor.chatui.widget.view.LoadingDialog2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StudentsAssessmentManagementActivity extends BaseActivity implements View.OnClickListener, StateListener {
    /**
     * Runs as the StateListener callback: rereads the assess map from ChatHelper and shows the dot
     * only while that map holds the "assess_change" key; any other keys leave it invisible.
     */
    @Override
    public void onNotify() {
        LogUtils.logInfo(TAG, "sfq-getnotice");

        StateNotifier.getInstance().isFlag();

        noticeMap = ((ChatHelper) ChatHelper.getInstance()).getAssessMap();

        if (noticeMap.containsKey("assess_change")) {
            noticeDot.setVisibility(View.VISIBLE);
        } else {
            noticeDot.setVisibility(View.INVISIBLE);
        }
    }

    static final String TAG = StudentsAssessmentManagementActivity.class.getSimpleName();
    /**
     * Next page number to request; page 1 is loaded by onCreate and onRestart, so paging starts at
     * 2 and onRestart sets it back to 2.
     */
    int page = 2;
    private TextView titleView;
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    /**
     * Raw list handed to AssessRecordAdapter in onCreate; onStop clears it and notifies the
     * adapter so the rows disappear.
     */
    ArrayList dataList;
    AssessRecordAdapter adapter;
    boolean loading;
    /**
     * Only dismissed in onDestroy, and only when it was ever assigned, hence the null check there.
     */
    LoadingDialog2 progressDialog;
    private Button addButton;
    private RelativeLayout addLayout;
    TextView noticeDot;
    private Map noticeMap;

    public void back(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
        // add_layout opens AddAssessActivity; btn_add runs CacheCleaner.clean on the application
        // and shows a toast only when that call returns false.
        switch (v.getId()) {
            case R.id.add_layout:
                startActivity(new Intent(this, AddAssessActivity.class));
                break;
            case R.id.btn_add:
                if (!CacheCleaner.clean(ObtetorApplication.getInstance())) {
                    ToastUtils.showLongToast(this, getString(R.string.no_clean_cache_toast));
                }
                break;
        }
    }

    LoadingDialog2 retryDialog;
    private String keyword = "";
    /**
     * Records per request, passed with the page number to getAssessList.
     */
    int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assessment_management_layout);
        //获取消息通知者并将自己设置为监听者
        StateNotifier.getInstance().setListener(this);

        TitleBarUtils.setupTitleBar(this);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.title_assess));

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        //创建数据列表
        dataList = new ArrayList();
        //创建适配器使用数据列表
        adapter = new AssessRecordAdapter(this, dataList);
        // The adapter starts in its loading state before the first loadList result arrives.
        adapter.setLoading(true);

        addButton = (Button) findViewById(R.id.btn_add);
        addButton.setOnClickListener(this);
        addLayout = (RelativeLayout) findViewById(R.id.add_layout);
        addLayout.setOnClickListener(this);
        noticeDot = (TextView) findViewById(R.id.notice_dot);
        //适配器加载数据
        loadList(1, false);
        //recyclerview视图使用适配器
        recyclerView.setAdapter(adapter);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(new ManagementRefreshListener(this));
        recyclerView.setOnScrollListener(new ManagementScrollListener(this));
    }

//获取评价列表
    final void loadList(int page, boolean force) {
        String userId = Settings.getInstance().getCurrentUserId();
        LogUtils.logInfo(TAG, "sfq-getList:force>>" + force);
        // Each call starts a fresh thread, so the database check in the task stays off the UI
        // thread.
        new Thread(new ReloadAssessmentTask(this, userId, page, force)).start();
    }


    void submitRecord(Contact contact) {
        ((ChatHelper) ChatHelper.getInstance()).getGroupManager().saveContact(contact);
    }

    final boolean containsAssessment(String id) {
        // Held means a stored row with this id; getStudentAssess gives a blank record otherwise.
        return ChatDatabaseDao.getInstance().getStudentAssess(id).getName() != null;
    }

    /**
     * Holds a copy of the load arguments so run() on the worker thread does not read the
     * activity's changing page field.
     */
    class ReloadAssessmentTask implements Runnable {
        StudentsAssessmentManagementActivity activity;
        String userId;
        int page;
        boolean force;

        public ReloadAssessmentTask(StudentsAssessmentManagementActivity activity,
                                    String userId, int page, boolean force) {
            this.activity = activity;
            this.userId = userId;
            this.page = page;
            this.force = force;
        }

        @Override
        public void run() {
            // A non-forced load is skipped when cached records exist, and the list is filled from
            // the stored rows instead; force always goes to the server.
            if (hasNoRecords(userId) || force) {
                requestAssessments(userId, page, pageSize, force);
            } else {
                // onSuccess is called here on the worker thread with an empty map, so no network
                // request and no progress dialog are involved on this path.
                new AssessmentListCallback(activity, force, page).onSuccess(new LinkedHashMap());
            }
        }
    }

    //    请求评价列表
    final void requestAssessments(String userId, int page, int pageSize, boolean force) {
        // Posted with runOnUiThread because this method is reached from the ReloadAssessmentTask
        // worker thread.
        runOnUiThread(new ShowProgressTask(this));
        ((ChatHelper) ChatHelper.getInstance()).getGroupManager().getAssessList(this, userId, page, pageSize, new AssessmentListCallback(this, force, page));
    }

    private boolean hasNoRecords(String userId) {
        // Only the count of stored items for this user matters; for example an empty map gives
        // size 0, so run() goes to the server even when force is false.
        List recordList = new ArrayList(ChatDatabaseDao.getInstance().getSubmitItemsWithImages(userId, false).values());
        return recordList.size() <= 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "start onDestroy~~~");
        // Drops the listener set in onCreate so onNotify is no longer called on this finished
        // activity.
        StateNotifier.getInstance().setListener(null);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e(TAG, "start onPause~~~");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads page 1 without force after onStop cleared the list, so the server is asked only
        // if the database is empty. Paging goes on from page 1 again, as after a refresh.
        page = 2;
        adapter.setState(true, false);
        loadList(1, false);
        LogUtils.logError(TAG, "start onRestart~~~");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repaints the adapter with whatever dataList holds now, which is empty right after
        // onRestart until the reload fills it.
        adapter.notifyDataSetChanged();
        noticeMap = ((ChatHelper) ChatHelper.getInstance()).getAssessMap();
        for (Object key : noticeMap.keySet()) {
        }

        // Same rule as onNotify: the dot shows only while the "assess_change" key is present.
        if (noticeMap.containsKey("assess_change")) {
            noticeDot.setVisibility(View.VISIBLE);
        } else {
            noticeDot.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing here is what makes onRestart's reload start from an empty list instead of
        // appending to old rows.
        dataList.clear();
        adapter.notifyDataSetChanged();
        Log.e(TAG, "start onStop~~~");
    }
}
