/*
 * Global list of callbacks that pauseAll runs in insertion order.
 */
package com.valrinor.video

object HSVideoManager {
    val listeners: MutableList<()->Unit> = mutableListOf()

    fun pauseAll() {
        listeners.forEach {it.invoke()}
    }
}
