/*
 * Value holder for one design entry, with fromJSON building it from a fastjson object. fromJSON
 * reads the id, the nested author's id, a public flag taken from the status field and an array of
 * hash tags.
 */
package com.valrinor.hstoolv1.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valrinor.nativedata.HashTagData;

import java.util.ArrayList;
import java.util.List;

public class ToolV1DesignItem {

    public String id;
    public String authorId;
    public boolean isPublic;
    public HashTagData[] tags;

    public ToolV1DesignItem(String id, String authorId, boolean isPublic, HashTagData[] tags) {
        this.id = id;
        this.authorId = authorId;
        this.isPublic = isPublic;
        this.tags = tags;
    }

    public String getId() {
        return id;
    }

    public String getAuthorId() {
        return authorId;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public HashTagData[] getTags() {
        return tags;
    }

    public static ToolV1DesignItem fromJSON(@NonNull JSONObject data) {
        String itemId = data.getString("id");
        JSONObject itemAuthor = data.getJSONObject("author");
        // A missing author object gives a null author id rather than an exception.
        String itemAuthorId = itemAuthor != null ? itemAuthor.getString("id") : null;
        // Only a status string equal to "0" makes the item non-public; "1", any other text, or a
        // missing status (null) all give true.
        boolean isPublic = !TextUtils.equals("0", data.getString("status"));

        List<HashTagData> tagDatas = new ArrayList<>();
        JSONArray itemTags = data.getJSONArray("tags");
        if (itemTags != null) {
            for (int i = 0, len = itemTags.size(); i < len; i++) {
                JSONObject itemTag = itemTags.getJSONObject(i);
                // Null entries in the tags array are skipped, so the result can be shorter than
                // the JSON array; a missing tagId or tagType becomes 0 through getLongValue and
                // getIntValue.
                if (itemTag != null) {
                    HashTagData tagData = new HashTagData();
                    tagData.setTagId(itemTag.getLongValue("tagId"));
                    tagData.setTagName(itemTag.getString("tagName"));
                    tagData.setTagType(itemTag.getIntValue("tagType"));

                    tagDatas.add(tagData);
                }
            }
        }
        // A missing tags array yields an empty array, never null.
        HashTagData[] tags = new HashTagData[tagDatas.size()];
        tagDatas.toArray(tags);

        return new ToolV1DesignItem(itemId, itemAuthorId, isPublic, tags);
    }
}
