/*
 * Sends the design detail page's network requests and hands every answer to the event bus, not to
 * a view. Comments and suggestions each keep a design id and a 1-based page cursor. loadComments
 * and load set the id and jump to the page holding an offset, while the loadMore methods ask for
 * the page after the last one that arrived. A cursor moves only when a response succeeds, and
 * failures are dropped without any event, so a failed page is asked for again on the next call.
 */
package com.valrinor.talvario.appdesign.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;
import com.valrinor.common.base.Design;
import com.valrinor.common.base.TitleHostActivity;
import com.valrinor.common.event.CommentsEvent;
import com.valrinor.common.event.InputEvent;
import com.valrinor.common.event.SuggestsEvent;
import com.valrinor.common.event.UpdateDesignEvent;
import com.valrinor.talvario.appdesign.helper.AppDesignHelper;
import com.valrinor.talvario.appdesign.helper.DesignListConverter;
import com.valrinor.talvario.appdesign.model.AppDesignComment;
import com.valrinor.talvario.appdesign.model.AppDesignComments;
import com.valrinor.talvario.appdesign.model.contract.AppDesignDetailContract;
import com.valrinor.talvario.document.model.HSShoppingListProduct;
import com.valrinor.talvario.webdesign.api.DesignApiRequest;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Requests of the design detail page. Answers go out on the event bus: CommentsEvent for comments,
 * SuggestsEvent for the suggested designs, the product list for the product page.
 */
public class AppDesignDetailPresenter implements AppDesignDetailContract.Presenter {
    /**
     * Page size for comments and suggestions; offsets become 1-based pages with it, so offset 0 is
     * page 1 and offset 60 is page 3.
     */
    private static final int PAGE_SIZE = 30;

    private final TitleHostActivity activity;
    private String commentDesignId;
    /**
     * Last comment page that arrived, which loadMoreComments steps past; it starts at 1 and
     * onDesignChanged puts it back to 1.
     */
    private int commentPage = 1;
    private String suggestDesignId;
    /**
     * The same cursor for suggestions, read by loadMoreSuggestions.
     */
    private int suggestPage = 1;

    public AppDesignDetailPresenter(TitleHostActivity activity) {
        this.activity = activity;
        // The helper is set up with this activity and its host title in the constructor, before
        // any request below can run.
        AppDesignHelper.init(activity, activity.getHostTitle());
    }

