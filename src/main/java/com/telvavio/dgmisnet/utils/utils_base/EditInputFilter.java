/*
 * Rejects an edit unless the whole text it would produce matches the regex.
 */
package com.telvavio.dgmisnet.utils.utils_base;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入过滤：输入后的整段文字须匹配给定正则（如 "[a-zA-Z0-9]*"），否则这次输入不生效
 */
public class EditInputFilter implements InputFilter {

    private final String regex;

    public EditInputFilter(String regex) {
        this.regex = regex;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Rebuilds the text as it would be after the edit: dest before dstart, then the new source
        // slice, then dest after dend; e.g. dest "ab" with "c" typed at 2 gives "abc".
        StringBuilder result = new StringBuilder();
        result.append(dest, 0, dstart);
        result.append(source, start, end);
        result.append(dest, dend, dest.length());
        if (result.toString().matches(regex)) {
            return null;//保留输入
        }
        // Empty replaces the new text with nothing, so typed or pasted text is dropped. A deletion
        // already has an empty source, so it still goes through even when the result fails the
        // regex.
        return "";
    }
}
