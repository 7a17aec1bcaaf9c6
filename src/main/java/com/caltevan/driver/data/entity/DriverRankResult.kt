/*
 * Carries a driver's ranking data: own order counts, amounts and rank positions as nullable
 * strings, plus rankList, a page of DriverRank entries for the area-wide ranking.
 */
package com.caltevan.driver.data.entity

/**
 *   司机排名 相关信息
 */
class DriverRankResult {
    var cityDriverOrderAmountRank:String?=null  //司机所在城市服务完成单量排名

    var driverOrderAmount:String?=null //司机服务完成单量数量

    var driverOrderAmountRank:String?=null //司机所在服务完成单量排名
    var driverOrderCount:String?=null//司机服务完成金额

    var driverOrderCountRank:String?=null  //司机所在服务完成金额排名

    var driverRevokeOrderCount:String?=null //司机取消服务完成单量

    var driverRevokeOrderCountRank:String?=null //司机所在服务取消单量排名

    var rankList:DriverRankPage?=null //区域 总排名信息


    /**
     * Paging fields are strings that default to empty, so any numeric use must parse them and
     * handle the empty case.
     */
    class DriverRankPage{
        var list:List<DriverRank>?=null
        var pageNum:String=""
        var pageSize:String=""
        var startRow:String=""
        var endRow:String=""
        var total:String=""
        var pages:String=""
    }

    /**
     *   排名信息
     */
    class DriverRank{
        var rank:String?=null //排名次序

        var rankName:String?=null //排名名称

        var rankVal:String?=null //排名值
    }
}
