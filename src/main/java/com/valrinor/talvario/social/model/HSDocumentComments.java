/*
 * Holds a Gson-mapped list of document comments and edits it by position. Removals outside the
 * list's range are ignored, and insert positions are clamped into its bounds.
 */
package com.valrinor.talvario.social.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class HSDocumentComments implements Serializable {

    @SerializedName("comments")
    private ArrayList<DocumentComment> comments;

    public ArrayList<DocumentComment> getComments() {
        return comments;
    }

    public void setComments(ArrayList<DocumentComment> comments) {
        this.comments = comments;
    }

    public void removeComment(int index) {
        if (index < 0 || index > comments.size() - 1) {
            return;
        }

        comments.remove(index);
    }

    /**
     * A negative index inserts at the front and any index past the end appends; with 3 comments,
     * index 7 becomes 3 and the comment lands last.
     */
    public void addComment(DocumentComment comment, int index) {

        if (index < 0) {
            index = 0;
        } else if (index >= comments.size()) {
            index = comments.size();
        }

        comments.add(index, comment);
    }
}
