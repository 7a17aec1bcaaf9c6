/*
 * Sends a user suggestion in two steps: submitSuggest uploads the files at the given local paths,
 * joins the returned file ids with "|" and then calls postSuggest, which posts the content, the
 * phone and the joined ids. Both requests go through the presenter's module with a SingleCallBack,
 * and each subscription is handed to addDisposable. Every view call uses a safe call, so nothing
 * is shown while mView is null. SuggestView adds submitResult, which is reached only after the
 * post reports success.
 */
package com.caltevan.driver.main.personal.presenter

import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.Code
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.SuggestResult
import com.caltevan.driver.data.entity.UpLoadResult

class SuggestPresenter(iView:SuggestView):BaseMVPPresenter<SuggestPresenter.SuggestView,PersonalModule>(iView,PersonalModule()) {

    /**
     * 发表意见
     */
    fun postSuggest(content:String,phone:String,pics:String){
        // The map keys are the request field names; pics goes under "fid" as the already joined id
        // string, which is empty when the upload returned no ids.
        val body = HashMap<String,String>()
        body["content"] = content
        body["fid"] = pics
        body["phone"] = phone
        // onResult stops the loading state before it checks the code, so it stops on both success
        // and an error code.
        mView?.loading()
        addDisposable(mModule.postSuggest(body,object :SingleCallBack<BaseResult<SuggestResult>>(){
            override fun onError(e: Throwable) {
                mView?.netError(e)
                mView?.toast("提交失败")
            }

            override fun onResult(entity: BaseResult<SuggestResult>) {
                mView?.stopLoading()
                // Success depends only on the head's code; a null head compares unequal and takes
                // the else branch.
                if (entity.head?.code == Code.SUCCESS) {
                    mView?.toast("提交成功")
                    mView?.submitResult()
                }else{
                    mView?.toast(entity.head?.errorMsg)
                }
            }

        }))
    }

    /**
     * 提交dianj
     */
    fun submitSuggest(content:String,phone:String,paths:List<String>){
            // postSuggest starts only from this upload's success branch, so no suggestion is
            // posted when the upload errors or returns a non-success code.
            addDisposable(mModule.uploadFiles(paths,object: SingleCallBack<BaseResult<UpLoadResult>>(){
                override fun onError(e: Throwable) {
                    mView?.netError(e)
                    mView?.toast("提交失败")
                }

                override fun onResult(entity: BaseResult<UpLoadResult>) {
                    if (entity.head?.code == Code.SUCCESS) {
                        // Join example: ids ["a", "b", "c"] give "a|b|c", and a single id gives
                        // just that id; a null or empty fileId leaves "" and the post still goes
                        // out.
                        var pics = ""
                        val result = entity.body?.fileId
                        if (result != null){
                            for ((index,item) in result.withIndex()){
                                // Only the last element, at index size - 1, is appended without a
                                // trailing "|".
                                pics += if (index == result.size-1){
                                    item
                                }else{
                                    "$item|"
                                }
                            }
                        }
                        postSuggest(content,phone,pics)
                    }else{
                        mView?.toast(entity.head?.errorMsg)
                    }
                }

            }))
    }

    interface SuggestView : BaseMVPView{
        fun submitResult()
    }
}
