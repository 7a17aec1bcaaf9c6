/*
 * Binds a list of label strings to inflated label views, one TextView per item, and caps the
 * visible count at six. The list is assigned by the caller through data before the caller notifies
 * a change.
 */
package com.caltevan.driver.main.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.caltevan.driver.R

/**
 * Adapter for the driver comment labels, showing at most six
 */
class DriverCommentAdapter : RecyclerView.Adapter<DriverCommentViewHolder>() {
    override fun onBindViewHolder(holder: DriverCommentViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.driver_comment_lib).text = data[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DriverCommentViewHolder {
        val libView = View.inflate(parent.context, R.layout.view_driver_comment, null);
        return DriverCommentViewHolder(libView);
    }

    override fun getItemCount(): Int {
        // Before data is assigned, reading it would throw, so an unset list counts as empty.
        if (!::data.isInitialized) return 0
        // For example, 9 labels give 6 items, which keeps every bound position inside data.
        return if (data.size > 6) 6 else data.size;
    }

    /**
     * Assigned from outside; it may stay unset if the caller has no list.
     */
    lateinit var data: ArrayList<String>
}
