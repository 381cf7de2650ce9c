/*
 * Copies text to the system clipboard through the utilcode ClipboardUtils helper.
 */
package util;

import com.blankj.utilcode.util.ClipboardUtils;

public class ClipboardUtil {

    public static void copyText(String text) {
        ClipboardUtils.copyText(text);
    }
}
