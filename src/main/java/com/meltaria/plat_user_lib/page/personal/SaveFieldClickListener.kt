/*
 * Handles a tap tied to an l_2 dialog on UserInfoActivity. It reads the dialog's text through f.
 * Empty text goes to the activity's showEmptyInput. Otherwise it calls b on the dialog and saves
 * the text through the activity's presenter, under the "name" or "signature" field picked by type.
 */
package com.meltaria.plat_user_lib.page.personal

import android.text.TextUtils
import android.view.View
import com.hb.dialog.myDialog.l_2
import java.util.HashMap
import kotlin.jvm.internal.Ref

class SaveFieldClickListener(
    private val activity: UserInfoActivity,
    private val dialog: l_2,
    private val nameRef: Ref.ObjectRef<String>,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val params = HashMap<String, Any>()

        val newName = dialog.f()

        // Null or empty text keeps the dialog as it is and passes nameRef's current value to
        // showEmptyInput.
        if (TextUtils.isEmpty(newName)) {
            activity.showEmptyInput(nameRef.element)
        }
        else {
            dialog.b()

            // type 0 edits the name, any other type the signature
            if (type == 0) {
                activity.presenter?.saveUserInfo("name", newName)
            }
            else {
                activity.presenter?.saveUserInfo("signature", newName)
            }
        }
    }
}
