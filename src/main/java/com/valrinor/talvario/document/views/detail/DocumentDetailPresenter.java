/*
 * Holds the detail screen's state and binds it to a view inflated in createView. The design id
 * comes from the given DesignNotice or else from the listener; the notice's title, description and
 * bitmap are shown at once, and reloadData then fetches the server copy and the first page of
 * comments. Replies land in design and comments and are drawn by refreshContent and showComments,
 * and each callback returns early once onDestroy has set destroyed. setDocumentListener must come
 * before createView, because the listener is read there for the id and again on every click.
 */
package com.valrinor.talvario.document.views.detail;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrinex.valrinor.R;
import com.evrinex.valrinor.util.PrefsUtils;
import com.talvario.network.interf.IMtopResponse;
import com.talvario.network.interf.IRequestCallback;
import com.valrinor.common.bean.DesignNotice;
import com.valrinor.sdk.core.SdkManager;
import com.valrinor.sdk.views.TranslateTextView;
import com.valrinor.talvario.designing.hashtag.HashTagItem;
import com.valrinor.talvario.helpers.network.ImageLoader;
import com.valrinor.talvario.social.model.DocumentComment;
import com.valrinor.talvario.social.model.Product;
import com.valrinor.talvario.webdesign.api.DesignApiRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * The design detail view: image, title, author, description, hash tags, products, like, comments
 * and share. The design is the fragment's saveDesign or, without one, the listener's; it is loaded
 * from the server with its newest comments.
 */
public class DocumentDetailPresenter {
    /**
     * Page size of the comment request and threshold of the more link: a total of 12 shows the
     * link, a total of exactly 10 keeps it hidden.
     */
    static final int COMMENTS_SHOWN = 10;

    private DocumentListener listener;
    private Activity activity;
    private View root;
    private String designId;
    /**
     * The last design.get data; null until the first reply, and while null refreshContent draws
     * only the like and edit state.
     */
    private JSONObject design;
    private boolean liked;
    private boolean isPrivate;
    private boolean editable;
    private boolean destroyed;
    private boolean guideShown;
    private final List<DocumentComment> comments = new ArrayList<>();
    /**
     * True when the server reported more comments than COMMENTS_SHOWN; it drives the visibility of
     * the more link.
     */
    private boolean isLast10;
    private String shareContent;
    private String shareUrl;

    public void setDocumentListener(DocumentListener listener) {
        this.listener = listener;
    }