    /** Back on the page: the design's like state and counts are read again. */
    @Override
    public void resume() {
        // The counts written in onSuccess go into this returned design object itself, not into a
        // copy of it.
        final Design design = AppDesignHelper.getDesign(activity.getDesignKey());
        // Local designs, and designs whose id or title is empty, are left as they are and no
        // request is sent.
        if (design.isLocal() || TextUtils.isEmpty(design.getDesignId()) || TextUtils.isEmpty(design.getDesignTitle())) return;
        DesignApiRequest request = new DesignApiRequest("design.get");
        request.itemId = design.getDesignId();
        request.send(new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse response) {
                Design fresh = DesignListConverter.toDesign(response.getData());
                design.likeCount = fresh.likeCount;
                design.commentCount = fresh.commentCount;
                design.setLiked(fresh.isLiked());
                // Posted only after the fields are copied, so a subscriber that redraws from the
                // design sees the new counts and like state.
                EventBus.getDefault().post(new UpdateDesignEvent(true));
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    @Override
    public void onDesignChanged(String designId) {
        // Only resets both cursors for the new design; nothing is loaded until loadComments or
        // load is called.
        commentDesignId = designId;
        commentPage = 1;
        suggestDesignId = designId;
        suggestPage = 1;
    }

    @Override
    public void loadComments(String designId, int offset, boolean isNotice) {
        commentDesignId = designId;
        // Example: offset 45 gives page 45 / 30 + 1 = 2, the page whose first item is number 30.
        requestComments(offset / PAGE_SIZE + 1, isNotice);
    }

    @Override
    public void loadMoreComments() {
        // If the last page to arrive was 2, page 3 is asked for; a failed request leaves
        // commentPage at 2, so the next call asks for 3 again.
        requestComments(commentPage + 1, false);
    }

    private void requestComments(final int page, final boolean isNotice) {
        // The id is captured now, so a late response is stored under the design it was asked for
        // even if commentDesignId has changed since.
        final String designId = commentDesignId;
        DesignApiRequest request = new DesignApiRequest("comment.list.get").page(page, PAGE_SIZE);
        request.itemId = designId;
        request.send(new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse response) {
                AppDesignComments comments = DesignListConverter.toComments(response.getData());
                // The cursor moves only here, on success, to the page actually received.
                commentPage = page;
                // Pages after the first are appended to the helper's stored comments; page 1
                // replaces them.
                AppDesignHelper.setComments(designId, comments.getComments(), page > 1);
                // page == 1 tells subscribers to replace their list; isNotice is passed through
                // unchanged from the caller.
                EventBus.getDefault().post(new CommentsEvent(comments, page == 1, isNotice));
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    @Override
    public void load(String designId, int offset) {
        suggestDesignId = designId;
        requestSuggestions(offset / PAGE_SIZE + 1);
    }

    @Override
    public void loadMoreSuggestions() {
        requestSuggestions(suggestPage + 1);
    }

    /** Suggestions are the newest published designs other than the one shown. */
    private void requestSuggestions(final int page) {
        // Captured before sending, as in requestComments, and handed to the converter together
        // with the response.
        final String designId = suggestDesignId;
        // Unlike the comment request, no itemId is set here.
        DesignApiRequest request = new DesignApiRequest("design.list.get").page(page, PAGE_SIZE);
        request.send(new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse response) {
                suggestPage = page;
                // Only page 1 carries true; later pages carry false.
                EventBus.getDefault().post(new SuggestsEvent(page == 1, DesignListConverter.toAppDesigns(response.getData(), designId)));
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    @Override
    public void load(String designId, String type) {
        DesignApiRequest request = new DesignApiRequest("design.get");
        request.itemId = designId;
        request.send(new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse response) {
                ArrayList<HSShoppingListProduct> products = new ArrayList<>();
                // A response without an items array yields an empty list, which is still posted.
                JSONArray items = response.getData().getJSONArray("items");
                for (int i = 0; items != null && i < items.size(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    HSShoppingListProduct product = new HSShoppingListProduct();
                    product.productId = item.getString("id");
                    product.title = item.getString("name");
                    product.vendor = item.getString("vendor");
                    product.vendorUrl = item.getString("url");
                    products.add(product);
                }
                // The bare ArrayList is the event, so the bus delivers it by its class, ArrayList,
                // because the element type is erased at runtime.
                EventBus.getDefault().post(products);
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    /** isLiked is the state before the tap: a liked design is unliked and the other way round. */
    @Override
    public void toggleLike(String designId, final boolean isLiked) {
        DesignApiRequest request = new DesignApiRequest(isLiked ? "like.cancel" : "like.add");
        request.itemId = designId;
        request.send(new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse response) {
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    /** A comment on the design, or a reply when the input was opened from a comment. */
    @Override
    public void sendComment(final String designId, InputEvent event, String text) {
        // Text that is empty after trimming sends nothing; otherwise the untrimmed text is sent as
        // typed.
        if (TextUtils.isEmpty(text.trim())) return;
        DesignApiRequest request = new DesignApiRequest("comment.add");
        request.itemId = designId;
        request.content = text;
        // With a null event, or one aimed at the design, replyToCommentId stays unset.
        if (event != null && !event.isToDesign()) request.replyToCommentId = event.getCommentId();
        request.send(new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse response) {
                // After posting, the first page is fetched again with isNotice true, so
                // subscribers replace their list with a fresh first page.
                loadComments(designId, 0, true);
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    @Override
    public void deleteComment(final String designId, AppDesignComment comment) {
        DesignApiRequest request = new DesignApiRequest("comment.delete");
        request.commentId = comment.getId();
        request.send(new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse response) {
                // The same reload as after sending, so subscribers get the first page as it stands
                // after the delete.
                loadComments(designId, 0, true);
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }
}
