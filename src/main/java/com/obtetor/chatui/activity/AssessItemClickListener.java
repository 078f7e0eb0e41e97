/*
 * Dispatches taps on the assessment grid by comparing the tapped item's name with the text of
 * AssessActivitysType constants. Teachers get the matching action: a toast, a web report, an
 * assessment management screen, an asynchronous leader patrol check, or a data update screen. A
 * name that matches none of the checked constants does nothing. Non-teachers only get
 * DisabledTipRunnable posted to the UI thread.
 */
package com.obtetor.chatui.activity;

import android.content.Intent;
import android.view.View;

import com.obtetor.applib.model.AssessActivitysType;
import com.obtetor.applib.model.NamedIcon;
import com.obtetor.applib.parser.AppHolder;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.R;
import com.obtetor.chatui.ServerUrls;
import com.obtetor.chatui.adapter.OnItemClickListener;
import com.obtetor.chatui.utils.ToastUtils;

class AssessItemClickListener implements OnItemClickListener {
    final AssessActivitys activity;

    AssessItemClickListener(AssessActivitys activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The list index is one less than the click position, so position 1 reads items[0].
        NamedIcon item = (NamedIcon) activity.items.get(position - 1);
        if (activity.isTeacher) {
            if (item.getName().equals(AssessActivitysType.考核分析.toString())) {
                if (Settings.getInstance().isNetModel()) {
                    String url = ServerUrls.HTTP_HOST + "/Homework_mobile_student_list.do";
                } else {
                    String url = ServerUrls.DEV_HOST_1 + "/Homework_mobile_student_list.do";
                }

                // The 考核分析 entry opens no screen; it only shows the display_detail_layout string
                // as a short toast.
                ToastUtils.showShortToast(activity,
                        activity.getResources().getString(R.string.display_detail_layout));

            } else if (item.getName().equals(AssessActivitysType.考核排名.toString())) {
                // The report page lives under HTTP_HOST in net model and under DEV_HOST_1
                // otherwise. The type "assessReport" is sent along with the url to
                // SearchWebviewActivity.
                String url = Settings.getInstance().isNetModel()
                        ? ServerUrls.HTTP_HOST + "/school/assess/report/mobile/index.jsp"
                        : ServerUrls.DEV_HOST_1 + "/school/assess/report/mobile/index.jsp";
                Intent intent = new Intent();
                intent.setClass(activity, SearchWebviewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("type", "assessReport");
                activity.startActivity(intent);

            } else if (item.getName().equals(AssessActivitysType.考核活动.toString())) {
                String currentUserType = Settings.getInstance().getCurrentUserType();
                Intent intent = new Intent();
                intent.setClass(activity, StudentsAssessmentManagementActivity.class);
                activity.startActivity(intent);
            } else if (item.getName().equals(AssessActivitysType.领导巡视.toString())) {
                String userId = Settings.getInstance().getCurrentUserId();
                // The patrol screen is not opened here. LeaderPatrolCallback receives the server
                // reply, and LeaderPatrolParseCallback starts LeaderPatrolRecordActivity only when
                // the reply parses as a success.
                AppHolder.getInstance().getObtetorManager().queryLeaderPatrol(userId, new LeaderPatrolCallback(this, item));
            } else if (item.getName().equals(AssessActivitysType.数据更新.toString())) {
                Intent intent = new Intent();
                intent.setClass(activity, UpdateDataManageActivity.class);
                // The tapped item's name becomes the title of the update screen.
                intent.putExtra("updateDataManage_title", item.getName());
                activity.startActivity(intent);
            }
        } else {
            activity.runOnUiThread(new DisabledTipRunnable(this));
        }
    }
}
