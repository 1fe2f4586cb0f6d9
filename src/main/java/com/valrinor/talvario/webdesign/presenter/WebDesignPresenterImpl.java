/*
 * Keeps the list of a user's designs and the one the pager shows, and drives every request of the
 * detail screen. The constructor starts the design fetch. Each page selection sets the current
 * design, shows it and requests its detail, and the detail's arrival triggers the first comments
 * page. Detail and comment callbacks compare their design with the current one and drop late
 * answers. Likes and comments act on the current design, and comment changes reload page 1 of its
 * comments. The open state of the input is tracked here for the toggle and touch listeners.
 */
package com.valrinor.talvario.webdesign.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;
import com.valrinor.sdk.views.LoadListView;
import com.valrinor.talvario.accounts.profile.ProfilePageActivity;
import com.valrinor.talvario.webdesign.api.DesignApiRequest;
import com.valrinor.talvario.webdesign.model.DesignDetail;
import com.valrinor.talvario.webdesign.model.LeafBean;
import com.valrinor.talvario.webdesign.model.WebComment;
import com.valrinor.talvario.webdesign.model.WebDesign;
import com.valrinor.talvario.webdesign.model.contract.WebDesignContract;

import java.util.ArrayList;
import java.util.List;

/**
 * The detail screen of a user's web designs: the intent's "userId" names the user, "page" the
 * design to start at. The designs are fetched at once; when they are there the screen builds
 * the image pager from them (showImages); the selected design's detail, comments and like go
 * through the design api.
 */
public class WebDesignPresenterImpl implements WebDesignContract.WebDesignPresenter {
    /**
     * Comments are fetched 20 per page; designs are fetched in one request of at least 100.
     */
    static final int PAGE_SIZE = 20;
    static final int LIST_SIZE = 100;

    private final Activity activity;
    private final WebDesignContract.WebDesignView view;
    private final List<WebDesign> designs = new ArrayList<>();
    private final int startPosition;

    /**
     * Current design, null until the first page selection. Like, send, share, author and load-more
     * do nothing while it is null.
     */
    private WebDesign design;
    /**
     * Last comment page loaded for the current design.
     */
    private int commentPage = 1;
    /**
     * Whether the comment input is open, as this presenter tracks it.
     */
    private boolean inputShown;

    public WebDesignPresenterImpl(Context context, WebDesignContract.WebDesignView view) {
        // The context must be an Activity, because its intent is read and it starts other screens.
        this.activity = (Activity) context;
        this.view = view;
        Intent intent = activity.getIntent();
        // The start index defaults to 0 when the intent has no page extra.
        startPosition = intent.getIntExtra("page", 0);
        loadDesigns(intent.getStringExtra("userId"));
    }

