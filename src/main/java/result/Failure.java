/*
 * Holds the exception of a failed result, with equality and text both based on that exception.
 */
package result;

import java.util.Objects;

import java.io.Serializable;

/**
 * Wraps the exception of a failed result.
 */
public final class Failure implements Serializable {

    public final Throwable exception;


    public Failure(Throwable e) {
        this.exception = e;
    }

    public boolean equals(Object obj) {
        return (obj instanceof Failure) && Objects.equals(this.exception, ((Failure) obj).exception);
    }

    /**
     * Unlike equals, which accepts a null exception through Objects.equals, this needs a non-null
     * exception.
     */
    public int hashCode() {
        return this.exception.hashCode();
    }

    public String toString() {
        return "Failure(" + this.exception + ')';
    }
}
