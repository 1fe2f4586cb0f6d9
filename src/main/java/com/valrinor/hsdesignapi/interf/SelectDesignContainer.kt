/*
 * Host contract that receives a submitted design's fields and supplies an empty-state kit.
 */
package com.valrinor.hsdesignapi.interf

import com.talvario.commonview.interf.IEmptyUIKit

interface SelectDesignContainer {
    fun onSubmit(id: String, image: String, name: String, caseFrom: Int)

    fun emptyUiKit(): IEmptyUIKit
}
