// Stand-in for the stark framework's (the app maker's, not served) argument checks.
package stark.common.basic.utils;

import android.text.TextUtils;

public class AssertUtil {

    public static void assertForEmpty(String value, String message) {
        if (TextUtils.isEmpty(value)) throw new IllegalArgumentException(message);
    }

    public static void assertForNull(Object value, String message) {
        if (value == null) throw new IllegalArgumentException(message);
    }
}
