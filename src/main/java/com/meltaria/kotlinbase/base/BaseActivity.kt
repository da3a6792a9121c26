/*
 * A base Activity that builds every screen inside a shared layout, filling a title slot and a
 * content slot from layout ids that subclasses supply. onCreate runs a fixed sequence: the status
 * layout hook, optional ImmersionBar setup, title inflation or hiding, content inflation unless
 * isMvp is true, optional EventBus registration, and then initView and setListener. Because of
 * that order, views already exist when the last two hooks run. The class also offers a lazily
 * created loading dialog, a toast helper and a double-click guard, and it hides the keyboard when
 * a touch lands outside the focused EditText.
 */
package com.meltaria.kotlinbase.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.meltaria.kotlinbase.R
import com.meltaria.kotlinbase.observer.progress.RxDialog
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Created on the first showDialog call and reused after that; onDestroy dismisses it if it is
     * showing.
     */
    private var pd: RxDialog? = null
    /**
     * Time of the previous isDoubleClick call in milliseconds; it starts at 0, so the first call
     * is never a double click.
     */
    private var lastClickTime: Long = 0
    private val SPACE_TIME = 500

    /**
     * 是否注册EventBus
     */
    protected open fun initEventBus(): Boolean = false

    /**
     * 设置title id
     */
    abstract fun setTitleId(): Int
    /**
     * title的内容
     */
    abstract fun titleString(): String
    /**
     * 设置主要内容
     */
    abstract fun setContentId(): Int

    /**
     * 是否启用沉浸式状态栏
     */
    protected open fun isImmersionBarEnabled(): Boolean = true

    /**
     * 是否使用mvp架构
     */
    protected open fun isMvp(): Boolean = false

    protected open fun initView() {

    }

    protected open fun setListener() {

    }

    /**
     * 占位StatusLayout
     */
    protected open fun initStatusLayout() {

    }

    /**
     * 显示或者隐藏BaseTitle
     * @param bool Boolean : 是否显示Title
     */
    protected open fun ShowOrHideTitle(bool: Boolean) {
        findViewById<FrameLayout>(R.id.base_title_layout).visibility = if (bool) View.VISIBLE else View.GONE
    }

    /**
     * 是否显示Title 下划线
     */
    protected open fun showTitleLine(bool: Boolean) {
        findViewById<View>(R.id.base_line_view).visibility = if (bool) View.VISIBLE else View.GONE
    }


    protected open fun clickBack() {
        finish()
    }

    protected open fun baseTitleRightText(): String {
        return ""
    }
    protected open fun setBaseTitleRightText(text: String, color: Int) {
        // An empty text hides the right title view. Otherwise a color of 0 falls back to
        // R.color.t_1, so callers can pass 0 for the default.
        if (TextUtils.isEmpty(text)) {
            findViewById<TextView>(R.id.base_title_right_text).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.base_title_right_text).visibility = View.VISIBLE
            findViewById<TextView>(R.id.base_title_right_text).text = text
            findViewById<TextView>(R.id.base_title_right_text).setTextColor(if (color == 0) {
                resources.getColor(R.color.t_1)
            } else {
                resources.getColor(color)
            })
        }
    }

    protected open fun clickBaseTitleRightText() {

    }

    protected fun setTitle(title: String) {
        // Exceptions are swallowed, so a title layout without this view just leaves the title
        // unset.
        try {
            findViewById<TextView>(R.id.base_title_text).text = title
        } catch (e: Exception) {
        }
    }
    protected fun setTitleClick() {
        // Each lookup is wrapped on its own, so a title layout that lacks one of these views still
        // gets the others wired.
        try {
            findViewById<ImageView>(R.id.base_back_img).setOnClickListener { clickBack() }
        } catch (e: Exception) {
        }
        try {
            findViewById<TextView>(R.id.base_title_text).text = titleString()
        } catch (e: Exception) {
        }
        try {
            findViewById<TextView>(R.id.base_title_right_text).setOnClickListener { clickBaseTitleRightText() }
        } catch (e: Exception) {
        }

    }

    protected fun t(string: String?) {
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show()
    }


    protected fun showDialog() {
        // The dialog can be cancelled with the back key but not by touching outside it.
        if (pd == null) {
            pd = RxDialog(this, R.style.rx_load_dialog)
            pd!!.setCancelable(true)
            pd!!.setCanceledOnTouchOutside(false)
        }
        pd?.show()
    }

    protected fun hideDialog() {
        if (pd != null) {
            if (pd!!.isShowing) {
                pd?.dismiss()
            }
        }
    }

    /**
     * Returns true when the previous call was at most SPACE_TIME ms earlier, and every call
     * updates the timestamp either way. For example, calls at 1000, 1400 and 2000 ms give false,
     * true, false.
     */
    @Synchronized
    fun isDoubleClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        val isDoubleClick = currentTime - lastClickTime <= SPACE_TIME
        lastClickTime = currentTime
        return isDoubleClick
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // On ACTION_DOWN the keyboard is hidden if the touch falls outside the focused EditText,
        // and then normal dispatch continues.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v!!.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        }
        // Other actions go straight to the window and fall back to onTouchEvent when nothing
        // consumed them.
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }

    fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            // Builds the EditText's bounds from its window location plus its size and returns true
            // when the touch lies outside them; points exactly on an edge count as outside. A null
            // or non-EditText focus returns false.
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }


    /**
     * Set only when isImmersionBarEnabled returns true; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mImmersionBar : ImmersionBar
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_layout)
        //固定竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        initStatusLayout()

        //初始化沉浸式
        if (isImmersionBarEnabled()) {
            //状态栏
            mImmersionBar = ImmersionBar.with(this)
            mImmersionBar.titleBar(findViewById<FrameLayout>(R.id.base_title_layout))
                    .statusBarColor(R.color.b_1)
                    .statusBarDarkFont(true, 0.2f).fitsSystemWindows(false)
                    .init()
        }

        // A title id of 0 hides the title area and titleString is never used. Otherwise the right
        // text starts hidden because it is given an empty string.
        if (setTitleId() == 0) {
            ShowOrHideTitle(false)
        } else {
            //设置title
            findViewById<FrameLayout>(R.id.base_title_layout).addView(layoutInflater.inflate(setTitleId(), null))
            //设置点击
            setTitleClick()
            //设置右侧按钮
            setBaseTitleRightText("",R.color.t_1)
        }


        //设置主要内容区域
        if (!isMvp()) {
            // When isMvp is true, the content slot is left empty here for the subclass to fill.
            findViewById<FrameLayout>(R.id.base_content_layout).addView(layoutInflater.inflate(setContentId(), null))
        }

        //注册EventBus
        if (initEventBus()) {
            // The isRegistered check avoids a second register call for the same object, which
            // EventBus reports as an error.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }
        //初始化进行view的操作
        initView()

        //监听的处理
        setListener()
    }

    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is not left attached to a
        // destroyed activity.
        hideDialog()
        super.onDestroy()
        //解绑EventBus
        if (initEventBus()) {
            // initEventBus is called again here, so it must return the same result as in onCreate
            // for unregistering to match registering.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        }
    }


}
