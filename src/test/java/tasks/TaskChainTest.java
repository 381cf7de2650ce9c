/*
 * Checks that Task continuations pass a result or a failure down a chain. A TaskCompletionSource
 * heads each chain and is completed only after the continuations are attached. await blocks on a
 * latch that a direct-executor completion listener releases.
 */
package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

// Robolectric: continuations hand outcomes on through TaskExecutors, whose main-thread executor needs a looper.
@RunWith(RobolectricTestRunner.class)
public class TaskChainTest {
    /**
     * Runs commands on the calling thread.
     */
    private final Executor direct = Runnable::run;

    private static <T> Task<T> await(Task<T> task) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // Releases the latch on any outcome; the 5-second wait fails the test if the task never
        // completes.
        task.addOnCompleteListener(Runnable::run, t -> done.countDown());
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return task;
    }

    @Test
    public void chainPassesResultOn() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
        // With 5 set, the first step doubles it to 10 on the background executor and the second
        // turns that into "n10".
        Task<String> last = source.task
                .onSuccessTask(TaskExecutors.backgroundExecutor, r -> {
                    runs.incrementAndGet();
                    return Task.call(direct, () -> r * 2);
                })
                .continueWithTask(direct, t -> {
                    runs.incrementAndGet();
                    return Task.call(direct, () -> "n" + t.getResult());
                });
        source.trySetResult(5);
        assertEquals("n10", await(last).getResult());
        // Gives a duplicate run time to show before the count is checked.
        Thread.sleep(100);
        // Each continuation runs once.
        assertEquals(2, runs.get());
    }

    @Test
    public void chainPassesFailureThrough() throws Exception {
        TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
        // The success step throws if called, so reaching the end shows it was skipped; the second
        // step returns its input task unchanged.
        Task<?> last = source.task
                .onSuccessTask(direct, r -> {
                    throw new AssertionError("ran on failure");
                })
                .continueWithTask(direct, t -> t);
        Exception failure = new Exception("x");
        source.trySetException(failure);
        // assertSame shows the original exception object reaches the end of the chain.
        assertSame(failure, await(last).getException());
    }
}
