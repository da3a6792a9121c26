/*
 * Gives fragments a shared base layout, and the subclass content goes into it once the activity is
 * created. The lifecycle then runs initStatusLayout, optional EventBus registration, initView and
 * setListener in that order. onDestroy hides the loading dialog and unregisters. A lazily built
 * RxDialog serves as the loading indicator through showDialog and hideDialog.
 */
package com.meltaria.kotlinbase.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.meltaria.kotlinbase.R
import com.meltaria.kotlinbase.observer.progress.RxDialog
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment : Fragment() {

    /**
     * Created on the first showDialog call and reused until onDestroy drops it.
     */
    private var pd: RxDialog? = null
    private val SPACE_TIME = 500
    private var lastClickTime: Long = 0

    /**
     * 设置资源文件布局
     */
    abstract fun contentLayoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.base_fragment_layout, container, false)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initStatusLayout()
        // When isMvp returns true, nothing is added to base_content_layout here.
        if (!isMvp()){
            requireView().findViewById<FrameLayout>(R.id.base_content_layout).addView(
                layoutInflater.inflate(
                    contentLayoutId(),
                    null
                )
            )
        }

        if (initEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
        setListener()
    }

    open protected fun isMvp(): Boolean {
        return false
    }

    open protected fun initEventBus(): Boolean {
        return false
    }

    /**
     * 设置状态栏布局
     */
    open protected fun initStatusLayout() {

    }

    protected open fun initView() {}
    open protected fun setListener() {}

    override fun onDestroy() {
        super.onDestroy()
        // A dialog that is still showing is closed before its reference is released.
        hideDialog()
        pd = null
        if (initEventBus()) {
            EventBus.getDefault().unregister(this)
        }
    }


    protected fun showDialog() {
        // The dialog is built only once: back can cancel it, touching outside can't, and later
        // calls just show it again.
        if (pd == null) {
            pd = RxDialog(context, R.style.rx_load_dialog)
            pd!!.setCancelable(true)
            pd!!.setCanceledOnTouchOutside(false)
        }
        pd?.show()
    }

    protected fun hideDialog() {
        pd?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    @Synchronized
    fun isDoubleClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        val isClick: Boolean
        val currentTimeDis: Long = currentTime - lastClickTime
        isClick = currentTimeDis <= SPACE_TIME
        lastClickTime = currentTime
        return isClick
    }

    protected fun t(s: String?) {
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show()
    }
}
