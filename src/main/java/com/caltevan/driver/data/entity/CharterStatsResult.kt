/*
 * Carries a paged list of charter statistics orders together with paging and monthly-target
 * values, all held as strings that default to "0" rather than null.
 */
package com.caltevan.driver.data.entity

class CharterStatsResult{
    var pageNum : String = "0"      //当前页码
    var pageSize : String = "0"     //每页条数
    var total : String = "0"        //表单数据总条数
    var pages : String = "0"        //总页码
    var targetMonth : String = "0"      //目标月份
    var dayService : String = "0"
    var monthService : String = "0"

    /**
     * Starts as an empty list, so callers can iterate it even when no orders have been set.
     */
    var orderDis : ArrayList<CharterStatsInfo> = arrayListOf()       //数据集合

    class CharterStatsInfo{
        var driverNo : String = "0"         //司机号
        var orderDisNo : String = "0"       //调度单号
        var bookTime : String = "0"         //下单时间
        var takeTime : String = "0"         //上车时间
        var departureName : String = "0"    //出发地
        var arrivalName : String = "0"      //目的地
        var downAddress : String = "0"      //下车地点
        var upAddress : String = "0"        //上车地点
        var contactPhone : String = "0"     //手机号
        var serviceState : String = "0"     //服务状态
    }
}
