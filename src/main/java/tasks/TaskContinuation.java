package tasks;

/**
 * @param <TResult>     The return type of the task.
 * @param <TContinuationResult> The continuation return type.
 */
public interface TaskContinuation<TResult, TContinuationResult> {
}
