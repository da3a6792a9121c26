/*
 * Shows the signed-in user's profile from UserSession and lets the user edit nickname, signature,
 * sex and avatar. Each edit goes to the presenter through saveUserInfo or saveUserField, and the
 * presenter answers through the IView callbacks. showSaveResult writes the change into the session
 * user, saves it and redraws the screen through setUserInfo. Choosing an avatar takes several
 * steps: tapping the image asks the presenter for tags, showTags opens ChooseHeadDialog with them,
 * and the chosen address comes back as an EventBus event. A picture picker result, handled in
 * onActivityResult, uploads a local file through saveUserField.
 */
package com.meltaria.plat_user_lib.page.personal

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.meltaria.basekit.base.mvp.BaseMvpActivity
import com.meltaria.basekit.entity.base.EventBusBean
import com.meltaria.basekit.entity.user.UserBean
import com.meltaria.basekit.session.UserSession
import com.meltaria.basekit.utinity.UriToPathUtil
import com.meltaria.basekit.utinity.c.NumberUtil
import com.meltaria.basekit.utinity.d.FileSize
import com.meltaria.plat_user_lib.R
import com.meltaria.plat_user_lib.dialog.ChooseHeadDialog
import com.meltaria.plat_user_lib.page.personal.contract.UserInfoContract
import com.meltaria.plat_user_lib.page.personal.presenter.ProfileEditPresenter
import com.meltaria.uikit.qmuidialog.TipDialog
import com.meltaria.uikit.topbar.QMUITopBar
import com.hb.dialog.myDialog.ActionSheetDialog
import com.hb.dialog.myDialog.MyAlertInputDialog
import com.wildma.pictureselector.PictureBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// 个人 - 编辑个人信息页
class UserInfoActivity : BaseMvpActivity<ProfileEditPresenter>(), UserInfoContract.IView {
    /**
     * Created on first use by showLoadingDialog, reused on later calls and cleared in onDestroy.
     */
    private var tipDialog: TipDialog? = null
    /**
     * Local file path of the most recently picked picture; if it is empty, the upload is skipped.
     */
    private var headPath = ""
    private val sexArray: Array<String> = arrayOf("男", "女")

    override fun getLayoutId(): Int {
        return R.layout.user_info_layout
    }

    override fun createPresenter(): ProfileEditPresenter {
        return ProfileEditPresenter()
    }

    override fun initView() {
        findViewById<QMUITopBar>(R.id.top_bar)
            .addLeftImageButton(R.mipmap.icon_common_bar_arrow_left_dark, R.id.qmui_topbar_item_left_menu1)
            .setOnClickListener { onBackPressed() }
        findViewById<QMUITopBar>(R.id.top_bar).setTitle("个人资料")
        setUserInfo()
        setListener()
    }

    private fun setListener() {
        findViewById<LinearLayout>(R.id.nickname_layout).setOnClickListener { showInputDialog(0) }
        findViewById<LinearLayout>(R.id.sign_layout).setOnClickListener { showInputDialog(1) }
        findViewById<LinearLayout>(R.id.choose_sex_layout).setOnClickListener { showChooseSexDialog() }
        findViewById<ImageView>(R.id.choose_head_img).setOnClickListener { presenter?.loadTags() }
    }

    private fun setUserInfo() {
        // The session user is the only data source, so this method also refreshes the screen after
        // every saved change.
        val user: UserBean = UserSession.getInstance().getUserInfo()
        val nickname: String = user.getNickname()
        // If there is no nickname, the phone number is shown instead after passing through
        // NumberUtil.maskPhoneNumber.
        if (TextUtils.isEmpty(nickname)) {
            findViewById<TextView>(R.id.nickname_text).setText(NumberUtil.maskPhoneNumber(user.getPhone()))
        } else {
            findViewById<TextView>(R.id.nickname_text).setText(nickname)
        }
        // Sex code 0 shows 女性, 1 shows 男性, and any other value shows 未知; 0 and 1 are the values
        // that showChooseSexDialog saves.
        findViewById<TextView>(R.id.sex_text).setText(
            if (user.getSex() == 0) {
                "女性"
            } else {
                if (user.getSex() == 1) "男性" else "未知"
            })
        findViewById<TextView>(R.id.signature_text).setText(
            if (TextUtils.isEmpty(user.getSignature())) "写一句简介吧～" else user.getSignature()
        )
        // The avatar is cropped to a circle, and the default avatar drawable is shown while it
        // loads.
        Glide.with(this)
            .load(user.getAvatar())
            .apply(
                RequestOptions.circleCropTransform()
                    .placeholder(R.drawable.icon_common_default_avatar)
            )
            .into(findViewById<ImageView>(R.id.choose_head_img))
    }

