/*
 * Implements IHSMessageApi and adds no members of its own.
 */
package com.valrinor.hsmessage

import com.valrinor.hsmessageapi.IHSMessageApi

class MessageApiImpl:IHSMessageApi {
}