    private void loadDesigns(String userId) {
        // The designs come in one request with no further paging. The size is 100 or more, enough
        // to reach the start design: a start of 150 asks for 151 designs.
        final DesignApiRequest request = new DesignApiRequest("user.profile.design.get").page(1, Math.max(LIST_SIZE, startPosition + 1));
        request.queryUid = userId;
        request.send(new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse response) {
                JSONArray array = response.getData().getJSONArray("designs");
                // A missing designs array leaves the list empty, but showImages is still called.
                for (int i = 0; array != null && i < array.size(); i++) {
                    JSONObject d = array.getJSONObject(i);
                    WebDesign item = new WebDesign();
                    item.setCaseId(d.getString("caseId"));
                    item.setName(d.getString("name"));
                    item.setDescription(d.getString("description"));
                    item.setAuthorId(d.getString("authorId"));
                    item.setCoverUrl(d.getString("coverUrl"));
                    item.setCover360Url(d.getString("cover360Url"));
                    // this model's status: 0 private (not published), 1 public
                    item.setPrivateStatus(d.getIntValue("status"));
                    item.setAuthorName(d.getString("authorName"));
                    item.setAuthorAvatar(d.getString("authorAvatar"));
                    item.setCreateTime(d.getLongValue("created"));
                    designs.add(item);
                }
                // Called only after the list is filled, so getImageList sees every design.
                view.showImages();
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    @Override
    public int getStartPosition() {
        // Clamps the start to the list. A start of 5 with 3 designs gives 2; with no designs the
        // min gives -1 and the max returns 0.
        return Math.max(0, Math.min(startPosition, designs.size() - 1));
    }

    @Override
    public List<LeafBean> getImageList() {
        // Builds a new list on each call, with one leaf per design in the same order, so a pager
        // index equals a design index.
        List<LeafBean> list = new ArrayList<>();
        for (WebDesign item : designs) {
            list.add(new LeafBean(item));
        }
        return list;
    }

    @Override
    public void onImageSelected(int position) {
        // Out-of-range positions are ignored and the current design stays.
        if (position < 0 || position >= designs.size()) {
            return;
        }
        // Set before the request so the callbacks can tell whether their design is still the one
        // shown.
        design = designs.get(position);
        view.showDesign(design);
        loadDetail(design);
    }

    private void loadDetail(final WebDesign item) {
        DesignApiRequest request = new DesignApiRequest("design.get");
        request.itemId = item.getCaseId();
        request.send(new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse response) {
                // The user may have paged away while this was loading, so an answer for another
                // design is dropped.
                if (item != design) {
                    return;
                }
                JSONObject data = response.getData();
                DesignDetail detail = new DesignDetail();
                detail.setName(data.getString("name"));
                detail.setCoverUrl(data.getString("coverUrl"));
                detail.setPhoto2DUrl(data.getString("photo2DUrl"));
                detail.setLikesCount(data.getIntValue("likesCount"));
                detail.setCommentsCount(data.getIntValue("commentsCount"));
                detail.setLike(data.getBooleanValue("isLike"));
                view.showDetail(detail);
                // Comments start only after the detail arrives, always from page 1.
                loadComments(1);
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    private void loadComments(final int no) {
        // Captures the design at send time so the comparison below can discard pages that arrive
        // after a switch; design must not be null here.
        final WebDesign item = design;
        DesignApiRequest request = new DesignApiRequest("comment.list.get").page(no, PAGE_SIZE);
        request.itemId = item.getCaseId();
        request.send(new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse response) {
                if (item != design) {
                    return;
                }
                JSONObject data = response.getData();
                JSONArray array = data.getJSONArray("data");
                List<WebComment> list = new ArrayList<>();
                for (int i = 0; array != null && i < array.size(); i++) {
                    list.add(toComment(array.getJSONObject(i)));
                }
                // The page advances only on success, so a failed load-more asks for the same page
                // again.
                commentPage = no;
                // The first page replaces the shown comments and later pages are appended; a false
                // hasMore tells the view there are no more.
                view.showComments(no == 1, data.getIntValue("total"), list);
                view.showNoMore(!data.getBooleanValue("hasMore"));
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    private static WebComment toComment(JSONObject c) {
        WebComment comment = new WebComment();
        comment.setCommentId(c.getString("id"));
        comment.setComment(c.getString("content"));
        comment.setCaseId(c.getString("itemId"));
        comment.setCreateTime(c.getString("created"));
        JSONObject author = c.getJSONObject("author");
        // The author and reply-to parts are optional; when one is absent, its fields stay unset.
        if (author != null) {
            comment.setCommentsAuthorId(author.getString("id"));
            comment.setCommentsAuthorAvatar(author.getString("avatar"));
            comment.setCommentsAuthorName(name(author));
        }
        JSONObject replied = c.getJSONObject("replyToComment");
        if (replied != null) {
            comment.setRepliedCommentId(replied.getString("id"));
            JSONObject to = replied.getJSONObject("author");
            if (to != null) {
                comment.setRepliedAuthorId(to.getString("id"));
                comment.setRepliedAuthorName(name(to));
            }
        }
        return comment;
    }

    private static String name(JSONObject user) {
        String first = user.getString("firstName"), last = user.getString("lastName");
        // Null halves become empty and the join is trimmed: a null first name with last name "Lee"
        // gives "Lee", and both null give an empty string.
        return ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim();
    }

    @Override
    public LoadListView.OnLoadMoreListener getLoadMoreListener() {
        return new LoadListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more before any design is selected does nothing.
                if (design != null) {
                    loadComments(commentPage + 1);
                }
            }
        };
    }

    @Override
    public View.OnClickListener getClickListener(final int id) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids follow the contract: 0 toggles the input, 1 and 2 pass like and send to the
                // view, 3 opens the author's profile and 4 shares. Other ids do nothing.
                switch (id) {
                    case 0:
                        if (inputShown) {
                            view.hideInput();
                        } else {
                            view.showInput(true);
                        }
                        // Flipped after the view call, so the flag names what the view now shows.
                        inputShown = !inputShown;
                        break;
                    case 1:
                        view.onLikeClick();
                        break;
                    case 2:
                        view.onSendClick();
                        break;
                    case 3:
                        if (design != null) {
                            ProfilePageActivity.start(activity, design.getAuthorId());
                        }
                        break;
                    case 4:
                        share();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    private void share() {
        if (design == null) {
            return;
        }
        // Builds a plain-text share with the design name as subject and a link built from its case
        // id.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, design.getName())
                .putExtra(Intent.EXTRA_TEXT, "hsapp://m.app.example/feedDetail?feedId=" + design.getCaseId());
        activity.startActivity(Intent.createChooser(send, design.getName()));
    }

    @Override
    public View.OnTouchListener getTouchListener() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // a touch outside the input closes it
                if (inputShown && event.getAction() == MotionEvent.ACTION_DOWN) {
                    view.hideInput();
                    inputShown = false;
                }
                // Returning false lets the touch still reach the view, so closing the input does
                // not swallow the tap.
                return false;
            }
        };
    }

    @Override
    public ViewPager.OnPageChangeListener getPageChangeListener() {
        // Only selection matters here; each selected page becomes the current design.
        return new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onImageSelected(position);
            }
        };
    }

    @Override
    public void setLike(final boolean isLike) {
        if (design == null) {
            return;
        }
        DesignApiRequest request = new DesignApiRequest(isLike ? "like.add" : "like.cancel");
        request.itemId = design.getCaseId();
        request.send(new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse response) {
                // Shows the like count the server returns instead of adjusting the count locally.
                view.showLike(isLike, response.getData().getIntValue("likeCount"));
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    @Override
    public void sendComment(WebComment replyTarget, String text) {
        // The input counts as closed even when the text is empty and nothing is sent.
        inputShown = false;
        // Text made only of whitespace sends nothing.
        if (design == null || TextUtils.isEmpty(text.trim())) {
            return;
        }
        DesignApiRequest request = new DesignApiRequest("comment.add");
        request.itemId = design.getCaseId();
        request.content = text;
        // A null reply target posts a top-level comment; otherwise the comment replies to that
        // comment's id.
        request.replyToCommentId = replyTarget == null ? null : replyTarget.getCommentId();
        request.send(new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse response) {
                // On success the comments reload from page 1, so the new comment shows with a
                // fresh total.
                loadComments(1);
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    /**
     * A comment's other action than reply: delete it (the server allows it for its author and
     * the design's owner).
     */
    @Override
    public void handleComment(WebComment comment) {
        DesignApiRequest request = new DesignApiRequest("comment.delete");
        request.commentId = comment.getCommentId();
        request.send(new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse response) {
                // Reloads page 1 so the deleted comment disappears and the total updates.
                loadComments(1);
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }
}
