/*
 * Wraps the shift endpoints: listing lines, finding shifts that can be accepted, accepting a
 * shift, and paging through acceptance history. Each endpoint has two overloads. The typed
 * overload turns its arguments into a string map. The map overload serialises that map into a JSON
 * request body, tagged with an operation name, and passes the matching interApi call to
 * setSubscribe together with the map, the listener and a reference to itself. Callers get a
 * Disposable for cancelling the pending request.
 */
package com.caltevan.driver.expand.shift

import com.caltevan.driver.base.BaseMVPModule
import com.caltevan.driver.base.OnNetFinishedListener
import com.caltevan.driver.data.entity.BaseResult
import com.caltevan.driver.data.entity.QuickLineResult
import com.caltevan.driver.data.entity.ShiftRecordResult
import com.caltevan.driver.data.entity.ShiftResult

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

class ShiftModule @Inject constructor() : BaseMVPModule() {
    /**
     * 获取班线列表
     */
    fun getLines(map: HashMap<String, String>,listener: OnNetFinishedListener<QuickLineResult>): Disposable {
        // getBodyParam combines the "lines" operation name with the map, and the result is sent as
        // the UTF-8 JSON body.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("lines", map))
        // setSubscribe receives the same map that built the body, so both stay consistent.
        return setSubscribe(interApi.lines(body),map,listener,this::getLines)
    }

    fun getLines(viewDate:String?,searchType:String,listener: OnNetFinishedListener<QuickLineResult>):Disposable{
        val map = HashMap<String,String>()
        // A null date is sent as an empty string, so the key is always present.
        map["viewDate"]=viewDate?:""
        map["searchType"]=searchType
        return getLines(map,listener)
    }

    /**
     * 获取可值乘的班线列表
     */
    fun getShiftLines(viewDate:String?,listener: OnNetFinishedListener<QuickLineResult>):Disposable{
        // For example, getShiftLines(null, listener) sends viewDate "" and searchType "accept".
        return getLines(viewDate,"accept",listener)
    }


    /**
     * 查询可接的班次
     */
    fun getAcceptShifts(map: HashMap<String, String>,listener: OnNetFinishedListener<ShiftResult>):Disposable{
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("searchAcceptShift", map))
        // Same flow as getLines, but with the "searchAcceptShift" operation and the acceptShifts
        // call.
        return setSubscribe(interApi.acceptShifts(body),map,listener,::getAcceptShifts)
    }

    /**
     * Each null argument becomes "", so the request always carries all three keys.
     */
    fun getAcceptShifts(vehicleNo:String?,lineNo:String?,departureDate:String?,listener: OnNetFinishedListener<ShiftResult>):Disposable{
        val map = HashMap<String,String>()
        map["vehicleNo"] = vehicleNo?:""
        map["lineNo"]=lineNo?:""
        map["departureDate"] = departureDate?:""
        return getAcceptShifts(map,listener)
    }

    /**
     * 接班
     */
    fun acceptShift(map: HashMap<String, String>,listener: OnNetFinishedListener<BaseResult>):Disposable{
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("acceptShift", map))
        // The result is only a BaseResult, because accepting a shift returns no payload.
        return setSubscribe(interApi.acceptShift(body),map,listener,::acceptShift)
    }

    /**
     * Any null identifier becomes "" rather than being left out of the map.
     */
    fun acceptShift(driverNo:String?,vehicleNo:String?,dispatchBillNo:String?,listener: OnNetFinishedListener<BaseResult>):Disposable{
        val map= HashMap<String,String>()
        map["driverNo"]=driverNo?:""
        map["vehicleNo"]=vehicleNo?:""
        map["dispatchBillNo"]=dispatchBillNo?:""
        return acceptShift(map,listener)
    }

    /**
     * 接班记录
     */
    fun getShiftRecords(map: HashMap<String, String>,listener: OnNetFinishedListener<ShiftRecordResult>):Disposable{
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("acceptShiftHistory", map))
        return setSubscribe(interApi.shiftRecords(body),map,listener,::getShiftRecords)
    }

    fun getShiftRecords(driverNo:String?,vehicleNo:String?,
                        pageNum:Int,pageSize:Int,
                        listener: OnNetFinishedListener<ShiftRecordResult>):Disposable{
        val map= HashMap<String,String>()
        map["driverNo"]=driverNo?:""
        map["vehicleNo"]=vehicleNo?:""
        // Paging numbers are stored as strings because the map only holds strings, so pageNum 2
        // becomes "2".
        map["pageNum"]=pageNum.toString()
        map["pageSize"]=pageSize.toString()
        return getShiftRecords(map,listener)
    }

}
