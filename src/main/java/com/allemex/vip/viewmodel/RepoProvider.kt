/*
 * Factory function that returns a fresh HSVipSaleRepo on each invocation.
 */
package com.allemex.vip.viewmodel

import com.allemex.vip.repo.HSVipSaleRepo

object RepoProvider : (() -> HSVipSaleRepo) {
    override fun invoke(): HSVipSaleRepo {
        return HSVipSaleRepo()
    }
}
