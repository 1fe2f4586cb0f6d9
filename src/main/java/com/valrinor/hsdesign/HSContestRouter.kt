/*
 * Router implementation with no members of its own.
 */
package com.valrinor.hsdesign

import com.valrinor.hscontestapi.IHSContestRouter

class HSContestRouter : IHSContestRouter {
}
