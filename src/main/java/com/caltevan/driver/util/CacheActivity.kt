/*
 * Keeps a process-wide registry of open activities, plus a separate reference to the main screen,
 * all held in a companion object. Entries change only through explicit add and remove calls. The
 * finish helpers close all activities, all but one class, or a single instance. The list is a
 * CopyOnWriteArrayList, so loops walk a snapshot and removing entries inside them does not throw.
 */
package com.caltevan.driver.util

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import java.util.concurrent.CopyOnWriteArrayList

//管理页面容器
class CacheActivity {
    companion object {
        var activityMain: AppCompatActivity? = null //主页
            /**
             * The setter is renamed on the JVM so it does not clash with the setActivityMain
             * function below, which has the same signature.
             */
            @JvmName("activityMainValue") set

        fun setActivityMain(activity: AppCompatActivity?) {
            activityMain = activity
        }
        var activityList = CopyOnWriteArrayList<Activity>() //已打开页面

        //添加Activity到容器
        fun addActivity(activity: Activity) {
            // The contains check keeps each activity in the list at most once.
            if (!activityList.contains(activity)) activityList.add(activity)
        }

        //移除Activity
        fun removeActivity(activity: Activity) {
            if (activityList.contains(activity)) activityList.remove(activity)
        }

        //遍历所有Activity并finish
        fun finishActivity() {
            for (activity in activityList) {
                activity.finish()
            }
            activityList.clear()
        }

        //结束其他页面
        fun finishExceptActivity(cls: Class<*>) {
            for (activity in activityList) {
                // Class comparison is exact, so subclasses of cls are finished as well.
                if(activity.javaClass != cls) {
                    activity.finish()
                    activityList.remove(activity)
                }
            }
        }

        //结束指定类名页面
        fun finishSingleActivityByClass(cls: Class<*>) {
            var targetActivity: Activity? = null
            // If several instances of cls are registered, the last one in list order is finished.
            // With none, targetActivity stays null and nothing happens.
            activityList.forEach {
                if (it.javaClass == cls) targetActivity = it
            }
            finishSingleActivity(targetActivity)
        }

        //结束指定页面
        fun finishSingleActivity(activity: Activity?) {
            if (activity != null) {
                if (activityList.contains(activity)) {
                    activityList.remove(activity)
                }
                activity.finish()
            }
        }

        //判断当前acitivity是否存活中
        fun isActivityAlive(cls: Class<*>): Boolean {
            // Only activities registered through addActivity count, and matching is by exact
            // class.
            var isAlive = false
            activityList.forEach {
                if (it.javaClass == cls) {
                    isAlive = true
                }
            }
            return isAlive
        }
    }
}
