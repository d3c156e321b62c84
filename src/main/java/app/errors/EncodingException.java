/*
 * Checked exception that carries an UnsupportedEncodingException as its cause, a message, or
 * neither.
 */
package app.errors;

import java.io.UnsupportedEncodingException;

public final class EncodingException extends Exception {
    public EncodingException(UnsupportedEncodingException e) {
        super(e);
    }

    public EncodingException(String message) {
        super(message);
    }

    public EncodingException() {

    }
}
