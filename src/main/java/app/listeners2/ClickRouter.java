/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance holds an integer
 * kind and a target object, and onClick switches on kind and casts target to that branch's screen
 * type. The branch then navigates, calls one method on the screen, checks a typed answer inline,
 * or queues a network request. The two pregame branches check the leaderboard selection and
 * passcode before they add a registration request to the RequestManager queue. The answer branch
 * reads and changes the game screen's own fields: question index, correct count, timer and sounds.
 * The router keeps no state beyond its two final fields.
 */
package app.listeners2;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import app.challenge.PregameCallback;
import app.challenge.PregameResponseListener;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.addition.AdditionMainActivity;
import com.syvilio.olicomaths.ui.authentication.RegisterOfflineActivity;
import com.syvilio.olicomaths.ui.authentication.RegisterOnlineActivity;
import com.syvilio.olicomaths.ui.authentication.ViewUsersActivity;
import com.syvilio.olicomaths.ui.baseline.BaselineGameActivity;
import com.syvilio.olicomaths.ui.challenge.Challenge1To5FinalPregameActivity;
import com.syvilio.olicomaths.ui.challenge.ChallengeFinalPregameActivity;
import com.syvilio.olicomaths.ui.challenge.LeaderboardActivity;
import com.syvilio.olicomaths.ui.easter_egg.GameActivityEasterEgg;
import com.syvilio.olicomaths.ui.easter_egg.ResultActivityEasterEgg;
import com.syvilio.olicomaths.ui.endline.EndlineGameActivity;
import com.syvilio.olicomaths.ui.multiplication.MultiplicationMainActivity;
import com.syvilio.olicomaths.ui.shared.GameActivity;

import app.leaderboard.SchoolLeaderboardFragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import app.listeners.ActivityRequest;

import core.RequestManager;

/**
 * One listener class serves many screens. `kind` picks the branch, and `target` must be the exact
 * type that branch casts to, or onClick throws ClassCastException. Any kind outside 0 to 9 does
 * nothing.
 */
public final class ClickRouter implements View.OnClickListener {
    /**
     * Set once at construction, so a given instance always runs the same branch.
     */
    public final int kind;
    /**
     * Held as a strong reference for as long as this listener stays attached to a view, and cast
     * again on every click.
     */
    public final Object target;

