/*
 * Converts designs for the detail page. convert copies the local design list into pager pages, and
 * the to* methods read the server's JSON objects into Design, AppDesign, AppDesignComment and
 * their list wrappers. The list converters loop over the JSON arrays and call the single-item
 * converters. Each comment, including the one it replies to, gets its author through
 * toCommentUser. Missing numbers and flags read as zero or false through the JSON value getters.
 */
package com.valrinor.talvario.appdesign.helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valrinor.common.base.Design;
import com.valrinor.talvario.appdesign.model.AppDesign;
import com.valrinor.talvario.appdesign.model.AppDesignComment;
import com.valrinor.talvario.appdesign.model.AppDesignComments;
import com.valrinor.talvario.appdesign.model.AppDesigns;
import com.valrinor.talvario.appdesign.model.CommentUser;
import com.valrinor.talvario.appdesign.model.DesignUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the design lists of the detail page into what its views show: the pages of the header
 * pager, and the server's designs and comments into the page's models.
 */
public class DesignListConverter {

    /** One pager page per design, in the same order (the position is the design's index). */
    public static List<Design> convert(List<Design> designs) {
        // Returns a new list, so changes to the pages leave the caller's list as it was; null
        // gives an empty list.
        return designs == null ? new ArrayList<>() : new ArrayList<>(designs);
    }

    public static Design toDesign(JSONObject d) {
        Design design = new Design();
        design.designId = d.getString("id");
        design.designTitle = d.getString("title");
        design.designDes = d.getString("description");
        design.coverUrl = d.getString("image");
        design.likeCount = d.getIntValue("likeCount");
        design.commentCount = d.getIntValue("commentCount");
        // createTime is taken from the modified time, not the created time.
        design.createTime = d.getLongValue("modified");
        // Status 0, which is also what a missing status reads as, marks the design private.
        design.isPrivate = d.getIntValue("status") == 0;
        design.isLiked = d.getBooleanValue("liked");
        design.isFeatured = d.getBooleanValue("isFeatured");
        design.productNum = d.getIntValue("modelCount");
        JSONObject author = d.getJSONObject("author");
        if (author != null) {
            design.userId = author.getString("id");
            // The trim drops the edge space when one name is empty; for example, "Ana" and "" give
            // "Ana".
            design.userName = (author.getString("firstName") + " " + author.getString("lastName")).trim();
            design.userAvatar = author.getString("avatar");
            design.isVip = author.getBooleanValue("hero");
        }
        return design;
    }

    public static AppDesign toAppDesign(JSONObject d) {
        AppDesign design = new AppDesign();
        design.setId(d.getString("id"));
        design.setN(d.getString("title"));
        design.setU(d.getString("image"));
        design.setT(d.getLongValue("created"));
        design.setModified(d.getLongValue("modified"));
        design.setDescription(d.getString("description"));
        design.setStatus(d.getIntValue("status"));
        design.setLk(d.getIntValue("likeCount"));
        design.setCmt(d.getIntValue("commentCount"));
        design.setPcnt(d.getIntValue("modelCount"));
        // Published only for status 1, while toDesign treats only 0 as private, so other status
        // values count as neither.
        design.setPublished(d.getIntValue("status") == 1);
        design.setLiked(d.getBooleanValue("liked"));
        JSONObject author = d.getJSONObject("author");
        if (author != null) {
            DesignUser user = new DesignUser();
            user.setUserid(author.getString("id"));
            user.setFirstname(author.getString("firstName"));
            user.setLastname(author.getString("lastName"));
            // The hero flag becomes the type name "Hero" or an empty string.
            user.setTypename(author.getBooleanValue("hero") ? "Hero" : "");
            user.setAvatar(author.getString("avatar"));
            design.setUser(user);
        }
        return design;
    }

    /** The designs of a list answer (under "designs"), without the one the page shows. */
    public static AppDesigns toAppDesigns(JSONObject data, String excludedId) {
        List<AppDesign> list = new ArrayList<>();
        JSONArray array = data.getJSONArray("designs");
        // A missing designs array gives an empty list.
        for (int i = 0; array != null && i < array.size(); i++) {
            JSONObject d = array.getJSONObject(i);
            // excludedId drops the design the page already shows. The total still comes from the
            // server, so it can be one more than the list size.
            if (!d.getString("id").equals(excludedId)) list.add(toAppDesign(d));
        }
        AppDesigns designs = new AppDesigns();
        designs.setAssets(list);
        designs.setAssetsCount(data.getIntValue("total"));
        return designs;
    }

    public static AppDesignComment toComment(JSONObject c) {
        AppDesignComment comment = new AppDesignComment();
        comment.setId(c.getString("id"));
        comment.setBody(c.getString("content"));
        comment.setTimestamp(c.getString("created"));
        comment.setAuthor(toCommentUser(c.getJSONObject("author")));
        // A reply carries the comment it answers. That parent gets only an id, body and author,
        // with no timestamp or nested reply.
        JSONObject to = c.getJSONObject("replyToComment");
        if (to != null) {
            AppDesignComment parent = new AppDesignComment();
            parent.setId(to.getString("id"));
            parent.setBody(to.getString("content"));
            parent.setAuthor(toCommentUser(to.getJSONObject("author")));
            comment.setInReplyTo(parent);
        }
        return comment;
    }

    /** The comments of a comment list answer (under "data") and their total. */
    public static AppDesignComments toComments(JSONObject data) {
        List<AppDesignComment> list = new ArrayList<>();
        JSONArray array = data.getJSONArray("data");
        // Entries are converted in order; a missing array gives an empty list that still carries
        // the server's total.
        for (int i = 0; array != null && i < array.size(); i++) list.add(toComment(array.getJSONObject(i)));
        AppDesignComments comments = new AppDesignComments();
        comments.setComments(list);
        comments.setCnt(data.getIntValue("total"));
        return comments;
    }

    private static CommentUser toCommentUser(JSONObject u) {
        CommentUser user = new CommentUser();
        // A missing author yields an empty user rather than null, so every comment built here has
        // an author object.
        if (u == null) return user;
        user.setId(u.getString("id"));
        // Uses the same join-and-trim as toDesign, so a single empty name leaves no stray space.
        user.setDisplayName((u.getString("firstName") + " " + u.getString("lastName")).trim());
        user.setImageUrl(u.getString("avatar"));
        user.setTypename(u.getBooleanValue("hero") ? "Hero" : "");
        return user;
    }
}
