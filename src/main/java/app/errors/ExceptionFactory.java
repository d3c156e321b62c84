package app.errors;

import java.util.Map;

import results.BuildResult;

public interface ExceptionFactory {
    /**
     * Receives the error text, three indices and an untyped parameter map.
     */
    BuildResult build(String error, int originalIdx, int idx, int startIdx, Map params);
}
