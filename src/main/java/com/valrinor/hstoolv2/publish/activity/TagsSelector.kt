/*
 * Projects a PublishUiState onto the hashtag JSON array kept in publishInfo, which may be null.
 */
package com.valrinor.hstoolv2.publish.activity

import com.valrinor.hstoolv2.publish.model.PublishUiState

object TagsSelector : (PublishUiState) -> com.alibaba.fastjson.JSONArray? {
    override fun invoke(state: PublishUiState): com.alibaba.fastjson.JSONArray? {
        return state.publishInfo.tags
    }
}
