package com.caltevan.driver.base

import com.caltevan.driver.data.entity.BaseResult

/**
 * describe :网络 回调接口
 */
interface OnNetFinishedListener<E : BaseResult<*>>{
    /**
     * 成功
     * @param entity
     */
    fun onSuccess(entity:E)

    /**
     * 失败
     * @param e
     */
    fun onFailed(e:Throwable)
}
