package handlers;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * A plain Handler bound to the given looper.
 */
public class LooperHandler extends Handler {

    public LooperHandler(@NonNull Looper looper) {
        super(looper);
    }
}
