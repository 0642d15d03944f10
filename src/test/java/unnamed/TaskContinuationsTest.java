/*
 * Unit tests of continuation classes behind Bolts Task: the aggregate that waits for several
 * tasks, the completion and cancel continuations that finish a given source, and the while-true
 * loop. Everything runs on the NOW executor, so each task has finished by the time then returns.
 */
package unnamed;

import bolts.AggregateException;
import bolts.Capture;
import bolts.Continuation;
import bolts.Task;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class TaskContinuationsTest {

    /**
     * Runs each runnable on the calling thread, so no waiting is needed.
     */
    private static final Executor NOW = Runnable::run;

    private static Task<Object> failed(Exception error) {
        Task.TaskCompletionSource<Object> source = Task.create();
        source.setError(error);
        return source.getTask();
    }

    private static Task<Object> cancelled() {
        Task.TaskCompletionSource<Object> source = Task.create();
        source.setCancelled();
        return source.getTask();
    }

    /** Runs one aggregate over the finished tasks, as each would report in. */
    @SafeVarargs
    private static Task<Object> aggregate(Task<Object>... tasks) {
        Task.TaskCompletionSource<Object> source = Task.create();
        // The counter starts at the number of tasks, so the source completes only after every task
        // has passed through then.
        AggregateTaskContinuation continuation = new AggregateTaskContinuation(new Object(), new ArrayList(), new AtomicBoolean(), new AtomicInteger(tasks.length), source);
        for (Task<Object> task : tasks) {
            continuation.then(task);
        }
        return source.getTask();
    }

    @Test
    public void aggregateCompletesOnceEveryTaskIsDone() {
        IOException error = new IOException("one");
        Task<Object> oneError = aggregate(failed(error), Task.forResult((Object) 1), cancelled());
        // A single error comes out as that same exception, even when another task was cancelled.
        assertSame(error, oneError.getError());
        // Two errors are wrapped in an AggregateException that holds both as suppressed.
        Exception several = aggregate(failed(error), failed(new IOException("two")), Task.forResult((Object) 1)).getError();
        assertTrue(several instanceof AggregateException);
        assertEquals("There were 2 exceptions.", several.getMessage());
        assertEquals(2, several.getSuppressed().length);
        // A cancellation without errors cancels the whole aggregate.
        assertTrue(aggregate(Task.forResult((Object) 1), cancelled()).isCancelled());
        Task<Object> success = aggregate(Task.forResult((Object) 1), Task.forResult((Object) 2));
        assertFalse(success.isFaulted() || success.isCancelled());
        // All succeeded, so the result is null; no values are collected.
        assertNull(success.getResult());
    }

    @Test
    public void completionAndCancelContinuationsCompleteTheirSource() throws Exception {
        Task.TaskCompletionSource<Object> source = Task.create();
        // The continuation's return value becomes the source's result: "step" + " done".
        new TaskCompletionContinuation(null, source, task -> task.getResult() + " done", NOW).then(Task.forResult((Object) "step"));
        assertEquals("step done", source.getTask().getResult());

        Task.TaskCompletionSource<Object> thrown = Task.create();
        IOException error = new IOException("broken");
        // A thrown exception becomes the source's error, the same instance.
        new TaskCompletionContinuation(null, thrown, task -> { throw error; }, NOW).then(Task.forResult(null));
        assertSame(error, thrown.getTask().getError());

        Task.TaskCompletionSource<Object> later = Task.create();
        Task.TaskCompletionSource<Object> inner = Task.create();
        // This continuation returns a task, and the source follows it. It stays open until the
        // inner task ends and is cancelled when the inner task is cancelled.
        new TaskCancelContinuation(null, later, task -> inner.getTask(), NOW).then(Task.forResult(null));
        assertFalse(later.getTask().isCancelled());
        inner.setCancelled();
        assertTrue(later.getTask().isCancelled());
    }

    @Test
    public void whileTrueRunsTheBodyWhileTheCallableSaysTrue() throws Exception {
        AtomicInteger rounds = new AtomicInteger();
        Continuation<Void, Task<Void>> body = task -> {
            rounds.incrementAndGet();
            return Task.forResult(null);
        };
        Capture<Continuation<Void, Task<Void>>> next = new Capture<>();
        // next holds the continuation itself, so each round can reach it for the next round.
        // Trace: rounds 0, 1 and 2 are below 3 and run the body; at 3 the loop stops, giving three
        // rounds.
        next.set(new WhileTrueContinuation(null, () -> rounds.get() < 3, body, NOW, next));
        Task<Void> loop = next.get().then(null);
        assertEquals(3, rounds.get());
        assertFalse(loop.isFaulted() || loop.isCancelled());

        // A checked exception from the condition leaves then unwrapped.
        Callable<Boolean> broken = () -> { throw new IOException("checked"); };
        try {
            new WhileTrueContinuation(null, broken, body, NOW, next).then(null);
            fail("the callable's error is rethrown");
        } catch (IOException expected) {
            assertEquals("checked", expected.getMessage());
        }
    }
}
