package com.valrinor.hsdesigncore.utils

// Returns the part of the path after the last '/', or the whole string if there is none.
fun String.getImageName(): String {
    for (index in indices.reversed()) {
        if (this[index] == '/') {
            return substring(index + 1)
        }
    }
    // With no '/' this is the whole string; an empty string yields an empty name.
    return substring(0)
}
