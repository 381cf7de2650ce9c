package completion;

import androidx.annotation.NonNull;

import tasks.Continuation;
import tasks.Task;

/**
 * Gets the completed task, failed or not, and returns the task whose outcome passes on.
 */
public interface CompletionContinuation<TResult, TContinuationResult>
        extends Continuation<TResult, Task<TContinuationResult>> {

    Task<TContinuationResult> apply(@NonNull Task<TResult> task) throws Exception;
}
