/*
 * Models a frequent passenger as a parcelable data class, with ticket-type codes, a helper that
 * derives a child ticket from a parent, and an adult check.
 */
package com.caltevan.driver.data.entity

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * @DES :常用乘车人
 */

@Parcelize
data class Passenger(var name: String? = null,
                     var cardNo: String? = null,
                     var cardType: String? = null, //证件类型
                     var ticketType: String? = null, //票类型 0成人票 1儿童票 2成人带的儿童

                     var isAddBaby: Boolean = false,//是否是添加宝贝
                     var useParentCard: Boolean = false//使用家长证件

) : Parcelable, Cloneable {

    /**
     * Object.clone copies every constructor property shallowly, so the copy shares its strings
     * with the original.
     */
    public override fun clone(): Passenger {
        return super.clone() as Passenger
    }

    /**
     * isAdultTicket returns true for any value except "1", so null, "0" and "2" all count as adult
     * tickets.
     */
    companion object {
        const val TICKET_TYPE_ADULT = "0"//成人
        const val TICKET_TYPE_CHILD = "1"//儿童
        const val TICKET_TYPE_ADULT_BABY = "2"//成人带的儿童
        /**
         * 创建儿童证件
         */
        fun buildChildCard(parent: Passenger): Passenger {
            // Reuses the parent's name and card fields, sets ticketType "1", isAddBaby false and
            // useParentCard true; a parent with ticketType "0" yields a child with ticketType "1".
            return Passenger(parent.name, parent.cardNo, parent.cardType, TICKET_TYPE_CHILD, false, true)
        }

        /**
         * 儿童成人身份判断
         * true 成人票
         * false 儿童票
         */
        fun isAdultTicket(ticketType: String?): Boolean = TICKET_TYPE_CHILD != ticketType
    }

}
