package com.caltevan.driver.base.net;

/**
 * describe : 单次请求的回调
 */
public abstract class SingleCallBack<T> {

    /**
     * 请求成功
     * @param entity 返回结果
     */
    public abstract void onResult(T entity);

    /**
     * 请求失败
     * @param e 异常
     */
    public abstract void onError(Throwable e);
}
