package bolts;

/**
 * Stand-in for the task library's Continuation: the step run when a task finishes.
 */
public interface Continuation<TTaskResult, TContinuationResult> {
    TContinuationResult then(Task<TTaskResult> task) throws Exception;
}
