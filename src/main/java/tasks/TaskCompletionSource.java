/*
 * Completes its TaskImpl from outside exactly once. The first of trySetException or trySetResult
 * to find complete false records its outcome under task.lock and returns true, and every later
 * call returns false. Only that winning call dispatches the task to listeners, and it does so
 * after releasing the lock.
 */
package tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public class TaskCompletionSource<TResult> {
    public final TaskImpl<TResult> task = new TaskImpl<>();

    public boolean trySetException(@NonNull Exception exception) {
        Objects.requireNonNull(task);
        synchronized (task.lock) {
            if (task.complete) {
                return false;
            }
            task.complete = true;
            task.exception = exception;
        }
        task.dispatcher.dispatch(task);
        return true;
    }

    public boolean trySetResult(@Nullable TResult result) {
        synchronized (task.lock) {
            if (task.complete) {
                return false;
            }
            task.complete = true;
            task.result = result;
        }
        task.dispatcher.dispatch(task);
        return true;
    }
}
