/*
 * Turns the serialized extras passed under the "data" key into a Design, converts its tags into
 * HashTagData entries, and hands the design to DesignEditFragment as a JSON string; without extras
 * the activity finishes itself.
 */
package com.valrinor.hstoolv2.activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.valrinor.common.base.Design;
import com.valrinor.hstoolapi.model.ToolV1DesignExtras;
import com.valrinor.nativedata.HashTagData;
import com.valrinor.talvario.appdesign.ui.fragment.old.DesignEditFragment;
import com.talvario.base.components.BaseFragmentActivity;

import java.io.Serializable;

/**
 * V1 修改设计
 */
public class V1DesignEditActivity extends BaseFragmentActivity {

    @NonNull
    @Override
    public Fragment provideFragment() {
        // Reads the extras the starting intent put under "data"; a non-null value of some other
        // type would fail at the cast below.
        Serializable serializableExtra = getIntent().getSerializableExtra("data");
        if (serializableExtra == null) {
            finish();
            // finish() does not end this call, so an empty Fragment is still returned to keep the
            // non-null contract of provideFragment.
            return new Fragment();
        }
        ToolV1DesignExtras data = (ToolV1DesignExtras) serializableExtra;

        Design design = new Design();
        design.userId = data.getAuthorId();
        design.designTitle = data.getTitle();
        design.designDes = data.getDescription();
        design.designId = data.getDesignId();
        // Status 0 maps to private; any other status, such as 1, leaves isPrivate false.
        design.isPrivate = data.getStatus() == 0;
        design.coverUrl = data.getImage();
        design.roomType = data.getRoomTypeId();
        design.hasContest = data.getHasContest();
        // Each tag result is copied field by field (id, name, type) into a new HashTagData,
        // keeping the tags' original order in the array.
        design.designTags = data.getTags().stream().map(resultsBean -> {
            HashTagData hashTagData = new HashTagData();
            hashTagData.setTagId(resultsBean.getTagId());
            hashTagData.setTagName(resultsBean.getTagName());
            hashTagData.setTagType(resultsBean.getTagType());
            return hashTagData;
        }).toArray(HashTagData[]::new);

        return DesignEditFragment.createInstance(JSON.toJSONString(design));
    }
}
