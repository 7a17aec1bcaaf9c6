/*
 * Pairs a display name with an installed navigation app's package name.
 */
package com.caltevan.driver.util

class MapChoice(var name: String, var packageName: String)
