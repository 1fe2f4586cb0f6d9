/*
 * Serializable pairing of a recommended user with that user's optional design list.
 */
package com.valrinor.hsprofile.model

import androidx.annotation.Keep

import com.valrinor.hsdesignapi.model.DesignBean

import java.io.Serializable

@Keep
data class RecommendUserItemBean(
    val user: UserItemBean?,
    val designs: List<DesignBean>?
) : Serializable
