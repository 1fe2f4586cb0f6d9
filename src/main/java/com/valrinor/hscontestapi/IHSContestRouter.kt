/*
 * Declares an interface with no members, so implementations have nothing to provide.
 */
package com.valrinor.hscontestapi

interface IHSContestRouter {

}
