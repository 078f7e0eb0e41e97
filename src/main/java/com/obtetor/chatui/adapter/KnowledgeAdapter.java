/*
 * Lists Contact records as knowledge rows in a RecyclerView, optionally followed by one footer row
 * that shows either a loading spinner or a loaded-all message, depending on loading. Each row
 * shows a title from getAvatar and dates from getUserId and getNickname. It gets record and check
 * listeners holding the adapter and the item. The check listener calls isWithinPeriod against
 * today's date, which is captured as yyyy-MM-dd when the adapter is built.
 */
package com.obtetor.chatui.adapter;

import com.obtetor.chatui.R;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.domain.Contact;
import com.obtetor.chatui.utils.TimeUtils;
import com.obtetor.chatui.widget.view.LoadingDialog2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class KnowledgeAdapter extends RecyclerView.Adapter {
    private static final String TAG = KnowledgeAdapter.class.getSimpleName();
    Context context;
    private List items;
    private String userName;
    private boolean loading;
    private LoadingDialog2 progressDialog;
    private boolean showFooter;
    private final int TYPE_MIN = -2147483648;
    /**
     * Integer.MIN_VALUE + 1, distinct from the 0 that the base getItemViewType gives data rows, so
     * the footer gets its own holder type.
     */
    private final int TYPE_FOOTER = -2147483647;
    private final int LEVEL_TWO = 2;

    private final int LEVEL_THREE = 3;

    private final int LEVEL_FOUR = 4;

    private String today = "";

    public KnowledgeAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        this.userName = Settings.getInstance().getCurrentUserId();
        this.progressDialog = new LoadingDialog2(context);
        this.progressDialog.setDismissible(false);
        this.progressDialog.setLoadingText(context.getString(R.string.submitting));
        // Fixed at construction, so an adapter kept past midnight still compares against the
        // earlier day.
        this.today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    @Override
    public int getItemCount() {
        int dataCount = this.items.size();
        // Example: 10 items with the footer shown give 11 rows, with the footer at position 10.
        return dataCount + (this.showFooter ?1:0);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at getDataCount(), one past the last item, and only while showFooter is
        // true; every other position uses the base type.
        return position == this.getDataCount() && this.showFooter?-2147483647:super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder basicViewHolder;
        if(viewType == TYPE_FOOTER) {
            View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_load_more, parent, false);
            basicViewHolder = new LoadingViewHolder(this, view2);
            return basicViewHolder;
        }

        // Any view type other than the footer builds a KnowledgeViewHolder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_student_assess, parent, false);
        basicViewHolder = new KnowledgeViewHolder(view);
        return basicViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof KnowledgeViewHolder) {
           Contact item = (Contact)this.items.get(position);
           String name = item.getAvatar();

            KnowledgeViewHolder holder2 = (KnowledgeViewHolder)holder;
            holder2.titleView.setText(name);
            // The button's background must be a GradientDrawable or this cast throws; its fill
            // colour is set below.
            GradientDrawable statusDrawable = (GradientDrawable)holder2.knowledgeButton.getBackground();
            // The item's userId and nickname are shown as the start and end dates, the same values
            // the check listener tests against today.
            holder2.dateStartView.setText((item.getUserId()));
            holder2.dateEndView.setText((item.getNickname()));
            holder2.recordButton.setOnClickListener(new KnowledgeRecordClickListener(this, item));
            // Selected and unselected rows each set the status icon, record and check buttons;
            // hiddenButton stays gone, as the layout inflates it.
            if(item.isSelected()) {
                holder2.statusIcon.setVisibility(View.VISIBLE);
                holder2.recordButton.setVisibility(View.VISIBLE);
                holder2.checkButton.setVisibility(View.INVISIBLE);
            }
            else{
                holder2.statusIcon.setVisibility(View.INVISIBLE);
                holder2.recordButton.setVisibility(View.GONE);
                holder2.checkButton.setVisibility(View.VISIBLE);
                holder2.hiddenButton.setVisibility(View.GONE);
            }

            // Every row gets the same colour, fixed label and non-clickable state, whatever its
            // selection.
            statusDrawable.setColor(context.getResources().getColor(R.color.room));
            holder2.knowledgeButton.setText("知识");
            holder2.knowledgeButton.setClickable(false);
            holder2.checkButton.setOnClickListener(new KnowledgeCheckClickListener(this, item));
        } else if(this.loading) {
            ((LoadingViewHolder)holder).progressBar.setVisibility(View.VISIBLE);
            ((LoadingViewHolder)holder).progressBar.showProgress();
            ((LoadingViewHolder)holder).loadingText.setText(R.string.knowledge_loading);
        } else {
            ((LoadingViewHolder)holder).progressBar.hideProgress();
            ((LoadingViewHolder)holder).progressBar.setVisibility(View.GONE);
            ((LoadingViewHolder)holder).loadingText.setText(R.string.knowledge_loaded_all);
        }

    }

    public void setShowFooter(boolean showFooter) {
        // Notifies only when the flag changes, so repeated calls with the same value cause no
        // rebinding.
        if(this.showFooter != showFooter) {
            this.showFooter = showFooter;
            this.notifyDataSetChanged();
        }

    }

    public void setLoadingAndFooter(boolean loading, boolean showFooter) {
        // Stores both flags without notifying; the caller must refresh the list for the footer to
        // appear, disappear or rebind.
        if(this.loading != loading || this.showFooter != showFooter) {
            this.loading = loading;
            this.showFooter = showFooter;
        }

    }

    public boolean isWithinPeriod(String timeStart, String timeEnd) {
        int startCompare = TimeUtils.compareDates(timeStart, this.today, "yyyy-MM-dd");
        int endCompare = TimeUtils.compareDates(this.today, timeEnd, "yyyy-MM-dd");
        // True only when both compareDates results are zero or negative, with timeStart compared
        // against today and today against timeEnd, all in yyyy-MM-dd.
        return startCompare <= 0 && endCompare <= 0;
    }

    public void setLoading(boolean loading) {
        if(this.loading != loading) {
            this.loading = loading;
            this.notifyDataSetChanged();
        }

    }

    public int getDataCount() {
        // Item count without the footer row.
        return this.items.size();
    }

    public boolean isLoading() {
        return this.loading;
    }
}
