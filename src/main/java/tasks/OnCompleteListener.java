/*
 * Callback handed the finished task itself, so the implementer reads its result or exception.
 */
package tasks;

import androidx.annotation.NonNull;

public interface OnCompleteListener<TResult> {
    void onComplete(@NonNull Task<TResult> task);
}
