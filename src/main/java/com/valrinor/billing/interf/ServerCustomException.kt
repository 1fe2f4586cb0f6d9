/*
 * Declares a Throwable subtype that carries no message or cause of its own.
 */
package com.valrinor.billing.interf

class ServerCustomException : Throwable()
