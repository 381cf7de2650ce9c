/*
 * Links a source task to a result task. onComplete posts a TaskRunnable that runs the stored
 * continuation and then registers this same object as the failure and success listener on the task
 * the continuation returns. Those callbacks copy that outcome into the field task, and onCancel
 * cancels it. kind selects the runnable mode: 0 gives mode 0 (CompletionContinuation.apply on the
 * whole task) and 1 gives mode 4 (SuccessContinuation.then on its result).
 */
package tasks;

import java.util.concurrent.Executor;

/**
 *
 * Runs a continuation once the underlying task completes and passes its outcome on to the wrapped task.
 */
public final class ContinuationHandler<TResult, TContinuationResult>
        implements CancelListener, OnFailureListener, OnSuccessListener<TContinuationResult>, OnCompleteListener<TResult> {

    // 0 for a Continuation, 1 for a TaskContinuation
    public final int kind;
    public final Executor executor;
    /**
     * Kept as Object so one field holds either interface; TaskRunnable casts it according to its
     * mode.
     */
    public final Object continuation;
    public final TaskImpl<TContinuationResult> task;


    public ContinuationHandler(
            Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation, TaskImpl<TContinuationResult> tcs) {
        this.kind = 0;
        this.executor = executor;
        this.continuation = continuation;
        this.task = tcs;
    }

    public ContinuationHandler(Executor executor, TaskContinuation<TResult, Task<TContinuationResult>> continuation,
                               TaskImpl<TContinuationResult> tcs) {
        this.kind = 1;
        this.executor = executor;
        this.continuation = continuation;
        this.task = tcs;
    }

    @Override
    public void onCancel() {
        task.cancel();
    }

    @Override
    public void onComplete(Task<TResult> task) {
        switch (kind) {
            case 0:
                // Here task is the parameter, the finished source task, not the result-task field.
                executor.execute(new TaskRunnable(this, task));
                return;
            default:
                executor.execute(new TaskRunnable(this, task, null));
                return;
        }
    }

    @Override
    public void onFailure(Exception exception) {
        task.setException(exception);
    }

    @Override
    public void onSuccess(TContinuationResult result) {
        task.setResult(result);
    }
}
