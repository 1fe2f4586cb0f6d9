/*
 * Describes one built-in model and converts it to the API list type with toModelListData.
 */
package com.valrinor.hsmodel.model

import androidx.annotation.Keep

import com.valrinor.hsmodel.api.ModelListData

import java.io.Serializable

@Keep
data class ModelInfo(
    val id: String,//内置模型id
    val image: String? = null,//封面
    val name: String? = null,//名称
    val collected: Boolean? = false,//是否收集
    val needPay: Boolean? = false,//是否需要支付
    val favoritesId:String? =null,
) : Serializable {
    /**
     * Arguments are passed positionally in the order id, name, image, needPay, collected.
     * favoritesId is not carried over.
     */
    fun toModelListData(): ModelListData {
        return ModelListData(id, name, image, needPay, collected)
    }
}
