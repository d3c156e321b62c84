/*
 * Holds one leaderboard's id, name and passcode; toString gives the name, so lists show the name.
 */
package model;

/** A finale leaderboard the player may join with its passcode. */
public class Leaderboard {
    public int id;
    public String name;
    public String passcode;

    public Leaderboard(int id, String name, String passcode) {
        this.id = id;
        this.name = name;
        this.passcode = passcode;
    }

    @Override
    public String toString() {
        return name;
    }
}
