/*
 * Supplies two shared executors. mainThreadExecutor posts each command to a LooperHandler on the
 * main looper, so commands run later on the main thread. backgroundExecutor hands commands to a
 * cached thread pool, which reuses idle threads and creates new ones as needed. TaskRunnable
 * attaches continuation listeners on backgroundExecutor.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import handlers.LooperHandler;

public final class TaskExecutors {

    public final static Executor backgroundExecutor = new BackgroundExecutor();
    public final static Executor mainThreadExecutor = new MainThreadExecutor();

    public final static class MainThreadExecutor implements Executor {
        public final Handler handler = new LooperHandler(Looper.getMainLooper());

        @Override
        public final void execute(@NonNull Runnable command) {
            handler.post(command);
        }

    }

    public final static class BackgroundExecutor implements Executor {
        /**
         * Runs each command on a pooled thread, never inline in the caller.
         */
        public final ExecutorService service = Executors.newCachedThreadPool();

        @Override
        public final void execute(@NonNull Runnable command) {
            service.execute(command);
        }
    }
}
