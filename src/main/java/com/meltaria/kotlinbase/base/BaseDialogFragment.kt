/*
 * Hosts subclass content inside a shared dialog layout. onCreate applies the dialog theme,
 * onCreateView inflates the base layout, and onViewCreated inserts the subclass layout into
 * base_content_layout before running the hooks. Subclasses opt into EventBus through initEventBus,
 * which decides both registering and unregistering. The dialog window is cached only from onStart
 * until onDestroy.
 */
package com.meltaria.kotlinbase.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.meltaria.kotlinbase.R
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException
import retrofit2.HttpException

abstract class BaseDialogFragment : DialogFragment() {

    var page = 1

    protected var immersionBar: ImmersionBar? = null
    private val SPACE_TIME = 500
    private var lastClickTime: Long = 0

    /**
     * Stays null until onStart copies the dialog window, and is reset to null in onDestroy.
     */
    protected var window: Window? = null

    /**
     * 设置资源文件布局
     */
    abstract fun setContentId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.base_dialog_fragment_layout, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        window = null
        immersionBar = null
        // The isRegistered check means an instance that never got registered is not unregistered.
        if (initEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun initImmersionBar() {
        immersionBar = ImmersionBar.with(this)
        immersionBar?.statusBarDarkFont(true, 0.2f)?.fitsSystemWindows(false)?.init()
    }

    protected fun isImmersionBarEnabled(): Boolean = true

    override fun onStart() {
        super.onStart()
        window = dialog?.window
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initStatusLayout()
        // The content is inflated with no parent, so the root's layout_ attributes are dropped and
        // the FrameLayout defaults apply.
        requireView().findViewById<FrameLayout>(R.id.base_content_layout).addView(layoutInflater.inflate(setContentId(), null))
        if (isImmersionBarEnabled()) {
            initImmersionBar()
        }
        if (initEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Runs after the content is attached and EventBus is registered, so subclasses can look up
        // views and receive events.
        initView()
        setListener()
    }

    open protected fun initEventBus(): Boolean {
        return false
    }

    protected open fun initStatusLayout() {

    }

    protected open fun initView() {}

    open protected fun setListener() {}

    @Synchronized
    fun isDoubleClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        val isClick: Boolean
        val currentTimeDis: Long = currentTime - lastClickTime
        if (currentTimeDis <= SPACE_TIME) {
            isClick = true
        } else {
            isClick = false
        }
        lastClickTime = currentTime
        return isClick
    }

    protected fun t(s: String?) {
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show()
    }

    protected fun showErrorMsg(e: Throwable) {
        // An Error shows its own message, or nothing when that message is null. The listed network
        // exceptions share one fixed text, and anything else gets another.
        if (e is Error) {
            val message: String? = e.message
            message?.let { showErrorMsg(it) }
        } else if (e is HttpException || e is ConnectException || e is TimeoutException || e is SocketTimeoutException) {
            showErrorMsg("网络异常，请稍后重试！")
        } else {
            showErrorMsg("访问失败，请稍后重试！")
        }
    }
    protected fun showErrorMsg(string: String) {
        t(string)
    }


}
