/*
 * Wraps Gson for turning JSON text into objects or lists of a given class and turning objects back
 * into JSON text, creating a new Gson instance on each call.
 */
package com.caltevan.driver.util

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

object JasonParsons {

    /**
     * 将jsonarray转成list集合
     * */
    @JvmStatic
    fun <T> jsonToArrayList(json: String?, clazz: Class<T>?): MutableList<T>? {
        // Parsing into a list of JsonObject and converting each element with clazz keeps the
        // element class at runtime, which a TypeToken over T would lose to erasure; a null json
        // makes Gson return null, and orEmpty turns that into an empty list.
        val type = object : TypeToken<ArrayList<JsonObject?>?>() {}.type
        val jsonObjects: ArrayList<JsonObject>? = Gson().fromJson(json, type)
        val arrayList = ArrayList<T>()
        for (jsonObject in jsonObjects.orEmpty()) {
            arrayList.add(Gson().fromJson(jsonObject, clazz))
        }
        return arrayList
    }

    /**
     * GSON解析
     */
    @JvmStatic
    @Throws(JsonSyntaxException::class)
    fun <T> parseToObject(str: String, t: Class<T>): T {
        return Gson().fromJson(str, t)
    }

    /**
     * 封装到string
     * @param value
     * @return
     */
    @JvmStatic
    fun parseToString(value: Any?): String {
        // A null value and a serialisation failure both give an empty string.
        try {
            if (value != null) {
                val gson = Gson()
                return gson.toJson(value)
            }
        } catch (e: Exception) {
        }
        return ""
    }
}
