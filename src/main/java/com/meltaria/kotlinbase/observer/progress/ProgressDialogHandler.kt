/*
 * Runs progress dialog show and dismiss requests, sent as messages, on the thread whose looper
 * this handler was built on; it creates one cancelable RxDialog when first needed and reports a
 * user cancel back through ProgressCancelListener.
 */
package com.meltaria.kotlinbase.observer.progress

import android.content.Context
import android.os.Handler
import android.os.Message
import com.meltaria.kotlinbase.R

class ProgressDialogHandler constructor(
    private val context: Context?,
    private val mProgressCancelListener: ProgressCancelListener
) : Handler() {

    private var pd: RxDialog? = null

    interface ProgressCancelListener {
        fun onCancelProgress()
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // Messages with any other what code are ignored.
        when (msg.what) {
            SHOW_PROGRESS_DIALOG -> {
                initProgressDialog()
            }
            DISMISS_PROGRESS_DIALOG -> {
                dismissProgressDialog()
            }
        }
    }

    private fun dismissProgressDialog() {
        // Clearing pd after dismiss makes the next show message build a fresh dialog.
        pd?.dismiss()
        pd = null
    }

    private fun initProgressDialog() {
        if (pd == null) {
            pd = RxDialog(context, R.style.rx_load_dialog)
            pd?.setCancelable(true)
            pd?.setCanceledOnTouchOutside(false)
            // Cancelling with back is forwarded to the listener; touching outside the dialog does
            // not cancel it.
            pd?.setOnCancelListener { mProgressCancelListener.onCancelProgress() }
        }
        if (!pd!!.isShowing) {
            pd?.show()
        }
    }

    companion object {

        val SHOW_PROGRESS_DIALOG = 1
        val DISMISS_PROGRESS_DIALOG = 2
    }
}
