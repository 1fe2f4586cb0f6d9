/*
 * Turns the design record passed as JSON in the launching intent's "data" extra into a Design and
 * opens DesignEditFragment with it. provideFragment copies the author id, title, description, id,
 * privacy status, cover image, room type, contest flags and tags. It then serializes the Design
 * back to JSON for the fragment.
 */
package com.valrinor.hstoolv1.activity;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valrinor.common.base.Design;
import com.valrinor.nativedata.HashTagData;
import com.valrinor.talvario.appdesign.ui.fragment.old.DesignEditFragment;
import com.talvario.base.components.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class V1DesignEditActivity extends BaseFragmentActivity {
    @NonNull
    @Override
    public Fragment provideFragment() {
        // With no "data" extra the activity finishes, but a blank Fragment is still returned
        // because the method is declared @NonNull.
        if (getIntent().getStringExtra("data") == null) {
            finish();
            return new Fragment();
        }

        JSONObject jsonObject = JSON.parseObject(getIntent().getStringExtra("data"));
        Design design = new Design();
        design.userId = jsonObject.getJSONObject("author").getString("id");
        design.designTitle = jsonObject.getString("title");
        design.designDes = jsonObject.getString("description");
        design.designId = jsonObject.getString("id");
        // Only status "0" marks the design private, so "0" gives true, while "1" or a missing
        // status gives false.
        design.isPrivate = TextUtils.equals("0", jsonObject.getString("status"));
        design.coverUrl = jsonObject.getString("image");
        design.roomType = jsonObject.getIntValue("roomTypeId");
        JSONArray contests = jsonObject.getJSONArray("contests");
        // A contest counts only when the "contests" array is present and non-empty.
        design.hasContest = contests != null && contests.size() > 0;
        if (!TextUtils.isEmpty(jsonObject.getString("bindContestInfo"))) {
            // a bound contest also counts as having a contest
            design.hasContest = true;
        }
        List<HashTagData> hashTagDataList = new ArrayList<>();
        JSONArray tagDatas = jsonObject.getJSONArray("tags");
        if (tagDatas != null) {
            int count = tagDatas.size();
            // Null entries are skipped, so the list can be shorter than count: tags [a, null, b]
            // give two HashTagData.
            for (int i = 0; i < count; i++) {
                JSONObject tagData = tagDatas.getJSONObject(i);
                if (tagData != null) {
                    HashTagData hashTagData = new HashTagData();
                    hashTagData.setTagId(tagData.getLongValue("tagId"));
                    hashTagData.setTagName(tagData.getString("tagName"));
                    hashTagData.setTagType(tagData.getIntValue("tagType"));
                    hashTagDataList.add(hashTagData);
                }
            }
        }
        HashTagData[] designTags = new HashTagData[hashTagDataList.size()];
        hashTagDataList.toArray(designTags);
        design.designTags = designTags;
        // The fragment receives the Design as a JSON string, not as an object.
        return DesignEditFragment.createInstance(JSON.toJSONString(design));
    }
}
