/*
 * Submits user feedback, in two steps when pictures are attached. submitSuggest uploads the files,
 * joins the returned ids and passes them to postSuggest. postSuggest sends the text, phone and ids
 * and reports the result to the view. postSuggest can also be called directly with an id string
 * that is already built.
 */
package com.caltevan.driver.frame.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.OnNetFinishedListener
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.SuggestResult
import com.caltevan.driver.data.entity.UpLoadResult
import com.caltevan.driver.frame.module.PersonalModule
import javax.inject.Inject

/*
 *描述:      意见反馈
 */

class SuggestPresenter @Inject constructor(): BaseMVPPresenter<SuggestPresenter.SuggestView, PersonalModule>() {

    interface SuggestView: BaseMVPView {
        fun submitResult()
    }

    fun postSuggest(content: String, phone: String, pics: String) {
        val param = HashMap<String, String>()
        param["content"] = content
        // pics is sent as the fid field, in the pipe-joined form that submitSuggest builds.
        param["fid"] = pics
        param["phone"] = phone
        mView?.loading()
        addDisposable(
            mModule.postSuggest(param, object : OnNetFinishedListener<SuggestResult> {
                override fun onSuccess(entity: SuggestResult) {
                    mView?.stopLoading()
                    // Only a success code shows the confirmation toast and calls submitResult;
                    // loading is stopped before either branch.
                    if (entity.head.code == Code.SUCCESS) {
                        mView?.toast("提交成功")
                        mView?.submitResult()
                    } else {
                        mView?.toast(entity.head)
                    }
                }

                override fun onFailed(e: Throwable) {
                    mView?.netError(e)
                    mView?.toast("提交失败")
                }
            })
        )
    }

    fun submitSuggest(content: String, phone: String, paths: List<String>) {
        addDisposable(
            mModule.uploadFiles(paths, object : OnNetFinishedListener<UpLoadResult> {
                override fun onSuccess(entity: UpLoadResult) {
                    if (entity.head.code == Code.SUCCESS) {
                        // join the uploaded file ids with "|"
                        var ids = ""
                        // If there is no fileId list, the empty string is still posted, so the
                        // feedback goes out without pictures.
                        entity.body.fileId?.let {
                            for((index, value) in it.withIndex()) {
                                // The separator follows every id except the last, so ids a, b, c
                                // give "a|b|c", and a single id has no separator.
                                ids += value + if(index == it.size - 1) "" else "|"
                            }
                        }
                        postSuggest(content, phone, ids)
                    } else {
                        mView?.toast(entity.head)
                    }
                }

                override fun onFailed(e: Throwable) {
                    mView?.netError(e)
                    mView?.toast("提交失败")
                }
            })
        )
    }
}
