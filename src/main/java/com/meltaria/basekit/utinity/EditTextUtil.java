/*
 * Cursor-based edits on an EditText: insert at the selection start, insert at the front, and
 * delete the single character before the cursor.
 */
package com.meltaria.basekit.utinity;

import android.text.TextUtils;
import android.widget.EditText;

public class EditTextUtil {
    //向EditText中插入文字
    public static void insertText(EditText editText, String key) {
        editText.getText().insert(getCursorPosition(editText), key);
    }

    //获取当前光标处的位置
    public static int getCursorPosition(EditText editText) {
        return editText.getSelectionStart();
    }

    //删除光标前的一个字符
    public static void deleteCharBeforeCursor(EditText editText) {
        // An empty field or a cursor at position 0 deletes nothing; otherwise the range is the one
        // character ending at the cursor.
        if (!TextUtils.isEmpty(editText.getText().toString()) && getCursorPosition(editText) > 0)
            editText.getText().delete(getCursorPosition(editText) - 1, getCursorPosition(editText));
    }

    //在开头插入文字
    public static void prependText(EditText editText, String key) {
        editText.getText().insert(0, key);
    }

}
