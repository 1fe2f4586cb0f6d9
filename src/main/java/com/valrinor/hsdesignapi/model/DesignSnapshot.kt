/*
 * Defines a Serializable design snapshot whose fields are all non-null, plus extension functions
 * that flatten a DesignBean or a FeedInfoData into it. Each converter replaces missing strings
 * with empty ones, turns modified into text with toString, and builds the nested author snapshot,
 * so consumers never handle null. The feed converter adds its own defaults: tool version 5, work
 * source 2, and an empty last name, because it fills firstName from the single authorName field.
 */
package com.valrinor.hsdesignapi.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 设计快照
 */
@Keep
data class DesignSnapshot(val id: String,
                          val image: String,
                          val toolVersion: String,
                          val title: String,
                          val description: String,
                          val modified: String,
                          // 作者信息
                          val author: DesignAuthorSnapshot,
                          // 作品来源
                          val caseFrom:Int) : Serializable

/**
 * 将 DesignBean 转换为设计快照
 */
@Keep
fun DesignBean.toSnapshot(): DesignSnapshot {
    // A null author still yields an author snapshot, with all four fields empty.
    return DesignSnapshot(
            id = this.id ?: "",
            image = this.image ?: "",
            toolVersion = this.toolVersion ?: "",
            title = this.title ?: "",
            description = this.description ?: "",
            modified = this.modified.toString(),
            author = DesignAuthorSnapshot(
                    id = this.author?.id ?: "",
                    avatar = this.author?.avatar ?: "",
                    firstName = this.author?.firstName ?: "",
                    lastName = this.author?.lastName ?: ""
            ),
            caseFrom = this.caseFrom,
    )
}

/**
 * 将 FeedInfoData 转换为设计快照
 */
@Keep
fun FeedInfoData.toSnapshot(): DesignSnapshot {
    // The author snapshot below is passed by position, which compiles only because it sits in
    // author's slot, right after modified.
    return DesignSnapshot(
            id = this.caseId ?: "",
            image = this.coverUrl ?: "",
            // 默认用 5
            toolVersion = this.version ?: "5",
            title = this.name ?: "",
            description = this.description ?: "",
            modified = this.modified.toString(),
            // 作者信息
            DesignAuthorSnapshot(
                    id = this.authorId ?: "",
                    avatar = this.authorAvatar ?: "",
                    firstName = this.authorName ?: "",
                    lastName = ""
            ),
            // 缺失时作品来源默认为 2
            caseFrom = this.caseFrom ?: 2,
    )
}
