/*
 * Feeds SubmitStudentAssessItem records into a RecyclerView, with a head row at position 0 and,
 * when hasHeader is set, a footer row that shows loading or end-of-list text. onCreateViewHolder
 * picks a layout from getItemViewType. onBindViewHolder fills each row and attaches
 * SyncClickListener, DeleteClickListener and ImagePreviewClickListener, which call back into
 * uploadAssessItem, deleteItem, items and context. Uploads go through the group manager with an
 * UploadCallback, and the loading flag set by setLoading drives the footer text. setSwipeListener
 * must be called before rows are bound, because binding calls the listener with no null check.
 */
package com.obtetor.chatui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.R;
import com.obtetor.chatui.domain.SubmitStudentAssessItem;
import com.obtetor.chatui.utils.LogUtils;

import java.util.List;

/**
 * 考核列表记录适配器，继承自RecyclerView的适配器。以及实现滑动删除效果
 */

public class AssessListAdapter extends RecyclerView.Adapter {

    /**
     * TYPE_HEADER is Integer.MIN_VALUE + 1, a code no other row uses here; it selects the footer
     * layout, not a header.
     */
    private final int TYPE_MIN = Integer.MIN_VALUE; // 占位
    private final int TYPE_HEADER = TYPE_MIN + 1;

    /**
     * context, items and userId are read directly by the click listeners in this package.
     */
    Context context;
    List items;
    SwipeMenuListener swipeListener;

    String userId;

    /**
     * When true, getItemCount adds one row for the footer.
     */
    private boolean hasHeader;

    private boolean loading = false;

    /**
     * Text colours of the first inflated score view, captured once so that non-positive scores get
     * the layout colour back after a recycled view was tinted green.
     */
    private ColorStateList defaultScoreColors;

    /**
     * typeClass and typeClassRoom are the switch labels for class and classRoom items in
     * onBindViewHolder.
     */
    private final int typeClass = 2;
    private final int typeClassRoom = 3;
    private final int typeDorm = 4;

    /**
     * Log tag also used by ImagePreviewClickListener.
     */
    static final String TAG = AssessRecordAdapter.class.getSimpleName();

    /**
     * Reads the current user id once, at construction; SyncClickListener passes it to
     * uploadAssessItem as the id.
     */
    public AssessListAdapter(Context ctx, List ls) {
        this.context = ctx;
        this.items = ls;
        userId = Settings.getInstance().getCurrentUserId();
    }


    /**
     * Hands the item to the group manager with a new UploadCallback, which marks the item synced
     * and refreshes this adapter on success; ctx must be an Activity, because the callback casts
     * it to post onto the UI thread.
     */
    void uploadAssessItem(boolean isClass, final Context ctx, String id, final SubmitStudentAssessItem item) {
        ((ChatHelper) ChatHelper.getInstance()).getGroupManager().submitItem(isClass, ctx, id, item, new UploadCallback(this, ctx, item));
    }


    /**
     * Deletes the stored submission by id through the group manager; the caller then removes the
     * row from items and notifies.
     */
    void deleteItem(int submissionID) {
        LogUtils.logInfo(TAG, "删除所选键值：" + Integer.toString(submissionID));
        ((ChatHelper) ChatHelper.getInstance()).getGroupManager().deleteSubmitItem(submissionID);
    }

    /**
     * Data rows plus one for the footer when hasHeader is true, e.g. 5 items with hasHeader give
     * 6.
     */
    @Override
    public int getItemCount() {
        int count = getDataCount();
        if (hasHeader) {
            count += 1;
        }
        return count;
    }

