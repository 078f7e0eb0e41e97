/*
 * Shows contacts in a swipeable expandable list with one User group per key of ChatHelper's
 * getBlockedMap, plus a search header and SMS and call actions. onActivityCreated builds the
 * views, registers three listeners with ChatHelper and its group manager, fills contacts through
 * loadContacts, then attaches GroupedUserAdapter and the child click, menu creator and menu click
 * handlers; onDestroy removes the same listener instances. While the blacklist has not synced,
 * loadContacts shows a loading dialog and builds no groups; the static isSyncing and isEmpty flags
 * record which case applied. Sync callbacks reach onSyncFinished, which either toasts a failure or
 * reposts a refresh to the UI thread.
 */
package com.obtetor.chatui.activity;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.obtetor.chatui.ChatHelper;
import com.obtetor.applib.swipMenulibrary.swipemenuview.SwipeMenuExpandableListView;
import com.obtetor.chatui.R;
import com.obtetor.chatui.adapter.GroupedUserAdapter;
import com.obtetor.chatui.database.ContactDataStore;
import com.obtetor.chatui.domain.User;
import com.obtetor.chatui.utils.LogUtils;
import com.obtetor.chatui.widget.view.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class SunContactFragment extends Fragment {
    static final String TAG = SunContactFragment.class.getSimpleName();
    SwipeMenuExpandableListView listView;
    GroupedUserAdapter adapter;
    List contacts;
    EditText searchBox;
    ImageButton clearButton;
    RelativeLayout emptyView;
    private BroadcastReceiver receiver;
    /**
     * Static, so the value is shared by every instance and outlives the fragment; loadContacts
     * sets it true only when the blacklist is not yet synced.
     */
    public static boolean isSyncing = false;
    /**
     * Set by loadContacts after a synced load: true when no group was built.
     */
    public static boolean isEmpty = false;
    private LocalBroadcastManager broadcastManager;
    SunContactSyncCallback newFriendListener;
    SunContactLoadCallback messageListener;
    ContactSyncCallback contactListener;
    private RelativeLayout headerView;//listview的头部
    /**
     * Keys read from ContactDataStore in initViews; collectContacts leaves these out, so initViews
     * must run before loadContacts, as onActivityCreated does.
     */
    private List excludedKeys;
    /**
     * Created with the field initialisers, then attached to searchBox in initViews once the header
     * view exists.
     */
    private TextWatcher searchWatcher = new ContactSearchWatcher(this);

    public SunContactFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.sun_list_layout, container, false);

    }


    /**
     * Appends to list without clearing it. It skips the four fixed item keys and any key in
     * excludedKeys, then sorts the whole list with UserPinyinComparator.
     */
    private void collectContacts(List list, Map map) {
        // Each key is cast to String, so a map with non-String keys throws ClassCastException
        // here.
        for (Object obj : map.entrySet()) {
            if (!((String) ((Map.Entry) obj).getKey()).equals("item_new_friends")
                    && !((String) ((Map.Entry) obj).getKey()).equals("item_groups")
                    && !((String) ((Map.Entry) obj).getKey()).equals("item_chatroom")
                    && !((String) ((Map.Entry) obj).getKey()).equals("item_robots")
                    && !excludedKeys.contains(((Map.Entry) obj).getKey()))
                list.add(((Map.Entry) obj).getValue());
        }
        Collections.sort(list, new UserPinyinComparator(this));
    }

    /**
     * On failure only a toast is shown and contacts keep their old content; on success the rebuild
     * goes through refreshList on the UI thread.
     */
    void onSyncFinished(boolean success) {
        LogUtils.logWarn(TAG, "lwj-debug-HXSyncListenerRefresh" + success);
        if (!success) {
            String s1 = getResources().getString(R.string.get_failed_please_check);
            Toast.makeText(getActivity(), s1, Toast.LENGTH_SHORT).show();
        } else {
            refreshList();
        }
    }


    /**
     * ACTION_SENDTO with an smsto: URI opens a message composer for the number; startActivity
     * throws ActivityNotFoundException when no app handles it. The return value is always true.
     */
    boolean sendSms(String phone) {
        Intent sendSmsIntent = new Intent();
        sendSmsIntent.setAction(Intent.ACTION_SENDTO);
        Uri data = Uri.parse("smsto:" + phone);
        sendSmsIntent.setData(data);
        startActivity(sendSmsIntent);
        return true;
    }

    /**
     * ACTION_CALL starts the call at once rather than opening the dialer, and needs the CALL_PHONE
     * permission, without which startActivity throws SecurityException. Always returns true.
     */
    final boolean dial(String phoneNumber) {
        Intent dialIntent = new Intent();
        dialIntent.setAction(Intent.ACTION_CALL);

        Uri data = Uri.parse("tel:" + phoneNumber);
        dialIntent.setData(data);
        startActivity(dialIntent);
        return true;
    }


    private void setMenuClickListener() {
        listView.setOnExpandableMenuItemClickListener(new SwipeMenuClickListener(this));
    }

    private void setChildClickListener() {
        listView.setOnChildClickListener(new ContactChildClickListener(this));
    }

    /**
     * Each listener is kept in a field so onDestroy can unregister the exact instance that was
     * added.
     */
    private void registerListeners() {
        newFriendListener = new SunContactSyncCallback(this);
        ChatHelper.getInstance().addGroupListener(newFriendListener);
        contactListener = new ContactSyncCallback(this);
        ChatHelper.getInstance().addBlacklistListener(contactListener);
        messageListener = new SunContactLoadCallback(this);
        ((ChatHelper) ChatHelper.getInstance()).getGroupManager().addSyncListener(messageListener);
    }

    private void initViews() {
        // getView() is non-null only after onCreateView, which is why this runs from
        // onActivityCreated.
        listView = (SwipeMenuExpandableListView) getView().findViewById(R.id.listviewer);
        emptyView = (RelativeLayout) getView().findViewById(R.id.empty_view);
        emptyView.setVisibility(View.GONE);//固定不用
        contacts = new ArrayList();
        ContactDataStore dataStore = new ContactDataStore(getActivity());
        excludedKeys = dataStore.loadContacts();
        // With a null root, inflate ignores the attach flag and returns the header itself; it is
        // added before setAdapter in onActivityCreated, which older ListView versions require for
        // header views.
        headerView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.listview_header, null, true);
        listView.addHeaderView(headerView);
        searchBox = (EditText) headerView.findViewById(R.id.query);
        clearButton = (ImageButton) headerView.findViewById(R.id.search_clear);
        clearButton.setOnClickListener(new ClearSearchListener(this));

        searchBox.setHint(getActivity().getResources().getString(R.string.search_hint_contact));
        searchBox.addTextChangedListener(searchWatcher);
    }

    private void setMenuCreator() {
        ContactMenuCreator creator = new ContactMenuCreator(this);
        listView.setMenuCreator(creator);
    }

    final void loadContacts() {
        // contacts is cleared first so a rebuild never keeps groups from an earlier load.
        contacts.clear();
        ((ChatHelper) ChatHelper.getInstance()).getUserMap();
        Map blackContacts = ((ChatHelper) ChatHelper.getInstance()).getBlockedMap();


        boolean isSyncBlackList = ChatHelper.getInstance().isBlacklistSynced();
        // Unsynced case: no groups are built, the list stays empty and the dialog listener
        // receives the false sync state.
        if (!isSyncBlackList) {
            isSyncing = true;
            LoadingDialog.with(getActivity()).show(5);
            LoadingDialog.with(getActivity()).setListener(new ClearAndRefreshListener(this, isSyncBlackList));
        } else {
            isSyncing = false;
            LoadingDialog.with(getActivity()).dismiss();
            // Each entry value must be a Map of users; the outer key becomes the group label
            // passed to User.
            for (Map.Entry group : (Set<Map.Entry>) blackContacts.entrySet()) {
                String firstLetter = (String) group.getKey();
                ArrayList list = new ArrayList();
                collectContacts(list, (Map) group.getValue());
                contacts.add(new User(firstLetter, list));
            }
            // A group counts even when all of its users were filtered out, so for example a map
            // {"A": {}} gives one empty group and isEmpty false.
            if (contacts.size() > 0) {
                isEmpty = false;
                LoadingDialog.with(getActivity()).dismiss();
            } else {
                isEmpty = true;
                LoadingDialog.with(getActivity()).show(0);
            }
        }
    }

    /**
     * getActivity() returns null once the fragment is detached; the catch absorbs that exception
     * so a late sync callback does nothing instead of crashing.
     */
    void refreshList() {
        try {
            getActivity().runOnUiThread(new RefreshContactsRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        registerListeners();
        loadContacts();

        // Built after loadContacts so the adapter starts with the groups just collected.
        adapter = new GroupedUserAdapter(getActivity(), contacts);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        setChildClickListener();
        setMenuCreator();
        setMenuClickListener();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDestroy() {
        if (newFriendListener != null) {
            ChatHelper.getInstance().removeGroupListener(newFriendListener);
            newFriendListener = null;
        }
        if (contactListener != null) {
            ChatHelper.getInstance().removeBlacklistListener(contactListener);
        }
        if (messageListener != null) {
            ((ChatHelper) ChatHelper.getInstance()).getGroupManager().removeSyncListener(messageListener);
        }
        if (broadcastManager != null)
            broadcastManager.unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logWarn(TAG, "onResume");
        // Asks MainActivity to refresh its UI each time this fragment resumes.
        MainActivity.refreshUi();
    }

}
