package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetor.applib.model.Approver;
import com.obtetor.applib.model.UserType;
import com.obtetor.chatui.ChatHelper;
import com.obtetor.applib.parser.ObtetorManagerFactory;
import com.obtetor.applib.parser.CacheCleaner;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.ObtetorApplication;
import com.obtetor.chatui.ServerUrls;
import com.obtetor.chatui.database.ProgressDao;
import com.obtetor.chatui.utils.CommonUtils;
import com.obtetor.chatui.utils.TitleBarUtils;
import com.obtetor.chatui.utils.ToastUtils;
import com.obtetor.chatui.widget.AddMenuPopupWindow;
import com.obtetor.chatui.widget.scheduleView.ScheduleActivity;
import com.obtetor.chatui.widget.view.LoadingDialog2;

/**
 * Menu fragment whose tiles are routed by view id in onClick. Most tiles are gated by network
 * state and by the current user type. The host activity is cast to MainActivity.
 */
public class SearchFragment extends Fragment implements View.OnClickListener {
	private RelativeLayout headerLayout;
	LoadingDialog2 loadingDialog;
	SwipeRefreshLayout refreshLayout;
	private LinearLayout noticeLayout;
	private LinearLayout topLayout;
	private LinearLayout firstLayout;
	private LinearLayout secondLayout;
	private LinearLayout homeworkTeacherLayout;
	private LinearLayout scheduleLayout;
	private LinearLayout approveLayout;
	private LinearLayout homeworkStudentLayout;
	private LinearLayout assessLayout;
	private LinearLayout knowledgeLayout;
	private LinearLayout dynamicLayout;
	private TextView firstCountView;
	private TextView secondCountView;
	private RelativeLayout anchorLayout;
	private View.OnClickListener clickListener = new SearchDismissListener(this);
	AddMenuPopupWindow popupWindow;
	private LocalBroadcastManager localBroadcastManager;
	private BroadcastReceiver exploreReceiver;
	static final String logTag = SearchFragment.class.getSimpleName();

	/**
	 * Shows the popup at the top right, just below anchorLayout and the status bar. A 48 px anchor
	 * under a 25 px status bar gives a y offset of 73.
	 */
	final void showPopup(Context context) {
		popupWindow = new AddMenuPopupWindow(getActivity(), clickListener,
				logTag);
		int height = anchorLayout.getHeight();
		int statusBarHeight = CommonUtils.getStatusBarHeight();
		popupWindow.showAtLocation(
				(View) getActivity().findViewById(R.id.conversation_tite_layout), Gravity.TOP
						| Gravity.RIGHT, 0, height + statusBarHeight);
	}

	/**
	 * Called on every onResume. The counts arrive through SearchUnreadListener.
	 */
	void refreshUnreadCounts() {
		ObtetorManagerFactory.getInstance().getApi().fetchUnreadCounts(new SearchUnreadListener(this));
	}

	private void bindMenuItems() {
		noticeLayout = (LinearLayout) getView().findViewById(
				R.id.search_notice);
		topLayout = (LinearLayout) getView().findViewById(
				R.id.search_data_reporting);
		firstLayout = (LinearLayout) getView().findViewById(
				R.id.search_OnlineWork);
		secondLayout = (LinearLayout) getView().findViewById(
				R.id.search_OnlineExercises);
		homeworkTeacherLayout = (LinearLayout) getView().findViewById(
				R.id.search_JobManagement);
		scheduleLayout = (LinearLayout) getView().findViewById(
				R.id.search_ClassSchedule);
		approveLayout = (LinearLayout) getView().findViewById(
				R.id.search_approve);
		homeworkStudentLayout = (LinearLayout) getView().findViewById(
				R.id.search_Task);
		assessLayout = (LinearLayout) getView().findViewById(
				R.id.search_students_assess_management);
		knowledgeLayout = (LinearLayout) getView().findViewById(
				R.id.search_knowledge_check);
		dynamicLayout = (LinearLayout) getView().findViewById(
				R.id.search_dynamic);
		noticeLayout.setOnClickListener(this);
		topLayout.setOnClickListener(this);
		firstLayout.setOnClickListener(this);
		secondLayout.setOnClickListener(this);
		homeworkTeacherLayout.setOnClickListener(this);
		scheduleLayout.setOnClickListener(this);
		approveLayout.setOnClickListener(this);
		homeworkStudentLayout.setOnClickListener(this);
		assessLayout.setOnClickListener(this);
		knowledgeLayout.setOnClickListener(this);
		dynamicLayout.setOnClickListener(this);
	}

