package tasks;

/**
 * @param <TResult> The type of the task's result.
 */

public interface OnSuccessListener<TResult> {
    /**
     * The result may be null, because trySetResult accepts a null result.
     */
    void onSuccess(TResult result);
}
