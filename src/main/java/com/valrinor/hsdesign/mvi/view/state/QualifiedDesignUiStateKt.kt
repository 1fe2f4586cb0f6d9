/*
 * Maps a DesignBean to its UI state, turning each null string field into empty text.
 */
@file:JvmName("QualifiedDesignUiStateKt")

package com.valrinor.hsdesign.mvi.view.state

import com.valrinor.hsdesignapi.model.DesignBean

fun DesignBean.toQualifiedUiState(): QualifiedDesignUiState {
    // caseFrom is copied unchanged.
    return QualifiedDesignUiState(
        id = this.id ?: "", title = this.title ?: "", description = this.description ?: "",
        this.image ?: "", this.caseFrom
    )
}
