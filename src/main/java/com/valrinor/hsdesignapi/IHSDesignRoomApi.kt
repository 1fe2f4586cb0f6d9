/*
 * Declares two room entry points: a room-list navigation controller bound to an activity, and a
 * DialogFragment for selecting a design, built from a FragmentManager.
 */
package com.valrinor.hsdesignapi

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.valrinor.hsdesignapi.interf.IRoomListNavController

interface IHSDesignRoomApi {
    fun getRoomListNavController(activity: FragmentActivity): IRoomListNavController
    fun selectDesign(fm: FragmentManager): DialogFragment
}
