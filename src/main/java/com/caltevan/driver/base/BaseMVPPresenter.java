/*
 * Holds a view, which attach and detach set and clear, and a module that is either injected or
 * passed in. It tracks request subscriptions in a CompositeDisposable; dispose cancels them but
 * leaves the view attached.
 */
package com.caltevan.driver.base;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * describe : MVP 的 presenter 层，持有 view 与 module，管理请求观察者
 */
public abstract class BaseMVPPresenter<V extends BaseMVPView, M extends BaseMVPModule> {
    /**view 层，界面销毁后为空*/
    protected V mView;
    /**数据层*/
    @Inject
    public M mModule;
    /**存放请求观察者*/
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * dagger 注入 module，界面通过 attach 绑定
     */
    public BaseMVPPresenter() {
    }

    public BaseMVPPresenter(V view, M module) {
        this.mView = view;
        this.mModule = module;
    }

    /**
     * 绑定 view
     */
    public void attach(V view) {
        this.mView = view;
    }

    /**
     * 解绑 view
     */
    public void detach() {
        this.mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    public M getMModule() {
        return mModule;
    }

    /**
     * 添加观察者
     */
    protected void addDisposable(Disposable disposable) {
        // Null is skipped, so a helper returning Disposable? can be passed in directly.
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    /**
     * 清空观察者
     */
    public void clearDisposables() {
        // clear disposes every tracked request but keeps the composite usable, so new requests can
        // still be added.
        disposables.clear();
    }

    /**
     * 界面销毁，取消所有请求
     */
    public void dispose() {
        clearDisposables();
    }
}
