/*
 * Reformats the whole text after each edit. It strips every space, inserts spaces before the
 * fourth and eighth digits, writes the result back, and puts the cursor after the same number of
 * non-space characters. A flag stops the write-back from starting a second pass.
 */
package com.meltaria.uikit.editext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Phone number input with the clear icon; it groups the digits as "138 0000 0000" while typing.
 * Callers strip the spaces before use.
 */
public class PhoneEditText extends CleanableEditText {
    /**
     * True only while the watcher is replacing the text, so its own edit is not formatted again.
     */
    private boolean formatting;

    public PhoneEditText(Context context) {
        this(context, null);
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new PhoneFormatWatcher());
    }

    private class PhoneFormatWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (formatting) {
                return;
            }
            String text = s.toString();
            String raw = text.replace(" ", "");
            StringBuilder formatted = new StringBuilder();
            for (int i = 0; i < raw.length(); i++) {
                // Spaces go before raw positions 3 and 7, e.g. 13800000000 becomes "138 0000
                // 0000". No spaces are added beyond those two.
                if (i == 3 || i == 7) {
                    formatted.append(' ');
                }
                formatted.append(raw.charAt(i));
            }
            // Text already in that form is left alone, which keeps the cursor exactly where the
            // user put it.
            if (formatted.toString().equals(text)) {
                return;
            }
            // The cursor stays after the same number of characters, spaces not counted.
            int kept = text.substring(0, Math.max(getSelectionEnd(), 0)).replace(" ", "").length();
            int cursor = 0;
            // Walks the formatted text until kept non-space characters have been passed. E.g.
            // after typing the fourth digit of "1381", kept is 4 and the cursor lands at 5 in "138
            // 1".
            for (int n = 0; cursor < formatted.length() && n < kept; cursor++) {
                if (formatted.charAt(cursor) != ' ') {
                    n++;
                }
            }
            formatting = true;
            // Replacing the Editable calls afterTextChanged again, and the flag makes that call
            // return at once.
            s.replace(0, s.length(), formatted);
            formatting = false;
            setSelection(cursor);
        }
    }
}
