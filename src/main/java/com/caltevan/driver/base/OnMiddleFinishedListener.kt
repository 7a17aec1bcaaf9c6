package com.caltevan.driver.base

import com.caltevan.driver.data.entity.MiddleResult

/**
 * describe :业务 回调接口
 */
interface OnMiddleFinishedListener<E> {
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
