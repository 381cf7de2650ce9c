package tasks;

/**
 * Thrown by getResult around the exception of a failed task.
 */
public final class WrappedException extends RuntimeException {

    public WrappedException(Throwable cause) {
        super(cause);
    }
}
