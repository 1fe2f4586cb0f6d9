/*
 * Backs the comment list with its own list of comments, filled page by page through setData. Each
 * row is inflated once and then reused. Binding fills the avatar, author, date and text, and
 * re-sets both click listeners so they refer to the comment now shown. Taps are not handled here
 * but posted on the default EventBus, which leaves reply and delete to whoever subscribes.
 */
package com.valrinor.talvario.webdesign.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinex.valrinor.R;
import com.valrinor.talvario.helpers.network.ImageLoader;
import com.valrinor.talvario.webdesign.model.CommentEvent;
import com.valrinor.talvario.webdesign.model.WebComment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Comments of the web design detail. A row's content is tapped to reply (CommentEvent 1); the
 * button a left swipe shows deletes it (CommentEvent 2).
 */
public class CommentListAdapter extends BaseAdapter {
    private final List<WebComment> comments = new ArrayList<>();

    /**
     * The first page replaces the rows, later pages are added.
     */
    public void setData(boolean isFirst, List<WebComment> list) {
        if (isFirst) {
            comments.clear();
        }
        // A null page adds nothing; the rows are still cleared when it is the first page, and the
        // list is still notified.
        if (list != null) {
            comments.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public WebComment getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across reloads.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given; all of its views are rewritten below, so no old
        // content stays.
        View row = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_web_comment, parent, false);
        final WebComment comment = getItem(position);
        ImageLoader.loadAvatar((ImageView) row.findViewById(R.id.commentAvatar), comment.getCommentsAuthorAvatar(), R.drawable.ic_face);
        ((TextView) row.findViewById(R.id.commentAuthor)).setText(comment.getAuthorAtOrigin());
        ((TextView) row.findViewById(R.id.commentDate)).setText(comment.getDate(row.getContext()));
        ((TextView) row.findViewById(R.id.commentText)).setText(comment.getComment());
        // New listeners on each bind; without them a reused row would post the comment it showed
        // before.
        row.findViewById(R.id.commentContent).setOnClickListener(v -> EventBus.getDefault().post(new CommentEvent(1, comment)));
        row.findViewById(R.id.commentDelete).setOnClickListener(v -> EventBus.getDefault().post(new CommentEvent(2, comment)));
        return row;
    }
}
