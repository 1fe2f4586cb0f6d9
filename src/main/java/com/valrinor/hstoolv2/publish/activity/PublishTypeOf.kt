/*
 * Function object that extracts the current publishType from a PublishUiState.
 */
package com.valrinor.hstoolv2.publish.activity

import com.valrinor.hstoolv2.publish.model.PublishType
import com.valrinor.hstoolv2.publish.model.PublishUiState

internal object PublishTypeOf : (PublishUiState) -> PublishType by { it.publishType }
