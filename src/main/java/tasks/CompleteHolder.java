/*
 * Wraps a complete listener with its executor; when the task completes, onComplete hands this
 * holder and the task to a TaskRunnable on that executor, so the listener's work runs there rather
 * than on the completing thread.
 */
package tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/**
 * Runs the complete listener on its executor when the task completes.
 */
public final class CompleteHolder<TResult> implements OnCompleteListener<TResult> {
    public final Executor executor;

    @Nullable
    @GuardedBy("lock")
    public OnCompleteListener<TResult> listener;

    public final Object lock;

    public CompleteHolder(@NonNull Executor executor, @NonNull OnCompleteListener<TResult> listener) {
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(@NonNull Task<TResult> task) {
        this.executor.execute(new TaskRunnable(this, task));
    }
}
