package com.caltevan.driver.base;

import com.caltevan.driver.data.entity.BaseResult;
import com.caltevan.driver.data.entity.SaleResult;

/**
 * describe : MVP 的 view 层，presenter 通过它通知界面
 */
public interface BaseMVPView {

    /**
     * 无数据
     * @param visibility 是否显示
     */
    void noData(int visibility);

    /**
     * 显示加载条
     */
    void loading();

    /**
     * 停止加载
     */
    void stopLoading();

    /**
     * 提示
     * @param text 提示内容
     */
    void toast(String text);

    /**
     * 语音播报
     * @param content 播报内容
     */
    void speech(String content);

    /**
     * 网络错误
     * @param e 异常
     */
    void netError(Throwable e);

    /**
     * 售票接口的提示
     */
    default void toast(SaleResult.Head head) {
        toast(head.getMsg());
    }

    /**
     * 接口返回的提示
     */
    default void toast(BaseResult.Head head) {
        toast(head.getErrorMsg());
    }
}