	/**
	 * A zero count hides its badge with INVISIBLE, so the badge keeps its layout space. The text
	 * is set either way. Requires the count views to be bound and the host to be MainActivity.
	 */
	final void updateCounts() {
		int firstCount = ((ChatHelper) ChatHelper
				.getInstance()).getPageIndex();
		int secondCount = ((ChatHelper) ChatHelper
				.getInstance()).getPageSize();
		if (firstCount == 0) {
			firstCountView.setVisibility(View.INVISIBLE);
		} else {
			firstCountView.setVisibility(View.VISIBLE);
		}
		if (secondCount == 0) {
			secondCountView.setVisibility(View.INVISIBLE);
		} else {
			secondCountView.setVisibility(View.VISIBLE);
		}
		secondCountView.setText("" + secondCount);
		firstCountView.setText("" + firstCount);
		MainActivity app = (MainActivity) getActivity();
		app.updateUnreadLabel();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// On a restore flagged "isConflict", no views are bound and no receiver is registered.
		// onDestroy's null check covers this case.
		if (savedInstanceState != null
				&& savedInstanceState.getBoolean("isConflict", false))
			return;
		anchorLayout = (RelativeLayout) getView().findViewById(
				R.id.fragment_search_top_bar);
		headerLayout = (RelativeLayout) getView().findViewById(
				R.id.top_bar_add_menu);
		headerLayout.setOnClickListener(new SearchClickListener(this));
		firstCountView = (TextView) getView().findViewById(
				R.id.approve_dat);
		secondCountView = (TextView) getView().findViewById(
				R.id.notice_dat);
		bindMenuItems();
		// Must follow the lookup of firstCountView and secondCountView above.
		updateCounts();
		localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
		IntentFilter explorerFilter = new IntentFilter();
		// Registered with LocalBroadcastManager, so only in-process broadcasts with this action
		// arrive. The receiver is unregistered in onDestroy.
		explorerFilter.addAction("android.intent.action.CART_EXPLORE");
		exploreReceiver = new SearchReceiver(this);
		localBroadcastManager.registerReceiver(exploreReceiver, explorerFilter);
		refreshLayout = (SwipeRefreshLayout) getView().findViewById(
				R.id.search_swipe_layout);
		refreshLayout.setColorSchemeResources(
				android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		refreshLayout.setOnRefreshListener(new SearchRefreshListener(this));
		loadingDialog = new LoadingDialog2(
				getActivity());
		loadingDialog.setCancelableOnTouch(false);
		loadingDialog.setTipText(getString(R.string.search_loading));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 102:
			if (resultCode == getActivity().RESULT_OK) {
				Approver approver = (Approver) data
						.getParcelableExtra("approver");
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		if (CacheCleaner.isNetworkAvailable(ObtetorApplication
				.getInstance())) {
			new ProgressDao(getActivity());
			((ChatHelper) ChatHelper
					.getInstance()).getPageIndex();
			((ChatHelper) ChatHelper
					.getInstance()).getPageSize();
			// Read once here. Some cases read it again, while cases 2131624509 and 2131624510 use
			// this value.
			String currentUserType = Settings
					.getInstance().getCurrentUserType();
			Intent intent = null;
			switch (view.getId()) {
			case R.id.search_dynamic:
				intent = new Intent();
				intent.setClass(getActivity(), DynamicActivity.class);
				startActivity(intent);
				break;
			case R.id.search_notice:
				currentUserType = Settings.getInstance()
						.getCurrentUserType();
				// The teacher-only tiles compare against the literal "教师" and show the toast
				// otherwise.
				if (!TextUtils.isEmpty(currentUserType)
						&& currentUserType.equals("教师")) {
					intent = new Intent();
					intent.setClass(getActivity(),
							NoticeWebviewActivity.class);
					startActivity(intent);
				} else {
					ToastUtils.showLongToast(getActivity(), "当前账号不是教师");
				}
				break;
			case R.id.search_approve:
				currentUserType = Settings.getInstance()
						.getCurrentUserType();
				if (!TextUtils.isEmpty(currentUserType)
						&& currentUserType.equals("教师")) {
					intent = new Intent();
					intent.setClass(getActivity(),
							ApproveActivity.class);
					startActivity(intent);
				} else {
					ToastUtils.showLongToast(getActivity(), "当前账号不是教师");
				}
				break;
			case R.id.search_students_assess_management:
				if (currentUserType != null
						&& currentUserType.equals("教师")) {
					intent = new Intent();
					intent.setClass(getActivity(),
							AssessActivitys.class);
					startActivity(intent);
				} else {
					ToastUtils.showLongToast(getActivity(), "当前账号不是教师");
				}
				break;
			case R.id.search_JobManagement:
				if (currentUserType != null
						&& currentUserType.equals("教师")) {
					intent = new Intent();
					// isNetModel picks webHost, otherwise devHost, with the same path on both.
					String url = Settings.getInstance()
							.isNetModel() ? ServerUrls.webHost
							+ "/Homework_mobile_teacher_list.do" : ServerUrls.devHost
							+ "/Homework_mobile_teacher_list.do";
					intent.setClass(getActivity(), SearchWebviewActivity.class);
					intent.putExtra("url", url);
					// Only the teacher list sends a "type" extra. The student list sends only
					// "url".
					intent.putExtra("type", "jobManage");
					startActivity(intent);
				} else {
					ToastUtils.showLongToast(getActivity(), "当前账号不是教师");
				}
				break;
			// Not gated by user type.
			case R.id.search_Task:
				String url = Settings.getInstance().isNetModel() ? ServerUrls.webHost
						+ "/Homework_mobile_student_list.do" : ServerUrls.devHost
						+ "/Homework_mobile_student_list.do";
				intent = new Intent();
				intent.setClass(getActivity(), SearchWebviewActivity.class);
				intent.putExtra("url", url);
				startActivity(intent);
				break;
			case R.id.search_ClassSchedule:
				intent = new Intent();
				intent.setClass(getActivity(),
						ScheduleActivity.class);
				startActivity(intent);
				break;
			case R.id.search_knowledge_check:
				// On failure this returns before reaching break.
				if (CacheCleaner.isNetworkAvailable(getActivity())) {
					currentUserType = Settings.getInstance()
							.getCurrentUserType();
					// Compares against UserType.教师.toString() rather than the literal used by the
					// other cases.
					if (!TextUtils.isEmpty(currentUserType)
							&& currentUserType.equals(UserType.教师.toString())) {
						intent = new Intent();
						intent.setClass(getActivity(),
								KnowledgePointsListActivity.class);
						startActivity(intent);
					} else {
						ToastUtils.showLongToast(getActivity(), "当前账号不是教师");
					}
				} else {
					ToastUtils.showLongToast(getActivity(), "请连接网络");
					return;
				}
				break;
			default:
				break;
			}
		} else {
			// Without a network, 2131624509 still opens for "教师" accounts, and every id other than
			// 2131624509 gets the 2131231195 toast.
			if (view.getId() == R.id.search_dynamic) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), DynamicActivity.class);
				startActivity(intent);
			}
			if (view.getId() == R.id.search_students_assess_management) {
				if (Settings.getInstance().getCurrentUserType()
						.equals("教师")) {
					Intent intent = new Intent();
					intent.setClass(getActivity(), AssessActivitys.class);
					startActivity(intent);
				} else {
					ToastUtils.showLongToast(getActivity(), "当前账号不是教师");
				}
			} else {
				ToastUtils.showLongToast(getActivity(),
						getActivity().getString(R.string.feature_needs_network));
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_conversation_search, container, false);
		TitleBarUtils.setupTitleBar(getActivity());
		return rootView;
	}

	private View rootView;

	@Override
	public void onDestroy() {
		// This is null when onActivityCreated returned early.
		if (localBroadcastManager != null) {
			localBroadcastManager.unregisterReceiver(exploreReceiver);
		}
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshUnreadCounts();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		MainActivity app = (MainActivity) getActivity();
		// Only one flag is saved, and isConflict takes precedence. onActivityCreated reads only
		// "isConflict".
		if (app.isConflict) {
			outState.putBoolean("isConflict", true);
		} else if (app.isAccountRemoved()) {
			outState.putBoolean("account_removed", true);
		}
	}

}
