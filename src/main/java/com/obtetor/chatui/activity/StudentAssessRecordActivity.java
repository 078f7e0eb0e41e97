/*
 * Lists assessment records for one activity in a RecyclerView with pull-to-refresh and scroll
 * listeners. onCreate reads the activity id, title and target from the intent, prepares a
 * non-cancelable loading dialog and requests the records through the group manager before building
 * the list. AssessRecordLoadCallback receives the result together with the page and activity id.
 * paginate cuts a full list into pages of ten.
 */
package com.obtetor.chatui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtetor.chatui.ChatHelper;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.R;
import com.obtetor.chatui.adapter.ImageHistoryAdapter;
import com.obtetor.chatui.utils.LogUtils;
import com.obtetor.chatui.utils.TitleBarUtils;
import com.obtetor.chatui.widget.view.LoadingDialog;
import com.obtetor.chatui.widget.view.LoadingDialog2;

import java.util.ArrayList;
import java.util.List;

public class StudentAssessRecordActivity extends BaseActivity{

    static final String TAG = StudentAssessRecordActivity.class.getName();
    private String assessType;
    /**
     * Page counter starting at 1; loadRecords sends this field to the server as the page number.
     */
    int pageNumber = 1;
    LinearLayoutManager layoutManager;
    ImageHistoryAdapter adapter;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    ArrayList recordList;
    ArrayList cachedRecords;
    LinearLayout emptyLayout;
    private LayoutInflater inflater;
    View footerView;
    String activityId;
    private TextView titleView;
    LoadingDialog2 loadingDialog;

    /**
     * 映射考核对象的中英文名称,用于传给后台
     *
     * @param assessTarget 考核对象中文名字
     * @return 标准考核对象名对应的英文字符串
     */
    private String mapAssessTarget(String assessTarget){
        // Only the five listed Chinese names map to an English key, and any other name returns
        // null. The argument must not be null, because switching on a null String throws
        // NullPointerException.
        String target = null;
        switch(assessTarget){
            case "学生":
                target="student";
                break;
            case "宿舍":
                target="dorm";
                break;
            case "年级":
                target="grade";
                break;
            case "班级":
                target="class";
                break;
            case "课堂考核":
                target="classRoom";
                break;
        }
        return target;

    }

    void loadRecords(String activityId, int page){
        // Shows the blocking dialog before the request; the current user id comes from Settings.
        loadingDialog.show();
        String uid = Settings.getInstance().getCurrentUserId();
        LogUtils.logInfo(TAG,"活动记录请求参数：" + "---activityId-->>"+ activityId + "---currentUserId-->>" + uid);
        ((ChatHelper)ChatHelper.getInstance()).getGroupManager().loadAssessRecords(uid, activityId, pageNumber, new AssessRecordLoadCallback(this, page, activityId));
    }

    /**
     * Page size is fixed at 10 and pages start at 1. Page 2 covers indexes 10 to 19: with 25 items
     * it returns all ten, with 15 items it returns indexes 10 to 14, and with 10 or fewer items it
     * returns null rather than an empty list.
     */
    public List paginate(int page, List originList){
        int size = originList.size();
        int minIndex = (page - 1) * 10;  // 如果要显示第几页的数据，首先在所有数据连续的情况下，它在第几个数据到第几个数据之间。然后有了区间就比较好处理了。
        int maxIndex = page * 10 - 1;
        List result = new ArrayList();
        if(size <= minIndex){    //如果总数不大于分页的左边界则返回null
            result = null;
        } else if(size > maxIndex){
            for(int i=minIndex;i<=maxIndex;i++){
                result.add(originList.get(i));
            }
        } else{
            for(int i=minIndex;i<size;i++){
                result.add(originList.get(i));
            }
        }
        return result;
    }

    public void back(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assess_history);
        TitleBarUtils.setupTitleBar(this);
        // The shared LoadingDialog is shown here in addition to the LoadingDialog2 created below.
        LoadingDialog.getInstance(this).show(3);

        activityId = getIntent().getStringExtra("activityId");
        String title = getIntent().getStringExtra("AddAssessTarget_title");
        titleView = (TextView) findViewById(R.id.tv_assess_record);
        titleView.setText(title+"记录");
        activityId = getIntent().getStringExtra("activityId");
        assessType = mapAssessTarget(getIntent().getStringExtra("AssessTarget"));
        // The dialog is built before loadRecords because loadRecords shows it straight away.
        loadingDialog = new LoadingDialog2(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage(getString(R.string.loading));
        loadRecords(activityId, pageNumber);
        emptyLayout = (LinearLayout) findViewById(R.id.layout_empty);
        inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        footerView = inflater.inflate(R.layout.item_load_footer, null);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_assess_history);
        recyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(this));
        recordList = new ArrayList();
        cachedRecords = new ArrayList();
        // The adapter is created over recordList and starts in its loading state.
        adapter = new ImageHistoryAdapter(this, recordList);
        adapter.setLoading(true);
        recyclerView.setAdapter(adapter);

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeLayout_assess_history);
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // Refresh gestures and scrolling are handed to listeners that hold this activity.
        swipeRefresh.setOnRefreshListener(new AssessRecordRefreshListener(this));
        recyclerView.setOnScrollListener(new AssessRecordScrollListener(this));


    }





}
