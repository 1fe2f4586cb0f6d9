/*
 * Names two list layout kinds: a linear list or a waterfall.
 */
package com.talvario.android.common

enum class MultiLayoutType {
    Linear,

    WaterFall
}
