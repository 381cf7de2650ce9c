/*
 * A task that completes once through setResult, setException or cancel, and hands its outcome to
 * holders added by the add listener methods. lock guards complete, result and exception; finish
 * sets them under the lock and then drains the dispatcher queue outside it, while add checks
 * complete under the same lock before queuing. So a holder is either queued before completion and
 * dispatched, or sees the task complete and runs at once, and each holder's onComplete is called
 * once.
 */
package tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Queue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class TaskImpl<TResult> extends Task<TResult> {

    public final Object lock = new Object();
    /**
     * Holders waiting for completion; finish drains it a single time.
     */
    public final Dispatcher<TResult> dispatcher = new Dispatcher<>();

    @GuardedBy("lock")
    public boolean complete;

    @GuardedBy("lock")
    public TResult result;

    @GuardedBy("lock")
    public Exception exception;

    /**
     * Holds the holders registered before completion and runs each one once.
     */
    public final static class Dispatcher<TResult> {
        public final Queue<OnCompleteListener<TResult>> holders = new ConcurrentLinkedQueue<>();

        public void dispatch(@NonNull Task<TResult> task) {
            OnCompleteListener<TResult> holder;
            // poll removes each holder as it is taken, so none is called twice; a holder only
            // posts to its executor, so the loop stays short.
            while ((holder = holders.poll()) != null) {
                holder.onComplete(task);
            }
        }
    }

    public void setResult(TResult result) {
        finish(result, null);
    }

    public void setException(@NonNull Exception exception) {
        finish(null, exception);
    }

    /**
     * A cancelled task completes with a CancellationException.
     */
    public void cancel() {
        finish(null, new CancellationException());
    }

    // Like the trySet calls: only the first outcome counts.
    private void finish(TResult result, Exception exception) {
        synchronized (lock) {
            // A later call is ignored: setResult(5) followed by cancel() leaves result 5 and
            // exception null.
            if (complete) {
                return;
            }
            complete = true;
            this.result = result;
            this.exception = exception;
        }
        // Dispatch runs outside the lock, so threads reading the task are not held up while
        // holders post their work.
        dispatcher.dispatch(this);
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            // Asking too early throws TaskException rather than returning a half-set result.
            if (!complete) {
                throw new TaskException("Task is not yet complete", null);
            }
            // Failures, including a CancellationException from cancel, come out wrapped in
            // WrappedException; setResult(null) instead returns null here.
            if (exception != null) {
                throw new WrappedException(exception);
            }
            return result;
        }
    }

    @Nullable
    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public void addOnCompleteListener(@NonNull Executor executor, @NonNull OnCompleteListener<TResult> listener) {
        add(new CompleteHolder<>(executor, listener));
    }

    @Override
    public void addOnFailureListener(@NonNull Executor executor, @NonNull OnFailureListener listener) {
        add(new FailureHolder<>(executor, listener));
    }

    @Override
    public void addOnSuccessListener(@NonNull Executor executor, @NonNull OnSuccessListener<TResult> listener) {
        add(new SuccessHolder<>(executor, listener));
    }

    // A holder waits for dispatch, or runs at once if the task is already complete.
    private void add(OnCompleteListener<TResult> holder) {
        synchronized (lock) {
            if (!complete) {
                // Queuing happens inside the lock, so finish cannot flip complete between this
                // check and the add and leave the holder undispatched.
                dispatcher.holders.add(holder);
                return;
            }
        }
        // Already complete: the holder is called on the caller's thread, outside the lock, and it
        // posts its own work to its executor.
        holder.onComplete(this);
    }
}
