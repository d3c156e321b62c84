/*
 * Holds a user's data in public fields that sign-in code and screens write and read directly.
 * Nothing in this class keeps the fields consistent with each other or with the database.
 */
package model;

import java.util.ArrayList;

/**
 * A user: the columns of the local "user" table (TmtDatabaseHelper) plus the fields the online
 * login reply fills for the session only.
 */
public class UserProfile {
    // Columns of the "user" table. id is the local row id, remoteId the server's id.
    public int id;
    public int remoteId;
    public String username;
    public String password;
    public String name;
    public String surname;
    public int school;
    public int grade;
    public int additionLevel;
    public int multiplicationLevel;
    public int bestResult;
    public int avatar;
    public int additionAvatarUpgrade;
    public int multiplicationAvatarUpgrade;
    public int easterEgg;
    public String sessionUuid;
    public String practiceMode;
    /**
     * No list is created here, so this stays null until some code assigns one.
     */
    public ArrayList<Integer> completedMultiplicationLevels;

    // Session only, from the login reply.
    public int completedBaselineSection;
    /**
     * ResultButtonListener sets -1 to reset the sections, and StartClickListener maps values from
     * -1 to 5 onto the section that comes next.
     */
    public int completedEndlineSection;
    public boolean baselineEnabled;
    public boolean endlineEnabled;
    public boolean passcodeVerified;
    public String endlinePassword;

    // Read by the section screens; nothing in the app sets them.
    public String email;
    public int accountType;
}
