/*
 * Function object that reads the nullable title from PublishUiState's publishInfo.
 */
package com.valrinor.hstoolv2.publish.activity

import com.valrinor.hstoolv2.publish.model.PublishUiState

internal object TitleOf : (PublishUiState) -> String? by { it.publishInfo.title }
