package bolts;

/**
 * Stand-in for the task library's AggregateException: several errors of a group of tasks, each
 * kept as a suppressed exception.
 */
public class AggregateException extends Exception {
    public AggregateException(String detailMessage, Throwable[] innerThrowables) {
        super(detailMessage);
        for (Throwable throwable : innerThrowables) {
            addSuppressed(throwable);
        }
    }
}
