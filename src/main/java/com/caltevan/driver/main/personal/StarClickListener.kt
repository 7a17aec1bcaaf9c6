/*
 * Opens DriverCommentActivity for one comment. The score goes as "value", with zero replaced by
 * 5.0 as in the popup's display, and the labels go as "libs".
 */
package com.caltevan.driver.main.personal

import android.content.Intent
import android.view.View
import com.caltevan.driver.data.entity.DriverComment
import com.caltevan.driver.main.home.DriverCommentActivity

class StarClickListener(private var comment: DriverComment) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(v.context, DriverCommentActivity::class.java)
        intent.putExtra("value", if (comment.score.toDouble() == 0.0) 5.0 else comment.score.toDouble())
        intent.putStringArrayListExtra("libs", comment.labels)
        v.context.startActivity(intent)
    }

}
