/*
 * Carries whether a model is collected and in which favorites, and two events are equal whenever
 * their ids match.
 */
package com.valrinor.hsmodel

data class ModelCollectEvent(val id: String, val favoritesId: String, val collected: Boolean) {
    override fun equals(other: Any?): Boolean {
        return if (other is ModelCollectEvent) {
            this.id == other.id
        } else {
            super.equals(other)
        }
    }
}
