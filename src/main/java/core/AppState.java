/*
 * Holds the session in one shared, mutable object: the signed-in profile, token, connectivity,
 * chosen mode, level and question stream. Screens read and write these fields directly.
 */
package core;

import model.BaseLevel;
import model.QuestionGenerator;
import model.UserProfile;

/** The session: who is signed in and what is being played. */
public class AppState {
    public static AppState instance = new AppState();

    public UserProfile user;
    public String token;
    public boolean online;
    public boolean rememberUser;
    public String mode;
    public BaseLevel level;
    public QuestionGenerator questionGenerator;
    public int leaderboardId;
}
