/*
 * Shows the user's groups in an expandable list with a search header, in up to three categories
 * built from three group maps held by the app's ChatHelper. onActivityCreated binds the views and
 * lists, runs a first load, then registers a roster listener and a local broadcast receiver, which
 * onDestroy removes again. Each load clears the lists and checks whether contacts have synced. If
 * not, it shows a loading state with a retry action. If so, it turns each map into sorted User
 * rows, builds the category map and sets a new adapter. refreshGroups repeats the load on the UI
 * thread, and the static loading and noGroups flags report the outcome of the last load.
 */
package com.obtetor.chatui.activity;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.obtetor.applib.chat.ChatHelper;
import com.obtetor.chatui.R;
import com.obtetor.chatui.adapter.GroupedContactAdapter;
import com.obtetor.chatui.domain.PostItem;
import com.obtetor.chatui.domain.User;
import com.obtetor.chatui.widget.view.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * 群组列表界面
 * 
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class GroupFragment extends Fragment  {
	static final String TAG=GroupFragment.class.getSimpleName();
	
	ExpandableListView groupListView;
	/**
	 * loading is set when contacts have not yet synced, and noGroups when they have synced but
	 * every category came out empty; both are static, so every instance shares them.
	 */
	public static boolean loading=false;
	public static boolean noGroups=false;
	private RelativeLayout headerView;
	
	SyncListener connectionListener;
	GroupedContactAdapter adapter;
	/**
	 * Rebuilt by showGroups on each load; each key is a fixed category label and each value is the
	 * matching User list, and empty lists get no key at all.
	 */
	Map<String, List<User>> categories;
	
	/***
	 * 群组列表
	 */
	private List  customGroupEntries;
	private List  classGroupEntries;
	private List  officeGroupEntries;
	/***
	 * 群组dataset
	 */
	private List  customGroupUsers;
	private List  classGroupUsers;
	private List  officeGroupUsers;
	
	/**
	 * 购物车刷新广播
	 */
	private LocalBroadcastManager localBroadcastManager;
	private BroadcastReceiver  cartReceiver;
	
	/**********搜索框*******************************/
	EditText	  searchEditText;
	ImageButton   clearButton;
	RelativeLayout emptyView;
    private TextWatcher  searchWatcher=new SearchHost(this);
	
	/**
	 * Copies every value of groupMap into the entries list, then builds one User per entry: the
	 * username is the same string resource for every row, the nick is the PostItem name and the
	 * group id is carried over. Values must be PostItem or the cast below throws. The parameters
	 * hide the fields of the same names, so the method fills whichever lists it is given. It only
	 * appends, so the caller must clear the lists first.
	 */
	private void collectUsers(Map groupMap,List customGroupEntries,List customGroupUsers)
	{
		
		for (Iterator entries = groupMap.entrySet().iterator(); entries.hasNext();) 
		{
			Entry  entry = (Map.Entry) entries.next();
			customGroupEntries.add(entry.getValue());
		}
		
		for(int i=0;i<customGroupEntries.size();i++)
		{
			User  newFriends = new User();
			newFriends.setUsername(getResources().getString(R.string.Custom_group_list_head));
			String username = ((PostItem)customGroupEntries.get(i)).getName();
			newFriends.setNick(username);
			newFriends.setGroupId(((PostItem)customGroupEntries.get(i)).getGroupId());
			// Inserting at index 0 reverses the map's order, but the sort below reorders the whole
			// list anyway.
			customGroupUsers.add(0, newFriends);
		}
		
	    // 排序
		Collections.sort(customGroupUsers, new UserPinyinComparator(this));
	}
	
	/**
	 * 联系人加载状态回调
	 * @param success
	 */
	final void handleLoadResult(boolean success){
		// On success the list is reloaded through refreshGroups; on failure only a short toast
		// appears and the current list stays as it is.
		if(success)
			refreshGroups();
		else
			Toast.makeText(
					         getActivity(), 
					         getResources().getString(R.string.Program_loading_lagging), 
					         Toast.LENGTH_SHORT)
				 .show();
	}
	
	//注册购物车刷新广播
	private void registerCartReceiver() {
		localBroadcastManager=LocalBroadcastManager.getInstance(getActivity());
		IntentFilter  intentFilter=new IntentFilter();
		// Only local broadcasts with exactly this action string reach RefreshReceiver; a sender
		// must use the same string through LocalBroadcastManager.
		intentFilter.addAction("android.intent.action.CART_GROUP");
		cartReceiver=new RefreshReceiver(this);
		localBroadcastManager.registerReceiver(cartReceiver, intentFilter);
	}
	
    private void registerConnectionListener() {
    	connectionListener=new SyncListener(GroupFragment.this);
    	//注册联系人监听
    	ChatHelper.getInstance().addRosterListener(connectionListener);
	}

	/**
     * 初始化
     */
    private void initViews(){
        // Must run before loadGroups: it creates the six lists that loadGroups clears, and
        // getView() is non-null only after onCreateView has returned.
        groupListView = (ExpandableListView) getView().findViewById(R.id.list);
        headerView=(RelativeLayout)LayoutInflater.from(getActivity()).inflate(R.layout.header_search, null,true);
        emptyView=(RelativeLayout)getView().findViewById(R.id.query_empty_label);
        emptyView.setVisibility(View.GONE);
        searchEditText=(EditText)headerView.findViewById(R.id.query);
        searchEditText.setHint(getActivity().getResources().getString(R.string.Group_search_hint));
        clearButton=(ImageButton)headerView.findViewById(R.id.search_clear);
        clearButton.setOnClickListener(new ClearSearchClickListener3(this));
        //搜索监听
        searchEditText.addTextChangedListener(searchWatcher);
        // The header is added here, before showGroups calls setAdapter; on older Android versions,
        // adding a header after an adapter is set throws.
        groupListView.addHeaderView(headerView);
        
        customGroupEntries=new ArrayList<PostItem>();
        classGroupEntries=new ArrayList<PostItem>();
        officeGroupEntries=new ArrayList<PostItem>();
        customGroupUsers=new ArrayList<User>();
        classGroupUsers=new ArrayList<User>();
        officeGroupUsers=new ArrayList<User>();
    }
	
	/**
	 * 加载群组，查询群组
	 */
	final void loadGroups() {
		
		// Clearing first keeps repeated loads from piling up duplicates, because collectUsers only
		// appends.
		customGroupEntries.clear();
		classGroupEntries.clear();
		officeGroupEntries.clear();
		customGroupUsers.clear();
		classGroupUsers.clear();
		officeGroupUsers.clear();
		
		Map customGroupMap=((com.obtetor.chatui.ChatHelper)ChatHelper.getInstance()).getCustomGroupMap();
		Map officeGroupMap=((com.obtetor.chatui.ChatHelper)ChatHelper.getInstance()).getOfficeGroupMap();
		Map classGroupMap=((com.obtetor.chatui.ChatHelper)ChatHelper.getInstance()).getGroupMap();
		//检查联系人数据同步状态
		if(!ChatHelper.getInstance().isContactsSynced()){
			//联系人未同步，显示加载状态
			loading=true;
			// While contacts are unsynced, the lists stay empty and no adapter is set;
			// RefreshClickListener is attached to the dialog's retry action.
			LoadingDialog.getInstance(getActivity()).showState(5);
			LoadingDialog.getInstance(getActivity()).setOnRetryClickListener
							(
									new RefreshClickListener(this)
							);
		}else{
			loading=false;
			LoadingDialog.getInstance(getActivity()).dismissLoading();
			//将群组数据转换为列表项
			collectUsers(customGroupMap, customGroupEntries, customGroupUsers);
			collectUsers(classGroupMap, classGroupEntries, classGroupUsers);
			collectUsers(officeGroupMap, officeGroupEntries, officeGroupUsers);
			// showGroups must run before the categories check below, because it is what assigns
			// categories; the child click listener is replaced on every successful load.
			showGroups();
			groupListView.setOnChildClickListener(new GroupChildClickListener(this));
			//如果没有群组，显示暂无群组提示
			if(categories.size()>0){
				noGroups=false;
				LoadingDialog.getInstance(getActivity()).dismissLoading();
			}else{
				noGroups=true;
				// categories is empty only when all three user lists were empty.
				LoadingDialog.getInstance(getActivity()).showState(0);
			}
		}
	}
	
	final void refreshGroups() {
		try {
			// Posting to the UI thread lets listener callbacks on other threads trigger a reload.
			// If the fragment is detached, getActivity() returns null, and the resulting exception
			// is caught and printed so the refresh is just skipped.
			getActivity().runOnUiThread(new RefreshGroupsRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void showGroups(){
		// Builds a new map and a new adapter on each call. For example, with 2 custom, 0 class and
		// 1 office rows, the map gets two keys and the class category does not appear. HashMap
		// itself keeps no insertion order.
		categories=new HashMap<String, List<User>>();
		if(customGroupUsers.size()>0){
			categories.put("\u81ea\u5b9a\u4e49\u7fa4",customGroupUsers);
		}
		if(classGroupUsers.size()>0){
			categories.put("\u73ed\u7ea7\u7fa4",classGroupUsers);
		}
		if(officeGroupUsers.size()>0){
			categories.put("\u529e\u516c\u7fa4", officeGroupUsers);
		}
		adapter=new GroupedContactAdapter(getActivity(),categories);
		groupListView.setAdapter(adapter);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The order matters: views and lists come first, then the first load, then the listeners,
		// so that later roster or cart events refresh a list that already exists.
		initViews();
		loadGroups();
		registerConnectionListener();
		registerCartReceiver();
		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		getActivity();
		// Only request code 0 causes a reload; the result code and data are not checked.
		if (requestCode == 0) { 
			refreshGroups();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_group,container,false);
	}
	
	@Override
	public void onDestroy() {
		//去掉联系人监听
		if(connectionListener!=null){
			// Removing the listener stops ChatHelper from calling back into a destroyed fragment,
			// and nulling it prevents a second removal.
			ChatHelper.getInstance().removeRosterListener(connectionListener);
			connectionListener=null;
		}
		//取消购物车监听
		if(localBroadcastManager!=null){
			 // localBroadcastManager is set only in registerCartReceiver, so a non-null value
			 // means cartReceiver was registered.
			 localBroadcastManager.unregisterReceiver(cartReceiver);
		
		}
		super.onDestroy();
	}
	
}
