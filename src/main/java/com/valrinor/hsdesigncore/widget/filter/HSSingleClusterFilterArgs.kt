/*
 * Serializable arguments for a single-cluster filter: event key, one cluster and optional
 * HSFilterUtParams.
 */
package com.valrinor.hsdesigncore.widget.filter

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class HSSingleClusterFilterArgs(
    val eventKey: String,
    val cluster: HSFilterCluster,
    val utParams: HSFilterUtParams?
): Serializable
