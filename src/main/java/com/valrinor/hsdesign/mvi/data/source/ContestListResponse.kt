/*
 * Gives the JSON parser a concrete paging-response type holding ContestBean items.
 */
package com.valrinor.hsdesign.mvi.data.source

import com.allemex.businessimpl.common.bean.PagingResponse
import com.valrinor.hscontestapi.model.ContestBean

class ContestListResponse : PagingResponse<ContestBean>()
