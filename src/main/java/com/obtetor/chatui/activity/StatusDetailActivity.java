/*
 * Detail screen for one status item passed as the serializable "Item" extra. onCreate finds the
 * reply bar, hides it and builds the header, tab and bottom views; then loadDetail asks the API
 * for the item's details, and the detail, comment and like callbacks report back to this activity.
 * One SwipeListView serves both tabs: the radio group swaps it between a CommentAdapter over
 * comments and a LikeAdapter over likeList. The bottom area toggles between the reply bar and an
 * input bar, and sending posts the text with replyTargetId through CommentResultCallback.
 */
package com.obtetor.chatui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetor.applib.parser.AppHolder;
import com.obtetor.applib.parser.ResponseParser;
import com.obtetor.applib.weibo.CommentAdapter;
import com.obtetor.applib.weibo.LikeAdapter;
import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.CommonUtils;
import com.obtetor.chatui.utils.LogUtils;
import com.obtetor.chatui.utils.TitleBarUtils;
import com.obtetor.chatui.utils.ToastUtils;
import com.obtetor.chatui.widget.ActionCallback;
import com.obtetor.chatui.widget.ActionSheetDialog;
import com.obtetor.chatui.widget.PasteEditText;
import com.obtetor.chatui.widget.SwipeListView;
import com.obtetor.chatui.widget.view.AlertDialogView;
import com.obtetor.chatui.widget.view.Item;
import com.obtetor.chatui.widget.view.ItemView;
import com.obtetor.chatui.widget.view.StatusBarHelper;

import java.util.ArrayList;

/**
 * 动态详情界面
 *
 */
public class StatusDetailActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, ActionCallback {

    SwipeListView listView;
    LinearLayout replyBar;
    private LinearLayout deleteLayout;
    private LinearLayout commentLayout;
    private LinearLayout likeLayout;
    private TextView likeText;
    private ImageView likeIcon;
    private Button sendButton;
    PasteEditText commentInput;
    LinearLayout inputBar;
    private RadioGroup radioGroup;
    RadioButton commentTab;
    RadioButton likeTab;
    private View radioHeaderView;
    private View headerView;
    private RelativeLayout titleBar;
    private CommentAdapter commentAdapter;
    private LikeAdapter likeAdapter;
    private ImageView headerImage;
    Item item;
    Context context;
    boolean needRefresh = false;
    /**
     * Id passed as the reply target when sending. It starts as a single space and is reset to that
     * value whenever the comment button opens the input bar.
     */
    String replyTargetId = " ";
    /**
     * Backing lists for the two tabs. They are created once in initListView and passed to the
     * adapters, so every tab switch reuses the same list objects.
     */
    ArrayList comments;
    ArrayList likeList;
    ActionSheetDialog deleteDialog;
    View loadingView;
    private ArrayList cache;
    private boolean commentSent;
    Handler handler = new StatusDetailHandler(this);

    /**
     * Requests the detail for the item's dynamic id, so item must already be read from the intent.
     * It is called from onCreate and again from onAction.
     */
    final void loadDetail(){
        LogUtils.logWarn("hgt","item.getDynamicId()="+item.getDynamicId());
        AppHolder.getInstance().getApiManager().loadDynamicDetail(item.getDynamicId(),new DynamicDetailCallback(this));
    }

    private void refreshAfterComment(long commentId){
    }


    /**
     * Starts two independent requests for the same id, one for comments and one for likes, each
     * answering through its own callback.
     */
    void fetchComments(String dynamicId){
        ResponseParser.parseCommentFeeds(dynamicId, new CommentListCallback(this));
        ResponseParser.parseLikeList(dynamicId, new LikeListCallback(this));
    }



    /**
     * Builds a new comment adapter over feeds each time and selects the comment tab. RadioGroup
     * ignores check on the id that is already checked, so the onCheckedChanged call this can
     * trigger, which calls back here, stops after one round.
     */
    void setCommentAdapter(ArrayList feeds) {
        commentAdapter = new CommentAdapter(this, feeds);
        listView.setAdapter(commentAdapter);
        radioGroup.check(R.id.rb_comment);
        listView.setOnMeiTuanRefreshListener(this);
        commentAdapter.setOnReplyListener(new ReplyUserSelectListener(this, feeds));
    }

    /**
     * A liked item gets the filled icon and the title colour; otherwise it gets the empty icon
     * with dark gray text.
     */
    private void updateLikeState(boolean isCurrentUserLike){
        if(isCurrentUserLike){
            likeIcon.setImageResource(R.drawable.ic_like_yes);
            likeText.setTextColor(getResources().getColor(R.color.common_func_title_bg));
        } else {
            likeIcon.setImageResource(R.drawable.ic_like_no);
            likeText.setTextColor(getResources().getColor(R.color.dark_gray));
        }
    }

    private void setLikeAdapter(ArrayList likeList) {
        likeAdapter = new LikeAdapter(this, likeList);
        listView.setAdapter(likeAdapter);
    }


    private void setupTitle(){
        TitleBarUtils.setupTitleBar(this);
    }


    /**
     * Order matters here. initTitleViews inflates the header views that initListView adds to the
     * list, and initBottomViews finds likeText and likeIcon, which the last two lines use.
     */
    private void initViews(){
        initTitleViews();
        initListView();
        initBottomViews();
        likeText.setText("");
        updateLikeState(item.isLiked());

    }


