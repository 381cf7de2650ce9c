/*
 * One Runnable type for every deferred task step: the constructor chosen sets mode, and run casts
 * target and input back according to it. Modes 1 to 3 deliver a finished task to a holder's
 * complete, failure or success listener while holding the holder's lock. Modes 0 and 4 run a
 * ContinuationHandler's continuation and attach the handler to the task it returns, so that task's
 * outcome completes the handler's task. Mode 5 runs a Callable and stores its value or exception
 * in a TaskImpl.
 */
package tasks;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

import completion.CompletionContinuation;
import success.SuccessContinuation;
import util.Marker;

public final class TaskRunnable implements Runnable {

    /**
     * Mode values 0 to 5 follow constructor order, and each constructor stores exactly the target
     * and input types that run casts to.
     */
    public final int mode;
    public final Object target;
    public final Object input;

    public TaskRunnable(ContinuationHandler handler, Task task) {
        this.mode = 0;
        this.target = handler;
        this.input = task;
    }

    public TaskRunnable(CompleteHolder holder, Task task) {
        this.mode = 1;
        this.target = holder;
        this.input = task;
    }

    public TaskRunnable(FailureHolder holder, Task task) {
        this.mode = 2;
        this.target = holder;
        this.input = task;
    }

    public TaskRunnable(SuccessHolder holder, Task task) {
        this.mode = 3;
        this.target = holder;
        this.input = task;
    }

    // marker 只用于区分构造方法
    public TaskRunnable(ContinuationHandler handler, Task task, Marker marker) {
        this.mode = 4;
        this.target = handler;
        this.input = task;
    }

    /**
     * In this mode input is the TaskImpl and target is the Callable, the reverse of the other
     * constructors.
     */
    public TaskRunnable(TaskImpl taskImpl, Callable callable) {
        this.mode = 5;
        this.input = taskImpl;
        this.target = callable;
    }


    @Override
    public final void run() {
        switch (mode) {
            case 1:
                final CompleteHolder completeHolder = (CompleteHolder) target;
                final Task task = (Task) input;
                // The null check and the call both happen under holder.lock, so code taking the
                // same lock cannot clear the listener between them.
                synchronized (completeHolder.lock) {
                    if (completeHolder.listener != null) {
                        completeHolder.listener.onComplete(task);
                    }
                }
                break;
            case 2:
                final FailureHolder failureHolder = (FailureHolder) target;
                final Task task2 = (Task) input;
                synchronized (failureHolder.lock) {
                    if (failureHolder.listener != null) {
                        OnFailureListener listener = failureHolder.listener;
                        Exception exception = task2.getException();
                        // Failure delivery needs an exception; a null one throws
                        // NullPointerException with the message "null reference" instead of
                        // calling the listener.
                        Objects.requireNonNull(exception, "null reference");
                        listener.onFailure(exception);
                    }
                }
                break;
            case 3:
                final SuccessHolder successHolder = (SuccessHolder) target;
                final Task task3 = (Task) input;
                synchronized (successHolder.lock) {
                    if (successHolder.listener != null) {
                        successHolder.listener.onSuccess(task3.getResult());
                    }
                }
                break;
            case 4:
                ContinuationHandler continuationHandler = (ContinuationHandler) target;
                Task task4 = (Task) input;
                try {
                    TaskContinuation taskContinuation = (TaskContinuation) continuationHandler.continuation;
                    // If reading the source result or running then throws, the catch blocks below
                    // route the error to the handler.
                    Object result = task4.getResult();

                    task4 = ((SuccessContinuation) taskContinuation).then(result);
                } catch (WrappedException caught) {
                    // 执行失败，判断Exception类型
                    if (caught.getCause() instanceof Exception) {
                        continuationHandler.onFailure((Exception) caught.getCause());
                    } else {
                        continuationHandler.onFailure(caught);
                    }
                    break;
                } catch (CancellationException e) {
                    // Cancellation cancels the handler's result task instead of failing it.
                    continuationHandler.onCancel();
                    break;
                }  catch (Exception e) {
                    continuationHandler.onFailure(e);
                    // Every catch breaks out of the switch, so no listeners are attached after a
                    // failure.
                    break;
                }

                // Both listeners run on backgroundExecutor, and the handler copies whichever
                // outcome arrives into its own task.
                task4.addOnFailureListener(TaskExecutors.backgroundExecutor, continuationHandler);
                task4.addOnSuccessListener(TaskExecutors.backgroundExecutor, continuationHandler);

                break;
            // default only ever sees mode 5, since case 0 is matched by value despite coming later
            // in the switch.
            default:
                try {
                    ((TaskImpl) input).setResult(((Callable) target).call());
                } catch (Exception e) {
                    ((TaskImpl) input).setException(e);
                    break;
                } catch (Throwable th) {
                    ((TaskImpl) input).setException(new RuntimeException(th));
                    break;
                }

                break;
            case 0:
                final ContinuationHandler handler0 = (ContinuationHandler) target;
                Task task0 = (Task) input;
                try {
                    Continuation continuation = (Continuation) handler0.continuation;
                    // apply receives the whole source task, so a failed source task still reaches
                    // this continuation, whereas mode 4 reads the result first.
                    task0 = ((CompletionContinuation) continuation).apply(task0);
                } catch (WrappedException e) {
                    // 执行失败，判断Exception类型
                    if (e.getCause() instanceof Exception) {
                        handler0.onFailure((Exception) e.getCause());
                    } else {
                        handler0.onFailure(e);
                    }
                    break;
                } catch (Exception e) {
                    handler0.onFailure(e);
                    break;
                }

                // Same wiring as mode 4: the returned task's outcome reaches the handler on
                // backgroundExecutor.
                task0.addOnFailureListener(TaskExecutors.backgroundExecutor, handler0);
                task0.addOnSuccessListener(TaskExecutors.backgroundExecutor, handler0);
                break;
        }
    }
}
