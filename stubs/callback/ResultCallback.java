// Stand-in for the maker's result callback (not served): success flag, message, and the answer
// object (TranslateRet, ShortSpeechRecRet) or null.
package callback;

import androidx.annotation.Nullable;

public interface ResultCallback {

    void onResult(boolean success, String msg, @Nullable Object obj);
}
