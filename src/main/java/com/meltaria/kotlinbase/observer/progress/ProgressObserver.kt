/*
 * Bridges an RxJava Observer to a progress dialog: subscribing posts a show message to a
 * ProgressDialogHandler, and onNext, onError, onComplete or a user cancel posts a dismiss message
 * and drops the handler. Values and errors are forwarded to the ObserverOnNextListener. Cancelling
 * the dialog calls dispose, which disposes the stored subscription so the upstream stops.
 */
package com.meltaria.kotlinbase.observer.progress

import android.content.Context
import com.meltaria.kotlinbase.api.ObserverOnNextListener
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 *  Rxjava 回调
 */
class ProgressObserver<T> constructor(
    private val context: Context?,
    private val listener: ObserverOnNextListener<T>
) : Observer<T>, ProgressDialogHandler.ProgressCancelListener {
    private var mProgressDialogHandler: ProgressDialogHandler? = null
    private var d: Disposable? = null

    init {
        mProgressDialogHandler = ProgressDialogHandler(context, this)
    }

    override fun onSubscribe(d: Disposable) {
        // Kept so that dispose and isDisposed can act on this subscription.
        this.d = d
        showProgressDialog()
    }

    override fun onNext(t: T) { //subscribeOn回调回来的为子线程，所以不能执行UI操作,所以使用handler发送消息，回调回来进行操作
        dismissProgressDialog()
        listener.onNext(t)
    }

    override fun onError(e: Throwable) {//subscribeOn回调回来的为子线程，所以不能执行UI操作,所以使用handler发送消息，回调回来进行操作
        dismissProgressDialog()
        listener.onError(e)
    }

    override fun onComplete() {
        dismissProgressDialog()
    }

    override fun onCancelProgress() {
        this.dispose()
    }

    /**
     * 显示Dialog
     */
    private fun showProgressDialog() {
        if (mProgressDialogHandler != null) {
            val message = mProgressDialogHandler!!.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG)
            message?.sendToTarget()
        }
    }

    /**
     * 隐藏Dialog
     */
    private fun dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            val message = mProgressDialogHandler!!.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG)
            message?.sendToTarget()
        }
        // Nulling the handler makes this one-shot: after the first dismiss, every later show or
        // dismiss request sends nothing.
        mProgressDialogHandler = null
    }

    /**
     * 判断RxAndroid 是否处理
     */
    fun isDisposed(): Boolean {
        // Reports true before onSubscribe has run, because d is still null then.
        return d == null || d!!.isDisposed
    }

    /**
     * Disposable 用来断开事件
     */
    fun dispose() {
        if (!isDisposed()) {
            d?.dispose()
        }
        dismissProgressDialog()
    }

}
