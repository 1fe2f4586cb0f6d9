/*
 * Contest-list navigation commands: exit, open the submit selector, or submit one design.
 */
package com.valrinor.hsdesignapi.interf

interface IContestListNavController {
    fun navExit()

    fun navSubmitContestSelector()

    fun navRealSubmitContestSelector(designId: String)
}
