/*
 * Bolts continuation that runs once the task it is attached to finishes. It passes the stored
 * completion source, inner continuation and executor, together with that finished task, to
 * Task.completeAfterTask.
 */
package unnamed;

import bolts.Continuation;
import bolts.Task;

import java.util.concurrent.Executor;

/**
 * Same shape as TaskCompletionContinuation, but hands its arguments to Task.completeAfterTask. It
 * always returns null.
 */
public class TaskCancelContinuation implements Continuation {
    final Task task;
    final Task.TaskCompletionSource source;
    final Continuation continuation;
    final Executor executor;

    public TaskCancelContinuation(Task task, Task.TaskCompletionSource source, Continuation continuation, Executor executor) {
        this.task = task;
        this.source = source;
        this.continuation = continuation;
        this.executor = executor;
    }

    @Override
    public Void then(Task task) {
        // The parameter named task hides the field of the same name, so the finished task passed
        // in is forwarded, not the one given to the constructor.
        Task.completeAfterTask(source, continuation, task, executor);
        return null;
    }
}
