/*
 * Wraps a failure listener with its executor and posts a TaskRunnable with this holder and the
 * task only when the task completed with an exception.
 */
package tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/**
 * Runs the failure listener on its executor when the task completes with an exception.
 */
public final class FailureHolder<TResult> implements OnCompleteListener<TResult> {
    public final Executor executor;

    @Nullable
    @GuardedBy("lock")
    public OnFailureListener listener;

    public final Object lock;

    public FailureHolder(@NonNull Executor executor, @NonNull OnFailureListener listener) {
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(@NonNull Task<TResult> task) {
        // A task ended through TaskImpl.cancel carries a CancellationException, so it counts as
        // failed here; a success, even with a null result, posts nothing.
        if (task.getException() != null) {
            this.executor.execute(new TaskRunnable(this, task));
        }
    }
}
