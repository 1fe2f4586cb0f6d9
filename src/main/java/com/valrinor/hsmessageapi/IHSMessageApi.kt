/*
 * Declares an empty interface, so implementing it requires no members.
 */
package com.valrinor.hsmessageapi

interface IHSMessageApi {
}
