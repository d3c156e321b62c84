/*
 * Computes a value once, on first request: getValue runs the supplier under a lock, caches the
 * result and drops the supplier, and serialization writes a Success holding the computed value
 * instead of this wrapper.
 */
package result;

import java.io.Serializable;
import java.util.function.Supplier;

/**
 * Lazy value of an arbitrary type.
 */
public final class LazyValue implements Serializable {
    /**
     * Private sentinel meaning not computed yet; because it is a unique object, a supplier that
     * returns null still has its null cached.
     */
    private static final class UninitializedValue { static final Object UNINITIALIZED = new Object(); }
    public Supplier initializer;
    public volatile Object cachedValue;
    public final Object lock;

    public LazyValue(Supplier initializer) {
        this.initializer = initializer;
        this.cachedValue = UninitializedValue.UNINITIALIZED;
        this.lock = this;

    }

    private Object writeReplace() {
        return new Success(getValue());
    }

    /**
     * Double-checked: the volatile read skips the lock once a value exists, and the second read
     * inside the lock stops a thread that waited from running the supplier again.
     */
    public Object getValue() {
        Object obj = this.cachedValue;
        Object marker = UninitializedValue.UNINITIALIZED;
        if (obj != marker) {
            return obj;
        }
        synchronized (this.lock) {
            obj = this.cachedValue;
            if (obj == marker) {
                Supplier init = this.initializer;
                if (init == null) {
                    NullPointerException exception = new NullPointerException();
                    throw exception;
                }
                obj = init.get();
                this.cachedValue = obj;
                this.initializer = null;
            }
        }
        return obj;
    }

    public String toString() {
        if (this.cachedValue != UninitializedValue.UNINITIALIZED) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
