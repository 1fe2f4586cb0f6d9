/*
 * Options handed to LinearSmoothScrollerExt by smoothScrollToPosition in ViewExtKt.
 */
package com.talvario.android.common

enum class SnapPreferenceExt {

    Center,

    Start,

    End
}
