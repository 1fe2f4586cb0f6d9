/*
 * Supplies the sale repository; the default factory builds a new HSAigcSaleRepo on each call.
 */
package com.allemex.vip.viewmodel

import com.allemex.vip.repo.HSAigcSaleRepo

fun interface RepoFactory : () -> HSAigcSaleRepo

fun DefaultRepoFactory() : RepoFactory = RepoFactory {
    HSAigcSaleRepo()
}
