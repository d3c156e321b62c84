/*
 * One-method contract: build turns an error string, three ints and a raw Map into an Object.
 */
package app.errors;

import java.util.Map;

public interface ExceptionFactory {
    Object build(String error, int originalIdx, int idx, int startIdx, Map params);
}
