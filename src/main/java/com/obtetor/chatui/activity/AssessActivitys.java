/*
 * Shows five fixed entries in a four-column grid, each a NamedIcon built from an
 * AssessActivitysType constant's text and a drawable. onCreate sets isTeacher from the stored user
 * type. It then calls buildItems before setupRecycler, because the adapter is created over items.
 * GridSpanSizeLookup sets the spans and AssessItemClickListener handles clicks.
 */
package com.obtetor.chatui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.obtetor.applib.model.AssessActivitysType;
import com.obtetor.applib.model.NamedIcon;
import com.obtetor.applib.model.UserType;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.R;
import com.obtetor.chatui.adapter.AssessAdapter;
import com.obtetor.chatui.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

public class AssessActivitys extends BaseActivity {
    private static final String TAG = AssessActivitys.class.getName();

    private RecyclerView recyclerView;
    AssessAdapter adapter;
    List items;
    boolean isTeacher = false;

    /**
     * Replaces items with a new list on each call; the add order sets the order of the grid.
     */
    public void buildItems() {
        items = new ArrayList();
        NamedIcon item0 = new NamedIcon(AssessActivitysType.领导巡视.toString(),
                getResources().getDrawable(R.drawable.leader_tour));
        NamedIcon item1 = new NamedIcon(AssessActivitysType.考核活动.toString(),
                getResources().getDrawable(R.drawable.check_acts));
        NamedIcon item2 = new NamedIcon(AssessActivitysType.考核排名.toString(),
                getResources().getDrawable(R.drawable.check_order));
        NamedIcon item3 = new NamedIcon(AssessActivitysType.考核分析.toString(),
                getResources().getDrawable(R.drawable.check_analysis));
        NamedIcon item4 = new NamedIcon(AssessActivitysType.数据更新.toString(),
                getResources().getDrawable(R.drawable.data_updates));

        items.add(item0);
        items.add(item1);
        items.add(item2);

        items.add(item3);
        items.add(item4);

    }

    public void setupRecycler() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler);

        // The adapter gets the string "AssessActivitys" together with the list.
        adapter = new AssessAdapter(this, items, "AssessActivitys");

        // Four spans per row; the lookup may give an item more than one span.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(manager);

        // set grid span
        manager.setSpanSizeLookup(new GridSpanSizeLookup(this, manager));

        adapter.setListener(new AssessItemClickListener(this));

        recyclerView.setAdapter(adapter);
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
        setContentView(R.layout.assess_activitys);

        TitleBarUtils.setupTitleBar(this);

        Settings settings = Settings.getInstance();
        String userType = settings.getCurrentUserType();
        // isTeacher is true only for a non-empty user type equal to the text of UserType.教师; a
        // null or empty type gives false.
        if (!TextUtils.isEmpty(userType) && userType.equals(UserType.教师.toString())) {
            isTeacher = true;
        } else {
            isTeacher = false;
        }
        buildItems();
        setupRecycler();
    }
}
