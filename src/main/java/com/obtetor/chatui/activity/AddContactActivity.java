/*
 * Searches users to add as contacts: onCreate sets up a RecyclerView with a UserListAdapter in
 * loading state, a colored SwipeRefreshLayout and a scroll listener, each built with this
 * activity. searchContact reads the query; an empty query opens the AlertDialog activity with a
 * hint, otherwise it resets paging, marks a search in progress, shows a non-cancelable loading
 * dialog and asks the user manager for the first page of 20 results, handing the dialog to
 * AddContactResultCallback. Fields such as pageIndex, searching, keyword and contacts are
 * package-visible, so the listener and callback classes constructed with this activity can reach
 * them.
 */
package com.obtetor.chatui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetor.applib.parser.AppHolder;
import com.obtetor.chatui.R;
import com.obtetor.chatui.adapter.UserListAdapter;
import com.obtetor.chatui.utils.TitleBarUtils;
import com.obtetor.chatui.widget.view.LoadingDialog2;

import java.util.ArrayList;
import java.util.List;

public class AddContactActivity extends BaseActivity {

    static final String TAG = AddContactActivity.class.getSimpleName();
    UserListAdapter contactAdapter;
    private EditText searchEdit;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    LinearLayoutManager layoutManager;
    String searchKeyword = "";
    /**
     * Paging starts at 1 and searchContact resets it to 1 for each new query.
     */
    int pageIndex = 1;
    private List placeholderItems = new ArrayList();
    List contacts = new ArrayList();
    String keyword;

    TextView hintView;
    private RelativeLayout emptyLayout;
    /**
     * Set to true just before a search request is sent; nothing in this class sets it back to
     * false.
     */
    boolean searching;
    private InputMethodManager inputMethodManager;

    public void back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_add_contact);
        TitleBarUtils.setupTitleBar(this);

        searchEdit = (EditText) this.findViewById(R.id.query);

        String strSearch = this.getResources().getString(R.string.search);
        String strByNick = this.getResources().getString(R.string.search_User);

        // The field shows the search-by-user hint; the strSearch text read above is not applied to
        // any view.
        searchEdit.setHint(strByNick);
        hintView = (TextView) this.findViewById(R.id.search_type_hint);
        
        emptyLayout = (RelativeLayout) this.findViewById(R.id.empty_layout);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        contacts = new ArrayList();
        recyclerView = (RecyclerView) this.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(
                this));
        // The adapter wraps the same contacts list instance, so changes made to that list appear
        // after the adapter is notified.
        contactAdapter = new UserListAdapter(this, contacts);
        // The adapter starts in loading state before it is attached to the RecyclerView.
        contactAdapter.setLoading(true);
        recyclerView.setAdapter(contactAdapter);
        refreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.swipe_layout);
        refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(new ContactRefreshListener(this));
        recyclerView.setOnScrollListener(new ContactScrollListener(this));
    }

    public void searchContact(View view) {

      searchKeyword = searchEdit.getText().toString();
      keyword= searchKeyword;

        // An empty or null query never reaches the server; the AlertDialog activity shows the hint
        // passed under the "msg" extra.
        if (TextUtils.isEmpty(searchKeyword)) {
            String hint = this.getResources().getString(
                    R.string.please_to_search_the_content);
            this.startActivity(new Intent(this, AlertDialog.class).putExtra(
                    "msg", hint));

        } else {
            // A new search restarts paging at 1, notifies the current adapter, and sets
            // searching before the request goes out.
            pageIndex = 1;
            RecyclerView.Adapter adapter =recyclerView.getAdapter();
            adapter.notifyDataSetChanged();
            searching = true;

            final LoadingDialog2 loadingDialog = new LoadingDialog2(this);
            loadingDialog.setCancelable(false);
            // The dialog cannot be cancelled by the user, and AddContactListener is attached for
            // cancels made in code.
            loadingDialog.setOnCancelListener(new AddContactListener(this));
            loadingDialog.setMessage(getString(R.string.add_contact_loading));
            loadingDialog.show();

            AddContactResultCallback callback = new AddContactResultCallback(this, loadingDialog);
            // The request always asks for page 1 with 20 results; the loading dialog goes to the
            // callback along with the results.
            AppHolder.getInstance().getUserManager().searchUsers(searchKeyword,
                    1,20, callback);
        }
    }
}