    private void initTitleViews(){
        titleBar = (RelativeLayout)findViewById(R.id.layout_title_container);
        titleBar.setOnClickListener(this);

        radioHeaderView = View.inflate(this, R.layout.header_dynamic_detail_radio_group, null);
        radioGroup = (RadioGroup) radioHeaderView.findViewById(R.id.rg_dynamic_detail);
        commentTab = (RadioButton) radioHeaderView.findViewById(R.id.rb_comment);
        likeTab = (RadioButton) radioHeaderView.findViewById(R.id.rb_like);


        headerView = View.inflate(this, R.layout.header_dynamic_detail, null);

        radioGroup.setOnCheckedChangeListener(this);
    }


    /**
     * The item view is added as the first header and the tab row as the second. The item view is
     * filled from item at once, and the comment list becomes the initial adapter.
     */
    private void initListView(){
        loadingView = findViewById(R.id.layout_dynamic_detail_empty);
        listView = (SwipeListView) findViewById(R.id.lv_display_feeds);
        listView.addHeaderView(headerView);
        ((ItemView) headerView).setData(item);
        listView.addHeaderView(radioHeaderView);
        comments = new ArrayList();
        cache = new ArrayList();
        likeList =new ArrayList();
        setCommentAdapter(comments);
        listView.setCommentListener(new StatusDetailListener(this));
    }


    private void initBottomViews(){
         // These four lookups go through replyBar, so onCreate must assign replyBar before
         // initViews. The send button, input bar and text field are found on the activity layout.
         deleteLayout = (LinearLayout) replyBar.findViewById(R.id.ll_delete);
         commentLayout = (LinearLayout) replyBar.findViewById(R.id.ll_comment);
         inputBar = (LinearLayout) findViewById(R.id.ll_bottom);
         sendButton = (Button) findViewById(R.id.btn_send);
         likeLayout = (LinearLayout) replyBar.findViewById(R.id.ll_like_state);
         commentInput = (PasteEditText) findViewById(R.id.edit_text_comment);
         likeText = (TextView) likeLayout.findViewById(R.id.tv_like_state);
         likeIcon = (ImageView) likeLayout.findViewById(R.id.iv_like_state);

        replyBar.setBackgroundResource(R.color.bg_details);
        deleteLayout.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        likeLayout.setOnClickListener(this);
        sendButton.setOnClickListener(this);
    }




    @Override
    public void onAction() {
        needRefresh = true;
        loadDetail();
    }

    public void back(View view){
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2333 with a non-cancelled result is handled. The result intent must be
        // non-null, and a missing sendCommentSuccess flag counts as false.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case 2333:
                    boolean isSendCommentSuccess = data.getBooleanExtra("sendCommentSuccess", false);
                    if (isSendCommentSuccess) {
                        commentSent = true;
                        long commentId = 1;
                        refreshAfterComment(commentId);
                    }
                    break;
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_comment:
                commentTab.setTextColor(getResources().getColor(R.color.blue));
                likeTab.setTextColor(getResources().getColor(R.color.gray));
                setCommentAdapter(comments);
                break;
            case R.id.rb_like:
                    commentTab.setTextColor(getResources().getColor(R.color.gray));
                    likeTab.setTextColor(getResources().getColor(R.color.blue));
                    setLikeAdapter(likeList);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.layout_title_container:
                AlertDialogView dialog = new AlertDialogView(this, this, "通知","示例平台通知","http://www.portal.example/",null);
                dialog.show();
                CommonUtils.setDialogWidthAndGravity(this,dialog);
                break;
            case R.id.ll_delete:
                // The sheet is built with context, which onCreate set to this activity;
                // DeleteDialogClickListener handles its two buttons.
                deleteDialog = new ActionSheetDialog(context, R.style.dialog, "移除提示","确定移除？移除后将不会再看到该条动态",context.getString(R.string.cancel_btn),context.getString(R.string.ok_btn), new DeleteDialogClickListener(this));
                deleteDialog.show();
                break;

            case R.id.ll_comment:
                // Resetting replyTargetId here means a comment opened from this button is sent
                // with the default target rather than one set earlier.
                replyTargetId = " ";
                commentInput.setHint("");
                inputBar.setVisibility(View.VISIBLE);
                replyBar.setVisibility(View.GONE);
                ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
                commentInput.setFocusable(true);
                commentInput.setFocusableInTouchMode(true);
                commentInput.requestFocus();
                break;

            case R.id.btn_send:
                // Text is trimmed first, so input of only spaces counts as empty: it just shows a
                // toast and keeps the input bar open. Otherwise the bars swap back before the
                // request is sent.
                String text = commentInput.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    inputBar.setVisibility(View.GONE);
                    replyBar.setVisibility(View.VISIBLE);
                    AppHolder.getInstance().getApiManager().sendComment(item.getDynamicId(), replyTargetId, text, new CommentResultCallback(this));
                } else {
                    ToastUtils.showLongToast(this, "评论内容不能为空");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTitle();
        setContentView(R.layout.activity_dynamic_detail);
        context  = this;
         // item and replyBar are read before initViews because the header and bottom views depend
         // on them. replyBar stays hidden at first.
         item = (Item) getIntent().getSerializableExtra("Item");
         replyBar = (LinearLayout) findViewById(R.id.layout_dynamic);
         headerImage = (ImageView) findViewById(R.id.iv_header);
        replyBar.setVisibility(View.GONE);
        StatusBarHelper.getInstance(this).init();
        initViews();
        loadDetail();
    }
}
