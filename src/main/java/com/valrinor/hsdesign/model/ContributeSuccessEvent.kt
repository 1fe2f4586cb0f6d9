package com.valrinor.hsdesign.model

/**
 * @Description: 参赛成功事件
 */
class ContributeSuccessEvent{
    /**
     * 只用做消息事件，不需要内容
     */
}
