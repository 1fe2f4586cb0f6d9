/*
 * Shows up to two comments of a design below a loading or empty placeholder. setComments records
 * the full count, trims the list, and queues one main-thread message per kept comment. The handler
 * inflates each comment row; on the last expected message it hides the placeholder and shows the
 * see-all link when more than two comments exist. Row buttons go through onItemAction to open the
 * author profile or to post reply, report or delete events on EventBus. Delete re-reads the
 * design's comments and redraws the tree.
 */
package com.valrinor.sdk.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evrinex.valrinor.R;
import com.valrinor.common.utils.CollectionUtils;
import com.valrinor.common.base.Design;
import com.valrinor.common.bean.ReportObj;
import com.valrinor.common.event.DesignRequestEvent;
import com.valrinor.common.event.InputEvent;
import com.valrinor.common.event.LayoutEvent;
import com.valrinor.talvario.accounts.profile.ProfilePageActivity;
import com.valrinor.talvario.appdesign.helper.AppDesignHelper;
import com.valrinor.talvario.appdesign.model.AppDesignComment;
import com.valrinor.talvario.appdesign.model.CommentUser;
import com.valrinor.talvario.appdesign.model.viewholder.CommentItemViewHolder;
import com.valrinor.talvario.newfunction.model.bean.TranslateParam;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 评论树型视图
 */
public class CommentTreeView extends LinearLayout {

    private RecyclerView recyclerTree;

    private TextView seeAllView;

    private LinearLayout treeContainer;

    private View contentView;
    private View emptyView;
    private ProgressBar progressBar;

    /**
     * The list returned by CollectionUtils.limit(list, 2) in setComments; only these entries are
     * queued for display.
     */
    private List<AppDesignComment> comments;

    /**
     * Total count from the latest setComments, not the rendered count; it drives the see-all link,
     * the completion check and the row tag rule.
     */
    private int commentCount = 0;

    /**
     * Design of the current comments, used when filling rows and by delete, so setComments must
     * run before any row action.
     */
    private Design design;

    public CommentTreeView(Context context) {
        super(context);
        initView();
    }

