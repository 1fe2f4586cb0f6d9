/*
 * Carries the target of a comment input, either a design id or an existing comment, together with
 * private and to-design flags.
 */
package com.valrinor.common.event;

import android.support.annotation.Keep;

import com.valrinor.talvario.appdesign.model.AppDesignComment;

import lombok.Data;
import lombok.ToString;

@ToString
@Keep
@Data
public class InputEvent {

    private String designId;
    private boolean isPrivate;
    private boolean isToDesign;
    private AppDesignComment comment;

    /**
     * Each constructor sets only one target, and the other stays null.
     */
    public InputEvent(String designId, boolean isToDesign) {
        setDesignId(designId);
        setToDesign(isToDesign);
    }

    public InputEvent(AppDesignComment comment, boolean isToDesign) {
        setComment(comment);
        setToDesign(isToDesign);
    }

    /**
     * Returns an empty string when the comment or its author is null, and getCommentId does the
     * same when the comment is null.
     */
    public String getUserId() {
        return comment != null && comment.getAuthor() != null ? comment.getAuthor().getId() : "";
    }

    public String getCommentId() {
        return comment != null ? comment.getId() : "";
    }
}
