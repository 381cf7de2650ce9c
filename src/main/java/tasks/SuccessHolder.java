/*
 * Wraps a success listener with its executor and posts a TaskRunnable with this holder and the
 * task only when the task completed without an exception.
 */
package tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/**
 * Runs the success listener on its executor when the task completes without an exception.
 */
public final class SuccessHolder<TResult> implements OnCompleteListener<TResult> {
    public final Executor executor;

    @Nullable
    @GuardedBy("lock")
    public OnSuccessListener<TResult> listener;

    public final Object lock;

    public SuccessHolder(@NonNull Executor executor, @NonNull OnSuccessListener<TResult> listener) {
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(@NonNull Task<TResult> task) {
        // Success means a null exception, so setResult(null) passes this check while a cancelled
        // task, holding a CancellationException, does not.
        if (task.getException() == null) {
            this.executor.execute(new TaskRunnable(this, task));
        }
    }
}
