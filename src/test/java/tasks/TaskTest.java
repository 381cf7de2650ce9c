/*
 * Unit tests for Task and TaskCompletionSource: a task completes only once, and listeners run on
 * their own executors. The tests also cover cancellation, Task.call, getResult errors and
 * listeners added after completion. Every executor here runs its command at once and logs its name
 * into a shared list, so the log records which listeners ran, on which executor and in what order.
 */
package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public class TaskTest {
    /**
     * Shared by every executor and listener in a test; entries follow the order of the runs.
     */
    private final List<String> log = new ArrayList<>();

    // Runs at once and logs its name first, so the log shows which executor ran a listener.
    private Executor executor(String name) {
        return command -> {
            log.add(name);
            command.run();
        };
    }

    private void listen(Task<String> task) {
        // Registered in the order complete, failure, success; the tests expect the complete
        // entries first and never both outcome listeners.
        task.addOnCompleteListener(executor("completeExec"), t -> log.add("complete"));
        task.addOnFailureListener(executor("failureExec"), e -> log.add("failure " + e.getMessage()));
        task.addOnSuccessListener(executor("successExec"), r -> log.add("success " + r));
    }

    @Test
    public void resultSetOnceReachesListeners() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        listen(source.task);
        // Only the first completion counts; later trySetResult or trySetException calls return
        // false and log nothing.
        assertTrue(source.trySetResult("a"));
        assertFalse(source.trySetResult("b"));
        assertFalse(source.trySetException(new Exception("x")));
        assertEquals("[completeExec, complete, successExec, success a]", log.toString());
        assertEquals("a", source.task.getResult());
    }

    @Test
    public void exceptionSetOnceReachesListeners() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        listen(source.task);
        assertTrue(source.trySetException(new Exception("x")));
        assertFalse(source.trySetResult("a"));
        assertEquals("[completeExec, complete, failureExec, failure x]", log.toString());
    }

    @Test
    public void cancelReachesCancelListener() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        source.task.addOnCompleteListener(executor("completeExec"),
                new ListenerRegistration<>(executor("cancelExec"), () -> log.add("cancel")));
        source.task.cancel();
        assertEquals("[completeExec, cancelExec, cancel]", log.toString());
        assertFalse(source.trySetResult("a"));
        // A cancelled task cannot be completed afterwards, and its exception is a
        // CancellationException.
        assertTrue(source.task.getException() instanceof CancellationException);

        // a task completed with a result or a failure is not cancelled
        log.clear();
        TaskCompletionSource<String> succeeded = new TaskCompletionSource<>();
        TaskCompletionSource<String> failed = new TaskCompletionSource<>();
        succeeded.task.addOnCompleteListener(executor("completeExec"),
                new ListenerRegistration<>(executor("cancelExec"), () -> log.add("cancel")));
        failed.task.addOnCompleteListener(executor("completeExec"),
                new ListenerRegistration<>(executor("cancelExec"), () -> log.add("cancel")));
        succeeded.trySetResult("a");
        failed.trySetException(new Exception("x"));
        // Both tasks log only their complete executors; the cancel callback never runs.
        assertEquals("[completeExec, completeExec]", log.toString());
    }

    @Test
    public void callableRunsAsTask() {
        // The callable runs through the given executor, once per call, hence two callExec entries.
        // A thrown exception becomes the task's exception unchanged.
        assertEquals("r", Task.call(executor("callExec"), () -> "r").getResult());
        IOException failure = new IOException();
        Task<String> failed = Task.call(executor("callExec"), () -> {
            throw failure;
        });
        assertSame(failure, failed.getException());
        assertEquals("[callExec, callExec]", log.toString());
    }

    @Test(expected = TaskException.class)
    public void getResultBeforeCompletionThrows() {
        new TaskCompletionSource<String>().task.getResult();
    }

    /**
     * On a failed task, getResult throws WrappedException whose cause is the very same exception.
     * The final throw fails the test if getResult returns normally.
     */
    @Test
    public void getResultOnFailureWrapsException() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        Exception failure = new Exception("x");
        source.trySetException(failure);
        try {
            source.task.getResult();
        } catch (WrappedException e) {
            assertSame(failure, e.getCause());
            return;
        }
        throw new AssertionError("no WrappedException");
    }

    @Test
    public void listenerAddedAfterCompletionRunsAtOnce() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        source.trySetResult("a");
        listen(source.task);
        assertEquals("[completeExec, complete, successExec, success a]", log.toString());
    }
}
