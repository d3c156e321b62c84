package app.errors;

public abstract class StacklessException extends Exception {
    public static final boolean runningInSurefire = System.getProperty("surefire.test.class.path") != null;
    /**
     * Shared zero-length array that subclasses can set as their stack trace.
     */
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    // No stack trace is captured for these exceptions
    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }
}
