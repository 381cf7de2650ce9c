/*
 * Callback receiving the exception a failed task holds; TaskRunnable requires it to be non-null
 * before calling.
 */
package tasks;

import androidx.annotation.NonNull;

public interface OnFailureListener {
    void onFailure(@NonNull Exception e);
}
