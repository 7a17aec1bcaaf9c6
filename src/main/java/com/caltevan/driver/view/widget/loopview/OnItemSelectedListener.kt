package com.caltevan.driver.view.widget.loopview

/**
 * Loop view item selected listener.
 */
interface OnItemSelectedListener {
    /**
     * On item selected.
     *
     * @param index the item index
     */
    fun onItemSelected(index: Int)
}
