package tasks;

public interface CancelListener {
    /**
     * ListenerRegistration calls this through CancelRunnable, on the registration's executor.
     */
    void onCancel();
}
