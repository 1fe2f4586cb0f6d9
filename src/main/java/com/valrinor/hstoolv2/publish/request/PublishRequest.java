/*
 * Describes a request to the v4 design publish API at version 1.0, with Ecode required. The
 * constructor sets six fields; the room-type and styler id lists stay null until a caller assigns
 * them.
 */
package com.valrinor.hstoolv2.publish.request;

import com.talvario.network.BaseTalvarioRequest;

import java.util.List;

public class PublishRequest extends BaseTalvarioRequest {

    public String id;
    public String title;
    public String description;
    public List<String> tagIds;
    public String contestId;
    public String saveType;
    /**
     * The constructor leaves this list and stylerIds unset, so a caller must assign them directly
     * when they are needed.
     */
    public List<String> roomTypeIds;
    public List<String> stylerIds;

    /**
     * @param id          设计id
     * @param title       标题
     * @param description 内容
     * @param tagIds      标签id
     * @param contestId   比赛id
     * @param saveType    保存类型
     */
    public PublishRequest(String id, String title, String description, List<String> tagIds, String contestId, String saveType) {
        // Stores each argument as given, nulls included; the field keeps the caller's list
        // reference, so later changes to that list show up here.
        this.id = id;
        this.title = title;
        this.description = description;
        this.tagIds = tagIds;
        this.contestId = contestId;
        this.saveType = saveType;
    }

    @Override
    public String getApiName() {
        return "mtop.valrinor.global.mobile.app.design.v4.publish";
    }

    @Override
    public String getApiVersion() {
        return "1.0";
    }

    @Override
    public boolean getNeedEcode() {
        return true;
    }
}