    public CommentTreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommentTreeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The view starts in the loading state, so the spinner shows until setComments runs.
     */
    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        removeAllViews();
        View rootView = inflate(getContext(), R.layout.view_comment_tree, null);
        treeContainer = rootView.findViewById(R.id.viewTree);
        recyclerTree = rootView.findViewById(R.id.recyclerTree);
        seeAllView = rootView.findViewById(R.id.seeAll);
        contentView = rootView.findViewById(R.id.viewContent);
        emptyView = rootView.findViewById(R.id.viewEmpty);
        progressBar = rootView.findViewById(R.id.viewProgress);
        seeAllView.setOnClickListener(CommentTreeView::onSeeAllClick);
        addView(rootView);
        showLoading();
    }

    /**
     * See-all posts LayoutEvent 0 for a subscriber to handle.
     */
    static final void onSeeAllClick(View v) {
        EventBus.getDefault().post(new LayoutEvent(0));
    }

    /**
     * Clears the rows and shows the spinner; see-all becomes INVISIBLE rather than GONE, so it
     * keeps its space.
     */
    public void showLoading() {
        treeContainer.removeAllViews();
        contentView.setVisibility(VISIBLE);
        emptyView.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
        seeAllView.setVisibility(INVISIBLE);
    }

    /**
     * true hides the whole placeholder box, whatever its spinner or empty state; false shows the
     * empty message in place of the spinner.
     */
    public void showContent(boolean isHasContent) {
        if (isHasContent) {
            contentView.setVisibility(GONE);
            seeAllView.setVisibility(commentCount > 2 ? VISIBLE : INVISIBLE);
        } else {
            contentView.setVisibility(VISIBLE);
            emptyView.setVisibility(VISIBLE);
            progressBar.setVisibility(GONE);
            seeAllView.setVisibility(INVISIBLE);
        }
    }

    /**
     * 给评论树追加评论数组
     *
     * @param list   评论数组
     * @param design 作品
     */
    public void setComments(List<AppDesignComment> list, Design design) {

        // The count is taken before trimming: 5 comments give commentCount 5 while at most two
        // rows are rendered.
        commentCount = CollectionUtils.size(list);
        this.design = design;

        comments = CollectionUtils.limit(list, 2);
        // Drops messages still queued by an earlier call; otherwise stale rows could be added
        // after the container is cleared.
        handler.removeCallbacksAndMessages(null);
        treeContainer.removeAllViews();

        // Empty or null input shows the empty state at once, without posting messages.
        if (CollectionUtils.isEmpty(comments)) {
            showContent(false);
        } else {
            addCommentViews();
        }
    }

    private void addCommentViews() {
        if (commentCount < 1) return;
        for (int i = 0; i < comments.size(); i++) {
            postCommentMessage(comments.get(i), i);
        }
    }

    private void postCommentMessage(AppDesignComment comment, int index) {
        Message message = new Message();
        // what holds the 1-based position; the handler compares it with the expected last index
        // and passes it to createCommentView.
        message.what = index + 1;
        message.obj = comment;
        handler.sendMessage(message);
    }

    /**
     * Bound to the main looper, so rows are built on the UI thread in the order they were posted.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            AppDesignComment comment = (AppDesignComment) msg.obj;
            // Caps the container at two children.
            if (comment != null && treeContainer.getChildCount() < 2) {
                treeContainer.addView(createCommentView(comment, msg.what));
            }
            // The placeholder is hidden when the last expected row arrives: with 5 comments that
            // is what 2, with 1 comment what 1.
            if (msg.what == (commentCount > 2 ? 2 : commentCount)) {
                showContent(true);
            }
        }
    };


    /**
     * 创建单个评论View
     *
     * @param comment 评论数据
     * @return 单个评论View
     */
    private View createCommentView(AppDesignComment comment, int index) {

        View commentView = inflate(getContext(), R.layout.item_comment_view, null);
        CommentItemViewHolder commentHolder = new CommentItemViewHolder(commentView);

        commentHolder.fillData(comment, design);
        // Delete maps to action 3, reply and share both to 1, avatar to 0 and report to 2.
        commentHolder.viewDelete.setOnClickListener(createActionListener(3, comment, commentHolder));
        commentHolder.viewReply.setOnClickListener(createActionListener(1, comment, commentHolder));
        commentHolder.viewShare.setOnClickListener(createActionListener(1, comment, commentHolder));
        commentHolder.ivHead.setOnClickListener(createActionListener(0, comment, commentHolder));
        commentHolder.viewReport.setOnClickListener(createActionListener(2, comment, commentHolder));

        // Translation starts for the comment id, and the loading label is bound to the content
        // view so it reacts to that view's translation start and completion.
        commentHolder.tvContent.startTranslate(new TranslateParam(comment.getId(), 3));
        commentHolder.tvLoading.bindWithTranslateTextView(commentHolder.tvContent);

        // The tag rule uses the 1-based index: with two or fewer comments the last row hides its
        // tag (count 2 gives row 1 visible, row 2 invisible); with more than two, both rows keep
        // it.
        if (commentCount <= 2) {
            if (commentCount == index) {
                commentHolder.tag.setVisibility(INVISIBLE);
            } else {
                commentHolder.tag.setVisibility(VISIBLE);
            }
        } else {
            commentHolder.tag.setVisibility(VISIBLE);
        }

        return commentView;
    }

    private String getAuthorId(AppDesignComment comment) {
        // Assumes the comment has a non-null author.
        return comment.getAuthor().getId();
    }

    private void onAvatarClick(View view, AppDesignComment comment, CommentItemViewHolder commentHolder) {
        // Each row action first closes the row's item layout, then acts.
        commentHolder.itemLayout.close();
        String authorId = getAuthorId(comment);
        ProfilePageActivity.start(view.getContext(), authorId);
    }

    private void onReply(AppDesignComment comment, CommentItemViewHolder commentHolder) {
        commentHolder.itemLayout.close();

        EventBus.getDefault().post(new InputEvent(comment, false));
    }

    private void onReport(AppDesignComment comment, CommentItemViewHolder commentHolder) {
        commentHolder.itemLayout.close();

        CommentUser user = comment.getAuthor();
        ReportObj reportObj = new ReportObj();
        reportObj.setUserId(user.getId());
        reportObj.setUserName(user.getDisplayName());
        // Report type 3 and the comment id identify what is reported; LayoutEvent 3 carries the
        // report object to a subscriber.
        reportObj.setReportType(3);
        reportObj.setObjId(comment.getId());
        EventBus.getDefault().post(new LayoutEvent(3, reportObj));
    }

    private void onDelete(AppDesignComment comment, CommentItemViewHolder commentHolder) {
        commentHolder.itemLayout.close();

        // Re-reads the design's comments from AppDesignHelper and redraws before posting the
        // delete event, so the tree shows whatever that helper now holds.
        List<AppDesignComment> comments = AppDesignHelper.getComments(design.getDesignId());
        setComments(comments, design);
        EventBus.getDefault().post(new DesignRequestEvent(DesignRequestEvent.Action.deleteComment, comment));
    }

    private View.OnClickListener createActionListener(int action, AppDesignComment comment, CommentItemViewHolder commentHolder) {
        return view -> onItemAction(action, comment, commentHolder, view);
    }

    final void onItemAction(int action, AppDesignComment comment, CommentItemViewHolder commentHolder, View view) {
        switch (action) {
            case 0:
                onAvatarClick(view, comment, commentHolder);
                break;
            case 1:
                onReply(comment, commentHolder);
                break;
            case 2:
                onReport(comment, commentHolder);
                break;
            case 3:
                onDelete(comment, commentHolder);
                break;
            // Unknown action codes do nothing.
            default:
                break;
        }
    }
}
