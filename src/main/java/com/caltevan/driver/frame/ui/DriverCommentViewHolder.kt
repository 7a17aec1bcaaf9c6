/*
 * Holds the inflated cell only; the adapter finds its views at bind time.
 */
package com.caltevan.driver.frame.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class DriverCommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
