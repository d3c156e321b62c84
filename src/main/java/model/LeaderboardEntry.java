/*
 * Holds one leaderboard row, built from the constructor's five values; position is not set by the
 * constructor and must be assigned separately.
 */
package model;

/** One row of a leaderboard. school may be the text "null". bestTime is in milliseconds. */
public class LeaderboardEntry {
    public int userId;
    public String firstName;
    public String lastName;
    public String school;
    /**
     * Example: 45123 is shown by LeaderboardFormat as "45.123s".
     */
    public int bestTime;
    /** The 1-based place on the whole leaderboard, for rows shown out of it (DialogLeaderboardAdapter). */
    public int position;

    public LeaderboardEntry(int userId, String firstName, String lastName, String school, int bestTime) {
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.school = school;
        this.bestTime = bestTime;
    }
}
