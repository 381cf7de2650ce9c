package tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import completion.CompletionContinuation;
import success.SuccessContinuation;

/**
 * @param <TResult> The type of the task's result.
 */
public abstract class Task<TResult> {

    public abstract boolean isComplete();

    /**
     * Throws TaskException before completion and WrappedException around a failure.
     */
    public abstract TResult getResult();

    @Nullable
    public abstract Exception getException();

    public abstract void addOnCompleteListener(@NonNull Executor executor, @NonNull OnCompleteListener<TResult> listener);

    public abstract void addOnFailureListener(@NonNull Executor executor, @NonNull OnFailureListener listener);

    public abstract void addOnSuccessListener(@NonNull Executor executor, @NonNull OnSuccessListener<TResult> listener);

    /**
     * Once this task completes, runs the continuation with it on the executor. The returned task
     * gets the outcome of the task the continuation returns.
     */
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(
            @NonNull Executor executor, @NonNull CompletionContinuation<TResult, TContinuationResult> continuation) {
        TaskImpl<TContinuationResult> task = new TaskImpl<>();
        addOnCompleteListener(executor, new ContinuationHandler<>(executor, continuation, task));
        return task;
    }

    /**
     * Like continueWithTask, but the continuation gets the result, and a failure of this task
     * passes on to the returned task without running it.
     */
    public <TContinuationResult> Task<TContinuationResult> onSuccessTask(
            @NonNull Executor executor, @NonNull SuccessContinuation<TResult, TContinuationResult> continuation) {
        TaskImpl<TContinuationResult> task = new TaskImpl<>();
        addOnCompleteListener(executor, new ContinuationHandler<>(executor, continuation, task));
        return task;
    }

    /**
     * Runs the callable on the executor. The task gets its result, or what it throws.
     */
    public static <TResult> Task<TResult> call(@NonNull Executor executor, @NonNull Callable<TResult> callable) {
        TaskImpl<TResult> task = new TaskImpl<>();
        executor.execute(new TaskRunnable(task, callable));
        return task;
    }
}
