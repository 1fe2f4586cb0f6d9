/*
 * Opens url in a browser from context via the String openBrowser extension.
 */
package com.talvario.android.common

import android.content.Context

fun openBrowser(url: String, context: Context) = url.openBrowser(context)
