/*
 * Callback for login or logout outcomes: success, failure, cancellation, logout.
 */
package com.talvario.hsloginapi

interface ILoginCallback {
        fun onLoginSuccess()
        fun onLoginFailed()
        fun onLoginCancel()
        fun onLogout()
    }
