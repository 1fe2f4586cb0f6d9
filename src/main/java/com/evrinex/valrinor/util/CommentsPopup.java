/*
 * Builds a popup of comments over the full screen and keeps it in step with the server. The
 * comments list is the state shared by onCommentsLoaded, which replaces it, and the CommentRows
 * adapter, which draws it. A send goes through CacheManager.addComment with this popup as its
 * RequestResultListener, so setResult closes the round trip and calls refresh.
 */
package com.evrinex.valrinor.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evrinex.valrinor.FullScreenActivity;
import com.evrinex.valrinor.R;
import com.evrinex.valrinor.listeners.RequestResultListener;
import com.evrinex.valrinor.util.parsedObjects.Item;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The comments of the full screen's item over the screen: the list (rows item_comment) the screen's
 * comments request fills through onCommentsLoaded, and an input whose text is sent as a new comment
 * (a guest is asked to sign in first); a stored comment reloads the list.
 */
public class CommentsPopup extends PopupWindow implements RequestResultListener {
    /**
     * Used for every call back into the screen: loading comments, counting them and loading row
     * photos.
     */
    private final FullScreenActivity activity;
    /**
     * itemType must be numeric text, as sendComment passes it through Integer.valueOf.
     */
    private final String itemId, source, itemType;
    /**
     * Holds only the latest page; onCommentsLoaded clears it before refilling, and the adapter
     * reads it by position.
     */
    private final ArrayList<JSONObject> comments = new ArrayList<>();
    private final CommentRows adapter = new CommentRows();
    public final ListView list;
    public final EditText input;
    public final Button send;

    public CommentsPopup(FullScreenActivity activity, String itemId, String content, String source, String title, String description,
                         String responseType, String mask, String streamSource, String itemType, ArrayList<Item> items, int currentPosition) {
        super(activity);
        this.activity = activity;
        this.itemId = itemId;
        this.source = source;
        this.itemType = itemType;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.argb(230, 0, 0, 0));
        list = new ListView(activity);
        list.setAdapter(adapter);
        // Height 0 with weight 1 lets the list take all the height the input bar leaves.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(activity);
        input = new EditText(activity);
        input.setHint(R.string.fullscreen_comment_hint);
        send = new Button(activity);
        send.setText(R.string.fullscreen_comment_send);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        root.addView(bar);
        send.setOnClickListener(v -> sendComment());
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Two thirds of AppConfig's screen height, e.g. 1920 px gives 1280 px.
        setHeight(AppConfig.getScreenHeight() * 2 / 3);
        setFocusable(true);
        setOutsideTouchable(true);
        // Older platform versions dismiss a PopupWindow on outside touch only when it has a
        // background drawable; transparent keeps the root's own colour.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** A page of comments from the server: {"comments": [{cid, text, timestamp, uid, n, p}], "total"}. */
    public void onCommentsLoaded(String response) {
        try {
            // A reply without a "comments" array throws here, before the clear, so the shown list
            // stays as it was.
            JSONArray a = new JSONObject(response).getJSONArray("comments");
            comments.clear();
            for (int i = 0; i < a.length(); i++) comments.add(a.getJSONObject(i));
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            DialogUtils.handleException(activity, e);
        }
    }

    /** The user changed (signed in or out): the list is asked for again. */
    public void refresh() {
        activity.loadComments(itemId, 1);
    }

    private void sendComment() {
        String text = input.getText().toString().trim();
        // Blank or whitespace-only input sends nothing.
        if (text.isEmpty()) return;
        // A guest keeps the typed text and gets the sign-in dialog instead; nothing is sent.
        if (!AppUtils.isLoggedIn()) {
            CacheManager.getInstance().showSignInDialog(activity, null, 3);
            return;
        }
        // Stays disabled until setResult, so a second tap cannot send the same comment again while
        // the request runs.
        send.setEnabled(false);
        CacheManager.getInstance().addComment(activity, this, AppConfig2.commentHost, itemId, text, source, Integer.valueOf(itemType), "");
    }

    @Override
    public void setResult(Object result, String tag) {
        send.setEnabled(true);
        // A null result means the add failed; the text stays in the input for another try.
        if (result == null) {
            DialogUtils.showError(activity);
            return;
        }
        input.setText("");
        activity.incrementCommentsAndUpdate();
        // Count and list are refreshed only after a stored comment; refresh reloads from page 1.
        refresh();
    }

    class CommentRows extends BaseAdapter {
        @Override
        public int getCount() {
            return comments.size();
        }

        @Override
        public Object getItem(int position) {
            return comments.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so every field below is set on each call.
            if (convertView == null) convertView = LayoutInflater.from(activity).inflate(R.layout.item_comment, parent, false);
            JSONObject c = comments.get(position);
            ImageView thumb = (ImageView) convertView.findViewById(R.id.CommentsThumbnail);
            // The default picture comes first so a recycled row never shows the previous
            // commenter's photo while the new one loads.
            thumb.setImageResource(R.drawable.comment_profile_image);
            String photo = c.optString("p");
            // optString gives "" for a missing key and "null" for a JSON null, so both keep the
            // default picture.
            if (!photo.isEmpty() && !"null".equals(photo)) activity.loadImage(thumb, "thumb" + c.optString("uid"), photo, false, false, true);
            ((TextView) convertView.findViewById(R.id.CommentName)).setText(c.optString("n"));
            ((TextView) convertView.findViewById(R.id.CommentDescription)).setText(c.optString("text"));
            ((TextView) convertView.findViewById(R.id.CommentDate)).setText(DialogUtils.formatDate(activity, c.optString("timestamp")));
            return convertView;
        }
    }
}
