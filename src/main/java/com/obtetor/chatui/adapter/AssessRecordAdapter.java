/*
 * A RecyclerView adapter that lists assessment entries held as Contact objects, with an optional
 * footer row after them that shows the loading state. Binding copies contact fields onto a row and
 * picks which buttons show, based on the selected flag, on whether today falls in the contact's
 * date range, and on the pinned flag. Row buttons get click listeners that keep a reference back
 * to this adapter. For submission, uploadWithImages either collects the distinct image paths and
 * hands them to an ImageUploader with a callback, or calls uploadAssess directly. uploadAssess
 * checks the network before it calls submitAssess. The footer is driven by setShowFooter,
 * setLoading and setState.
 */
package com.obtetor.chatui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtetor.applib.parser.AppHolder;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.R;
import com.obtetor.chatui.database.ChatDatabaseDao;
import com.obtetor.chatui.domain.Contact;
import com.obtetor.chatui.domain.SubmitStudentAssessItem;
import com.obtetor.chatui.utils.CommonUtils;
import com.obtetor.chatui.utils.TimeUtils;
import com.obtetor.chatui.utils.upload.ImageUploader;
import com.obtetor.chatui.widget.view.LoadingDialog2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AssessRecordAdapter extends RecyclerView.Adapter {
    /**
     * Whether getItemCount adds one footer row after the records; setShowFooter and setState
     * change it.
     */
    private boolean showFooter;
    /**
     * Picks the footer's look when it is bound: a running progress bar with the loading text, or a
     * stopped, hidden bar with the pull prompt.
     */
    private boolean loading;
    String currentUser;
    /**
     * Raw list; onBindViewHolder casts each entry at a record position to Contact, so every
     * element must be a Contact.
     */
    List items;
    /**
     * Created in the constructor as non-dismissible, with the waiting message; this class never
     * shows it.
     */
    LoadingDialog2 progressDialog;
    boolean pendingRefresh;
    Context context;
    static final String TAG = AssessRecordAdapter.class.getSimpleName();
    /**
     * MIN_VALUE + 1 keeps the footer type apart from 0, which is what every record row gets from
     * super.getItemViewType.
     */
    private final int typeFooter = Integer.MIN_VALUE + 1;
    private final int typeRecord = 2;
    private final int typeSection = 3;
    private final int typeTitle = 4;
    private final int typeMin = Integer.MIN_VALUE;
    /**
     * Set once in the constructor as yyyy-MM-dd. isActive compares against this stored value, so
     * it stays the creation day for as long as the adapter lives.
     */
    private String today="";


    public AssessRecordAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        pendingRefresh = false;
        currentUser = Settings.getInstance().getCurrentUserId();
        progressDialog = new LoadingDialog2(context);
        progressDialog.setDismissible(false);
        progressDialog.setMessage(context.getString(R.string.layout_name_waiting));
        SimpleDateFormat  simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        today = simpleDateFormat.format(new Date());
    }

    // Uploads the images of all assess items first (without duplicates), then submits the assessment.
    final void uploadWithImages(final boolean flag, final Context context1, final String s1, final Contact poj, final TextView textview, final Button button, final Button button1, final Button button2, final ImageView statusIcon,final List studentAssessList) {
        ((Activity)context1).runOnUiThread(new ReloadAssessRunnable(this));
        // context1 must be an Activity for the cast above, and the reload runnable is posted
        // before either branch runs. With items, paths are gathered in first-seen order without
        // repeats. For example, items with paths [a, b] and [b, c] give [a, b, c].
        if(!studentAssessList.isEmpty())
        {
            List uploadImages=new ArrayList();
            for(int i = 0; i < studentAssessList.size(); i++) {
                SubmitStudentAssessItem studentassessitem = (SubmitStudentAssessItem)studentAssessList.get(i);
                int k=0;
                while(k<studentassessitem.getImagePathArray().size())
                {
                    if(!uploadImages.contains(studentassessitem.getImagePathArray().get(k)))
                    {
                        uploadImages.add(studentassessitem.getImagePathArray().get(k));
                    }
                    k++;
                }
            }
            ImageUploader imageUploader = new ImageUploader();
            // The item list, the flag and all the views go into SubmitUploadCallback, and that
            // callback is passed to the uploader for this upload.
            SubmitUploadCallback uploadCallback = new SubmitUploadCallback(this,studentAssessList, flag, context1, s1, poj, textview, button, button1, button2, statusIcon);
            imageUploader.uploadImages(context1, uploadImages, uploadCallback);
        }else {
            // No items, so nothing is uploaded and submission starts at once, with poj.getName()
            // as the second string argument.
            uploadAssess(context1, s1, poj.getName(), textview, poj, button, button1, button2);
        }
    }

    /**
     * Needs an Activity context, because both branches post to its UI thread. With a network,
     * ReloadHeaderRunnable is posted and submitAssess(s, s1) runs with a SoapSubmitCallback that
     * holds the buttons, the text view and the contact. Without one, only NoNetworkRunnable is
     * posted and nothing is submitted.
     */
    final void uploadAssess(Context context, String s, String s1, TextView textview, Contact poj,Button button,Button button1,Button button2) {
        if(CommonUtils.isNetworkAvailable(context))
        {
            ((Activity)context).runOnUiThread(new ReloadHeaderRunnable(this));
            AppHolder.getInstance().getObtetorManager().submitAssess(s, s1, new SoapSubmitCallback(this,context, button, button1, button2, textview, poj));
        }else {
            ((Activity)context).runOnUiThread(new NoNetworkRunnable(this, context));
        }
    }

    /**
     * Keeps only the values of the map from getSubmitItemsWithImages(s, false) and drops the keys;
     * the list follows the map's iteration order.
     */
    List loadRecords(String s) {
        List arraylist = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) ChatDatabaseDao.getInstance().getSubmitItemsWithImages(s, false).entrySet()) {
            arraylist.add(entry.getValue());
        }
        return arraylist;
    }

    @Override
    public int getItemCount() {
        // Example: with 5 records and the footer shown the count is 6, and the footer sits at
        // position 5.
        int size = items.size();
        return (showFooter ? 1 : 0) + size;
    }

    @Override
    public int getItemViewType(int n) {
        // The footer sits at position items.size(), just past the last record. Other positions use
        // the value from super.getItemViewType.
        int n2 = n == this.getRecordCount() && showFooter ? typeFooter : super.getItemViewType(n);
        return n2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        RecyclerView.ViewHolder dz2;
        // Any type other than typeFooter, including the 0 that record rows get, inflates the
        // record layout.
        if (n == typeFooter) {
            View view = LayoutInflater.from((Context)viewGroup.getContext()).inflate(R.layout.item_records_list_footer,viewGroup, false);
            dz2 = new ProgressViewHolder(this, view);
        } else {
            View view = LayoutInflater.from((Context)viewGroup.getContext()).inflate(R.layout.item_assess, viewGroup, false);
            dz2 = new AssessViewHolder(view);
        }

        return dz2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder dz2, int n) {
        if (dz2 instanceof AssessViewHolder) {
            // Here n is always below items.size(), because only the footer type gets a
            // ProgressViewHolder.
            Contact contact = (Contact)items.get(n);
            ((AssessViewHolder)dz2).titleView.setText(contact.getAvatar());
            // buttonOne's background must be a GradientDrawable, since its colour is set from the
            // owner id below. The title shows the avatar, the date shows the user id and the
            // status shows the nickname.
            GradientDrawable gradientDrawable = (GradientDrawable) ((AssessViewHolder) dz2).buttonOne.getBackground();
            ((AssessViewHolder)dz2).dateView.setText(contact.getUserId());
            ((AssessViewHolder)dz2).statusView.setText(contact.getNickname());
            ((AssessViewHolder)dz2).buttonTwo.setOnClickListener(new StudentRecordClickListener(this, contact));
            ((AssessViewHolder)dz2).buttonFour.setVisibility(View.VISIBLE);
            ((AssessViewHolder)dz2).buttonFour.setOnClickListener(new SubmitClickListener(this, dz2, contact));
            // The user id and nickname are passed as the start and end dates. The branches below
            // run in order: selected, then not active, then active but not pinned, then pinned. A
            // selected row that is also active takes the first branch, which hides buttonTwo and
            // removes buttonFour.
            boolean actived = isActive(contact.getUserId(),contact.getNickname());
            if(contact.isSelected())
            {
                ((AssessViewHolder)dz2).buttonThree.setVisibility(View.INVISIBLE);
                ((AssessViewHolder)dz2).statusIcon.setVisibility(View.GONE);
                ((AssessViewHolder)dz2).buttonTwo.setVisibility(View.INVISIBLE);
                ((AssessViewHolder)dz2).buttonFour.setVisibility(View.GONE);
            }else if (!actived) {
                ((AssessViewHolder)dz2).buttonThree.setVisibility(View.INVISIBLE);
                ((AssessViewHolder)dz2).statusIcon.setVisibility(View.GONE);
                ((AssessViewHolder)dz2).buttonTwo.setVisibility(View.VISIBLE);
                ((AssessViewHolder)dz2).buttonFour.setVisibility(View.GONE);
            } else if (!contact.isPinned()) {
                // Active, unpinned rows show buttonThree and buttonFour. The status icon is shown
                // only when the contact is not visible and is kept invisible otherwise.
                if (!contact.isVisible()) {
                    ((AssessViewHolder)dz2).statusIcon.setVisibility(View.VISIBLE);
                } else {
                    ((AssessViewHolder)dz2).statusIcon.setVisibility(View.INVISIBLE);
                }
                ((AssessViewHolder)dz2).buttonTwo.setVisibility(View.GONE);
                ((AssessViewHolder)dz2).buttonThree.setVisibility(View.VISIBLE);
                ((AssessViewHolder)dz2).buttonFour.setVisibility(View.VISIBLE);
            } else {
                ((AssessViewHolder)dz2).statusIcon.setVisibility(View.INVISIBLE);
                ((AssessViewHolder)dz2).buttonTwo.setVisibility(View.VISIBLE);
                ((AssessViewHolder)dz2).buttonThree.setVisibility(View.INVISIBLE);
                ((AssessViewHolder)dz2).buttonFour.setVisibility(View.GONE);
                ((AssessViewHolder)dz2).buttonOne.setClickable(false);
            }
            // Switching on a null String throws NullPointerException. Any owner id other than the
            // three cases goes to the default label 宿舍, and 班级 and 课堂考核 share swipe_color_2.
            switch (contact.getOwnerId())
            {
                case "学生":
                    gradientDrawable.setColor(this.context.getResources().getColor(R.color.assess_type_student));
                    ((AssessViewHolder)dz2).buttonOne.setText("学生");
                    break;
                case "班级":
                    gradientDrawable.setColor(this.context.getResources().getColor(R.color.swipe_color_2));
                    ((AssessViewHolder)dz2).buttonOne.setText("班级");
                    break;
                case "课堂考核":
                    gradientDrawable.setColor(this.context.getResources().getColor(R.color.swipe_color_2));
                    ((AssessViewHolder)dz2).buttonOne.setText("课堂");
                    break;
                default:
                    gradientDrawable.setColor(this.context.getResources().getColor(R.color.assess_type_place));
                    ((AssessViewHolder)dz2).buttonOne.setText("宿舍");
                    break;
            }

            ((AssessViewHolder)dz2).buttonThree.setOnClickListener(new AssessTargetClickListener(this, contact));
        } else {
            // Footer row: the same holder swaps between spinner and prompt each time it is bound,
            // following the loading flag.
            boolean flag = loading;
            if (flag) {
                ((ProgressViewHolder)dz2).progressBar.setVisibility(View.VISIBLE);
                ((ProgressViewHolder)dz2).progressBar.start();
                ((ProgressViewHolder)dz2).titleView.setText(R.string.message_loading);
            } else {
                ((ProgressViewHolder)dz2).progressBar.stop();
                ((ProgressViewHolder)dz2).progressBar.setVisibility(View.GONE);
                ((ProgressViewHolder)dz2).titleView.setText(R.string.message_loading_pull);
            }
        }
    }

    public void setShowFooter(boolean bl) {
        // notifyDataSetChanged() is called only when the value actually changes.
        if (this.showFooter != bl) {
            this.showFooter = bl;
            this.notifyDataSetChanged();
        }
    }

    public void setState(boolean bl, boolean bl2) {
        // Unlike setShowFooter and setLoading, this never calls notifyDataSetChanged(). The new flags apply at the
        // next count or bind.
        if (this.loading != bl || this.showFooter != bl2) {
            this.loading = bl;
            this.showFooter = bl2;
        }
    }

    // Whether today lies between the start and end date.
    public boolean isActive(String startDate, String endDate) {
        boolean z = false;
        int startCompare = TimeUtils.compareDates(startDate, today, "yyyy-MM-dd");
        int endCompare = TimeUtils.compareDates(today, endDate, "yyyy-MM-dd");
        // Active only when both compareDates results are 0 or below, with both dates read as
        // yyyy-MM-dd.
        if (startCompare <= 0 && endCompare <= 0) {
            z = true;
        }
        return z;

    }

    public void setLoading(boolean bl) {
        // Rebinds every row through notifyDataSetChanged only when the flag changes, so the
        // footer's spinner and text are refreshed.
        if (this.loading != bl) {
            this.loading = bl;
            this.notifyDataSetChanged();
        }
    }

    /**
     * Excludes the footer row, unlike getItemCount().
     */
    public int getRecordCount() {
        return items.size();
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * ChatHelper.getInstance() is cast to ChatHelper so the contact can be passed to its group
     * manager's saveContact.
     */
    void showDetail(Contact contact) {
        ((ChatHelper) ChatHelper.getInstance()).getGroupManager().saveContact(contact);
    }
}
