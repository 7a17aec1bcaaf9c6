/*
 * Describes a city with its service areas and supports copying it and grouping cities by the first
 * letter of shortName.
 */
package com.caltevan.driver.data.entity

class CityResult : Cloneable{
    var cityNo : String?=null
    var cityName : String?=null
    var level : String?=null
    var fullName : String?=null
    var shortName : String=""
    var isLetter : Boolean = false
    var serviceAreas : List<ServiceArea>?=null

    fun isSameLetter(item : CityResult) : Boolean{
        return try {
            // Compare the upper-cased first letters; an empty name yields false
            shortName.toUpperCase()[0] == item.shortName.toUpperCase()[0]
        }catch (e : Exception){
            false
        }
    }

    override fun toString(): String {
        return "CityResult(cityNo=$cityNo, cityName=$cityName, level=$level, fullName=$fullName, shortName=$shortName, isLetter=$isLetter)"
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same serviceAreas list;
     * implementing Cloneable is what lets super.clone() succeed.
     */
    public override fun clone(): CityResult {
        return super.clone() as CityResult
    }

}
