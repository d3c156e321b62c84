/*
 * Shared singleton exception whose stack trace is set to an empty array once, at class load.
 */
package app.errors;

public final class NoStackException extends StacklessException {
   public static final NoStackException INSTANCE = new NoStackException();
   static {
      NoStackException.INSTANCE.setStackTrace(StacklessException.EMPTY_STACK_TRACE);
   }
}
