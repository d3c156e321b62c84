/*
 * Provides stateless helpers that turn the fields of a leaderboard row into display text.
 */
package util;

/**
 * Formats the names and times of leaderboard rows.
 */
public final class LeaderboardFormat {

    /** Each name gets its first letter uppercased: "sam" and "lee" give "Sam Lee". */
    public final String formatName(String firstName, String lastName) {
        // Both names must be non-empty, because substring(0, 1) throws on an empty string; only
        // the first letter changes, and the rest keeps its case.
        return firstName.substring(0, 1).toUpperCase() + firstName.substring(1) + " " + lastName.substring(0, 1).toUpperCase() + lastName.substring(1);
    }

    /** Milliseconds shown as seconds, as on the result screens: 45123 gives "45.123s". */
    public final String formatTime(int milliseconds) {
        // The division is done in double, so 1500 gives "1.5s" and 45000 gives "45.0s"; the number
        // of decimals is not fixed.
        return (double) milliseconds / 1000 + "s";
    }
}