    /**
     * Nothing here checks that target suits kind, so a wrong pairing only shows up when the view
     * is clicked.
     */
    public ClickRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Every handled case ends in return, so no case falls through into the next one.
        switch (kind) {
            case 0: {
                ViewUsersActivity usersActivity = (ViewUsersActivity) this.target;
                // The registration screen depends on appState.online. finish() removes the user
                // list, so Back does not return to it.
                Intent register = usersActivity.appState.online ? new Intent(usersActivity, RegisterOnlineActivity.class) : new Intent(usersActivity, RegisterOfflineActivity.class);
                usersActivity.startActivity(register);
                usersActivity.finish();
                return;
            }
            case 1: {
                int i = BaselineGameActivity.DEFAULT;
                ((BaselineGameActivity) this.target).checkAnswer();
                return;
            }
            case 2: {
                Challenge1To5FinalPregameActivity pregame = (Challenge1To5FinalPregameActivity) this.target;
                // With no leaderboard selected the click does nothing: no field is validated and
                // no error is shown.
                if (pregame.selectedLeaderboard != null) {
                    // Both passcode checks always run, so a blank field still reaches the match
                    // check. The request goes out only when the input is non-blank and matches
                    // selectedLeaderboard.passcode.
                    boolean toBeValidated = !pregame.inputValidator.validateNotEmpty(pregame.passcodeInput, pregame.passcodeLayout, pregame.getString(R.string.error_message_passcode));
                    if (!pregame.inputValidator.validateMatch(pregame.passcodeInput, pregame.passcodeLayout, pregame.selectedLeaderboard.passcode, pregame.getString(R.string.error_message_passcode_wrong))) {
                        toBeValidated = false;
                    }
                    // A leaderboard id of 0 blocks submission and shows the leaderboard error,
                    // whatever the passcode result.
                    if (pregame.selectedLeaderboard.id == 0) {
                        pregame.leaderboardLayout.setError(pregame.getString(R.string.error_message_leaderboard));
                    } else {
                        // Clearing the error here removes an earlier leaderboard error as soon as
                        // a non-zero leaderboard is chosen, even if the passcode then fails.
                        pregame.leaderboardLayout.setErrorEnabled(false);
                        if (toBeValidated) {
                            pregame.progressBar.setVisibility(View.VISIBLE);
                            // Two PregameCallback instances are built from the same screen with
                            // different codes, so one class fills both callback slots of the
                            // request.
                            Request<?> pregameRequest = new ActivityRequest(pregame, "https://learn.school-platform.example/oas_api/v1.0.0/tmt-final-leaderboard-1-to-5-score/register",
                                    new PregameCallback(pregame, 2), new PregameCallback(pregame, 3), 6);
                            // Volley's initial timeout is in milliseconds, so each attempt may
                            // wait 120000 ms (two minutes) before the default retry count and
                            // backoff multiplier apply.
                            pregameRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                            // add only queues the request, so onClick returns without waiting for
                            // a response.
                            RequestManager.getInstance(pregame).add(pregameRequest);
                        }
                    }
                }
                return;
            }
            case 3: {
                // Same flow as case 2, but with this final challenge screen, its own register
                // endpoint, PregameResponseListener for both callbacks and a different integer
                // passed to ActivityRequest.
                ChallengeFinalPregameActivity pregame = (ChallengeFinalPregameActivity) this.target;
                if (pregame.selectedLeaderboard != null) {
                    boolean toBeValidated = !pregame.inputValidator.validateNotEmpty(pregame.passcodeInput, pregame.passcodeLayout, pregame.getString(R.string.error_message_passcode));
                    if (!pregame.inputValidator.validateMatch(pregame.passcodeInput, pregame.passcodeLayout, pregame.selectedLeaderboard.passcode, pregame.getString(R.string.error_message_passcode_wrong))) {
                        toBeValidated = false;
                    }
                    if (pregame.selectedLeaderboard.id == 0) {
                        pregame.leaderboardLayout.setError(pregame.getString(R.string.error_message_leaderboard));
                    } else {
                        pregame.leaderboardLayout.setErrorEnabled(false);
                        if (toBeValidated) {
                            pregame.progressBar.setVisibility(View.VISIBLE);
                            Request<?> pregameRequest = new ActivityRequest(pregame, "https://learn.school-platform.example/oas_api/v1.0.0/tmt-final-leaderboard-score/register", new PregameResponseListener(pregame, 2), new PregameResponseListener(pregame, 3), 7);
                            pregameRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                            RequestManager.getInstance(pregame).add(pregameRequest);
                        }
                    }
                }
                return;
            }
            case 4: {
                int i = LeaderboardActivity.DEFAULT_TAB_INDEX;
                ((LeaderboardActivity) this.target).onBackPressed();
                return;
            }
            case 5: {
                GameActivityEasterEgg game = (GameActivityEasterEgg) this.target;
                String playerAnswer = game.userInput.getText().toString();
                // Digit-only input skips the symbol mapping. Otherwise a typed "<" becomes "-2"
                // and is later parsed to -2.0 for the comparison.
                if (!playerAnswer.matches("\\d+")) {
                    // Comparison answers are compared as negative numeric codes
                    switch (playerAnswer) {
                        case "<":
                            playerAnswer = "-2";
                            break;
                        case "=":
                            playerAnswer = "-3";
                            break;
                        case ">":
                            playerAnswer = "-1";
                            break;
                        case "UNDEFINED":
                            playerAnswer = "-4";
                            break;
                    }
                }
                // Empty input fails the digit pattern and matches no symbol, so it is still empty
                // here. It is stopped before Double.parseDouble, which rejects an empty string.
                if (playerAnswer.length() == 0) {
                    Toast.makeText(game.getApplicationContext(), "Please type an answer", Toast.LENGTH_SHORT).show();
                } else {
                    // The typed value, as a double, is compared with the answer at
                    // currentQuestion, so currentQuestion must still be inside the question list
                    // when clicked.
                    if (game.questions.questions.get(game.currentQuestion).answer == Double.parseDouble(playerAnswer)) {
                        // The sounds are static and shared by every game screen instance.
                        // Rewinding one that is still playing lets a quick second answer be heard
                        // from the start, and the rewind happens even when sound is off.
                        if (GameActivityEasterEgg.correctSound.isPlaying()) {
                            GameActivityEasterEgg.correctSound.seekTo(0);
                        }
                        if (game.soundOn) {
                            GameActivityEasterEgg.correctSound.start();
                        }
                        // Only correct answers raise correctCount. Both outcomes advance
                        // currentQuestion.
                        game.correctCount++;
                        game.userInput.setText("");
                        game.userInput.startAnimation(game.correctAnimation);
                        game.currentQuestion++;
                        // Reaching the list size means the last question was just answered. With
                        // 10 questions this happens when currentQuestion goes from 9 to 10, and
                        // the timer is cancelled before the result screen opens.
                        if (game.currentQuestion == game.questions.questions.size()) {
                            game.timer.cancel();
                            game.openResult();
                        }
                    } else {
                        if (GameActivityEasterEgg.wrongSound.isPlaying()) {
                            GameActivityEasterEgg.wrongSound.seekTo(0);
                        }
                        if (game.soundOn) {
                            GameActivityEasterEgg.wrongSound.start();
                        }
                        game.userInput.setText("");
                        game.userInput.startAnimation(game.wrongAnimation);
                        game.currentQuestion++;
                        if (game.currentQuestion == game.questions.questions.size()) {
                            game.timer.cancel();
                            game.openResult();
                        }
                    }
                    // Runs after every non-empty answer, right or wrong, including the last one
                    // after openResult has been called.
                    game.updateScoreboard();
                }
                return;
            }
            case 6: {
                ResultActivityEasterEgg result = (ResultActivityEasterEgg) this.target;
                Intent mainActivity;
                // Mode "A" returns to addition and "B" to multiplication. Any other mode leaves
                // the result screen open. mode must not be null.
                if (result.mode.equals("A")) {
                    mainActivity = new Intent(result, AdditionMainActivity.class);
                } else if (result.mode.equals("B")) {
                    mainActivity = new Intent(result, MultiplicationMainActivity.class);
                } else {
                    return;
                }
                result.startActivity(mainActivity);
                result.finish();
                return;
            }
            case 7: {
                int i = EndlineGameActivity.DEFAULT_SCORE;
                ((EndlineGameActivity) this.target).submitAnswer();
                return;
            }
            case 8: {
                int i = SchoolLeaderboardFragment.INITIAL_MODE;
                ((SchoolLeaderboardFragment) this.target).loadLeaderboard();
                return;
            }
            case 9: {
                MediaPlayer mediaPlayer = GameActivity.correctSound;
                ((GameActivity) this.target).checkAnswer();
                return;
            }
        }
    }
}
