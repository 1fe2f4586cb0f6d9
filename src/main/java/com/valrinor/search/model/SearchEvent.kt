/*
 * Carries a search key, and equality, hash code and string form all depend only on searchKey, so
 * two events with the same key compare equal.
 */
package com.valrinor.search.model

class SearchEvent(val searchKey: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchEvent) return false

        if (searchKey != other.searchKey) return false

        return true
    }

    override fun hashCode(): Int {
        return searchKey.hashCode()
    }

    override fun toString(): String {
        return "SearchEvent(searchKey=$searchKey)"
    }
}