    /**
     * 显示保存性别dialog
     */
    private fun showChooseSexDialog() {
        ActionSheetDialog(this)
            .builder()
            .setTitle("请选择性别")
            .addSheetItem("男性", null) { which -> presenter?.saveUserInfo("sex", 1) }
            .addSheetItem("女性", null) { which -> presenter?.saveUserInfo("sex", 0) }
            .show()
    }

    /**
     * 显示 dialog 输入信息
     * @param type 0=昵称,1=签名
     */
    private fun showInputDialog(type: Int) {
        // Any type other than 0 gets the signature title, but only types 0 and 1 lead to a save.
        val title = if (type == 0) "请输入昵称" else "请输入签名"
        val l = MyAlertInputDialog(this)
            .builder()
            .setTitle(title)
            .setEditText(title)
        l.setPositiveButton("确认") {
            val content = l.getResult()
            // An empty entry keeps the dialog open and shows the prompt again as a toast.
            if (TextUtils.isEmpty(content)) {
                showToast(title)
                return@setPositiveButton
            }
            when (type) {
                0 -> presenter?.saveUserInfo("name", content)
                1 -> presenter?.saveUserInfo("signature", content)
            }
            // The dialog closes once the request is passed to the presenter, not when the save
            // succeeds.
            l.dismiss()
        }.setNegativeButton("取消") { l.dismiss() }
        l.show()
    }

    /**
     * 显示保存用户属性结果
     */
    override fun showSaveResult(key: String, data: Any) {
        val user: UserBean = UserSession.getInstance().getUserInfo()
        // Keys must match those sent with saveUserInfo, and the casts expect sex as an Int and the
        // others as Strings. An unknown key leaves the user unchanged, but it is still saved and
        // redrawn.
        when (key) {
            "name" -> user.setNickname(data as String)
            "sex" -> user.setSex((data as Int))
            "signature" -> user.setSignature(data as String)
            "headImg" -> user.setAvatar(data as String)
        }
        UserSession.getInstance().saveUserBean(this, user)
        setUserInfo()
    }

    /**
     * 显示加载
     */
    override fun showLoading(msg: String?) {
        // Opens the loading dialog; hideLoading closes it.
        showLoadingDialog(msg)
    }

    /**
     * 隐藏加载
     */
    override fun hideLoading() {
        dismissLoadingDialog()
    }

    /**
     * 显示头像选择 dialog
     */
    override fun showTags(result: ArrayList<String>) {
        // With an empty list the avatar dialog is not opened and the user gets no message.
        if (result.size == 0) {
            return
        }
        val dialog = ChooseHeadDialog()
        val bundle = Bundle()
        // The tag list is passed to ChooseHeadDialog under the key list.
        bundle.putSerializable("list", result)
        dialog.setArguments(bundle)
        dialog.show(supportFragmentManager, "chooseHeadDialog")
    }

    /**
     * EventBus 接收头像地址
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReceiveMsg(bean: EventBusBean?) {
        // Only events with code 90001 are handled; their string value is saved as headImg and
        // later reaches showSaveResult.
        if (bean != null && bean.getCode() == 90001) {
            presenter?.saveUserInfo("headImg", bean.getStringValue())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 21 is handled here, and a null intent means no picture came back.
        if (requestCode == 21) {
            if (data == null) {
                return
            }
            val bean = data.getParcelableExtra<PictureBean>("picture_result")
            // A cropped picture already has a file path; otherwise UriToPathUtil resolves its URI
            // to a real path.
            if (bean.isCut()) {
                headPath = bean.getPath()
            } else {
                headPath = UriToPathUtil.getRealFilePath(this@UserInfoActivity, bean.getUri())
            }
            if (!TextUtils.isEmpty(headPath)) {
                presenter?.saveUserField(FileSize.getFileKey("img"), headPath)
            } else {
                showToast("图片地址为空，修改头像失败，请重试")
            }
        }
    }

    /**
     * dialog 加载开始
     */
    fun showLoadingDialog(msg: String?) {
        // Any dialog that is already showing is dismissed before it is shown again.
        dismissLoadingDialog()
        if (tipDialog == null) {
            tipDialog = TipDialog.TipDialogBuilder(this)
                .setIconType(1)
                .create()
            // A touch outside the dialog does not close it.
            tipDialog?.setCanceledOnTouchOutside(false)
        }
        tipDialog?.show()
    }

    /**
     * dialog 加载完成
     */
    fun dismissLoadingDialog() {
        if (tipDialog != null) {
            tipDialog!!.dismiss()
        }
    }

    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window does not outlive the
        // activity.
        dismissLoadingDialog()
        super.onDestroy()
        tipDialog = null
    }

    override fun initEventBus(): Boolean {
        return true
    }

}
