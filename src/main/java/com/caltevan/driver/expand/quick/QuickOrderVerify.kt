package com.caltevan.driver.expand.quick

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.caltevan.driver.R
import com.caltevan.driver.base.BaseMVPActivity
import com.caltevan.driver.base.BaseMVPView
import com.caltevan.driver.data.entity.TicketResult
import com.caltevan.driver.databinding.ActivityQuickOrderVerifyBinding
import com.caltevan.driver.main.BlankPresenter

/**
 * Displays the result of a passenger ticket verification.
 *
 * This activity receives a [TicketResult] from the caller via the `arg.result`
 * intent extra and renders it:
 *
 * - **Verified** (`result.check == "1"`): shows a success state.
 * - **Not verified** (`result.check != "1"`): shows a failure state.
 *
 * In both cases the ticket details (order no, line, shift time, passenger name
 * and ID card) are shown. Without a result only the failure state is shown.
 */
class QuickOrderVerify : BaseMVPActivity<BlankPresenter, ActivityQuickOrderVerifyBinding>(),
    BaseMVPView {

    /** The verification result received from the caller, or null if none was passed. */
    private var ticketResult: TicketResult? = null

    companion object {

        /**
         * Launches the verification result screen.
         *
         * @param context The context used to start the activity.
         * @param result The [TicketResult] describing the verification outcome, or
         * null if no result could be obtained (error state).
         */
        fun show(context: Context, result: TicketResult?) {
            val intent = Intent(context, QuickOrderVerify::class.java)
            val bundle = Bundle()
            // The key must match the one read in initView. A null result is stored as null and
            // produces the failure state.
            bundle.putParcelable("arg.result", result)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        ticketResult = intent.extras?.getParcelable("arg.result")
        // With no result, only the failure icon and text are set, and the detail fields are left
        // untouched.
        if (ticketResult == null) {
            findViewById<AppCompatImageView>(R.id.iv_result)
                .setImageResource(R.mipmap.ic_verfiy_failed)
            findViewById<AppCompatTextView>(R.id.tv_result).text =
                "该乘客未通过验证！"
        } else {
            // Only the exact string "1" counts as verified. A null or any other value shows the
            // failure state.
            if (ticketResult?.check == "1") {
                findViewById<AppCompatImageView>(R.id.iv_result)
                    .setImageResource(R.mipmap.ic_verify_success)
                findViewById<AppCompatTextView>(R.id.tv_result).text =
                    "该乘客已通过验证！"
            } else {
                findViewById<AppCompatImageView>(R.id.iv_result)
                    .setImageResource(R.mipmap.ic_verfiy_failed)
                findViewById<AppCompatTextView>(R.id.tv_result).text =
                    "该乘客未通过验证！"
            }
            // Details are filled for both outcomes. A null field shows as empty text.
            findViewById<AppCompatTextView>(R.id.tv_order_no).text = ticketResult?.orderNo
            findViewById<AppCompatTextView>(R.id.tv_line_name).text = ticketResult?.lineName
            findViewById<AppCompatTextView>(R.id.tv_shift_time).text = ticketResult?.shiftTime
            findViewById<AppCompatTextView>(R.id.tv_passenger_name).text =
                ticketResult?.passengerName
            findViewById<AppCompatTextView>(R.id.tv_passenger_card).text =
                ticketResult?.passengerIdcard
        }
    }

    override fun initPresenter(): BlankPresenter {
        return BlankPresenter(this)
    }

    override fun initLayout(): Int {
        return R.layout.activity_quick_order_verify
    }
}
