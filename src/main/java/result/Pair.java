/*
 * Holds two values of any type, including null, with equality, hashing and text built from both.
 */
package result;

import java.util.Objects;

import java.io.Serializable;

/**
 * Pair of two values.
 */
public final class Pair implements Serializable {

    public final Object first;

    public final Object second;


    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair copy = (Pair) obj;
        if(!Objects.equals(this.first, copy.first) || !Objects.equals(this.second, copy.second)) {
            return false;
        }
        return true;
    }

    /**
     * Combines as 31 times the first hash plus the second, with null counting as 0; for example
     * hashes 2 and 3 give 65, while swapped they give 95, so order matters.
     */
    public int hashCode() {
        int accumulator;
        Object o = this.first;
        int secondHash = 0;
        if (o == null) {
            accumulator = 0;
        } else {
            accumulator = o.hashCode();
        }
        int firstPart = accumulator * 31;
        Object b = this.second;
        if (b != null) {
            secondHash = b.hashCode();
        }
        return firstPart + secondHash;
    }

    /**
     * Prints as (first, second), for example (1, null).
     */
    public String toString() {
        Object a = this.first;
        Object b = this.second;
        return "(" + a + ", " + b + ')';
    }
}
