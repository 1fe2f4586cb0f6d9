/*
 * Supplies the member agreement address as a function, picking the address by the current app
 * environment.
 */
package com.allemex.vip.viewmodel

import com.talvario.appinfo.AppEnvironment

fun interface AgreementLinkProvider : () -> String

fun DefaultAgreementLinkProvider() = AgreementLinkProvider {
    // Only PRODUCT gets the production address; every other environment gets the pre-release one.
    if (AppEnvironment.getCurrentEnv() == AppEnvironment.Env.PRODUCT) {
        "https://www.vendor.example/privacy-static/member"
    } else {
        "https://pre-www.vendor.example/privacy-static/member"
    }
}