    /**
     * Position 0 always yields 5, the head row. When hasHeader is on, the position equal to
     * getDataCount yields TYPE_HEADER; with 5 items that is position 5, the last row. Every other
     * position falls back to the default type 0, an assessment row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 5;
        } else {
            if (position == getDataCount() && hasHeader) {
                return TYPE_HEADER;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        // TYPE_HEADER gets the footer layout with a progress bar, 5 gets the empty head view, and
        // any other type gets an assessment row.
        if (viewType == TYPE_HEADER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_footer, parent, false);
            viewHolder = new LoadingViewHolder2(this, view);
        } else if (viewType == 5) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.head_view, parent, false);
            viewHolder = new HeadViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_assess_content, parent, false);
            viewHolder = new AssessItemViewHolder(view);
            // Snapshots the first row's original score colours before any bind changes them.
            if (defaultScoreColors == null)
                defaultScoreColors = ((AssessItemViewHolder) viewHolder).scoreView.getTextColors();
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows are told apart by holder class, not by view type.
        if (holder instanceof AssessItemViewHolder) {

            // Indexes items by the adapter position exactly as given.
            Object item = items.get(position);

            int beanType = -1;

            // Maps the type string to a code: student 1, class typeClass (2), classRoom
            // typeClassRoom (3), dorm 0, and anything else -1, which matches no case and leaves
            // the title as it was.
            if (!TextUtils.isEmpty(((SubmitStudentAssessItem) item).getType())) {
                switch (((SubmitStudentAssessItem) item).getType()) {
                    case "student":
                        beanType = 1;
                        break;
                    case "class":
                        beanType = typeClass;
                        break;
                    case "classRoom":
                        beanType = typeClassRoom;
                        break;
                    case "dorm":
                        beanType = 0;
                        break;
                    default:
                        beanType = -1;
                        break;
                }

                switch (beanType) {
                    case 1: // 学生
                        // For a student the title is grand followed by parent, or parent alone
                        // when grand is empty.
                        if (!TextUtils.isEmpty(((SubmitStudentAssessItem) item).getGrand()))
                            ((AssessItemViewHolder) holder).titleView.setText(((SubmitStudentAssessItem) item).getGrand() + ((SubmitStudentAssessItem) item).getParent());
                        else
                            ((AssessItemViewHolder) holder).titleView.setText("" + ((SubmitStudentAssessItem) item).getParent());
                        break;
                    case typeClass:
                        ((AssessItemViewHolder) holder).titleView.setText(((SubmitStudentAssessItem) item).getGrand() + ((SubmitStudentAssessItem) item).getParent());
                        break;
                    case typeClassRoom:
                        ((AssessItemViewHolder) holder).titleView.setText(((SubmitStudentAssessItem) item).getGrand() + ((SubmitStudentAssessItem) item).getChild());
                        break;
                    case 0: // 宿舍
                        // A dorm title adds the bed name in parentheses when one is set, e.g.
                        // grand A, parent 101 and bed 3 give A101(3).
                        if (!TextUtils.isEmpty(((SubmitStudentAssessItem) item).getBedName()))
                            ((AssessItemViewHolder) holder).titleView.setText(((SubmitStudentAssessItem) item).getGrand() + ((SubmitStudentAssessItem) item).getParent() + "(" + ((SubmitStudentAssessItem) item).getBedName() + ")");
                        else
                            ((AssessItemViewHolder) holder).titleView.setText(((SubmitStudentAssessItem) item).getGrand() + ((SubmitStudentAssessItem) item).getParent());
                        break;
                }
            } else {
                // With no type the title is just the parent when present; otherwise the recycled
                // view keeps its old text.
                if (!TextUtils.isEmpty(((SubmitStudentAssessItem) item).getParent()))
                    ((AssessItemViewHolder) holder).titleView.setText(((SubmitStudentAssessItem) item).getParent());
            }

            if (!TextUtils.isEmpty(((SubmitStudentAssessItem) item).getChild()))
                ((AssessItemViewHolder) holder).childView.setText(((SubmitStudentAssessItem) item).getChild());

            // Items without images show the place, or the fallback text 暂存, and clear any click
            // listener left from an earlier bind. Items with images get the suffix 图 and open the
            // image preview on click.
            if (((SubmitStudentAssessItem) item).getImagePathArray().isEmpty()) {
                if (!TextUtils.isEmpty(((SubmitStudentAssessItem) item).getAssessPlace()))
                    ((AssessItemViewHolder) holder).placeView.setText(((SubmitStudentAssessItem) item).getAssessPlace());
                else ((AssessItemViewHolder) holder).placeView.setText("暂存");
                ((AssessItemViewHolder) holder).placeView.setOnClickListener(null);
            } else {
                if (!TextUtils.isEmpty(((SubmitStudentAssessItem) item).getAssessPlace()))
                    ((AssessItemViewHolder) holder).placeView.setText(((SubmitStudentAssessItem) item)
                            .getAssessPlace() + " 图");
                else ((AssessItemViewHolder) holder).placeView.setText("暂存 图");

                ((AssessItemViewHolder) holder).placeView.setOnClickListener(
                        new ImagePreviewClickListener(this, (SubmitStudentAssessItem) item));
            }

            ((AssessItemViewHolder) holder).contentView
                    .setText(((SubmitStudentAssessItem) item).getContentName());

            // A positive score is shown green with a plus sign, e.g. 3 becomes +3. Zero and
            // negative scores use the captured default colours, e.g. -2 shows as -2.
            if (((SubmitStudentAssessItem) item).getScore() > 0) {
                ((AssessItemViewHolder) holder).scoreView
                        .setTextColor(Color.parseColor("#30dd69"));
                ((AssessItemViewHolder) holder).scoreView
                        .setText("+"
                                + String.valueOf(((SubmitStudentAssessItem) item)
                                .getScore()));
            } else {
                ((AssessItemViewHolder) holder).scoreView
                        .setTextColor(defaultScoreColors);
                ((AssessItemViewHolder) holder).scoreView
                        .setText(String.valueOf(((SubmitStudentAssessItem) item)
                                .getScore()));
            }

            ((AssessItemViewHolder) holder).timeView.setText(((SubmitStudentAssessItem) item)
                    .getTime());

            ((AssessItemViewHolder) holder).syncButton
                    .setOnClickListener(new SyncClickListener(this, (SubmitStudentAssessItem) item));

            ((AssessItemViewHolder) holder).deleteButton
                    .setOnClickListener(new DeleteClickListener(this, (SubmitStudentAssessItem) item, holder));

            // getSyncState gives 1 for a synced item and 0 otherwise, and isSwipeEnabled is false
            // only for 1, so synced rows cannot be swiped open.
            boolean isEnable = isSwipeEnabled(getSyncState(position));
            ((AssessItemViewHolder) holder).swipeLayout.setSwipeEnable(isEnable);
            // Reports each bound row's swipe layout to the listener.
            swipeListener.onMenuOpened(((AssessItemViewHolder) holder).swipeLayout);
        } else if (holder instanceof HeadViewHolder) {
        } else {
            // Footer row: the spinner and list_loading text while loading; otherwise the spinner
            // is hidden and list_end is shown.
            if (loading) {
                ((LoadingViewHolder2) holder).progressBar.setVisibility(View.VISIBLE);
                ((LoadingViewHolder2) holder).progressBar.showProgress();
                ((LoadingViewHolder2) holder).loadingText.setText(R.string.list_loading);
            } else {
                ((LoadingViewHolder2) holder).progressBar.hideProgress();
                ((LoadingViewHolder2) holder).progressBar.setVisibility(View.GONE);
                ((LoadingViewHolder2) holder).loadingText.setText(R.string.list_end);
            }
        }
    }

    public void setSwipeListener(SwipeMenuListener listener) {
        this.swipeListener = listener;
    }

    /**
     * Only a real change triggers a full refresh, so repeated calls with the same value do
     * nothing.
     */
    public void setHasHeader(boolean hasHeader) {
        if (this.hasHeader != hasHeader) {
            this.hasHeader = hasHeader;
            notifyDataSetChanged();
        }
    }

    /**
     * Updates both flags without notifying the RecyclerView, so the footer changes appear only at
     * the next refresh.
     */
    public void setLoadingState(boolean isloading, boolean hasData) {
        if (this.loading != isloading || this.hasHeader != hasData) {
            this.loading = isloading;
            this.hasHeader = hasData;
        }
    }

    /**
     * A change refreshes the whole list so the footer rebinds with the new text.
     */
    public void setLoading(boolean isLoading) {
        if (this.loading != isLoading) {
            this.loading = isLoading;
            notifyDataSetChanged();
        }
    }


    public int getDataCount() {
        return items.size();
    }

    /**
     * 获取指定的item同步状态
     */
    public int getSyncState(int postion) {
        // Returns 1 for a synced item and 0 otherwise; postion indexes items directly.
        return ((SubmitStudentAssessItem) items.get(postion)).getSync() ? 1 : 0;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * 判断是否允许滑动
     */
    public boolean isSwipeEnabled(int syncState) {
        // True for every state except 1.
        if (syncState == 0 || syncState != 1) {
            return true;
        }
        return false;
    }
}
