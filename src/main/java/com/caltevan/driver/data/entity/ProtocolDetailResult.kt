/*
 * Parcelable protocol title, body and HTML link, all defaulting to empty strings.
 */
package com.caltevan.driver.data.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProtocolDetailResult(var title: String = "", var content: String = "",  var htmlUrl: String = "") : Parcelable
