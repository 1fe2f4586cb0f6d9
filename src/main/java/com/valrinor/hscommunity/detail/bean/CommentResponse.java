package com.valrinor.hscommunity.detail.bean;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.List;

/** One page of a design's comments (mtop ...app.comment.list.get). */
public class CommentResponse implements Serializable {
    public List<DesignCommentInfo> data;
    public JSONObject paging;
}
