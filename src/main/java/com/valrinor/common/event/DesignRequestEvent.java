/*
 * Describes a design request as an Action plus the input it needs: a load-more flag, a design or a
 * comment. Fields a constructor does not set stay false or null.
 */
package com.valrinor.common.event;

import android.support.annotation.Keep;

import com.valrinor.common.base.Design;
import com.valrinor.talvario.appdesign.model.AppDesignComment;

import lombok.Data;
import lombok.ToString;

@ToString
@Keep
@Data
public class DesignRequestEvent {


    public enum Action {
        handlerLike,
        getComments,
        addComment,
        deleteComment,
        getSuggestion,
        getGalleryItem,
    }

    private Action action;
    private boolean isLoadMore;
    private boolean isLiked;
    private Design design;
    private AppDesignComment comment;
    private boolean isNotice;

    public DesignRequestEvent(Action action, boolean isLoadMore) {
        // The first three constructors default isNotice to true, and only the four-argument one
        // lets the caller choose it.
        this.isNotice = true;
        setAction(action);
        setLoadMore(isLoadMore);
    }

    public DesignRequestEvent(Action action, Design design) {
        this.isNotice = true;
        setAction(action);
        setDesign(design);
    }

    public DesignRequestEvent(Action action, AppDesignComment comment) {
        this.isNotice = true;
        setAction(action);
        setComment(comment);
    }

    /**
     * For example, new DesignRequestEvent(Action.getComments, true, false) asks for more comments
     * with isNotice false, while the two-argument form sets it true.
     */
    public DesignRequestEvent(Action action, boolean isLoadMore, boolean isNotice) {
        setAction(action);
        setLoadMore(isLoadMore);
        setNotice(isNotice);
    }
}
