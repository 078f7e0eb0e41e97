/*
 * Two buttons each delete one kind of stored assess-mode data and then reload it through the group
 * manager. For "student" the rows to delete come from ChatHelper's classroom map; for "dorm" they
 * come from the database's own "dorm" rows. uploadData shows a loading dialog, reads the current
 * user id and calls loadGroups with the type name and a DataUpdateCallback that carries 0 for
 * student or 1 for dorm.
 */
package com.obtetor.chatui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.obtetor.chatui.ChatHelper;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.R;
import com.obtetor.chatui.database.ChatDatabaseDao;
import com.obtetor.chatui.utils.TitleBarUtils;
import com.obtetor.chatui.widget.view.LoadingDialog;

import java.util.Map;

public class UpdateDataManageActivity extends BaseActivity implements View.OnClickListener {
    private Button studentButton;
    private Button dormButton;

    public void back(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_update_student:
                Map classRoomMap = ((ChatHelper) ChatHelper.getInstance()).getClassRoomMap();
                // Deletion runs on the UI thread and completes before the load request is sent.
                ChatDatabaseDao.getInstance().deleteAssessModes(classRoomMap,"student");
                uploadData("student", 0);
                break;
            case R.id.btn_update_dorm:
                Map dormMap = ChatDatabaseDao.getInstance().getAssessModesByType("dorm");
                ChatDatabaseDao.getInstance().deleteAssessModes(dormMap,"dorm");
                uploadData("dorm", 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_data_manage_layout);
        TitleBarUtils.setupTitleBar(this);
        // 班级成员管理

        studentButton = (Button) findViewById(R.id.btn_update_student);
        // 宿舍成员管理
        dormButton = (Button) findViewById(R.id.btn_update_dorm);

        studentButton.setOnClickListener(this);
        dormButton.setOnClickListener(this);
    }

    /**
     * filename doubles as the data type name given to loadGroups; dataType tells
     * DataUpdateCallback which kind was requested.
     */
    public void uploadData(String filename, int dataType) {
        LoadingDialog.with((Activity) this).show(3);
        String userId = Settings.getInstance().getCurrentUserId();
        ((ChatHelper) ChatHelper.getInstance()).getGroupManager().loadGroups(filename, userId, new DataUpdateCallback(this, dataType));
    }
}
