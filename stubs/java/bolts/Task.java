/*
 * Differs from the Bolts Task in where onSuccessTask reacts to a faulted or cancelled antecedent:
 * Bolts passes the error or cancellation on through the given executor, but this stub passes it on
 * at once, in the thread that completes the antecedent.
 */
package bolts;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for the task library's Task: a result that arrives later (a value, an error or a
 * cancellation), with the continuations run once it is there.
 */
public class Task<TResult> {
    private final Object lock = new Object();
    private boolean complete;
    private boolean cancelled;
    private TResult result;
    private Exception error;
    private List<Runnable> continuations = new ArrayList<Runnable>();

    public static <TResult> TaskCompletionSource<TResult> create() {
        return new TaskCompletionSource<TResult>();
    }

    public static <TResult> Task<TResult> forResult(TResult value) {
        TaskCompletionSource<TResult> source = create();
        source.setResult(value);
        return source.getTask();
    }

    public boolean isCancelled() {
        synchronized (lock) {
            return cancelled;
        }
    }

    public boolean isFaulted() {
        synchronized (lock) {
            return error != null;
        }
    }

    public TResult getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public Exception getError() {
        synchronized (lock) {
            return error;
        }
    }

    /** Runs the continuation's task once this one succeeds; an error or a cancellation passes on. */
    public <TContinuationResult> Task<TContinuationResult> onSuccessTask(final Continuation<TResult, Task<TContinuationResult>> continuation, final Executor executor) {
        final TaskCompletionSource<TContinuationResult> source = create();
        whenDone(new Runnable() {
            @Override
            public void run() {
                if (isFaulted()) {
                    source.setError(getError());
                } else if (isCancelled()) {
                    source.setCancelled();
                } else {
                    completeAfterTask(source, continuation, Task.this, executor);
                }
            }
        });
        return source.getTask();
    }

    /** Completes the source with what the continuation returns for the finished task. */
    public static <T, R> void completeImmediately(final TaskCompletionSource<R> source, final Continuation<T, R> continuation, final Task<T> task, Executor executor) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    source.setResult(continuation.then(task));
                } catch (Exception e) {
                    source.setError(e);
                }
            }
        });
    }

    /** Completes the source with the outcome of the task the continuation returns, once that ends. */
    public static <T, R> void completeAfterTask(final TaskCompletionSource<R> source, final Continuation<T, Task<R>> continuation, final Task<T> task, Executor executor) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final Task<R> next = continuation.then(task);
                    if (next == null) {
                        source.setResult(null);
                        return;
                    }
                    next.whenDone(new Runnable() {
                        @Override
                        public void run() {
                            if (next.isCancelled()) {
                                source.setCancelled();
                            } else if (next.isFaulted()) {
                                source.setError(next.getError());
                            } else {
                                source.setResult(next.getResult());
                            }
                        }
                    });
                } catch (Exception e) {
                    source.setError(e);
                }
            }
        });
    }

    private void whenDone(Runnable continuation) {
        synchronized (lock) {
            if (!complete) {
                continuations.add(continuation);
                return;
            }
        }
        continuation.run();
    }

    private void finish(boolean cancel, TResult value, Exception e) {
        List<Runnable> waiting;
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Cannot complete a task that is already completed.");
            }
            complete = true;
            cancelled = cancel;
            result = value;
            error = e;
            waiting = continuations;
            continuations = null;
        }
        for (Runnable continuation : waiting) {
            continuation.run();
        }
    }

    /** The producer's side of a task: sets its result, error or cancellation, once. */
    public static class TaskCompletionSource<TResult> {
        private final Task<TResult> task = new Task<TResult>();

        public Task<TResult> getTask() {
            return task;
        }

        public void setResult(TResult value) {
            task.finish(false, value, null);
        }

        public void setError(Exception error) {
            task.finish(false, null, error);
        }

        public void setCancelled() {
            task.finish(true, null, null);
        }
    }
}
