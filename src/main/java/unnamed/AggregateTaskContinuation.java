/*
 * Folds the outcomes of a group of Bolts tasks into one TaskCompletionSource. Instances built over
 * the same errors list, lock, cancelled flag and counter share that state. Each handled task
 * records its fault or cancellation and then decrements the counter. The call that takes the
 * counter to zero settles the completion. The counter has to start at the number of tasks, or the
 * completion is set too early or never.
 */
package unnamed;

import bolts.AggregateException;
import bolts.Continuation;
import bolts.Task;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class AggregateTaskContinuation implements Continuation
{
    /**
     * Faults from every task sharing this state; additions are guarded by lock.
     */
    final ArrayList errors;
    final Object lock;
    final AtomicBoolean cancelled;
    /**
     * Tasks not yet handled; reaching zero marks the last one.
     */
    final AtomicInteger pendingCount;
    final Task.TaskCompletionSource completion;

    public AggregateTaskContinuation(final Object lock, final ArrayList errors, final AtomicBoolean cancelled, final AtomicInteger pendingCount, final Task.TaskCompletionSource completion) {
        this.lock = lock;
        this.errors = errors;
        this.cancelled = cancelled;
        this.pendingCount = pendingCount;
        this.completion = completion;
    }


    
    @Override
    public Object then(final Task task) {
        return this.handleTask(task);
    }
    
    public Void handleTask(final Task<Object> task) {
        if (task.isFaulted()) {
            // Several tasks can finish on different threads, so the shared list is only appended
            // under the shared lock.
            synchronized (this.lock) {
                this.errors.add(task.getError());
            }
        }
        if (task.isCancelled()) {
            this.cancelled.set(true);
        }
        // The last finished task completes the aggregate result.
        if (this.pendingCount.decrementAndGet() == 0) {
            // One fault is passed on as that exception itself. Two faults become an
            // AggregateException with the message "There were 2 exceptions." that carries both of
            // them.
            if (this.errors.size() != 0) {
                if (this.errors.size() == 1) {
                    this.completion.setError((Exception)this.errors.get(0));
                }
                else {
                    this.completion.setError(new AggregateException(String.format("There were %d exceptions.", this.errors.size()),
                            (Throwable[]) this.errors.toArray(new Throwable[this.errors.size()])));
                }
            }
            else if (this.cancelled.get()) {
                // Reached only when the errors list is empty, so a cancel that happens alongside a
                // fault reports the fault.
                this.completion.setCancelled();
            }
            else {
                this.completion.setResult(null);
            }
        }
        // The continuation's own Void result is always null; the outcome travels through
        // completion.
        return null;
    }
}
