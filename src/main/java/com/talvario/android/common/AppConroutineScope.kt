/*
 * App-wide scope: SupervisorJob keeps sibling coroutines running when one fails; the handler
 * prints uncaught exceptions.
 */
package com.talvario.android.common

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

val appScope = CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
    throwable.printStackTrace()
})
