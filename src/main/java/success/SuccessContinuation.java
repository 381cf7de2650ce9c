package success;

import tasks.Task;
import tasks.TaskContinuation;

/**
 * Gets the result of a successful task and returns the task whose outcome passes on.
 */
public interface SuccessContinuation<TResult, TContinuationResult>
        extends TaskContinuation<TResult, Task<TContinuationResult>> {

    Task<TContinuationResult> then(TResult result) throws Exception;
}
