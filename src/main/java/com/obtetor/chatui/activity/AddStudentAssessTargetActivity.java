/*
 * Lets a user pick what an assessment applies to (students, dorms, grades, classes or classroom
 * seats) and record scored items for it. onCreate turns the intent's target label into a group
 * type and sets up the layout. It then loads targets and assessment contents through ChatHelper's
 * group manager, and reads hierarchy lists from ChatDatabaseDao. Navigation runs over grand,
 * parent, child and grandson levels, each an id list with a name map and a current index; changing
 * one level reloads the levels below it. Classroom mode builds a seat grid instead and handles
 * taps, zoom and pan in onTouch.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obtetor.applib.model.BusinessName;
import com.obtetor.applib.parser.AppUtils;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.adapter.CartListAdapter;
import com.obtetor.chatui.adapter.SelectedStringAdapter;
import com.obtetor.chatui.adapter.SubmitAssessAdapter;
import com.obtetor.chatui.database.ChatDatabaseDao;
import com.obtetor.chatui.domain.MenuItem2;
import com.obtetor.chatui.domain.Notice;
import com.obtetor.chatui.domain.SubmitStudentAssessItem;
import com.obtetor.chatui.domain.UserProfile;
import com.obtetor.chatui.utils.CommonUtils;
import com.obtetor.chatui.utils.LogUtils;
import com.obtetor.chatui.utils.TitleBarUtils;
import com.obtetor.chatui.utils.ToastUtils;
import com.obtetor.chatui.utils.upload.AttachmentStore;
import com.obtetor.chatui.utils.upload.ImageUploader;
import com.obtetor.chatui.widget.SeatTableView;
import com.obtetor.chatui.widget.photoview.ImageAttachmentLayout;
import com.obtetor.chatui.widget.seatTableView.gesture.SeatDragDetector;
import com.obtetor.chatui.widget.seatTableView.model.SeatMo;
import com.obtetor.chatui.widget.view.LoadingDialog2;
import com.obtetor.chatui.widget.view.MenuDialog;

import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 学生评价对象选择类
 * 包括学生、宿舍、年级、班级以及课堂考核
 */
