/*
 * Holds a nullable region code with province, city and district names.
 */
package com.caltevan.driver.ext.map

class AdInfoBean{
    var adcode:String?=null
    var province:String?=null
    var city:String?=null
    var district:String?=null
}
