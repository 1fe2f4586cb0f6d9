/*
 * Wraps a page of design comments together with refresh and notice flags. The two accessors read
 * through the wrapped comments object and do not fail when it is null.
 */
package com.valrinor.common.event;

import android.support.annotation.Keep;

import com.valrinor.talvario.appdesign.model.AppDesignComment;
import com.valrinor.talvario.appdesign.model.AppDesignComments;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@ToString
@Keep
@Data
public class CommentsEvent {

    private AppDesignComments comments;
    private boolean isNotice;
    private boolean isRefresh;

    /**
     * Arguments come refresh first, then notice, which is the reverse of the field order.
     */
    public CommentsEvent(AppDesignComments comments, boolean isRefresh, boolean isNotice) {
        setComments(comments);
        setNotice(isNotice);
        setRefresh(isRefresh);
    }

    /**
     * With no comments object, getList returns null and getTotal returns 0.
     */
    public List<AppDesignComment> getList() {
        return comments == null ? null : comments.getComments();
    }

    public int getTotal() {
        return comments == null ? 0 : comments.getCnt();
    }
}
