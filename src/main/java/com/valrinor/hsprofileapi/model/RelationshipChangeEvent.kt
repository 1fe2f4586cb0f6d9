/*
 * Event value wrapping one changed relationship; data class equality compares that model.
 */
package com.valrinor.hsprofileapi.model

data class RelationshipChangeEvent(
    val relationshipModel: RelationshipModel
)
