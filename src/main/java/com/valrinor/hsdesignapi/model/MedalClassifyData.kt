/*
 * Groups MedalListData items under one medalClassifyCode and name; the list and both strings may
 * be null.
 */
package com.valrinor.hsdesignapi.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MedalClassifyData(
    val medalClassifyCode: String?,
    val medalClassifyName: String?,
    val medalList: List<MedalListData>?
) : Serializable
