/*
 * A field-less marker class whose instances compare by identity, since equals is not overridden.
 */
package com.valrinor.search.model

class HideSearchInputEvent
