/*
 * Enumerates two modes, Publish and EditMeta, for choosing a publish flow.
 */
package com.valrinor.hstoolv2.publish.model;

public enum PublishType {
    Publish,
    EditMeta
}
