/*
 * IllegalStateException carrying a message and an optional cause; errorCode is a constant 0 shared
 * by every instance.
 */
package tasks;

import androidx.annotation.Nullable;

public final class TaskException extends IllegalStateException {
    public final static int errorCode = 0;

    public TaskException(String message, @Nullable Throwable exception) {
        super(message, exception);
    }
}
