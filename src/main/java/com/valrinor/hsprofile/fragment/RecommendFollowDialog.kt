/*
 * Declares an empty fragment that adds nothing to BaseFragment.
 */
package com.valrinor.hsprofile.fragment

import com.talvario.base.components.BaseFragment

class RecommendFollowDialog : BaseFragment() {
}
