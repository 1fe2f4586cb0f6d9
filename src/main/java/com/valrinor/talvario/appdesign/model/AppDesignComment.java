/*
 * Model for one comment on an app design, holding its author, the comment it answers and any
 * translation, with helpers for display time, a formatted author line and fetching a translation.
 */
package com.valrinor.talvario.appdesign.model;

import android.content.res.Resources;
import android.support.annotation.Keep;
import android.text.Html;
import android.text.Spanned;

import com.evrinex.valrinor.util.AppUtils;
import androidx.recyclerview.widget.RecyclerView;
import com.valrinor.talvario.newfunction.api.TranslateApi;
import com.valrinor.talvario.newfunction.model.bean.TranslateParam;

import java.util.Map;

import lombok.Data;

@Data
@Keep
public class AppDesignComment {
    private String body;
    private String id;
    private String timestamp;
    private CommentUser author;
    private AppDesignComment inReplyTo;
    private boolean more;
    private String translation;

    public String getTime(Resources res) {
        return AppUtils.formatTime(res, getCreateTime());
    }

    /**
     * A null or non-numeric timestamp is logged and replaced by the current time, so such a
     * comment is dated now instead of failing.
     */
    private long getCreateTime() {
        long ts;
        try{
            ts = Long.parseLong(getTimestamp());
        }catch (Exception e){
            e.printStackTrace();
            ts = System.currentTimeMillis();
        }
        return ts;
    }

    /**
     * For a reply, the line reads author, a colored @, then the replied-to author, separated by
     * tabs; both branches parse the result as HTML.
     */
    public Spanned getAuthorName() {
        Spanned name;
        if (isReply()) {
            String replyName = getInReplyTo().getAuthor().getDisplayName();
            name = Html.fromHtml(getAuthor().getDisplayName() + "\t<font color=#FFCC00>@</font>\t" + replyName);
        } else {
            name = Html.fromHtml(getAuthor().getDisplayName());
        }
        return name;
    }

    /**
     * A reply needs both a parent comment and that parent's author, so getAuthorName never reads a
     * missing parent author.
     */
    public boolean isReply() {
        return getInReplyTo() != null && getInReplyTo().getAuthor() != null;
    }

    /**
     * Requests a translation of this comment by id. The callback stores the result on the comment,
     * caches it in map under the id, and redraws the row at position.
     */
    public void startTranslate(final Map<String, String> map, final RecyclerView.Adapter<?> adapter, final int position) {
        TranslateApi.translate(new TranslateParam(getId(), 3), result -> {
            setTranslation(result);
            map.put(getId(), result);
            adapter.notifyItemChanged(position);
        });
    }

}
