/*
 * Room-list navigation commands: canNavBack and navBack both return a Boolean, and the others open
 * list versions V1, V3 or V4, a tool conductor with optional guide, function aggregation, quick
 * start, or one of two exits.
 */
package com.valrinor.hsdesignapi.interf

import com.valrinor.hsdesignapi.model.DesignFunctionSelectorUtParams

interface IRoomListNavController {
    fun canNavBack(): Boolean

    fun navBack(): Boolean

    fun navExit()

    fun navRoomListV1()

    fun navRoomListV3()

    fun navRoomListV4()

    fun navFunctionAggregation(utParams: DesignFunctionSelectorUtParams)

    fun navToolV1Conductor(showGuide: Boolean)

    fun navToolV3Conductor(showGuide: Boolean)

    fun quickStart()

    fun silentExit()
}
