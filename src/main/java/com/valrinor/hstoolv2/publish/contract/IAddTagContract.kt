/*
 * Contract whose View is handed each added tag as a JSONObject through onTagAdd.
 */
package com.valrinor.hstoolv2.publish.contract

import com.alibaba.fastjson.JSONObject
import com.talvario.base.IBaseUI

interface IAddTagContract {

    interface View : IBaseUI {

        fun onTagAdd(value: JSONObject)
    }

}
