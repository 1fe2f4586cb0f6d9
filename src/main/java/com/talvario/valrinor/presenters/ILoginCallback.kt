/*
 * Callback contract for the three outcomes HSAccountLogin.doLogin reports.
 */
package com.talvario.valrinor.presenters

interface ILoginCallback {

    fun onLoginSucced()

    fun onLoginFailed()

    fun toActive()

}
