/*
 * On the keyboard search or enter action, hides the soft keyboard, stores the search field's text
 * as the activity's nickName and reloads the follow list from page 1; getSearchKey returns this
 * text afterwards.
 */
package com.meltaria.plat_user_lib.page.personal

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

internal class MyFollowSearchActionListener(private val activity: MyFollowActivity) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == KeyEvent.KEYCODE_ENTER) {
            val imm =
                activity.findViewById<EditText>(com.meltaria.plat_user_lib.R.id.search_edit).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                activity.currentFocus?.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
            activity.nickName = activity.findViewById<EditText>(com.meltaria.plat_user_lib.R.id.search_edit).text.toString()
            activity.followPresenter?.loadFollows(1)
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false
    }
}
