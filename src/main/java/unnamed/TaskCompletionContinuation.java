package unnamed;

import bolts.Continuation;
import bolts.Task;

import java.util.concurrent.Executor;

/**
 * Continuation that hands its source, continuation, the finished task and executor to
 * Task.completeImmediately. It always returns null.
 */
public class TaskCompletionContinuation implements Continuation {
    final Task task;
    final Task.TaskCompletionSource source;
    final Continuation continuation;
    final Executor executor;

    public TaskCompletionContinuation(Task task, Task.TaskCompletionSource source, Continuation continuation, Executor executor) {
        this.task = task;
        this.source = source;
        this.continuation = continuation;
        this.executor = executor;
    }

    @Override
    public Void then(Task task) {
        Task.completeImmediately(source, continuation, task, executor);
        return null;
    }
}
