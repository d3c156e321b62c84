/*
 * Holds an already computed value, printed through String.valueOf so that null shows as null.
 */
package result;

import java.io.Serializable;

/**
 * Holds an already computed value.
 */
public final class Success implements Serializable {
    public final Object value;

    public Success(Object value) {
        this.value = value;
    }

    public String toString() {
        return String.valueOf(this.value);
    }
}
