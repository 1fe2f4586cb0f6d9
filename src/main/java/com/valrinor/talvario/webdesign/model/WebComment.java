/*
 * Holds one comment on a work in string fields and derives display values from them. getDate
 * formats createTime. getAuthorAtOrigin builds the author line as HTML with both names escaped. It
 * calls isReply to decide whether to append "@" and the replied author's name.
 */
package com.valrinor.talvario.webdesign.model;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.evrinex.valrinor.util.AppUtils;

import lombok.Data;

@Data
@Keep
public class WebComment {

    /**
     * 评论id
     */
    private String commentId;
    /**
     * 评论内容
     */
    private String comment;
    /**
     * 所属作品
     */
    private String caseId;
    /**
     * 评论时间
     */
    private String createTime;
    /**
     * 评论者id
     */
    private String commentsAuthorId;
    /**
     * 头像
     */
    private String commentsAuthorAvatar;
    /**
     * 作者名称
     */
    private String commentsAuthorName;
    /**
     * 评论类型
     */
    private String commentType;
    /**
     * 回复的评论id
     */
    private String repliedCommentId;
    /**
     * 回复的作者id
     */
    private String repliedAuthorId;
    /**
     * 回复的作者名字
     */
    private String repliedAuthorName;

    /**
     * 格式化后的时间
     */
    public String getDate(Context context) {
        long time;
        try {
            // createTime is read as epoch milliseconds. A null or non-numeric value throws
            // NumberFormatException and falls back to the current time.
            time = Long.parseLong(createTime);
        } catch (NumberFormatException e) {
            time = System.currentTimeMillis();
        }
        return AppUtils.formatDate(context.getResources(), time);
    }

    public Spanned getAuthorAtOrigin() {
        // 用户名先转义，避免被当作 HTML 解析
        String author = TextUtils.htmlEncode(String.valueOf(commentsAuthorName));
        // For a reply by A to B, the result is A, a tab, a yellow @, a tab, then B.
        return isReply() ? Html.fromHtml(author + "\t<font color=#FFCC00>@</font>\t"
                + TextUtils.htmlEncode(String.valueOf(repliedAuthorName)))
                : Html.fromHtml(author);
    }

    public boolean isReply() {
        // Only a non-empty repliedCommentId marks a reply; null and "" both mean a top-level
        // comment.
        return !TextUtils.isEmpty(repliedCommentId);
    }
}
