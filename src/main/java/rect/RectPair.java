package rect;

import android.graphics.Rect;
import java.util.Objects;

/**
 * Holds two Rects in fields typed as Object. Both fields are final, so a pair cannot be re-pointed
 * once built.
 */
public final class RectPair {
    public final Object first;

    public final Object second;

    /**
     * Constructor for a Pair.
     *
     * @param first The first object in the Pair
     * @param second The second object in the pair
     */
    public RectPair(Rect first, Rect second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Checks the two objects for equality.
     *
     * @param o the {@link RectPair} to which this one is to be checked for equality
     * @return true if the underlying objects of the Pair are both considered
     *         equal
     */
    @Override
    public final boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false instead of throwing.
        if (!(o instanceof RectPair)) {
            return false;
        }
        RectPair p = (RectPair) o;

        return Objects.equals(p.first, first) && Objects.equals(p.second, second);
    }

    /**
     * Compute a hash code using the hash codes of the underlying objects
     *
     * @return a hashcode of the Pair
     */
    @Override
    public final int hashCode() {
        // A null side adds 0. Because XOR is symmetric, (a, b) and (b, a) give the same hash.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public final String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
