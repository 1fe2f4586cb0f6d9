/*
 * Types a paged response so that its items are ContestBean entries.
 */
package com.valrinor.hstoolv2.publish.model

import com.allemex.businessimpl.common.bean.PagingResponse
import com.valrinor.hscontestapi.model.ContestBean

class ContestListResponse : PagingResponse<ContestBean>()
