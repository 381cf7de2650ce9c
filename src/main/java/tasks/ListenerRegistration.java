package tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/**
 *
 * Runs the cancel listener on its executor when the task was cancelled.
 */


public final  class ListenerRegistration<TResult>
        implements OnCompleteListener<TResult> {
    public final Executor executor;

    @Nullable
    @GuardedBy("lock")
    public CancelListener listener;

    public final Object lock;

    public ListenerRegistration(@NonNull Executor executor, @NonNull CancelListener listener) {
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(@NonNull Task<TResult> task) {
        // Only a cancelled task, which completes with a CancellationException, triggers the
        // cancel listener. Otherwise the call does nothing.
        if (task.getException() instanceof CancellationException) {
            // This is only an early exit. CancelRunnable reads the listener again under the lock,
            // so a listener cleared in between is skipped there.
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            // The cancel callback runs on this registration's executor, not on the calling thread.
            this.executor.execute(new CancelRunnable(this));
        }
    }
}