    public View createView(Activity activity, int[] hiddenViewIds, boolean isPrivate, boolean likedDocument, DesignNotice saveDesign) {
        this.activity = activity;
        this.isPrivate = isPrivate;
        this.liked = likedDocument;
        // Inflated with no parent, so the caller must add the returned view itself.
        root = LayoutInflater.from(activity).inflate(R.layout.document_detail, null, false);
        if (saveDesign != null) {
            designId = saveDesign.getDesignId();
            ((TextView) root.findViewById(R.id.document_name_value)).setText(saveDesign.getTitle());
            if (saveDesign.getDescription() != null)
                ((TextView) root.findViewById(R.id.document_detail_description)).setText(saveDesign.getDescription());
            if (saveDesign.getBitmap() != null)
                ((ImageView) root.findViewById(R.id.document_image_view)).setImageBitmap(saveDesign.getBitmap());
        } else if (listener != null) {
            designId = listener.getDocumentId();
        }
        root.findViewById(R.id.document_detail_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                like();
            }
        });
        View.OnClickListener toComments = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onCommentsClicked(designId);
            }
        };
        root.findViewById(R.id.document_detail_comment).setOnClickListener(toComments);
        root.findViewById(R.id.document_comments_more).setOnClickListener(toComments);
        root.findViewById(R.id.document_detail_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onEditClicked(designId);
            }
        });
        root.findViewById(R.id.document_detail_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareMenu();
            }
        });
        // a private design can be neither liked nor shared
        root.findViewById(R.id.document_detail_like).setVisibility(isPrivate ? View.GONE : View.VISIBLE);
        root.findViewById(R.id.document_detail_share).setVisibility(isPrivate ? View.GONE : View.VISIBLE);
        // Runs after the private rule, so ids passed here stay hidden even where that rule made
        // them visible.
        setHiddenViews(hiddenViewIds, true);
        // Draws the like state first, then reloadData starts both requests; until a reply arrives
        // only the saved design's fields are shown.
        refreshContent();
        reloadData();
        return root;
    }

    /**
     * Replaces the whole list rather than appending; a null list just clears it.
     */
    public void setComments(ArrayList<DocumentComment> list, boolean isLast10) {
        comments.clear();
        if (list != null) comments.addAll(list);
        this.isLast10 = isLast10;
        showComments();
    }

    /**
     * A position inside the list replaces that comment; any other, such as -1 or the list size,
     * puts the comment at the top.
     */
    public void updateComment(DocumentComment comment, int position) {
        if (position >= 0 && position < comments.size()) comments.set(position, comment);
        else comments.add(0, comment);
        showComments();
    }

    /** target is the shared view; the share sends the text and url. */
    public void setShareInfo(View target, String shareContent, String shareUrl) {
        this.shareContent = shareContent;
        this.shareUrl = shareUrl;
    }

    public void showShareMenu() {
        if (activity == null || designId == null) return;
        String url = shareUrl != null ? shareUrl : "hsapp://m.app.example/feedDetail?feedId=" + designId;
        String text = shareContent != null ? shareContent : design == null ? "" : design.getString("title");
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, text)
                .putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(text) ? url : text + " " + url);
        activity.startActivity(Intent.createChooser(send, text));
    }

    /**
     * Before createView there is no root, so the flag is only stored and refreshContent applies it
     * later.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        if (root != null) root.findViewById(R.id.document_detail_edit).setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    /**
     * Ids not found in the layout are skipped; passing false shows the views again.
     */
    public void setHiddenViews(int[] hiddenViewIds, boolean hidden) {
        if (root == null || hiddenViewIds == null) return;
        for (int id : hiddenViewIds) {
            View v = root.findViewById(id);
            if (v != null) v.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Shows the given tags now, but a later design.get reply replaces them with the server's tags,
     * since both paths end in showTags.
     */
    public void setHashtags(ArrayList<HashTagItem> hashtags) {
        List<String> names = new ArrayList<>();
        if (hashtags != null) for (HashTagItem t : hashtags) names.add(t.getHashTagName());
        showTags(names);
    }

    /**
     * count is shown as given and need not equal the list size; a null or empty list hides the
     * block. The header string is read through activity, so this must run before onDestroy.
     */
    public void setProducts(List<Product> products, int count) {
        if (root == null) return;
        TextView tv = root.findViewById(R.id.document_detail_products);
        if (products == null || products.isEmpty()) {
            tv.setVisibility(View.GONE);
            return;
        }
        // With count 3 the text starts with the product_list string and " (3)", then one line per
        // product, written "name - brand" when a brand is set.
        StringBuilder sb = new StringBuilder(activity.getString(R.string.product_list)).append(" (").append(count).append(")");
        for (Product p : products) {
            sb.append('\n').append(p.name);
            if (!TextUtils.isEmpty(p.brandName)) sb.append(" - ").append(p.brandName);
        }
        tv.setText(sb);
        tv.setVisibility(View.VISIBLE);
    }

    /** Loads the design and its newest comments from the server. */
    public void reloadData() {
        // Nothing loads without an id. The two requests run independently, so the comments can
        // arrive before the design, or alone if the other fails.
        if (designId == null) return;
        DesignApiRequest request = new DesignApiRequest("design.get");
        request.itemId = designId;
        request.send(new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse response) {
                // A reply after onDestroy is dropped, so it never draws on a discarded view.
                if (destroyed) return;
                design = response.getData();
                // The server's liked flag replaces the one passed to createView; a missing field
                // reads as false.
                liked = design.getBooleanValue("liked");
                refreshContent();
            }

            // Errors are ignored, and the screen keeps whatever it already showed.
            @Override
            public void onError(Throwable throwable) {
            }
        });
        // Asks for the first page of COMMENTS_SHOWN comments.
        DesignApiRequest list = new DesignApiRequest("comment.list.get").page(1, COMMENTS_SHOWN);
        list.itemId = designId;
        list.send(new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse response) {
                if (destroyed) return;
                JSONObject data = response.getData();
                JSONArray array = data.getJSONArray("data");
                ArrayList<DocumentComment> l = new ArrayList<>();
                // A missing data array gives an empty list, which still clears any comments shown
                // before.
                for (int i = 0; array != null && i < array.size(); i++) {
                    JSONObject c = array.getJSONObject(i);
                    DocumentComment comment = new DocumentComment();
                    comment.id = c.getString("id");
                    comment.content = c.getString("content");
                    comment.created = c.getString("created");
                    l.add(comment);
                }
                // Only id, content and created are copied; total decides the more link, so a total
                // of 25 shows it.
                setComments(l, data.getIntValue("total") > COMMENTS_SHOWN);
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    /** Shows the loaded design on the views. */
    public void refreshContent() {
        // Does nothing before createView.
        if (root == null) return;
        CheckedTextView like = root.findViewById(R.id.document_detail_like);
        like.setChecked(liked);
        root.findViewById(R.id.document_detail_edit).setVisibility(editable ? View.VISIBLE : View.GONE);
        // Stops after the like and edit state while no server data has arrived, leaving the saved
        // design's title, description and image in place.
        if (design == null) return;
        ((TextView) root.findViewById(R.id.document_name_value)).setText(design.getString("title"));
        JSONObject author = design.getJSONObject("author");
        if (author != null)
            ((TextView) root.findViewById(R.id.document_detail_author)).setText(author.getString("firstName") + " " + author.getString("lastName"));
        TranslateTextView description = root.findViewById(R.id.document_detail_description);
        description.setText(design.getString("description"));
        // Translation starts only when isTranslateEnabled returns true for this activity.
        if (SdkManager.getInstance().isTranslateEnabled(activity)) description.startTranslate(designId, 1);
        like.setText(String.valueOf(design.getIntValue("likeCount")));
        ((TextView) root.findViewById(R.id.document_detail_comment)).setText(String.valueOf(design.getIntValue("commentCount")));
        ImageLoader.load((ImageView) root.findViewById(R.id.document_image_view), design.getString("image"));
        List<String> names = new ArrayList<>();
        JSONArray tags = design.getJSONArray("tags");
        // Each tag object gives its tagName; a missing tags array shows no tags and hides the row.
        for (int i = 0; tags != null && i < tags.size(); i++) names.add(tags.getJSONObject(i).getString("tagName"));
        showTags(names);
    }

    private void showTags(List<String> names) {
        if (root == null) return;
        TextView tv = root.findViewById(R.id.document_detail_hashtags);
        StringBuilder sb = new StringBuilder();
        // Names a and b give "#a  #b"; only the first tag has no leading spaces.
        for (String n : names) sb.append(sb.length() == 0 ? "#" : "  #").append(n);
        tv.setText(sb);
        tv.setVisibility(names.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void showComments() {
        if (root == null) return;
        LinearLayout box = root.findViewById(R.id.document_comments_container);
        // The container is rebuilt from scratch on each call, so repeated calls never duplicate
        // rows.
        box.removeAllViews();
        for (DocumentComment c : comments) {
            TextView tv = new TextView(activity);
            tv.setText(c.content);
            // setPadding takes pixels, so this is 8 px above and below, not 8 dp.
            tv.setPadding(0, 8, 0, 8);
            box.addView(tv);
        }
        root.findViewById(R.id.document_comments_more).setVisibility(isLast10 ? View.VISIBLE : View.GONE);
    }

    /** A like is shown at once and undone if the server refuses it. */
    private void like() {
        // With 5 likes and not liked, a tap shows 6 and liked at once and sends like.add; success
        // replaces the count with the server's value and tells the listener, while an error sets
        // it back to 5 and unliked.
        if (designId == null) return;
        // was is captured per tap, so each reply undoes or confirms exactly the change its own tap
        // made.
        final boolean was = liked;
        liked = !was;
        if (design != null) design.put("likeCount", design.getIntValue("likeCount") + (liked ? 1 : -1));
        refreshContent();
        DesignApiRequest request = new DesignApiRequest(was ? "like.cancel" : "like.add");
        request.itemId = designId;
        request.send(new IRequestCallback<IMtopResponse>() {
            @Override
            public void onSuccess(IMtopResponse response) {
                if (destroyed) return;
                if (design != null) design.put("likeCount", response.getData().getIntValue("likeCount"));
                refreshContent();
                if (listener != null) listener.onLikeChanged(designId, liked);
            }

            @Override
            public void onError(Throwable throwable) {
                if (destroyed) return;
                liked = was;
                if (design != null) design.put("likeCount", design.getIntValue("likeCount") + (was ? 1 : -1));
                refreshContent();
            }
        });
    }

    /**
     * Posted so the scroll runs after layout, when the comments title has a real top offset.
     */
    public void scrollToComment() {
        if (root == null) return;
        final ScrollView scroll = root.findViewById(R.id.document_detail_scroll);
        scroll.post(new Runnable() {
            @Override
            public void run() {
                scroll.smoothScrollTo(0, root.findViewById(R.id.document_comments_title).getTop());
            }
        });
    }

    /** Shows the long-press-to-translate hint once. */
    public void showTranslateGuide() {
        // guideShown keeps a second call on the same presenter from showing the hint or writing
        // the preference again.
        if (root == null || guideShown) return;
        guideShown = true;
        root.findViewById(R.id.document_detail_translate_guide).setVisibility(View.VISIBLE);
        PrefsUtils.put("has_translate_guide", false);
    }

    /** Back from comments or an edit: the design may have changed. */
    public void onResume() {
        // Reloads only after a design has loaded once, so a resume before the first reply does not
        // send the requests a second time.
        if (design != null) reloadData();
    }

    /**
     * After this, pending replies are ignored and showShareMenu does nothing.
     */
    public void onDestroy() {
        destroyed = true;
        activity = null;
    }
}