public class AddStudentAssessTargetActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    static final String TAG = AddStudentAssessTargetActivity.class.getSimpleName();
    private LinearLayout studentListLayout;
    private LinearLayout dormPrevButtonLayout;
    private RelativeLayout dormNextButtonLayout;
    TextView dormNameView;
    private LinearLayout gradeLayout;
    private RelativeLayout gradeSelectLayout;
    private TextView parentNameView;
    private RelativeLayout classSelectLayout;
    private LinearLayout childLayout;
    private RelativeLayout childSelectLayout;
    private TextView childNameView;
    private RelativeLayout studentSelectLayout;
    private LinearLayout grandsonLayout;
    private RelativeLayout grandsonSelectLayout;
    TextView grandsonNameView;
    private TextView tipView;
    private LinearLayout contentLayout;
    private LinearLayout contentPrevLayout;
    private RelativeLayout contentNextLayout;
    private TextView contentNameView;
    private LinearLayout scoreEditLayout;
    private LinearLayout scoreMinusLayout;
    private RelativeLayout scoreNextLayout;
    private TextView scoreView;
    private TextView contentTipView;
    private RelativeLayout submitLayout;
    /**
     * Looked up in setupSeatTable, so it stays null until a classroom seat grid has been built;
     * findSeatAt, drawSeatHeaders and onTouch read its sizes.
     */
    SeatTableView seatTableView;
    // 子级名称，与子级ID对应
    Map childNameMap;
    // 孙子级名称，与孙子级ID对应
    Map grandsonNameMap;
    TextView emptyView;
    /**
     * Created in registerSyncReceiver and unregistered in onDestroy.
     */
    private BroadcastReceiver syncReceiver;
    LoadingDialog2 loadingDialog;
    /**
     * Replaced by a new dialog on every submitItems call.
     */
    LoadingDialog2 submitDialog;
    private CartListAdapter selectedStudentAdapter;
    /**
     * Students returned by the picker screen; loadStudents fills it, selectedStudentAdapter shows
     * it, and each entry becomes one submit item in the two student buttons.
     */
    private List selectedStudents;
    private BaseListView selectedListView;
    private LocalBroadcastManager localBroadcastManager;
    // 缩放监听器
    private ScaleGestureDetector scaleDetector;
    private SeatDragDetector seatGestureDetector;
    /**
     * Row-major grid built by loadSeatInfo: a null cell has no seat, status 1 means free and 2
     * means selected; onTouch flips cells between 1 and 2 in place.
     */
    private SeatMo[][] seatMatrix;
    /**
     * Seats currently at status 2; whether it is empty decides if seatSelectedTipView is shown.
     */
    List selectedSeats;
    // 屏幕宽度
    private int screenWidth;
    private int maxScrollX;
    private int maxScrollY;
    /**
     * Pixel edge of one seat at scale 1, set in setupSeatTable; headers, scroll limits and seat
     * bitmaps multiply it by scale.
     */
    private int seatSize;
    private Button submitButton;
    private Button submitAndSelectButton;
    private RelativeLayout seatClassLayout;
    private RelativeLayout seatPrevLayout;
    private RelativeLayout seatNextLayout;
    TextView seatNameView;
    TextView seatSelectedTipView;
    String userId;
    String activityId;
    // 考核对象类型
    String assessTargetType;
    ArrayList parentDataList;
    // 考核内容
    ArrayList contentList;
    // 祖级ID列表
    List grandIdList;
    // 祖级数据，与祖级ID对应
    Map grandMap;
    // 父级ID列表
    List parentIdList;
    // 父级名称，与父级ID对应
    Map parentNameMap;
    // 子级ID列表
    List childIdList;
    // 孙子级ID列表
    List grandsonIdList;
    LinearLayout rowHeaderLayout;
    private AlphaAnimation seatAlphaAnimation;
    private Button recordListButton;
    private RelativeLayout bottomLayout;
    TextView bottomTipView;
    // 是否从活动添加项添加过来
    boolean fromAddActivity;
    /**
     * Set from the class profile's getAvatar when the seat class changes; createStudentListView
     * filters records by it together with seatClassName.
     */
    String seatClassId;
    String seatClassName;
    private LinearLayout seatHeaderLayout;
    private int rowCount;
    // 每行座位数
    int columnCount;
    MenuDialog assessPopupList;
    LinearLayout columnHeaderLayout;
    private ListView contentListView;
    /**
     * Shared by the main record list and the popups: createStudentListView and createClassListView
     * replace it, and context-menu actions and score edits act on whichever adapter it points to
     * last.
     */
    SubmitAssessAdapter contentAdapter;
    private List contentItems;
    PopupWindow popupWindow;
    private RelativeLayout titleLayout;
    private TextView titleView;
    private TextView contentTitleView;
    private ScrollView scrollView;
    private LinearLayout studentLayout;
    private LinearLayout studentSelectedLayout;
    private LayoutInflater layoutInflater = null;
    /**
     * Current position in grandIdList; the seat arrows reuse it as the position in
     * seatPositionMap.
     */
    int grandIndex = 0;
    int parentIndex = 0;
    int childIndex = 0;
    int grandsonIndex = 0;
    private String selectedValue = null;
    /**
     * Score put on new submit items; set from the chosen content, stepped by one with the score
     * arrows, or replaced by the editor result.
     */
    float score = 0.0F;
    int contentIndex = 0;
    /**
     * Upper bound for the itemName_right step; this class only reads it.
     */
    int contentCount = 0;
    /**
     * Adapter position of the last context-menu item; request code 0 in onActivityResult writes
     * the edited score back to this position.
     */
    int selectedPosition = 0;
    private Matrix seatMatrixTransform = new Matrix();
    /**
     * Scale applied at the last seat redraw; onTouch compares it with scale to decide whether to
     * redraw.
     */
    float currentScale = 1.0F;
    /**
     * Zoom factor used for header sizes, scroll clamping and seat bitmap sizes.
     */
    float scale = 1.0F;
    /**
     * Holds the offsetX applied at the last redraw, not a touch coordinate; lastTouchY does the
     * same for offsetY.
     */
    private float lastTouchX = 0.0F;
    /**
     * Horizontal pan of the seat grid in pixels; findSeatAt subtracts it from the touch x, onTouch
     * clamps it, and the column header strip uses it as left padding.
     */
    float offsetX = 0.0F;
    private float lastTouchY = 0.0F;
    float offsetY = 0.0F;
    private boolean needUpdate = false;
    /**
     * True when activityId equals the default id checked in onCreate; it changes the reference id
     * used to load contents and is passed to every submit call.
     */
    boolean isDefault = false;
    /**
     * Classroom classes keyed by sorted position 0..n-1, filled in loadGrandList; the seat arrows
     * and seat picker look them up by that integer index.
     */
    HashMap seatPositionMap = new HashMap<>();
    int seatPosition = 0;
    /**
     * These seat maps and seatIdList are keyed by the seat key built in loadSeatInfo, and all of
     * them are cleared and refilled there on every class change.
     */
    HashMap seatNameMap = new HashMap<>();
    HashMap seatToNameMap = new HashMap<>();
    HashMap seatSexMap = new HashMap<>();
    HashMap seatInfoMap = new HashMap<>();
    ArrayList seatIdList = new ArrayList<>();
    /**
     * Seat [row, column] found under ACTION_DOWN, compared with the ACTION_UP seat to detect a
     * tap.
     */
    int[] lastDownPosition = new int[2];
    int[] lastUpPosition = new int[2];
    /**
     * Cleared on ACTION_DOWN and set by cancel or extra-pointer events; a tap toggles a seat only
     * while it is false.
     */
    boolean touchMoved = true;
    /**
     * Returned by findSeatAt when no available seat is hit; the same array object is returned, not
     * a copy.
     */
    int[] noSeat = {
            -1, -1
    };

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    private int dpToPx(Context context, float dp) {
        // Example: 10 dp at density 1.5 gives 15 + 0.5 = 15.5, truncated to 15; adding 0.5 makes
        // the int cast round to the nearest value for positive inputs.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * @param list           数据源
     * @param currentContent 当前显示的内容
     * @param view           显示区域
     * @param contentType    类型，选择加载内容
     * @param assessScore    考核分数
     */
    private View createSingleChoiceView(List list, String currentContent, TextView view, String contentType, TextView assessScore) {
        int dataSize = list.size();
        // Preselects the last entry equal to currentContent; with no match or empty text the first
        // row stays selected.
        int currentIndex = 0;
        if (!TextUtils.isEmpty(currentContent)) {
            for (int i = 0; i < list.size(); i++) {
                if (currentContent.equals(list.get(i))) {
                    currentIndex = i;
                }
            }
        }
        View layout = layoutInflater.inflate(R.layout.common_spinner, null);
        ListView popListView = (ListView) layout.findViewById(R.id.common_spinner_list);
        popListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        SelectedStringAdapter adapter = new SelectedStringAdapter(AddStudentAssessTargetActivity.this, list, currentIndex);
        popListView.setAdapter(adapter);
        popListView.setItemsCanFocus(true);
        // The listener gets the adapter, the kind tag used in onClick (grand, parent, child,
        // grandson, name or seat), the label to update and, for content choices, the score view.
        SpinnerItemClickListener itemClickListener = new SpinnerItemClickListener(this, adapter, contentType, view, assessScore);
        popListView.setOnItemClickListener(itemClickListener);
        return layout;
    }

    /**
     * 多选考核内容列表
     */
    private View createClassPickerView(List list) {
        getWindowManager().getDefaultDisplay().getHeight();
        View layout = layoutInflater.inflate(R.layout.common_spinner, null);
        ListView popListView = (ListView) layout.findViewById(R.id.common_spinner_list);
        TextView cancelText = (TextView) layout.findViewById(R.id.seat_cancel);
        cancelText.setVisibility(View.VISIBLE);
        TextView confirmText = (TextView) layout.findViewById(R.id.seat_submit);
        confirmText.setVisibility(View.VISIBLE);
        // Multiple choice with checkable rows; the confirm button's SubmitClickListener receives
        // this list view and the source list, and the cancel button gets PopupCloseClickListener.
        popListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_checked, list);
        popListView.setAdapter(adapter);
        // Runs after setAdapter because setListViewHeight measures rows through the adapter.
        setListViewHeight(popListView);
        popListView.setItemsCanFocus(true);
        cancelText.setOnClickListener(new PopupCloseClickListener(this));
        SubmitClickListener itemClickListener = new SubmitClickListener(this, popListView, list);
        confirmText.setOnClickListener(itemClickListener);
        return layout;
    }

    /**
     * 根据考核对象类型设置界面
     *
     * @param targetType 考核对象类型
     * @return 群组类型
     */
    private String setupTargetType(String targetType) {
        String groupType = null;
        // Hidden first; only the student and classroom cases show it again.
        bottomLayout.setVisibility(View.INVISIBLE);
        // Maps the Chinese label from the intent to the group type that the database and group
        // manager calls use; any other label returns null and leaves the layout as inflated.
        switch (targetType) {
            case "学生":
                groupType = "student";
                contentTitleView.setText("点击右边加号可进行添加");
                contentLayout.setVisibility(View.INVISIBLE);
                contentTipView.setVisibility(View.VISIBLE);
                studentLayout.setVisibility(View.VISIBLE);
                studentSelectedLayout.setVisibility(View.GONE);
                studentListLayout.setVisibility(View.VISIBLE);
                tipView.setText("点击左右箭头可切换");
                scoreEditLayout.setVisibility(View.GONE);
                submitLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
                studentSelectLayout.setVisibility(View.GONE);
                seatHeaderLayout.setVisibility(View.GONE);
                break;
            case "宿舍":
                groupType = "dorm";
                // Dorm and class targets open the context menu on a long press in the saved record
                // list.
                registerForContextMenu(contentListView);
                break;
            case "年级":
                groupType = "grade";
                studentSelectLayout.setVisibility(View.GONE);
                seatHeaderLayout.setVisibility(View.GONE);
                break;
            case "班级":
                groupType = "class";
                registerForContextMenu(contentListView);
                classSelectLayout.setVisibility(View.GONE);
                studentSelectLayout.setVisibility(View.GONE);
                seatHeaderLayout.setVisibility(View.GONE);
                break;
            case "课堂考核":
                groupType = "classRoom";
                bottomLayout.setVisibility(View.VISIBLE);
                // Classroom mode hides the hierarchy scroll area and shows the seat class switcher
                // in its place.
                scrollView.setVisibility(View.GONE);
                seatClassLayout.setVisibility(View.VISIBLE);
                studentSelectLayout.setVisibility(View.GONE);
                seatHeaderLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        return groupType;
    }

    /**
     * Removes a locally stored submit item by its local submit id; context menu id 3 calls it
     * after removing the adapter row.
     */
    void deleteKeyValue(int id) {
        Log.v(TAG, "删除所选键值：" + Integer.toString(id));
        ((ChatHelper) ChatHelper.getInstance()).getGroupManager().deleteSubmitItem(id);
    }

    void removeAssessRecord(Context context, String currUserId, String serverId, String refId, int id) {
        // Used by context menu id 5 on synced records: the server id identifies the record,
        // SubmitResultCallback receives the local id, and the dialog opened here is not dismissed
        // in this method.
        loadingDialog.setLoadingMessage(getString(R.string.please_wait));
        loadingDialog.showLoading();
        SubmitResultCallback callback = new SubmitResultCallback(this, context, id);
        ((ChatHelper) ChatHelper.getInstance()).getGroupManager()
                .submitAssessment(context, currUserId, serverId, refId, callback);
    }

    /**
     * 在屏幕中央显示浮层
     */
    private void showPopupCentered(View view) {
        int windowWidth = getWindowManager().getDefaultDisplay().getWidth();
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole activity window to 40% opacity behind the popup; this method does not
        // restore it.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        // Focusable with a background drawable, so an outside touch or the back key dismisses the
        // popup.
        popupWindow.setFocusable(true);
        // Example: a 1080 px wide display gives an 864 px wide popup.
        popupWindow.setWidth(windowWidth * 4 / 5);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.popup_window_bg));
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new SeatPopupDismissListener(this));
    }

    private void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();

        if (listAdapter == null) {
            return;
        }
        int DisplayPostionNum = listAdapter.getCount();
        // Only the first 10 rows are measured, so longer lists scroll inside that fixed height.
        if (listAdapter.getCount() > 10) {
            DisplayPostionNum = 10;
        }
        int totalHeight = 0;
        // 最多统计前10项
        for (int i = 0; i < DisplayPostionNum; i++) {
            // 计算子项View的宽高
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }
        // Example: 12 rows of 96 px with a 2 px divider give 10 × 96 + 9 × 2 = 978 px.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        params.height = totalHeight
                + (listView.getDividerHeight() * (DisplayPostionNum - 1));
        listView.setLayoutParams(params);
    }

    /**
     * Writes an edited item back through the group manager; onActivityResult calls it after a
     * score edit.
     */
    private void uploadItem(SubmitStudentAssessItem item) {
        ((ChatHelper) ChatHelper.getInstance()).getGroupManager().updateSubmitItem(item);
    }

    /**
     * 读取座位信息
     *
     * @param content      座位表数据
     * @param businessName 业务标识名
     */
    private void loadSeatTable(String content, BusinessName businessName) {
        ((ChatHelper) ChatHelper.getInstance()).getGroupManager()
                .decodeBusinessData(content, businessName, new ClassRoomLoadCallback(this));
    }

    /**
     * 加载考核对象列表
     */
    private void loadTargetData(String targetType, String name) {
        final String targetTypeClassRoom = "classRoom";
        // Cleared before the empty-type return, so previous results never survive a reload.
        parentDataList.clear();
        if (targetType.isEmpty()) {
            return;
        }
        // Classroom data comes from the seat table cache: an empty class-room map or a missing
        // ClassSeatTable item forces a network fetch with a loading message; otherwise the cached
        // content is decoded and the dialog shown in onCreate is dismissed.
        if (targetType.equals(targetTypeClassRoom)) {
            if (((ChatHelper) ChatHelper.getInstance()).getClassRoomMap().isEmpty()) {
                String text = getString(R.string.loading_seat_table);
                loadingDialog.setLoadingMessage(text);
                loadingDialog.showLoading();
                loadStudentList(targetType, name, true);
            } else {
                loadingDialog.dismissLoading();
                Map itemMap = ((ChatHelper) ChatHelper.getInstance()).getItemMap();
                if (itemMap.containsKey(BusinessName.ClassSeatTable.toString())) {
                    Object value = itemMap.get(BusinessName.ClassSeatTable.toString());
                    loadSeatTable(((MenuItem2) value).getContent(),
                            BusinessName.ClassSeatTable);
                } else {
                    String text = getString(R.string.loading_seat_table);
                    loadingDialog.setLoadingMessage(text);
                    loadingDialog.showLoading();
                    loadStudentList(targetType, name, true);
                }
            }
        } else {
            // Every non-classroom type loads groups through loadGroups, with StudentLoadCallback
            // receiving this activity and the type.
            StudentLoadCallback onLoaded = new StudentLoadCallback(this, targetType);
            ((ChatHelper) ChatHelper.getInstance()).getGroupManager().loadGroups(targetType, name, onLoaded);
        }
    }

    /**
     * 加载考核对象数据
     *
     * @param targetType 类型
     * @param name       名称
     * @param needUpdate 是否强制刷新
     */
    private void loadStudentList(String targetType, String name, boolean needUpdate) {
        // NetworkLoadCallback receives this activity and the target type.
        NetworkLoadCallback callback = new NetworkLoadCallback(this, targetType);
        ((ChatHelper) ChatHelper.getInstance()).getGroupManager()
                .fetchGroups(targetType, name, needUpdate, callback);
    }

    /**
     * Rebuilds the seat grid of one class: profiles from getAssessModes give the occupied seat
     * keys and the per-seat maps, then setupSeatTable redraws the view. The three arguments go
     * straight to getAssessModes.
     */
    void loadSeatInfo(String groupId, String year, String classId) {
        seatIdList.clear();
        seatToNameMap.clear();
        seatSexMap.clear();
        seatInfoMap.clear();
        seatNameMap.clear();
        List dataList = new ArrayList<>();
        ChatDatabaseDao dao = ChatDatabaseDao.getInstance();
        Map map = dao.getAssessModes(groupId, year, classId);
        dataList.clear();
        for (Iterator it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            dataList.add(entry.getValue());
        }
        // With no seat rows a runnable is posted to the UI thread and the previous seatMatrix
        // stays in place, although the seat maps are already empty.
        if (dataList.isEmpty()) {
            Runnable myRunnable = new ShowNoSeatToastRunnable(this);
            runOnUiThread(myRunnable);
            return;
        }
        for (Object o : dataList) {
            UserProfile userProfile = (UserProfile) o;
            // 座位编号
            int indexKey = Integer.valueOf(userProfile.getAddress())
                    + Integer.valueOf(userProfile.getSign())
                    * Integer.valueOf(userProfile.getName());

            // The key is address + sign × name, and name is also read as columnCount below, so it
            // matches the grid key j + columnCount × i. Example: sign 2, address 3 and 6 columns
            // give 15, the seat at row 2, column 3.
            seatIdList.add(indexKey);
            seatInfoMap.put(indexKey, userProfile);
            // seatToNameMap and seatSexMap are passed to SeatTableView in setupSeatTable through
            // setSeattoName and setSeatSex.
            seatToNameMap.put(indexKey, userProfile.getEmail());
            seatSexMap.put(indexKey, userProfile.getCompany());
            seatNameMap.put(indexKey, userProfile.getPhone());
            // 行数、列数
            rowCount = Integer.valueOf(userProfile.getId());
            // Each profile overwrites rowCount and columnCount, so the last profile decides the
            // grid size.
            columnCount = Integer.valueOf(userProfile.getName());
        }
        int[] datasize = {
                rowCount, columnCount
        };
        // Array.newInstance with a dimensions array creates a rowCount × columnCount SeatMo grid.
        seatMatrix = (SeatMo[][]) Array.newInstance(SeatMo.class, datasize);
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                seatMatrix[i][j] = null;
            }
        }
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                // Row-major key of this cell; a seat exists only if the same key was built from a
                // profile above.
                int indexKey = j + columnCount * i;
                SeatMo seatMo = new SeatMo();
                seatMo.gridRow = i;
                seatMo.gridColumn = j;
                seatMo.row = i;
                seatMo.column = j;
                seatMo.name = seatMo.row + "排" + j + "座";
                if (!seatIdList.contains(indexKey)) {
                    seatMo.status = -2;
                } else {
                    seatMo.status = 1;
                }
                // Cells without a profile stay null, and findSeatAt skips null cells.
                seatMatrix[i][j] = seatMo.status == -2 ? null : seatMo;
            }
        }
        setupSeatTable();
    }

    /**
     * 提交项目
     */
    private void submitItem(boolean isDefault, Context context, String currUserId, SubmitStudentAssessItem item) {
        // Uploads one record chosen in the context menu; SyncResultCallback receives this activity
        // and the context.
        SyncResultCallback callback = new SyncResultCallback(this, context);
        ((ChatHelper) ChatHelper.getInstance()).getGroupManager().submitItem(isDefault, context, currUserId, item, callback);
    }

    /**
     * 提交考核项
     *
     * @param context     上下文
     * @param currUserId  当前用户ID
     * @param requestList 请求列表
     */
    void submitItems(boolean isDefault, Context context, String currUserId, List requestList) {
        // A new dialog per submission that back and outside touches cannot cancel;
        // AssessTargetSelectListener is its loading listener and AssessSubmitCallback receives the
        // outcome.
        submitDialog = new LoadingDialog2(this);
        submitDialog.setCancelableOnBack(false);
        submitDialog.setCancelableOnTouchOutside(false);
        submitDialog.setOnLoadingListener(new AssessTargetSelectListener(this));
        submitDialog.setLoadingMessage(getString(R.string.submitting));
        submitDialog.showLoading();
        LogUtils.logDebug(TAG, "before submit");
        AssessSubmitCallback callback = new AssessSubmitCallback(this, context);
        ((ChatHelper) ChatHelper.getInstance()).getGroupManager().submitItems(isDefault, context, currUserId, requestList, callback);
    }

    /**
     * Hit-tests a touch: the pan offset is removed, then every square cell of edge getSeatWidth is
     * checked with strict bounds, and only a non-null seat with status 1 or more counts. Example:
     * seatW 50, offsetX 10 and touch x 85 give 75, which lies in column 1 (50 < 75 < 100).
     */
    private int[] findSeatAt(MotionEvent event) {
        float ex = event.getX();
        float ey = event.getY();
        int[] outArray = noSeat;
        ex -= offsetX;
        ey -= offsetY;
        float seatW = seatTableView.getSeatWidth();
        for (int i = 0; i < seatTableView.getRowSize(); i++) {
            for (int j = 0; j < seatTableView.getColumnSize(); j++) {
                float l = j * seatW;
                float r = l + seatW;
                float t = i * seatW;
                float b = t + seatW;
                if (l < ex && ex < r && t < ey && ey < b) {
                    if (seatMatrix[i][j] != null) {
                        if (seatMatrix[i][j].status >= 1) {
                            outArray = new int[]{
                                    i, j
                            };
                            // Leaves only the column loop; the remaining rows are still scanned.
                            break;
                        }
                    }
                }
            }
        }
        return outArray;
    }

    /**
     * 注册同步显示广播
     */
    private void registerSyncReceiver() {
        // LocalBroadcastManager delivers only broadcasts sent inside this app process;
        // ShowViewReceiver receives this activity.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("android.intent.action.CART_TV_VISBIL");
        //注册广播:
        syncReceiver = new ShowViewReceiver(this);
        localBroadcastManager.registerReceiver(syncReceiver, myIntentFilter);
    }

    /**
     * 在标题栏下方右侧显示浮层
     */
    private void showPopupAtBottom(View view) {
        int windowWidth = getWindowManager().getDefaultDisplay().getWidth();
        int windowHeight = getWindowManager().getDefaultDisplay().getHeight();
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popupWindow.setFocusable(true);
        popupWindow.setWidth(windowWidth * 4 / 5);
        popupWindow.setHeight(windowHeight * 3 / 5);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.popup_window_bg));
        // Example: a 1080 × 1920 display gives an 864 × 1152 popup at the top right, pushed down
        // by the status bar plus title bar height.
        int titleHeight = titleLayout.getHeight();
        int statusBarHeight = CommonUtils.getStatusBarHeight();
        popupWindow.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, 0, titleHeight + statusBarHeight);
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
        // Registers the popup's list for the context menu, which createClassListView does not do
        // itself.
        registerForContextMenu(popupWindow.getContentView().findViewById(
                R.id.common_spinner_list));
    }

    private void loadParentLevel(String activityId) {
        // With the default activity the content reference id is the target group type, otherwise
        // the activity id; RoomLoadCallback receives the loaded contents.
        String refId = isDefault ? assessTargetType : activityId;
        RoomLoadCallback callback = new RoomLoadCallback(this);
        ((ChatHelper) ChatHelper.getInstance()).getGroupManager().loadAssessContents(refId, callback);
    }

    /**
     * Second level: reads the distinct parents under the chosen grand id (passed as classId),
     * sorts them, fills parentIdList and parentNameMap, shows the first parent and loads what
     * depends on it. Parent ids come from getPhone and names from getEmail.
     */
    final void loadParentList(String groupType, String classId) {
        parentIndex = 0;
        Map map;
        List parentNameList = new ArrayList();
        ChatDatabaseDao dao = ChatDatabaseDao.getInstance();
        map = dao
                .getDistinctParents(groupType, classId);
        // Cleared before the refill, so parents of the previous grand do not remain.
        parentIdList.clear();
        parentNameMap.clear();
        Log.v(TAG, "父级大小：" + Integer.toString(map.size()));
        for (Iterator it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            parentNameList.add(entry.getValue());
        }
        // Class parents sort with ByOrderComparator and dorm parents with ByNumericNameComparator;
        // other types keep the map's iteration order.
        switch (groupType) {
            case "class":
                Collections.sort(parentNameList, new ByOrderComparator(this));
                break;
            case "dorm":
                Collections.sort(parentNameList, new ByNumericNameComparator(this));
                break;
            default:
                break;
        }
        for (int i = 0; i < parentNameList.size(); i++) {
            parentIdList.add(((UserProfile) parentNameList.get(i)).getPhone());
            parentNameMap.put(((UserProfile) parentNameList.get(i)).getPhone(),
                    ((UserProfile) parentNameList.get(i)).getEmail());
            Log.v(TAG, "父级信息：" + ((UserProfile) parentNameList.get(i)).getPhone() + "----" +
                    (((UserProfile) parentNameList.get(i)).getEmail()));
        }
        // Class targets then load the first parent's saved records; dorm targets go one level down
        // into its children.
        if (map.isEmpty()) {
            parentNameView.setText(getString(R.string.please_select));
        } else {
            parentNameView.setText((CharSequence) parentNameMap.get(parentIdList.get(0)));
            switch (groupType) {
                case "class":
                    loadContentList(activityId, (String) parentIdList.get(0));
                    break;
                case "dorm":
                    loadChildList(groupType, classId, (String) parentIdList.get(0));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Third level for dorms: the children of groupId under grand classId, sorted with
     * ByOrderThenNameComparator, with ids from getId and names from getName. The first child is
     * selected and its records and grandsons are loaded.
     */
    final void loadChildList(String groupType, String classId, String groupId) {
        childIndex = 0;
        Map map;
        List studentNameList = new ArrayList();
        ChatDatabaseDao dao = ChatDatabaseDao.getInstance();
        map = dao.getAssessItemsByParent(groupType, classId, groupId);
        childIdList.clear();
        childNameMap.clear();
        for (Iterator it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            studentNameList.add(entry.getValue());
        }
        Collections.sort(studentNameList, new ByOrderThenNameComparator(this));
        for (int i = 0; i < studentNameList.size(); i++) {
            childIdList.add(((UserProfile) studentNameList.get(i)).getId());
            childNameMap.put(((UserProfile) studentNameList.get(i)).getId(),
                    ((UserProfile) studentNameList.get(i)).getName());
        }
        // With no children the grandson level and the record list are cleared too, so nothing from
        // the previous parent stays on screen.
        if (childIdList.isEmpty()) {
            grandsonIdList.clear();
            grandsonNameMap.clear();
            grandsonNameView.setText(getString(R.string.please_select));
            childNameView.setText(getString(R.string.please_select));
            contentItems.clear();
            contentAdapter.notifyDataSetChanged();
        } else {
            childNameView.setText((CharSequence) childNameMap.get(childIdList.get(0)));
            loadContentList(activityId, (String) childIdList.get(0));
            if (childIdList.size() == 0) {
                grandsonNameView.setText(getString(R.string.please_select));
            } else {
                loadGrandsonList((String) childIdList.get(0));
            }
        }
    }

    /**
     * Resends a whole batch (context menu id 4) through uploadAllItems; SyncStatusCallback
     * receives this activity and the context.
     */
    private void submitAllItems(boolean isDefault, Context context, String currUserId, List requestList) {
        SyncStatusCallback callback = new SyncStatusCallback(this, context);
        ((ChatHelper) ChatHelper.getInstance()).getGroupManager().uploadAllItems(isDefault, context, currUserId, requestList, callback);
    }

    /**
     * Shows the empty tip only while no student is selected; call it after each change to
     * selectedStudents.
     */
    private void updateEmptyView() {
        if (selectedStudents.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * 装载祖级列表
     *
     * @param groupType 群组类型
     */
    final void loadGrandList(String groupType) {
        // Top level: reads the distinct grands of the type. Non-classroom grands go into
        // grandIdList and grandMap keyed by getMemo; classroom grands fill seatPositionMap by
        // position. The UI update uses runOnUiThread, which runs at once on the main thread and is
        // posted from any other thread.
        grandIndex = 0;
        List studentNameList = new ArrayList<>();
        if (groupType.equals("classRoom")) {
        }
        Map map = ChatDatabaseDao.getInstance().getDistinctGrands(groupType);
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            studentNameList.add(entry.getValue());
        }
        // Class and classroom grands sort with ClassRoomComparator, dorm grands with
        // PositionComparator; other types keep map order.
        if (groupType.equals("class") || groupType.equals("classRoom")) {
            Collections.sort(studentNameList, new ClassRoomComparator(this, groupType));
        }
        switch (groupType) {
            case "dorm":
                Collections.sort(studentNameList, new PositionComparator(this));
                break;
            default:
                break;
        }
        if (!groupType.equals("classRoom")) {
            // The lists are appended to here, not cleared first.
            for (int i = 0; i < studentNameList.size(); i++) {
                grandIdList.add(((UserProfile) studentNameList.get(i)).getMemo());
                grandMap.put(((UserProfile) studentNameList.get(i)).getMemo(), studentNameList.get(i));
            }
            runOnUiThread(new UpdateTitleRunnable(this, map, groupType));
            return;
        }
        for (int i = 0; i < studentNameList.size(); i++) {
            UserProfile item = (UserProfile) studentNameList.get(i);
            LogUtils.logInfo(TAG, "查询祖级列表内容：" + item.getAvatar() + "----"
                    + item.getLastMsg());
            // The key is the sorted position, which the seat arrows and the seat picker use as
            // their index.
            seatPositionMap.put(i, studentNameList.get(i));
        }
        runOnUiThread(new UpdateStudentNameRunnable(this, map, groupType));
    }

    /**
     * Appends every profile found for one student id to selectedStudents; the not-found toast
     * tests the whole list, so it only appears while nothing has been added yet.
     */
    private void loadStudents(String targetType, String groupId) {
        ChatDatabaseDao dao = ChatDatabaseDao.getInstance();
        Map students = dao.getAssessModeById(targetType, groupId);
        for (Object o : students.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            selectedStudents.add(entry.getValue());
        }
        if (selectedStudents.isEmpty()) {
            ToastUtils.showLongToast(this, "未找到相关信息");
        }
        updateEmptyView();
        selectedStudentAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the record list with the single item stored for refId, userId and currUserId, then
     * refreshes the adapter on the UI thread.
     */
    final void loadSubmitItem(String refId, String userId, String currUserId) {
        ChatDatabaseDao dao = ChatDatabaseDao.getInstance();
        SubmitStudentAssessItem item = dao.getSubmitItem(refId,
                userId, currUserId);
        contentItems.clear();
        contentItems.add(item);
        runOnUiThread(new RefreshAdapterRunnable(this));
    }

    /**
     * Must run after setContentView and before setupTargetType, which changes the visibility of
     * these views; the click listeners set here all route to onClick.
     */
    private void bindViews() {
        titleLayout = (RelativeLayout) findViewById(R.id.title);
        titleView = (TextView) findViewById(R.id.add_assess_target);
        contentTitleView = (TextView) findViewById(R.id.title_target_assess);
        scrollView = (ScrollView) findViewById(R.id.add_assess_target_scroll);
        studentLayout = (LinearLayout) findViewById(R.id.button_add_student);
        studentSelectedLayout = (LinearLayout) findViewById(R.id.represent_hierarchy_layout);
        studentListLayout = (LinearLayout) findViewById(R.id.student_list_layout);
        dormPrevButtonLayout = (LinearLayout) findViewById(R.id.grand_left);
        dormNextButtonLayout = (RelativeLayout) findViewById(R.id.grand_right);
        dormNameView = (TextView) findViewById(R.id.grand_text);
        selectedListView = (BaseListView) findViewById(R.id.student_selected_list);
        gradeLayout = (LinearLayout) findViewById(R.id.parent_left);
        gradeSelectLayout = (RelativeLayout) findViewById(R.id.parent_right);
        parentNameView = (TextView) findViewById(R.id.parent_text);
        classSelectLayout = (RelativeLayout) findViewById(R.id.child);
        childLayout = (LinearLayout) findViewById(R.id.child_left);
        childSelectLayout = (RelativeLayout) findViewById(R.id.child_right);
        childNameView = (TextView) findViewById(R.id.child_text);
        studentSelectLayout = (RelativeLayout) findViewById(R.id.grandson);
        grandsonLayout = (LinearLayout) findViewById(R.id.grandson_left);
        grandsonSelectLayout = (RelativeLayout) findViewById(R.id.grandson_right);
        grandsonNameView = (TextView) findViewById(R.id.grandson_text);
        tipView = (TextView) findViewById(R.id.title_item_assess);
        contentLayout = (LinearLayout) findViewById(R.id.itemSave);
        contentPrevLayout = (LinearLayout) findViewById(R.id.itemName_left);
        contentNextLayout = (RelativeLayout) findViewById(R.id.itemName_right);
        contentNameView = (TextView) findViewById(R.id.itemName_text);
        scoreMinusLayout = (LinearLayout) findViewById(R.id.itemScore_left);
        scoreNextLayout = (RelativeLayout) findViewById(R.id.itemScore_right);
        scoreView = (TextView) findViewById(R.id.itemScore_text);
        contentTipView = (TextView) findViewById(R.id.item_placeholder);
        emptyView = (TextView) findViewById(R.id.tv_tip);
        scoreEditLayout = (LinearLayout) findViewById(R.id.item_record_layout);
        submitLayout = (RelativeLayout) findViewById(R.id.button_student_layout);
        submitButton = (Button) findViewById(R.id.button_student_left);
        submitAndSelectButton = (Button) findViewById(R.id.button_student_right);
        contentListView = (ListView) findViewById(R.id.lv_record);
        contentListView.setFocusable(false);
        seatClassLayout = (RelativeLayout) findViewById(R.id.classSeatslayout);
        seatPrevLayout = (RelativeLayout) findViewById(R.id.seat_left);
        seatNextLayout = (RelativeLayout) findViewById(R.id.seat_right);
        seatNameView = (TextView) findViewById(R.id.seat_text);
        seatSelectedTipView = (TextView) findViewById(R.id.seat_assess);
        bottomLayout = (RelativeLayout) findViewById(R.id.rl_classroom_assess_record);
        recordListButton = (Button) findViewById(R.id.btn_record);
        bottomTipView = (TextView) findViewById(R.id.unread_search_number);
        seatHeaderLayout = (LinearLayout) findViewById(R.id.image_attach_layout);
        studentLayout.setOnClickListener(this);
        dormPrevButtonLayout.setOnClickListener(this);
        dormNextButtonLayout.setOnClickListener(this);
        dormNameView.setOnClickListener(this);
        gradeLayout.setOnClickListener(this);
        gradeSelectLayout.setOnClickListener(this);
        parentNameView.setOnClickListener(this);
        childLayout.setOnClickListener(this);
        childSelectLayout.setOnClickListener(this);
        childNameView.setOnClickListener(this);
        grandsonLayout.setOnClickListener(this);
        grandsonSelectLayout.setOnClickListener(this);
        grandsonNameView.setOnClickListener(this);
        contentLayout.setOnClickListener(this);
        contentPrevLayout.setOnClickListener(this);
        contentNextLayout.setOnClickListener(this);
        contentNameView.setOnClickListener(this);
        scoreMinusLayout.setOnClickListener(this);
        scoreNextLayout.setOnClickListener(this);
        scoreView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        submitAndSelectButton.setOnClickListener(this);
        seatPrevLayout.setOnClickListener(this);
        seatNextLayout.setOnClickListener(this);
        seatNameView.setOnClickListener(this);
        seatSelectedTipView.setOnClickListener(this);
        recordListButton.setOnClickListener(this);
    }

    /**
     * Fourth level: the grandsons of one child, sorted with ByScoreComparator, ids from getToken
     * and names from getNick. The label only says whether choices exist, and the grandson index
     * restarts at 0.
     */
    final void loadGrandsonList(String groupId) {
        grandsonIndex = 0;
        List studentNameList = new ArrayList();
        ChatDatabaseDao dao = ChatDatabaseDao.getInstance();
        Map map = dao.getGrandsonsByParent(groupId);
        grandsonIdList.clear();
        grandsonNameMap.clear();
        for (Iterator it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            studentNameList.add(entry.getValue());
        }
        Collections.sort(studentNameList, new ByScoreComparator(this));
        Log.v(TAG, "子孙级大小：" + Integer.toString(studentNameList.size()));
        for (int i = 0; i < studentNameList.size(); i++) {
            grandsonIdList.add(((UserProfile) studentNameList.get(i)).getToken());
            grandsonNameMap.put(((UserProfile) studentNameList.get(i)).getToken(),
                    ((UserProfile) studentNameList.get(i)).getNick());
        }
        if (!grandsonIdList.isEmpty()) {
            grandsonNameView.setText("可选择");
        } else {
            grandsonNameView.setText(getString(R.string.please_select));
        }
    }

    /**
     * Replaces contentItems with the records saved for this activity and group and notifies
     * contentAdapter; if a popup has replaced contentAdapter, the notification goes to the popup's
     * adapter instead.
     */
    final void loadContentList(String activityId, String groupId) {
        List<SubmitStudentAssessItem> contentNameList
                = new ArrayList<>();
        contentItems.clear();
        List resultList =
                ChatDatabaseDao.getInstance()
                        .getSubmitItemsByChild(activityId,
                                groupId);

        contentItems.addAll(resultList);
        contentAdapter.notifyDataSetChanged();
    }

    /**
     * A stored item with a submit id above 0 counts as submitted; the callers in onClick pass the
     * content id as the third argument.
     */
    final boolean hasSubmitted(String refId, String userId, String currUserId) {
        ChatDatabaseDao dao = ChatDatabaseDao.getInstance();
        SubmitStudentAssessItem item = dao.getSubmitItem(refId, userId, currUserId);
        int submitId = item.getSubmitId();
        return submitId > 0;
    }

    /**
     * Produces a local time string in the form yyyy-MM-dd HH:mm:ss using the device's default time
     * zone.
     */
    final String currentTimeString() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        return df.format(new Date());// new Date()为获取当前系统时间
    }

    /**
     * Collects the stored records for refId from getSubmitItemsWithImages(refId, false) into a
     * list for the resubmit-all action.
     */
    private List loadAssessItems(String refId) {
        List beSubmitItems = new ArrayList();
        Map itemMap
                = ChatDatabaseDao.getInstance()
                .getSubmitItemsWithImages(refId, false);
        for (Object o : itemMap.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            beSubmitItems.add(entry.getValue());
        }
        Log.v(TAG, "活动——考核项目暂存列表大小：" + Integer.toString(beSubmitItems.size()));
        return beSubmitItems;
    }

    /**
     * 在浮层中显示当前座位班级的考核记录
     *
     * @return 浮层布局
     */
    private View createStudentListView() {
        // Records of the current seat class (seatClassId and seatClassName) for this activity;
        // assigning contentAdapter here makes context-menu actions and score edits act on this
        // popup's list.
        View layout = layoutInflater.inflate(R.layout.common_spinner, null);
        ListView popListView = (ListView) layout.findViewById(R.id.common_spinner_list);
        registerForContextMenu(popListView);
        ChatDatabaseDao dao = ChatDatabaseDao.getInstance();
        List resultList = dao.getSubmitItemsByGrand(activityId,
                seatClassId, seatClassName);
        contentAdapter = new SubmitAssessAdapter(this,
                resultList);
        popListView.setAdapter(contentAdapter);
        popListView.setItemsCanFocus(true);
        // Long presses go through LongClickMenuListener, and the context menu is registered on the
        // same list above.
        popListView.setOnItemLongClickListener(new LongClickMenuListener(this));
        return layout;
    }

    /**
     * Deletes the locally stored assessments of one group id.
     */
    final void clearCache(String groupId) {
        ChatDatabaseDao dao = ChatDatabaseDao.getInstance();
        dao.deleteStudentAssess(groupId);
    }

    /**
     * 显示考核列表浮层
     *
     * @return 浮层View
     */
    private View createClassListView() {
        // Records of this activity with no group filter (null), shown for the student target type;
        // like createStudentListView it replaces contentAdapter.
        View clazz = layoutInflater.inflate(R.layout.common_spinner, null);
        final ListView popListView = (ListView) clazz.findViewById(R.id.common_spinner_list);
        ChatDatabaseDao dao = ChatDatabaseDao.getInstance();
        String refId = activityId;
        List resultList = dao.getSubmitItemsByChild(refId, null);
        contentAdapter = new SubmitAssessAdapter(this, resultList);
        popListView.setAdapter(contentAdapter);
        popListView.setItemsCanFocus(true);
        popListView.setOnItemLongClickListener(new LongClickMenuListener(this));
        return clazz;
    }

    /**
     * Sizes and wires the seat view: the seat edge is the smaller of width per column and (height
     * − 170 dp) per row, so the grid fits both ways. Example: 1080 px wide with 6 columns gives
     * 180; 1920 px high at density 3 with 8 rows gives (1920 − 510) / 8 = 176, so seatSize is 176.
     * rowCount and columnCount must be non-zero.
     */
    private void setupSeatTable() {
        Resources resources = getResources();
        screenWidth = resources.getDisplayMetrics().widthPixels;
        int seatWidth = screenWidth / columnCount;
        int seatHeight = (resources.getDisplayMetrics().heightPixels - dpToPx(this, 170)) / rowCount;
        seatSize = seatWidth >= seatHeight ? seatHeight : seatWidth;
        Log.v(TAG, "座位宽度：" + Integer.toString(seatWidth)
                + "座位高度：" + Integer.toString(seatHeight)
                + "座位尺寸：" + Integer.toString(seatSize));
        // Selection starts empty for every class, so the selected-seat tip starts hidden.
        selectedSeats = new ArrayList<>();
        seatTableView = (SeatTableView) findViewById(R.id.seatviewcont);
        rowHeaderLayout = (LinearLayout) findViewById(R.id.seatraw);
        columnHeaderLayout = (LinearLayout) findViewById(R.id.seatcolumn);
        //透明
        seatAlphaAnimation = new AlphaAnimation(0.6f, 0.6f);
        seatAlphaAnimation.setDuration(0L);
        seatAlphaAnimation.setFillAfter(true);
        selectedSeats.clear();

        if (selectedSeats.isEmpty()) {
            seatSelectedTipView.setVisibility(View.GONE);
        } else {
            seatSelectedTipView.setVisibility(View.VISIBLE);
        }
        // Hands over the grid whose statuses onTouch changes in place.
        seatTableView.setSeatTable(seatMatrix);
        //设置行
        seatTableView.setRowSize(rowCount);
        //设置列
        seatTableView.setColumnSize(columnCount);
        //设置座位
        seatTableView.setSeattoName(seatToNameMap);
        //设置性别
        seatTableView.setSeatSex(seatSexMap);
        //设置点击事件
        seatTableView.setOnTouchListener(this);
        //设置座位宽度
        seatTableView.setDefWidth(seatSize);

        drawSeatHeaders();

        // The scale and drag detectors are created after the first draw; onTouch feeds them every
        // event, and both listeners receive this activity.
        seatTableView.invalidate();

        //缩放比例
        scaleDetector = new ScaleGestureDetector(AddStudentAssessTargetActivity.this, new SeatScaleListener(this));
        //拖动手势
        seatGestureDetector = new SeatDragDetector(AddStudentAssessTargetActivity.this, new SeatDragListener(this));
    }

    /**
     * Rebuilds the row and column number strips so they match the current scale and pan: the row
     * strip's top padding is offsetY and the column strip's left padding is offsetX, so labels
     * line up with the panned grid.
     */
    final void drawSeatHeaders() {
        rowHeaderLayout.removeAllViews();
        rowHeaderLayout.setPadding(getResources().getDimensionPixelSize(R.dimen.seat_header_padding),
                (int) offsetY, 0, 0);
        rowHeaderLayout.setBackgroundColor(getResources().getColor(R.color.brown_black));
        // 绘制行头
        for (int i = 0; i < seatTableView.getRowSize(); i++) {
            TextView areaText = new TextView(this);
            areaText.setText(Integer.toString(i + 1));
            // Example: scale 1.5 gives 12 sp labels and, with seatSize 176, rows 264 px tall.
            areaText.setTextSize(8 * scale);
            areaText.setTextColor(Color.WHITE);
            areaText.setGravity(Gravity.CENTER);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    (int) (seatSize * scale));
            areaText.setLayoutParams(lp);
            areaText.setPadding(getResources().getDimensionPixelSize(R.dimen.seat_area_text_padding)/*left padding*/,
                    0,
                    getResources().getDimensionPixelSize(R.dimen.seat_area_text_padding)/*right padding*/,
                    0);
            rowHeaderLayout.addView(areaText);
        }
        columnHeaderLayout.removeAllViews();
        columnHeaderLayout.setBackgroundColor(getResources().getColor(R.color.brown_black));
        columnHeaderLayout.setPadding((int) offsetX, getResources().getDimensionPixelSize(R.dimen.seat_header_padding), 0, 0);
        // 绘制列头
        for (int i = 0; i < seatTableView.getColumnSize(); i++) {
            TextView askText = new TextView(this);
            askText.setText(Integer.toString(i + 1));
            askText.setTextSize(8 * scale);
            askText.setTextColor(Color.WHITE);
            askText.setGravity(Gravity.CENTER);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams((int) (seatSize * scale),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            askText.setLayoutParams(lp);
            int verticalDimens = getResources().getDimensionPixelSize(R.dimen.seat_row_spacing);
            askText.setPadding(
                    0/*left padding*/,
                    verticalDimens,
                    0/*right padding*/,
                    verticalDimens
            );
            columnHeaderLayout.addView(askText);
        }
    }

    /**
     * Closes the screen; the View parameter fits the signature of a layout onClick handler.
     */
    public void back(View view) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only completed results with data are handled. Request 0 is the context-menu score edit,
        // 1 the score editor opened from itemScore_text, 2 the student picker.
        if (resultCode == RESULT_OK && null != data) {
            String reqVal;
            SubmitStudentAssessItem item;
            switch (requestCode) {
                case 0: //从编辑页获取分数
                    reqVal = data.getStringExtra("data");
                    // selectedPosition comes from onContextItemSelected and indexes whichever
                    // adapter contentAdapter points to now.
                    item = contentAdapter.getAssessItem(selectedPosition);
                    item.setScore(Float.valueOf(reqVal));
                    contentAdapter.notifyDataSetChanged();
                    uploadItem(contentAdapter.getAssessItem(selectedPosition));
                    break;
                case 1:
                    reqVal = data.getStringExtra("data");
                    // Example: returned data "7.5" is shown as 7.5 followed by the score unit.
                    score = Float.valueOf(reqVal);
                    scoreView.setText(Float.toString(score) + getString(R.string.score_unit));
                    break;
                case 2:
                    // 由学生列表回来
                    selectedStudents.clear();
                    // The picker returns student ids; the old selection was cleared first and each
                    // id's profiles are then appended.
                    ArrayList<String> selectedStudentId =
                            data.getStringArrayListExtra("data");
                    for (String studentId : selectedStudentId) {
                        loadStudents(assessTargetType, studentId);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * All taps arrive here by view id. Each level has three views: left steps back, the label
     * opens a single-choice popup, right steps forward, and the new choice reloads the levels
     * below it.
     */
    @Override
    public void onClick(View view) {
        List numbers;
        switch (view.getId()) {
            // Student targets show all records of the activity; other targets show the records of
            // the current seat class.
            case R.id.btn_record: {
                bottomTipView.setVisibility(View.INVISIBLE);
                View view1 = assessTargetType.equals("student") ?
                        createClassListView() : createStudentListView();
                showPopupAtBottom(view1);
                break;
            }
            // Request code 2 brings back the chosen student ids.
            case R.id.button_add_student: {
                Intent intent = new Intent(this,
                        AddStudentAssessTargetStudentSelectedActivity.class);
                startActivityForResult(intent, 2);
                break;
            }
            // Steps back one grand, clamped at 0: from index 2 it shows index 1, from 1 or 0 it
            // shows 0. The parent level is then rebuilt for that grand.
            case R.id.grand_left: {
                int index;
                if (--grandIndex < 1) {
                    grandIndex = 0;
                    index = 0;
                } else {
                    index = grandIndex;
                }
                if (!grandIdList.isEmpty()) {
                    dormNameView.setText(((UserProfile) grandMap.get(grandIdList
                            .get(index))).getMemo());
                    loadParentList(assessTargetType, (String) grandIdList.get(grandIndex));
                } else {
                    dormNameView.setText(getString(R.string.please_select));
                }
                break;
            }
            // Opens a single-choice popup of grand names with the current label preselected.
            case R.id.grand_text: {
                if (grandIdList.isEmpty()) {
                    dormNameView.setText(getString(R.string.please_select));
                    break;
                }
                numbers = new ArrayList();
                for (int i = 0; i < grandIdList.size(); i++) {
                    numbers.add(((UserProfile) grandMap.get(grandIdList.get(i))).getMemo());
                }
                View spinner
                        = createSingleChoiceView(numbers, dormNameView.getText().toString(),
                        dormNameView, "grand", null);
                showPopupCentered(spinner);
                break;
            }
            // Steps forward, clamped at the last entry: with 3 grands the index goes 0 → 1 → 2 →
            // 2.
            case R.id.grand_right: {
                int index;
                if (++grandIndex < grandIdList.size() - 1) {
                    index = grandIndex;
                } else {
                    index = grandIdList.size() - 1;
                    grandIndex = index;
                }
                if (!grandIdList.isEmpty()) {
                    dormNameView.setText(((UserProfile) grandMap.get(grandIdList.get(
                            index))).getMemo());
                    loadParentList(assessTargetType, (String) grandIdList.get(grandIndex));
                } else {
                    dormNameView.setText(getString(R.string.please_select));
                }
                break;
            }
            // Same clamping as grand_left; dorm targets reload the children under the current
            // grand, and class targets reload the parent's records.
            case R.id.parent_left: {
                int index;
                if (--parentIndex < 1) {
                    parentIndex = 0;
                    index = 0;
                } else {
                    index = parentIndex;
                }
                if (!parentIdList.isEmpty()) {
                    parentNameView.setText((CharSequence) parentNameMap.get(parentIdList.get(index)));
                    switch (assessTargetType) {
                        case "dorm":
                            loadChildList(assessTargetType, (String) grandIdList.get(grandIndex),
                                    (String) parentIdList.get(parentIndex));
                            break;
                        case "class":
                            loadContentList(activityId, (String) parentIdList.get(parentIndex));
                            break;
                        default:
                            break;
                    }
                } else {
                    parentNameView.setText(getString(R.string.please_select));
                }
                break;
            }
            // Popup of parent names, preselecting the current label.
            case R.id.parent_text: {
                if (parentIdList.isEmpty()) {
                    parentNameView.setText(getString(R.string.please_select));
                    break;
                }
                numbers = new ArrayList();
                for (int i = 0; i < parentIdList.size(); i++) {
                    numbers.add(parentNameMap.get(parentIdList.get(i)));
                }
                View dialogLayout = createSingleChoiceView(numbers,
                        parentNameView.getText().toString(), parentNameView,
                        "parent", null);
                showPopupCentered(dialogLayout);
                break;
            }
            // Steps forward with the same clamping as grand_right, then reloads as parent_left
            // does.
            case R.id.parent_right: {
                int index;
                if (++parentIndex < parentIdList.size() - 1) {
                    index = parentIndex;
                } else {
                    index = parentIdList.size() - 1;
                    parentIndex = index;
                }
                if (!parentIdList.isEmpty()) {
                    parentNameView.setText((CharSequence) parentNameMap.get(parentIdList.get(index)));
                    switch (assessTargetType) {
                        case "dorm":
                            loadChildList(assessTargetType, (String) grandIdList.get(grandIndex),
                                    (String) parentIdList.get(parentIndex));
                            break;
                        case "class":
                            loadContentList(activityId, (String) parentIdList.get(parentIndex));
                            break;
                        default:
                            break;
                    }
                } else {
                    parentNameView.setText(getString(R.string.please_select));
                }
                break;
            }
            // Steps back one child, clamped at 0, then reloads that child's records and grandsons.
            case R.id.child_left: {
                int index = 0;
                if (--childIndex < 1) {
                    childIndex = 0;
                } else {
                    index = childIndex;
                }
                if (!childIdList.isEmpty()) {
                    childNameView.setText((CharSequence) childNameMap.get(childIdList.get(index)));
                    loadContentList(activityId, (String) childIdList.get(index));
                    loadGrandsonList((String) childIdList.get(index));
                } else {
                    childNameView.setText(getString(R.string.please_select));
                }
                break;
            }
            // Popup of child names, preselecting the current label.
            case R.id.child_text: {
                if (childIdList.isEmpty()) {
                    childNameView.setText(getString(R.string.please_select));
                    break;
                }
                numbers = new ArrayList();
                for (int i = 0; i < childIdList.size(); i++) {
                    numbers.add(childNameMap.get(childIdList.get(i)));
                }
                View childPopupLayout = createSingleChoiceView(numbers,
                        childNameView.getText().toString(), childNameView,
                        "child", null);
                showPopupCentered(childPopupLayout);
                break;
            }
            // Steps forward, clamped at the last child, then reloads its records and grandsons.
            case R.id.child_right: {
                int index;
                if (++childIndex < childIdList.size() - 1) {
                    index = childIndex;
                } else {
                    index = childIndex = childIdList.size() - 1;
                }
                if (!childIdList.isEmpty()) {
                    childNameView.setText((CharSequence) childNameMap.get(childIdList.get(index)));
                    loadContentList(activityId, (String) childIdList.get(index));
                    loadGrandsonList((String) childIdList.get(index));
                } else {
                    childNameView.setText(getString(R.string.please_select));
                }
                break;
            }
            // Only the label changes; no level exists below grandsons.
            case R.id.grandson_left: {
                int index = 0;
                if (--grandsonIndex < 1) {
                    grandsonIndex = 0;
                } else {
                    index = grandsonIndex;
                }
                if (!grandsonIdList.isEmpty()) {
                    grandsonNameView.setText((CharSequence) grandsonNameMap.get(grandsonIdList.get(index)));
                } else {
                    grandsonNameView.setText(getString(R.string.please_select));
                }
                break;
            }
            // Popup of grandson names, preselecting the current label.
            case R.id.grandson_text: {
                if (grandsonIdList.isEmpty()) {
                    grandsonNameView.setText(getString(R.string.please_select));
                    break;
                }
                numbers = new ArrayList();
                for (int i = 0; i < grandsonIdList.size(); i++) {
                    numbers.add(grandsonNameMap.get(grandsonIdList.get(i)));
                }
                View grandsonPopupLayout = createSingleChoiceView(numbers,
                        grandsonNameView.getText().toString(), grandsonNameView,
                        "grandson", null);
                showPopupCentered(grandsonPopupLayout);
                break;
            }
            // Steps forward, clamped at the last grandson.
            case R.id.grandson_right: {
                int index;
                if (++grandsonIndex < grandsonIdList.size() - 1) {
                    index = grandsonIndex;
                } else {
                    index = grandsonIdList.size() - 1;
                    grandsonIndex = index;
                }
                if (!grandsonIdList.isEmpty()) {
                    grandsonNameView.setText((CharSequence) grandsonNameMap.get(grandsonIdList.get(index)));
                } else {
                    grandsonNameView.setText(getString(R.string.please_select));
                }
                break;
            }
            // Saves one record for the current dorm child or class parent. A target must exist, a
            // content must be chosen and the score must not be the hint text, and an already
            // submitted record for the same target and content blocks a second one.
            case R.id.itemSave:
                switch (assessTargetType) {
                    case "dorm":
                        if (!childIdList.isEmpty()
                                && !contentNameView.getText().equals(getString(R.string.please_select))
                                && !contentNameView.getText().equals(getString(R.string.content_hint))
                                && !scoreView.getText().equals(getString(R.string.score_hint))) {
                            if (!hasSubmitted(activityId, (String) childIdList.get(childIndex),
                                    ((Notice) contentList.get(contentIndex)).getContentId())) {
                                // For dorms, only the attachments are uploaded here. The outcome
                                // goes to SubmitResultCallback2.
                                ImageUploader imageUploader = new ImageUploader();
                                // 上传附件
                                imageUploader.upload(this, AttachmentStore.images, new SubmitResultCallback2(this));
                            } else {
                                String tips = getString(R.string.assess_already_submitted);
                                ToastUtils.showShortToast(this, tips);
                            }
                        } else {
                            String selectionTips = getString(R.string.assess_selection_incomplete);
                            ToastUtils.showShortToast(this, selectionTips);
                        }
                        break;
                    case "class":
                        if (!parentIdList.isEmpty()
                                && !contentNameView.getText().equals(getString(R.string.please_select))
                                && !contentNameView.getText().equals(getString(R.string.content_hint))
                                && !scoreView.getText().equals(getString(R.string.score_hint))) {
                            if (!hasSubmitted(activityId, (String) parentIdList.get(parentIndex),
                                    ((Notice) contentList.get(contentIndex)).getContentId())) {
                                List requestList = new ArrayList();
                                SubmitStudentAssessItem item = new SubmitStudentAssessItem();
                                item.setTime(currentTimeString());
                                item.setId(activityId);
                                item.setContentId(((Notice) contentList
                                        .get(contentIndex)).getContentId());
                                item.setScore(score);
                                item.setContentName(((Notice) contentList.get
                                        (contentIndex)).getContent());
                                item.setChildid((String) parentIdList.get(parentIndex));
                                // The grand name comes from the current grand profile's getMemo,
                                // so a grand at grandIndex must exist.
                                UserProfile item1 = (UserProfile) grandMap
                                        .get(grandIdList.get(grandIndex));
                                item.setGrand(item1.getMemo());
                                item.setParent((String) parentNameMap.get(parentIdList
                                        .get(parentIndex)));
                                item.setType(assessTargetType);
                                // The attach id is the MD5 of activityId + target id + content id,
                                // so the same target and content always map to the same id.
                                item.setAttachId(AppUtils.md5(activityId
                                        + (String) parentIdList.get(parentIndex)
                                        + ((Notice) contentList.get(contentIndex)).getContentId()));
                                requestList.add(item);
                                submitItems(isDefault, this, userId, requestList);
                            } else {
                                String tips = getString(R.string.assess_already_submitted);
                                ToastUtils.showShortToast(this, tips);
                            }
                        } else {
                            String selectionTips = getString(R.string.assess_selection_incomplete);
                            ToastUtils.showShortToast(this, selectionTips);
                        }
                        break;
                    default:
                        break;
                }
                break;
            // Steps back one content, clamped at 0 (from index 2 to 1, index 0 stays), and resets
            // score to that content's getTime value.
            case R.id.itemName_left:
                if (!contentList.isEmpty()) {
                    int index = 0;
                    if (contentIndex < 1) {
                        contentIndex = 0;
                    } else {
                        index = contentIndex - 1;
                        contentIndex = index;
                    }
                    contentNameView.setText(((Notice) contentList.get(index)).getContent());
                    scoreView.setText(((Notice) contentList.get(index)).getTime() + getString
                            (R.string.score_unit));
                    score = Float.parseFloat(((Notice) contentList.get(index)).getTime());
                }
                break;
            // The content popup also gets scoreView, so picking a content can update the score
            // label.
            case R.id.itemName_text:
                if (!contentList.isEmpty()) {
                    numbers = new ArrayList();
                    for (int i = 0; i < contentList.size(); i++) {
                        numbers.add(((Notice) contentList.get(i)).getContent());
                    }
                    View namePopupLayout = createSingleChoiceView(numbers,
                            contentNameView.getText().toString(),
                            contentNameView,
                            "name",
                            scoreView);
                    showPopupCentered(namePopupLayout);
                } else {
                    contentNameView.setText(getString(R.string.please_select));
                }
                break;
            // Steps forward up to contentCount − 1, and the shown content's getTime value replaces
            // score.
            case R.id.itemName_right:
                if (!contentList.isEmpty()) {
                    int index;
                    if (contentIndex < contentCount - 1) {
                        index = ++contentIndex;
                    } else {
                        index = contentIndex = contentCount - 1;
                    }
                    contentNameView.setText(((Notice) contentList.get
                            (index)).getContent());
                    scoreView.setText(((Notice) contentList.get(index)).getTime() + getString
                            (R.string.score_unit));
                    score = Float.parseFloat(((Notice) contentList.get
                            (index)).getTime());
                }
                break;
            // Example: 5.0 becomes 4.0, shown with the score unit.
            case R.id.itemScore_left:
                if (!contentList.isEmpty()) {
                    score -= 1.0f;
                    scoreView.setText(Float.toString(score) + getString(R.string.score_unit));
                } else {
                    String tips = getString(R.string.select_content_first);
                    ToastUtils.showLongToast(this, tips);
                }
                break;
            // Opens the expression editor with the current score; the result returns as request
            // code 1.
            case R.id.itemScore_text:
                if (!contentList.isEmpty()) {
                    Intent intent3 = new Intent(this, EditActivity.class);
                    intent3.putExtra("data", Float.toString(score));
                    intent3.putExtra("title", getResources().getString(R.string.score_edit_title));
                    intent3.putExtra("type", "scoreExpression");
                    this.startActivityForResult(intent3, 1);
                } else {
                    String tips = getString(R.string.select_content_first);
                    ToastUtils.showLongToast(this, tips);
                }
                break;
            case R.id.itemScore_right:
                if (!contentList.isEmpty()) {
                    score += 1.0f;
                    scoreView.setText(Float.toString(score) + getString(R.string.score_unit));
                } else {
                    String tips = getString(R.string.select_content_first);
                    ToastUtils.showLongToast(this, tips);
                }
                break;
            // Builds one record per selected student not yet submitted for the current content,
            // submits them as one batch and closes the screen; if every student already has a
            // record, only a toast appears.
            case R.id.button_student_left:
                if (!(selectedStudents.isEmpty() || contentNameView.getText().equals(
                        getString(R.string.please_select)) || contentNameView
                        .getText().equals(getString(R.string.content_hint)) || scoreView.getText()
                        .equals(getString(R.string.score_hint)))) {
                    List requestList = new ArrayList();
                    for (Iterator it = selectedStudents.iterator(); it.hasNext(); ) {
                        UserProfile item1 = (UserProfile) it.next();
                        if (!hasSubmitted(activityId, item1.getId(),
                                ((Notice) contentList.get(contentIndex)).getContentId())) {
                            SubmitStudentAssessItem item = new SubmitStudentAssessItem();
                            item.setTime(currentTimeString());
                            item.setId(activityId);
                            item.setContentId(((Notice) contentList
                                    .get(contentIndex)).getContentId());
                            item.setScore(score);
                            item.setContentName(((Notice) contentList.get
                                    (contentIndex)).getContent());
                            item.setChildid(item1.getId());
                            item.setType(assessTargetType);
                            // Grand, parent and child names come from the profile's getLastMsg,
                            // getEmail and getName.
                            item.setGrand(item1.getLastMsg());
                            item.setParent(item1.getEmail());
                            item.setChild(item1.getName());
                            item.setAttachId(AppUtils.md5(activityId + item1.getId()
                                    + ((Notice) contentList.get(contentIndex)).getContentId()));
                            requestList.add(item);
                        }
                    }
                    if (!requestList.isEmpty()) {
                        submitItems(isDefault, this, userId, requestList);
                        finish();
                    } else {
                        String tips = getString(R.string.assess_already_submitted);
                        ToastUtils.showShortToast(this, tips);
                    }
                } else {
                    String tips = getString(R.string.assess_selection_incomplete);
                    ToastUtils.showShortToast(this, tips);
                }
                break;
            // Builds the same batch as the left button, but reopens the student picker with
            // request code 2, whose result replaces selectedStudents.
            case R.id.button_student_right:
                if (!(selectedStudents.isEmpty() || contentNameView.getText().equals(
                        getString(R.string.please_select)) || contentNameView
                        .getText().equals(getString(R.string.content_hint)) || scoreView
                        .getText().equals(getString(R.string.score_hint)))) {
                    List requestList = new ArrayList();
                    for (Iterator it = selectedStudents.iterator(); it.hasNext(); ) {
                        UserProfile item = (UserProfile) it.next();
                        if (!hasSubmitted(activityId, item.getId(),
                                ((Notice) contentList.get(contentIndex)).getContentId())) {
                            SubmitStudentAssessItem submItem = new SubmitStudentAssessItem();
                            submItem.setTime(currentTimeString());
                            submItem.setId(activityId);
                            submItem.setContentId(((Notice) contentList
                                    .get(contentIndex)).getContentId());
                            submItem.setScore(score);
                            submItem.setContentName(((Notice) contentList.get
                                    (contentIndex)).getContent());
                            submItem.setChildid(item.getId());
                            submItem.setType(assessTargetType);
                            submItem.setGrand(item.getLastMsg());
                            submItem.setParent(item.getEmail());
                            submItem.setChild(item.getName());
                            submItem.setType(assessTargetType);
                            submItem.setAttachId(AppUtils.md5(activityId + item.getId()
                                    + ((Notice) contentList.get(contentIndex)).getContentId()));
                            requestList.add(submItem);
                        }
                    }
                    if (requestList.isEmpty() == false) {
                        submitItems(isDefault, AddStudentAssessTargetActivity.this, userId, requestList);
                        Intent intent2 = new Intent(this,
                                AddStudentAssessTargetStudentSelectedActivity.class);
                        startActivityForResult(intent2, 2);
                    } else {
                        String tips = getString(R.string.assess_already_submitted);
                        ToastUtils.showShortToast(this, tips);
                    }
                } else {
                    String tips = getString(R.string.assess_selection_incomplete);
                    ToastUtils.showShortToast(this, tips);
                }
                break;
            // Moves to the previous classroom class using grandIndex, clamped at 0, stores its id
            // (getAvatar) and name (getLastMsg), and rebuilds the seat grid; the label is getMemo
            // followed by getAvatar.
            case R.id.seat_left: {
                int index = 0;
                if (--grandIndex < 1) {
                    grandIndex = 0;
                } else {
                    index = grandIndex;
                }
                seatPosition = index;
                if (!seatPositionMap.isEmpty()) {
                    UserProfile val = (UserProfile) seatPositionMap.get(index);
                    seatNameView.setText(val.getMemo() + val.getAvatar());
                    seatClassId = ((UserProfile) seatPositionMap.get(index)).getAvatar();
                    seatClassName = ((UserProfile) seatPositionMap.get(index)).getLastMsg();
                    UserProfile searchVal = (UserProfile) seatPositionMap.get(index);
                    loadSeatInfo(
                            assessTargetType,
                            searchVal.getMemo(),
                            searchVal.getAvatar());
                } else {
                    seatNameView.setText(getString(R.string.please_select));
                }
                break;
            }
            // Popup of classroom class labels, built in seatPositionMap position order.
            case R.id.seat_text: {
                if (seatPositionMap.isEmpty()) {
                    seatNameView.setText(getString(R.string.please_select));
                    break;
                }
                numbers = new ArrayList();
                for (int i = 0; i < seatPositionMap.size(); i++) {
                    UserProfile searchVal = (UserProfile) seatPositionMap.get(i);
                    numbers.add(searchVal.getMemo() + searchVal.getAvatar());
                }
                View seatSpinner = createSingleChoiceView(numbers,
                        seatNameView.getText().toString(),
                        seatNameView,
                        "seat",
                        null);
                showPopupCentered(seatSpinner);
                break;
            }
            // Steps forward, clamped at the last class, then makes the same updates as seat_left.
            case R.id.seat_right: {
                int index;
                if (++grandIndex < seatPositionMap.size() - 1) {
                    index = grandIndex;
                } else {
                    index = seatPositionMap.size() - 1;
                    grandIndex = index;
                }
                seatPosition = index;
                if (!seatPositionMap.isEmpty()) {
                    seatClassId = ((UserProfile) seatPositionMap.get(seatPosition)).getAvatar();
                    seatClassName = ((UserProfile) seatPositionMap.get(seatPosition)).getLastMsg();
                    UserProfile current = (UserProfile) seatPositionMap.get(seatPosition);
                    seatNameView.setText(current.getMemo() + current.getAvatar());
                    loadSeatInfo(assessTargetType, current.getMemo(),
                            current.getAvatar());
                } else {
                    seatNameView.setText(getString(R.string.please_select));
                }
                break;
            }
            // Opens the multi-choice content picker for the selected seats.
            case R.id.seat_assess: {
                numbers = new ArrayList();
                numbers.clear();
                for (int i = 0; i < contentList.size(); i++) {
                    numbers.add(((Notice) contentList.get(i)).getContent());
                }
                View seatDialogLayout = createClassPickerView(numbers);
                showPopupCentered(seatDialogLayout);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Acts on the long-pressed record: 1 uploads it unless already synced, 2 opens the score
     * editor (request 0), 3 removes it from the list and the local store, 4 resubmits all stored
     * records of the activity, 5 calls removeAssessRecord. selectedPosition is saved first for the
     * edit result.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
                .getMenuInfo();
        selectedPosition = info.position;
        SubmitStudentAssessItem beSelecteditem = contentAdapter.getAssessItem(info.position);
        switch (item.getItemId()) {
            case 1: //上传
                if (beSelecteditem.getSync() == false) {
                    submitItem(isDefault, AddStudentAssessTargetActivity.this, userId, beSelecteditem);
                } else {
                    String tips = "已上传过";
                    ToastUtils.showLongToast(this, tips);
                }
                return true;
            case 2: //修改
                Intent intent = new Intent(this, EditActivity.class);
                intent.putExtra("data", Float.toString(beSelecteditem.getScore()));
                intent.putExtra("title", getResources().getString(R.string.score_edit_title));
                intent.putExtra("type", "score");
                this.startActivityForResult(intent, 0);
                return true;
            case 3: //删除
                // The adapter row goes first, then the stored item by its submit id.
                contentAdapter.removeItem(info.position);
                deleteKeyValue(beSelecteditem.getSubmitId());
                return true;
            case 4: //重新提交
                List itemList = loadAssessItems(activityId);
                submitAllItems(isDefault, AddStudentAssessTargetActivity.this, userId, itemList);
                return true;
            case 5: // 撤回
                removeAssessRecord(this, userId,
                        beSelecteditem.getServerId(),
                        activityId, beSelecteditem.getSubmitId());
                return true;
            default:
                break;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Order matters: layout, views and target type come first, then collections and adapters, then
     * the loading dialog, data loads and the receiver.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_student_assess_target);

        TitleBarUtils.setupTitleBar(this);

        // Views must be bound before setupTargetType changes their visibility.
        bindViews();

        // Every popup builder inflates through this inflater.
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        String title = getIntent().getStringExtra("AddAssessTarget_title");

        titleView.setText(title);

        activityId = getIntent().getStringExtra("activityId");

        fromAddActivity = getIntent().getBooleanExtra("fromAddActivity", false);

        // The label extra becomes the group type, and every later load and switch uses that group
        // type.
        assessTargetType = setupTargetType(getIntent().getStringExtra("AssessTarget"));

        userId = Settings.getInstance().getCurrentUserId();

        if (activityId.equals("001")) {
            isDefault = true;
        }

        // The level lists are created here, before loadTargetData starts loading.
        grandIdList = new ArrayList<>();

        grandMap = new HashMap<>();

        parentIdList = new ArrayList<>();

        parentNameMap = new HashMap<>();

        childIdList = new ArrayList<>();

        grandsonIdList = new ArrayList<>();

        childNameMap = new HashMap<>();

        grandsonNameMap = new HashMap<>();

        contentItems = new ArrayList<>();

        // The adapter wraps contentItems, so loaders that refill contentItems only need to notify
        // it.
        contentAdapter = new SubmitAssessAdapter(this, contentItems);

        contentListView.setAdapter(contentAdapter);

        selectedStudents = new ArrayList<>();
        selectedStudentAdapter = new CartListAdapter(this, selectedStudents);
        updateEmptyView();
        selectedListView.setAdapter(selectedStudentAdapter);

        loadingDialog = new LoadingDialog2(this);
        loadingDialog.setCancelableOnBack(false);
        loadingDialog.setCancelableOnTouchOutside(false);
        loadingDialog.setOnLoadingListener(new AssessTargetListener(this));
        String message = getString(R.string.please_wait);
        loadingDialog.setLoadingMessage(message);
        // Back and outside touches cannot cancel this dialog.
        loadingDialog.showLoading();

        parentDataList = new ArrayList<>();
        loadTargetData(assessTargetType, userId);

        contentList = new ArrayList<>();
        // Loads the assessment contents for the content list.
        loadParentLevel(activityId);
        registerSyncReceiver();
        // AttachmentStore.images is static, so it is cleared and the shared image adapter
        // refreshed to start this screen with no attachments.
        AttachmentStore.images.clear();
        ImageAttachmentLayout.imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        // 添加菜单项
        super.onCreateContextMenu(menu, v, menuInfo);

        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        int beSelectedPosition = info.position;

        SubmitStudentAssessItem beSelectedItem
                = contentAdapter.getAssessItem(beSelectedPosition);

        // Unsynced records get id 3 (local delete) and synced ones id 5 (removeAssessRecord), both
        // under the same delete label.
        if (!beSelectedItem.getSync()) {
            menu.add(Menu.NONE, 3, Menu.NONE, getString(R.string.assess_item_delete));
        } else {
            menu.add(Menu.NONE, 5, Menu.NONE, getString(R.string.assess_item_delete));
        }
    }

    @Override
    protected void onDestroy() {
        // The manager exists only after registerSyncReceiver has run, hence the null check.
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(syncReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("assess_need_update", needUpdate);
        super.onSaveInstanceState(outState);
    }

    /**
     * Drives tap selection, zoom and pan of the seat grid in classroom mode; other types only
     * consume the event.
     */
    @Override
    public boolean onTouch(View arg0, MotionEvent event) {
        if (assessTargetType.equals("classRoom")) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN: {
                    // A tap is a DOWN and an UP on the same available seat with no cancel or
                    // second pointer in between; ACTION_MOVE does not set touchMoved, so a drag
                    // that ends on its start seat also counts.
                    lastDownPosition = findSeatAt(event);
                    touchMoved = false;
                }
                break;
                case MotionEvent.ACTION_UP:
                    //last point removed
                {
                    lastUpPosition = findSeatAt(event);
                    int a = lastUpPosition[0];
                    int b = lastUpPosition[1];
                    // Example: DOWN on [2,3] and UP on [2,3] toggles that seat; UP on [2,4] or off
                    // the grid at [-1,-1] does nothing.
                    boolean sameRow = !touchMoved
                            && a != -1 &&
                            b != -1
                            && a == lastDownPosition[0];
                    boolean sameColumn = sameRow && b == lastDownPosition[1];
                    if (sameColumn) {
                        // Status 1 becomes 2 and joins selectedSeats; any other status becomes 1
                        // and leaves it.
                        if (this.seatMatrix[a][b].status == 1) {
                            this.seatMatrix[a][b].status = 2;
                            SeatMo mo = this.seatMatrix[a][b];
                            selectedSeats.add(mo);
                            int seatId = a * columnCount + b;
                        } else {
                            this.seatMatrix[a][b].status = 1;
                            SeatMo mo = this.seatMatrix[a][b];
                            selectedSeats.remove(mo);
                        }
                        if (selectedSeats.isEmpty()) {
                            seatSelectedTipView.setVisibility(View.GONE);
                        } else {
                            seatSelectedTipView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_POINTER_UP:
                    touchMoved = true;
                    break;
                default:
                    break;
            }
            //检测缩放与拖动
            scaleDetector.onTouchEvent(event);
            seatGestureDetector.onTouchEvent(event);
            // Redraw when the touch was a tap, or when scale changed by more than 0.01 or an
            // offset by more than 5 px since the last redraw.
            float f = Math.abs(currentScale - scale);
            float f1 = Math.abs(lastTouchY - offsetY);
            float f2 = Math.abs(lastTouchX - offsetX);
            // 缩放或偏移发生变化时重新计算并重绘
            if (!touchMoved || f1 > 5 || f2 > 5 || f > 0.01) {
                // 重置Matrix对象
                seatMatrixTransform.reset();
                currentScale = scale;
                lastTouchY = offsetY;
                lastTouchX = offsetX;
                // 根据SeatTableView的缩放调整比例设置偏移
                maxScrollX = (int) (seatSize * scale * columnCount) - screenWidth;
                // Example: seatSize 176, scale 1.5 and 6 columns give 1584 px of content, so
                // maxScrollX is 504 on a 1080 px screen and offsetX stays in [−504, 88]; a grid
                // narrower than the screen keeps it in [0, 88].
                offsetX = (maxScrollX > 0) ? Math.max(-maxScrollX, Math.min(offsetX, seatSize / 2))
                        : Math.max(0, Math.min(offsetX, seatSize / 2));
                // 根据SeatTableView的缩放调整比例设置偏移
                maxScrollY = (int) (seatSize * scale * rowCount) - seatTableView.getMeasuredHeight();
                // The vertical clamp uses the view's measured height where the horizontal one used
                // the screen width.
                offsetY = (maxScrollY > 0) ? Math.max(-maxScrollY, Math.min(offsetY, seatSize / 2))
                        : Math.max(0, Math.min(offsetY, seatSize / 2));
                // 缩放所选区域
                seatMatrixTransform.postScale(scale, scale);
                seatTableView.scaleFactor = scale;
                seatTableView.offsetX = offsetX;
                seatTableView.offsetY = offsetY;
                int newSeatSize = (int) (seatSize * scale);
                // Seat bitmaps are rescaled from their unscaled sources each time, so repeated
                // zooming does not compound; 176 px at scale 1.5 gives 264 px.
                seatTableView.seatBitmap = Bitmap.createScaledBitmap(seatTableView.seatBitmapSource, newSeatSize, newSeatSize, true);
                seatTableView.selectedSeatBitmap = Bitmap.createScaledBitmap(seatTableView.selectedSeatBitmapSource, newSeatSize, newSeatSize, true);
                seatTableView.unavailableSeatBitmap = Bitmap.createScaledBitmap(seatTableView.unavailableSeatBitmapSource, newSeatSize, newSeatSize, true);
                seatTableView.invalidate();
                drawSeatHeaders();
            }
        }
        // Returning true keeps the event stream coming, since a view that declines ACTION_DOWN
        // receives no later events of that gesture.
        return true;
    }
}
