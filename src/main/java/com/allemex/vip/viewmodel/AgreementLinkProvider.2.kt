package com.allemex.vip.viewmodel

import com.talvario.appinfo.AppEnvironment

object AgreementLinkProvider : (() -> String) {
    override fun invoke(): String {
        // Only the PRODUCT environment gets the production agreement link; every other environment
        // falls back to the pre-release host.
        return when (AppEnvironment.currentEnv) {
            AppEnvironment.Env.PRODUCT -> "https://www.vendor.example/privacy-static/member"
            else -> "https://pre-www.vendor.example/privacy-static/member"
        }
    }
}
