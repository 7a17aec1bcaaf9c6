package com.caltevan.driver.main.home

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * ViewHolder for a driver comment label
 */
class DriverCommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

}
