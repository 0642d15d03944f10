/*
 * One pass of a Bolts loop: each time the preceding task succeeds, the callable decides whether to
 * go on. When it returns true, a completed task is chained through the continuation field and then
 * through the continuation held in the capture, both on the given executor; when false, a
 * completed null task ends the chain.
 */
package unnamed;

import bolts.Capture;
import bolts.Continuation;
import bolts.Task;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class WhileTrueContinuation implements Continuation<Void, Task<Void>> {

    final Task task;
    final Callable callable;
    final Continuation continuation;
    final Executor executor;
    final Capture capture;

    public WhileTrueContinuation(Task task, Callable callable, Continuation continuation, Executor executor, Capture capture) {
        this.task = task;
        this.callable = callable;
        this.continuation = continuation;
        this.executor = executor;
        this.capture = capture;
    }

    @Override
    public Task<Void> then(Task<Void> task) throws Exception {
        return continueIfTrue(task);
    }

    @SuppressWarnings("unchecked")
    public Task<Void> continueIfTrue(Task<Void> t) {
        try {
            // The callable's result is unboxed to boolean, so a null result throws and goes to the
            // catch.
            return ((boolean)callable.call())
                    ? Task.forResult(null).onSuccessTask(continuation, executor)
                        .onSuccessTask((Continuation<Void, Task<Void>>)capture.get(), executor)
                    : Task.forResult(null);
        } catch (Throwable throwable) {
            // Rethrows the original throwable unwrapped; the throw keyword only satisfies the
            // compiler, since sneakyRethrow never returns.
            throw sneakyRethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable t) throws T {
        // T is erased, so the cast is not checked at runtime and lets a checked exception leave a
        // method that declares none.
        throw (T)(t);
    }
}
