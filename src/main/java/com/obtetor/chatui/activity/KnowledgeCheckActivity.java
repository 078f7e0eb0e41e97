/*
 * Lets the user pick knowledge points and students and submit the choice. onNotify loads class
 * data through AssessDataRepository into pointList and studentList, which back two grids.
 * queryPoints and loadStudents fetch items and students through callbacks that receive this
 * activity. syncSelectedPoints turns the tree's items into KnowledgeSelection entries for the
 * picked-point list. The save button joins the selected point ids and student ids and submits them
 * through the API manager. Two local broadcast receivers are re-registered on each onStart and
 * unregistered in onDestroy, and a single LoadingDialog2 is shared by every load.
 */
package com.obtetor.chatui.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.obtetor.applib.model.ItemInfo;
import com.obtetor.applib.model.KnowledgeCheckItem;
import com.obtetor.applib.model.KnowledgeSelection;
import com.obtetor.applib.model.RecordInfo;
import com.obtetor.applib.model.SortableItem;
import com.obtetor.applib.parser.AppHolder;
import com.obtetor.applib.parser.AppUtils;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.R;
import com.obtetor.chatui.adapter.ChoiceAdapter;
import com.obtetor.chatui.adapter.GroupExpandableAdapter;
import com.obtetor.chatui.adapter.ListOptionAdapter;
import com.obtetor.chatui.adapter.SelectedPointAdapter;
import com.obtetor.chatui.assess.AssessDataRepository;
import com.obtetor.chatui.utils.LogUtils;
import com.obtetor.chatui.utils.TitleBarUtils;
import com.obtetor.chatui.utils.ToastUtils;
import com.obtetor.chatui.widget.view.LoadingDialog2;
import com.obtetor.chatui.widget.view.TreeListView;
import com.obtetor.chatui.widget.view.WrapExpandableListView;
import com.obtetor.chatui.widget.view.WrapHeightGridView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class KnowledgeCheckActivity extends BaseActivity implements OnClickListener {
	
	static final String tag = KnowledgeCheckActivity.class.getSimpleName();
	
	private Button saveButton;
	GridView pointGrid;
	GridView studentGrid;
	List pointList;
	List studentList;
	ListOptionAdapter pointGridAdapter;
	ChoiceAdapter studentGridAdapter;
	private ListView listView;
	private RelativeLayout emptyLayout;
	SelectedPointAdapter listAdapter;
	List selectedPoints;
	Boolean[] pointChecked;
	Boolean[] studentChecked;
	TreeListView treeListView;
	GroupExpandableAdapter pointAdapter;
	private LocalBroadcastManager broadcastManager;
	private BroadcastReceiver noPointReceiver;
	private BroadcastReceiver selectedPointReceiver;
	RelativeLayout knowledgeLayout;
	private LinearLayout detailLayout;
	private ImageView toggleArrow;
	private RelativeLayout pointHeaderLayout;
	RelativeLayout studentHeaderLayout;
	ImageView arrowImage;
	private RelativeLayout detailToggleLayout;
	private CheckBox checkBox;
	ExpandableListView expandableList;
	private ImageView hintImage;
	RelativeLayout hintLayout;
	/**
	 * Replaced by the adapter's selectedChildren list when save is pressed, so after that it
	 * refers to the adapter's list.
	 */
	private List selectedStudents = new ArrayList();
	RelativeLayout pointContentLayout = null;
	List pendingStudents = new ArrayList();
	/**
	 * These four strings stay empty until onNotify finds data, and onClick treats any empty one as
	 * having no point data.
	 */
	String classId = "";
	String pointCode = "";
	String pointTitle = "";
	String pointSubtitle = "";
	LoadingDialog2 loadingDialog;
	private String activityId;
	private String userId;
	
	
	
	
	/**
	 * Appends the map values in iteration order and sorts the whole list; the list is not cleared
	 * first, so earlier entries stay.
	 */
	void collectSorted(List list, Map map)
	{
		Iterator iter = map.entrySet().iterator();  
		 while (iter.hasNext()) {  
		     Map.Entry entry = (Map.Entry) iter.next();  
		     list.add(entry.getValue());  
		 } 
		 Collections.sort(list, new ContactPinyinComparator(this));
	}
	
	/**
	 * Sorts the records by SubjectRankComparator, then sorts each record's item list in place by
	 * KnowledgeScoreComparator; get(0) below throws on an empty list.
	 */
	public static void sortPoints(List list)
	{
		Collections.sort(list, new SubjectRankComparator());
		for (int i = 0; i < list.size(); i ++)
		{
			Collections.sort(((RecordInfo)list.get(i)).getItems(), new KnowledgeScoreComparator());
		}
		
		

		List items = ((RecordInfo)list.get(0)).getItems();

		for (int i = 0; i < items.size(); i ++)
		{
			ItemInfo item = (ItemInfo) items.get(i);
			LogUtils.logInfo(tag, "sfq-sort_result:" + item.getTitle());	
		}
	}

	
	
	
	

	private void bindViews()
	{
		saveButton = (Button) findViewById(R.id.save_btn);
		// The casts require these layout views to be of these widget types; otherwise they throw
		// ClassCastException.
		pointGrid = (WrapHeightGridView) findViewById(R.id.point_selection_grid);
		studentGrid = (WrapHeightGridView) findViewById(R.id.student_selection_grid);

		listView = (BaseListView) findViewById(R.id.picked_point_list);
		emptyLayout = (RelativeLayout) findViewById(R.id.empty_point);
		pointHeaderLayout = (RelativeLayout) findViewById(R.id.point_header_layout);
		pointContentLayout = (RelativeLayout) findViewById(R.id.point_selection_layout);
		detailLayout = (LinearLayout) findViewById(R.id.detail_content_layout);
		expandableList = (WrapExpandableListView) findViewById(R.id.all_check_tree_point_list);
		detailToggleLayout = (RelativeLayout) findViewById(R.id.detail_toggle_layout);
		arrowImage = (ImageView) findViewById(R.id.arrow_image);
		toggleArrow = (ImageView) findViewById(R.id.detail_toggle_arrow);
		// Starting arrows match the toggles in onClick, where up marks an expanded section.
		arrowImage.setImageResource(R.drawable.arrow_down);
		toggleArrow.setImageResource(R.drawable.arrow_up);
		checkBox = (CheckBox) findViewById(R.id.select_check);
		hintImage = (ImageView) findViewById(R.id.hint_image);
		hintImage.setVisibility(View.GONE);
		hintLayout = (RelativeLayout) findViewById(R.id.pending_hint_layout);
		hintLayout.setBackgroundColor(this.getResources().getColor(R.color.check_margin));
		hintLayout.setVisibility(View.GONE);
		studentHeaderLayout = (RelativeLayout) findViewById(R.id.student_selection_header);
		knowledgeLayout = (RelativeLayout) findViewById(R.id.knowledge_check_layout);
		// All three views send clicks to onClick, which switches on the view id.
		saveButton.setOnClickListener(this);
		detailToggleLayout.setOnClickListener(this);
		pointHeaderLayout.setOnClickListener(this);
		saveButton.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Shows the selected points area only when points are selected.
	 */
	final void updateEmptyState()
	{
		 
		  LogUtils.logInfo(tag, "sfq-refresh");
		if (selectedPoints.size() == 0)
		{
			emptyLayout.setVisibility(View.GONE);
		}else
		{
			emptyLayout.setVisibility(View.VISIBLE);
		} 
	}
	
	
	final void refresh()
	{
		syncSelectedPoints();
		
	}
	
	

	public void onNotify() {
		loadingDialog.setMessage(getString(R.string.loading_classes));
		loadingDialog.showDialog();
		pointList = new ArrayList();
		studentList = new ArrayList();
		// The lists were just replaced with empty ones, so the check below sees entries only if
		// loadTeachClasses fills them before it returns.
		AssessDataRepository.getInstance().loadTeachClasses(this, new KnowledgeCheckGroupsCallback(this));	
		
		if (!pointList.isEmpty() && !studentList.isEmpty())
		{
			// classId comes from the first record's subtitle; pointCode, pointTitle and
			// pointSubtitle come from the first item's summary, owner and status.
			classId = ((RecordInfo)pointList.get(0)).getSubtitle();
			pointCode = ((ItemInfo) studentList.get(0)).getSummary();
			pointTitle = ((ItemInfo) studentList.get(0)).getOwner();
			pointSubtitle = ((ItemInfo) studentList.get(0)).getStatus();
		}
		
	}
	
	
	public void queryPoints(String title, String subtitle, String uid, String code, boolean flag)
	{
		final List points = new ArrayList();
		loadingDialog.setMessage(getString(R.string.loading_classes));
		// If any argument is empty, the content is hidden and no dialog is shown, but the query
		// below is still sent.
		if (TextUtils.isEmpty(title) || TextUtils.isEmpty(subtitle) || TextUtils.isEmpty(uid) || TextUtils.isEmpty(code))
		{
			pointContentLayout.setVisibility(View.GONE);
		}else
		{
			loadingDialog.showDialog();
		}
		LogUtils.logWarn(tag, "lwj-debug" + activityId);
		// Each call gets a fresh points list for the callback to fill.
		AssessDataRepository.getInstance().queryKnowledgeItems(this, title, subtitle, uid, code, activityId, flag, new KnowledgeListCallback(this, points));
		
	}

	
	
	public void loadStudents(String summary, boolean flag)
	{
		LogUtils.logInfo(tag, "sfq-method:" + flag);
		// Emptied before the query so the callback starts from an empty list.
		pendingStudents.clear();
		 // summary only decides between showing the dialog and refreshing the tree adapter; the
		 // query itself uses the pointCode field.
		 if (!TextUtils.isEmpty(summary))
		 {
			 loadingDialog.setMessage(getString(R.string.loading_classes));
			 loadingDialog.showDialog();
		 }else
		 {
			 if (pointAdapter != null)
			 {
				 pointAdapter.notifyDataSetChanged();
			 }
		 }
		
		
		 AssessDataRepository.getInstance().queryStudentList(this, pointCode, flag, new KnowledgeCheckStudentMapCallback(this));
		
		
	}
	
	
	public void sortList(List list)
	{
		Collections.sort(list, new KnowledgeOrderComparator(this));
	}
	
	
	public void setCheckedAll(boolean flag)
	{
		if (pointAdapter !=null)
		{
			pointAdapter.selectAll(flag);
		}
	}
	
	/**
	 * Rebuilds the selected points from the tree and refreshes the list adapter.
	 */
	
	public void syncSelectedPoints() {
		// Cleared first, so when treeListView is null the selection ends up empty.
		selectedPoints.clear();
		List points = new ArrayList();
		
		if (treeListView != null)
		{
			points = treeListView.get();
			for (int i = 0; i < points.size(); i ++)
			{
				KnowledgeCheckItem item = (KnowledgeCheckItem) points.get(i);
				KnowledgeSelection selection = new KnowledgeSelection(item.getId(), item.getName());
				selectedPoints.add(selection);
			}
			
		}
		// Skipped during onCreate's call, which happens before listAdapter is created.
		if (listAdapter != null)
		{
			updateEmptyState();
			listAdapter.notifyDataSetChanged();
		}

	}
	
	
	
	
	public void back(View view)
	{
		finish();
	}
	
	
	
	public void saveSelection()
	{
		// Replaces the shared dialog with a new one that shows the submitting message.
		loadingDialog = new LoadingDialog2(this);
		loadingDialog.setBackCancelable(false);
		loadingDialog.setMessage(getString(R.string.submitting));
		loadingDialog.showDialog();
		// Index i in each array matches position i in its list; for example, two selections with
		// ids a and b give the array {a, b}, which is then joined by AppUtils.joinArray.
		String[] pointItemArray = new String[selectedPoints.size()];
		
		for (int i = 0; i < selectedPoints.size(); i ++)
		{
			pointItemArray[i] = ((KnowledgeSelection)selectedPoints.get(i)).getId();
		}
		
		String[] studentArray = new String[selectedStudents.size()];
		for (int i = 0; i < selectedStudents.size(); i ++)
		{
			studentArray[i] = ((SortableItem)selectedStudents.get(i)).getId();
		}
		
		String codeList = AppUtils.joinArray(pointItemArray);
		String studentIds = AppUtils.joinArray(studentArray);
		LogUtils.logInfo(tag, "sfw-->>:" + codeList + ">>" + studentIds);
		
		AppHolder.getInstance().getApiManager().submitKnowledgeCheck(activityId, codeList, studentIds, pointCode, new KnowledgeCheckSubmitCallback(this));
	}
	
	
	public void clearSelection()
	{
		selectedPoints.clear();
		updateEmptyState();
		if (listAdapter != null)
		{
			listAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.detail_toggle_layout:
		{
			// Flips the detail section and its arrow together.
			if (detailLayout.getVisibility() == View.VISIBLE)
			{
				toggleArrow.setImageResource(R.drawable.arrow_down);
				detailLayout.setVisibility(View.GONE);
			}else
			{
				toggleArrow.setImageResource(R.drawable.arrow_up);
				detailLayout.setVisibility(View.VISIBLE);
			}
		}
		break;
		case R.id.point_header_layout:
		{
			
			if (pointContentLayout.getVisibility() == View.VISIBLE)
			{
				arrowImage.setImageResource(R.drawable.arrow_down);
				pointContentLayout.setVisibility(View.GONE);
			}else
			{
				arrowImage.setImageResource(R.drawable.arrow_up);
				pointContentLayout.setVisibility(View.VISIBLE);
			}
			
			// Checked after the toggle, so with any empty field a header click that just opened
			// the section closes it again; with all fields set, points are queried on every
			// opening.
			if (TextUtils.isEmpty(pointSubtitle) || TextUtils.isEmpty(pointTitle) || TextUtils.isEmpty(classId))
			{
				updateEmptyState();
				pointContentLayout.setVisibility(View.GONE);
			}else if(pointContentLayout.getVisibility() == View.VISIBLE)
			{
				queryPoints(pointTitle, pointSubtitle, classId, pointCode, true);
			}
		}
		break;
		
		case R.id.save_btn:
		{
			
			if (pointAdapter != null)
			{
				// Takes the adapter's list itself, not a copy.
				selectedStudents = pointAdapter.selectedChildren;
			}
			// At least one point and one student are needed before anything is submitted.
			if (selectedPoints.isEmpty() || selectedStudents.isEmpty())
			{
				ToastUtils.showShortToast(this, "请选择知识点和已掌握的学生");
			}else
			{
				saveSelection();
			}
			LogUtils.logInfo(tag, "sfq-click-save");
		}
		break;
		default:
			break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_knowledge_check);
		TitleBarUtils.setupTitleBar(this);
		selectedPoints = new ArrayList();
		// Null when the extra is missing; this value is passed to every query and to the submit
		// call.
		activityId = getIntent().getStringExtra("activityId");
		pendingStudents = new ArrayList();
		userId = Settings.getInstance().getCurrentUserId();
		// The dialog and the views must exist before onNotify, which uses both.
		loadingDialog = new LoadingDialog2(this);
		loadingDialog.setBackCancelable(false);
		bindViews();
		
		onNotify();
		// The adapters hold the list objects onNotify just created; a later onNotify would make
		// new lists that these adapters never see.
		pointGridAdapter = new ListOptionAdapter(this, pointList);
		pointGrid.setAdapter(pointGridAdapter);
		pointGrid.setOnItemClickListener(new KnowledgeSubjectClickListener(this));
		studentGridAdapter = new ChoiceAdapter(this, studentList);
		studentGrid.setAdapter(studentGridAdapter);
		studentGrid.setOnItemClickListener(new KnowledgeItemClickListener(this));
		// Runs before listAdapter exists, so it only rebuilds selectedPoints.
		syncSelectedPoints();
		listAdapter = new SelectedPointAdapter(this, selectedPoints);
		ViewStub viewStub = new ViewStub(this);
		// The stub header takes adapter position 0 in the list view.
		listView.addHeaderView(viewStub);
		listView.setAdapter(listAdapter);
		if (treeListView != null)
		{
			treeListView.setOnItemClickListener(new KnowledgeCheckItemClickListener(this));
		}
		checkBox.setOnCheckedChangeListener(new KnowledgeCheckCheckedListener(this));

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		
		// Relies on onStart having run, because broadcastManager is assigned there.
		broadcastManager.unregisterReceiver(noPointReceiver);

		broadcastManager.unregisterReceiver(selectedPointReceiver);

		
	}

	@Override
	protected void onStart() {
		super.onStart();
		broadcastManager = LocalBroadcastManager.getInstance(this);
		// On every onStart after the first, the old receivers are removed before new ones are
		// made, so only one of each stays registered.
		if (noPointReceiver != null)
		{
			broadcastManager.unregisterReceiver(noPointReceiver);
			broadcastManager.unregisterReceiver(selectedPointReceiver);
		}
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.intent.action.NO_SELECTED_POINT");
		noPointReceiver = new KnowledgeCheckRefreshReceiver(this);
		broadcastManager.registerReceiver(noPointReceiver, intentFilter);
		
		// A separate filter per receiver: NO_SELECTED_POINT goes to the refresh receiver and
		// SELECTED_POINT goes to the reload receiver.
		intentFilter = new IntentFilter();
		intentFilter.addAction("android.intent.action.SELECTED_POINT");
		selectedPointReceiver = new KnowledgeCheckReloadReceiver(this);
		broadcastManager.registerReceiver(selectedPointReceiver, intentFilter);
	}


}
