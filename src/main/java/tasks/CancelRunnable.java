/*
 * Calls the registration's cancel listener while holding its lock, skipping the call if the
 * listener field is null; ListenerRegistration posts it to its executor.
 */
package tasks;

public final class CancelRunnable implements Runnable {

    public final ListenerRegistration owner;

    public CancelRunnable(ListenerRegistration owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        synchronized (owner.lock) {
            if (owner.listener != null) {
                owner.listener.onCancel();
            }
        }
    }
}
