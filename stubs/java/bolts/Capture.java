package bolts;

/**
 * Stand-in for the task library's Capture: a box that lets a value be set inside a callback.
 */
public class Capture<T> {
    private T value;

    public Capture() {
    }

    public Capture(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
