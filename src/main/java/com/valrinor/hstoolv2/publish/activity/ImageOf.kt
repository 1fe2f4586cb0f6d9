/*
 * Function object that reads the nullable image from a PublishUiState's publishInfo.
 */
package com.valrinor.hstoolv2.publish.activity

import com.valrinor.hstoolv2.publish.model.PublishUiState

internal object ImageOf : (PublishUiState) -> String? by { it.publishInfo.image }
