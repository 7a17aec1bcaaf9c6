/*
 * Binds comment strings into view_driver_comment cells, one string per cell. The activity assigns
 * data from outside the adapter. Until data is assigned, the adapter reports no items.
 */
package com.caltevan.driver.frame.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.caltevan.driver.R

class DriverCommentAdapter : RecyclerView.Adapter<DriverCommentViewHolder>() {

    /**
     * getItemCount counts no entries while this is unassigned.
     */
    lateinit var data: ArrayList<String>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DriverCommentViewHolder {
        // The cell is inflated without a parent, so it is not attached to the RecyclerView here.
        val v = View.inflate(parent.context, R.layout.view_driver_comment, null)
        return DriverCommentViewHolder(v)
    }

    // Shows at most six entries
    override fun getItemCount(): Int {
        // Reading an unassigned lateinit property throws, so this check must come before
        // data.size.
        if (!::data.isInitialized) return 0
        // For example, 8 strings give 6 cells, and 4 strings give 4 cells.
        return if (data.size > 6) 6 else data.size
    }

    override fun onBindViewHolder(holder: DriverCommentViewHolder, position: Int) {
        // The cell's view is looked up on every bind, because the holder caches no views.
        val textView: TextView = holder.itemView.findViewById(R.id.driver_comment_lib)
        textView.text = data[position]
    }
}
