/*
 * Handles face capture and upload for driving verification. cameraDisplayOrientation works out the
 * rotation for the current screen and camera. decodeToBitMap turns a raw NV21 preview frame into a
 * Bitmap by way of JPEG. adjustPhotoRotation rotates and mirrors that Bitmap. uploadFace sends a
 * file through DrivingModule and reports to FaceView. In both the success and error paths,
 * uploadFace deletes the file afterwards.
 */
package com.caltevan.driver.expand.driving.presenter

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.hardware.Camera
import android.view.Surface
import com.caltevan.driver.base.BaseMVPPresenter
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.base.net.SingleCallBack
import com.caltevan.driver.data.entity.DrivingFaceUploadResult
import com.caltevan.driver.util.FileUtil
import com.caltevan.driver.util.JasonParsons
import com.caltevan.driver.util.Log.LogF
import java.io.ByteArrayOutputStream
import java.io.File

class DrivingCameraPresenter(iView : FaceView): BaseMVPPresenter<DrivingCameraPresenter.FaceView,DrivingModule>(iView,DrivingModule()){

    interface FaceView: BaseMVPView{
        fun uploadResult(blnPass:Boolean,verificationToken:String?)
        fun uploadError(code:String?,msg:String?)
    }

    /***
     * 角度旋转
     */
    fun adjustPhotoRotation(bmp:Bitmap, orientationDegree:Int):Bitmap? {
        // The Bitmap is rotated by 360 minus the given angle, so 90 becomes 270. The mirror is
        // applied after that rotation.
        val matrix = Matrix()
        matrix.preRotate((360 - orientationDegree).toFloat())
        matrix.postScale(-1f,1f)
        return Bitmap.createBitmap(bmp,0,0,bmp.width, bmp.height, matrix, true)
    }

    /***
     * 角度
     */
    fun cameraDisplayOrientation(activity:Activity,cameraId:Int):Int{
        // Returned unchanged if the camera or display lookup throws.
        var result = 90
        try {
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(cameraId, info)
            val windowManager = activity.windowManager
            val display = windowManager.defaultDisplay
            val rotation = display.rotation
            var degrees = 0
            when (rotation) {
                Surface.ROTATION_0 -> degrees = 0
                Surface.ROTATION_90 -> degrees = 90
                Surface.ROTATION_180 -> degrees = 180
                Surface.ROTATION_270 -> degrees = 270
                else -> { }
            }
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // Front camera example: orientation 270 with ROTATION_0 gives 270, then (360 -
                // 270) % 360 = 90.
                result = (info.orientation + degrees) % 360
                result = (360 - result) % 360  // compensate the mirror
            } else {  // back-facing
                // Back camera example: orientation 90 with ROTATION_90 gives (90 - 90 + 360) % 360
                // = 0.
                result = (info.orientation - degrees + 360) % 360
            }
        }catch (e:Exception){

        }
        return result
    }

    fun decodeToBitMap(data:ByteArray?, camera:Camera?):Bitmap? {
        if(data!=null&&camera!=null) {
            // A null preview size or null input yields null instead of a Bitmap.
            val size = camera.parameters.previewSize ?: return null

            try {
                // The frame is taken as NV21 at preview size. The whole frame is compressed to
                // JPEG at quality 80 and then decoded back, so each call costs a full encode and
                // decode.
                val image = YuvImage(data, ImageFormat.NV21, size.width, size.height, null)
                val os = ByteArrayOutputStream()
                image.compressToJpeg(Rect(0, 0, size.width, size.height), 80, os)
                val bitmap: Bitmap = BitmapFactory.decodeByteArray(os.toByteArray(), 0, os.size())
                os.close()
                return bitmap
            } catch (e: Exception) {
                return null
            }
        }
        return null
    }

    fun uploadFace(file:File){
        LogF.e("upLoadFaceManage","上传路径$file")
        // The disposable is registered with the presenter, so the request is tracked alongside its
        // other subscriptions.
        addDisposable(mModule.drivingFaceUpload(file,object : SingleCallBack<DrivingFaceUploadResult>(){

            override fun onError(e: Throwable) {
                LogF.e("upLoadFaceManage","doUpload上传失败$e")
                // A transport failure reports an empty code plus a fixed network-error message.
                mView?.uploadError("","网络错误")
                FileUtil.delFile(file.path)
            }

            override fun onResult(entity: DrivingFaceUploadResult) {
                LogF.e("upLoadFaceManage","doUpload上传成功${JasonParsons.parseToString(entity)}")
               when(entity.code){
                   "200"->{
                       // blnPass arrives as a string and passes only when it equals "true". A
                       // missing data block gives false and a null token.
                       mView?.uploadResult(entity.data?.blnPass=="true",entity.data?.verificationToken)
                   }
                   else->{
                       mView?.uploadError(entity.code,entity.desc)
                   }
               }
                FileUtil.delFile(file.path)
            }
        }))
    }

}
