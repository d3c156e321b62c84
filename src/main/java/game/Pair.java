/*
 * Holds one product's two factors and checks a list for an exact repeat.
 */
package game;

import java.util.ArrayList;

/**
 * The two factors of a drawn product, in the order drawn.
 */
public final class Pair {
    public final double first;
    public final double second;

    public Pair(double first, double second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Compares in order, so (3, 4) does not match (4, 3); every element must be a Pair, or the
     * cast throws ClassCastException.
     */
    public static boolean isDuplicate(ArrayList list, Pair pair) {
        for (Object o : list) {
            Pair p = (Pair) o;
            if (p.first == pair.first && p.second == pair.second) return true;
        }
        return false;
    }
}
