package com.caltevan.driver.view.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The layouts' name for [com.caltevan.lib.layout.MostRecyclerView].
 */
class MostRecyclerView(context: Context, attrs: AttributeSet?) : com.caltevan.lib.layout.MostRecyclerView(context, attrs)
