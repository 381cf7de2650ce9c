// Stand-in for the maker's English dictionary library (not served): text helpers.
package com.stark.endic.lib.model.util;

import android.text.TextUtils;

import java.util.List;

public class EnDicUtil {

    /** The meanings joined with separator. */
    public static String getMeanStr(List<String> meanList, String separator) {
        return TextUtils.join(separator, meanList);
    }
}
