/*
 * Plain enum of three named cases, carrying no data or behavior.
 */
package com.allemex.businessimpl.paging

enum class LoadingShowStrategy {
    Always,
    WhenEmpty,
    WhenNotCache
}
