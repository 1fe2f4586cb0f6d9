/*
 * Wraps a list of clusters and looks one up by id with index syntax. The first cluster with a
 * matching id is returned, or null if none matches.
 */
package com.valrinor.hsdesigncore.widget.filter

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class HSFilterClusterList(
    val clusterList: List<HSFilterCluster>,
) : Serializable {

    operator fun get(
        bizType: String,
    ): HSFilterCluster? {
        return clusterList.find { it.id == bizType }
    }

}
