/*
 * Declares navigation entry points into tool versions V1, V3, V4 and V5, and into native or web
 * meta editing, each taking a design id, a room id, extras or nothing.
 */
package com.valrinor.hstoolapi

import com.valrinor.hstoolapi.model.ToolExtras
import com.valrinor.hstoolapi.model.ToolV1DesignExtras

interface IHSToolRouter {

    /**
     * Extras may be null here and in toToolV3EmptyRoom, but the V4 and V5 empty-room calls require
     * them.
     */
    fun toToolV1Empty(roomId: String, toolExtras: ToolExtras?)

    fun toToolV1Design(toolV1DesignExtras: ToolV1DesignExtras)

    fun toToolV1EditMeta(toolV1DesignExtras: ToolV1DesignExtras)

    fun toToolV1Gallery(toolExtras: ToolExtras)

    fun toToolV1Ar()

    fun toToolV1Camera(toolExtras: ToolExtras)

    fun toToolV3Design(designId: String)

    fun toToolV3EmptyRoom(roomId: String, toolExtras: ToolExtras?)

    fun toToolV3BeginnerRoom()

    fun toToolV3Gallery()

    fun toToolV3Camera()

    fun toToolV4Design(designId: String)
    fun toToolV4EmptyRoom(roomId: String, toolExtras: ToolExtras)

    fun toToolV5Design(designId: String)
    fun toToolV5EmptyRoom(toolExtras: ToolExtras)

    /**
     * web编辑Meta
     * @param designId
     */
    fun toEditMetaWeb(designId: String)

    /**
     * native编辑Meta
     * @param designId
     */
    fun toEditMeta(designId: String)

}
