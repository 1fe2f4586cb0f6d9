package com.valrinor.hstoolv2.publish.activity

import com.valrinor.hstoolv2.publish.model.FloorPlanInfo

/**
 * SetFloorPlanData 是一个实现函数类型的类，作用是将 `FloorPlanInfo` 数据设置到相应的 `Activity` 中。
 *
 * @param activity 传入的 `WebEditActivity` 实例，通过其 `setFloorPlanData` 方法设置楼层平面数据。
 */
class SetFloorPlanData(private val activity: WebEditActivity) : (FloorPlanInfo?) -> Unit {

    /**
     * 重载 `invoke` 方法，将 `FloorPlanInfo` 数据设置到 `WebEditActivity` 中。
     *
     * @param info 要设置的 `FloorPlanInfo` 数据，可能为 null。
     */
    override fun invoke(info: FloorPlanInfo?) {
        // A null info is passed through unchanged, so this call also covers clearing the floor
        // plan on the activity, not only setting one.
        activity.setFloorPlanData(info)
    }
}
