package app.listeners2;

import android.content.Intent;
import android.media.MediaPlayer;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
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

import dialogs.TimerHandle;

import app.leaderboard.SchoolLeaderboardFragment;

import network.TimeoutRetryPolicy;

import panels.PanelFragment;

import app.listeners.ActivityRequest;

import services.RequestManager;

/**
 * One listener class serves many screens. `kind` picks the branch, and `target` must be the exact
 * type that branch casts to, or onClick throws ClassCastException. Any kind outside 0 to 13 falls
 * through to the password toggle in the default branch.
 */
public final class ClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                ViewUsersActivity usersActivity = (ViewUsersActivity) this.target;
                // The registration screen depends on appState.isOnline. finish() removes the user
                // list, so Back does not return to it.
                Intent register = usersActivity.appState.isOnline ? new Intent(usersActivity, RegisterOnlineActivity.class) : new Intent(usersActivity, RegisterOfflineActivity.class);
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
                if (pregame.pregameState != null) {
                    // Both passcode checks always run, so a blank field still reaches the match
                    // check. The request goes out only when the input is non-blank and matches
                    // pregameState.passcode.
                    boolean toBeValidated = !pregame.networkHelper.isBlank(pregame.passcodeInput, pregame.passcodeLayout, pregame.getString(R.string.error_message_passcode));
                    if (!pregame.networkHelper.matches(pregame.passcodeInput, pregame.passcodeLayout, pregame.pregameState.passcode, pregame.getString(R.string.error_message_passcode_wrong))) {
                        toBeValidated = false;
                    }
                    // A leaderboardId of 0 blocks submission and shows the leaderboard error,
                    // whatever the passcode result.
                    if (pregame.pregameState.leaderboardId == 0) {
                        pregame.leaderboardLayout.setError(pregame.getString(R.string.error_message_leaderboard));
                    } else {
                        pregame.leaderboardLayout.setErrorEnabled(false);
                        if (toBeValidated) {
                            pregame.progressBar.setVisibility(View.VISIBLE);
                            p1.k_2 pregameRequest = new ActivityRequest(pregame, "https://learn.school-platform.example/oas_api/v1.0.0/tmt-final-leaderboard-1-to-5-score/register",
                                    new PregameCallback(pregame, 2), new PregameCallback(pregame, 3), 6);
                            // 120000 ms gives the registration request a two-minute timeout.
                            pregameRequest.k = new TimeoutRetryPolicy(120000);
                            RequestManager.with(pregame).add(pregameRequest);
                        }
                    }
                }
                return;
            }
            case 3: {
                ChallengeFinalPregameActivity pregame = (ChallengeFinalPregameActivity) this.target;
                if (pregame.pregameState != null) {
                    // Same flow as kind 2, but with a different endpoint, PregameResponseListener
                    // callbacks and 7 as the last argument instead of 6.
                    boolean toBeValidated = !pregame.networkHelper.isBlank(pregame.passcodeInput, pregame.passcodeLayout, pregame.getString(R.string.error_message_passcode));
                    if (!pregame.networkHelper.matches(pregame.passcodeInput, pregame.passcodeLayout, pregame.pregameState.passcode, pregame.getString(R.string.error_message_passcode_wrong))) {
                        toBeValidated = false;
                    }
                    if (pregame.pregameState.leaderboardId == 0) {
                        pregame.leaderboardLayout.setError(pregame.getString(R.string.error_message_leaderboard));
                    } else {
                        pregame.leaderboardLayout.setErrorEnabled(false);
                        if (toBeValidated) {
                            pregame.progressBar.setVisibility(View.VISIBLE);
                            p1.k_2 pregameRequest = new ActivityRequest(pregame, "https://learn.school-platform.example/oas_api/v1.0.0/tmt-final-leaderboard-score/register", new PregameResponseListener(pregame, 2), new PregameResponseListener(pregame, 3), 7);
                            pregameRequest.k = new TimeoutRetryPolicy(120000);
                            RequestManager.with(pregame).add(pregameRequest);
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
                String playerAnswer = game.inputView.getText().toString();
                // An empty entry fails the digits test and passes through the switch unchanged, so
                // it still reaches the length check below.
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
                if (playerAnswer.length() == 0) {
                    Toast.makeText(game.getApplicationContext(), "Please type an answer", Toast.LENGTH_SHORT).show();
                } else {
                    // The answer is compared as a double, so "7" equals a stored 7.0, and "<"
                    // equals -2.0.
                    if (game.questions.items.get(game.questionIndex).answer == Double.parseDouble(playerAnswer)) {
                        // A sound still playing from the previous answer is rewound, so quick
                        // answers each restart it from zero.
                        if (GameActivityEasterEgg.correctSound.isPlaying()) {
                            GameActivityEasterEgg.correctSound.seekTo(0);
                        }
                        if (game.soundEnabled) {
                            GameActivityEasterEgg.correctSound.start();
                        }
                        // Only correct answers raise correctCount. Both outcomes advance
                        // questionIndex.
                        game.correctCount++;
                        game.inputView.setText("");
                        game.inputView.startAnimation(game.correctAnimation);
                        game.questionIndex++;
                        // The last question is the point where the index equals the list size. The
                        // timer stops before results open, and updateScoreboard still runs
                        // afterwards.
                        if (game.questionIndex == game.questions.items.size()) {
                            game.timer.cancel();
                            game.openResult();
                        }
                    } else {
                        if (GameActivityEasterEgg.wrongSound.isPlaying()) {
                            GameActivityEasterEgg.wrongSound.seekTo(0);
                        }
                        if (game.soundEnabled) {
                            GameActivityEasterEgg.wrongSound.start();
                        }
                        game.inputView.setText("");
                        game.inputView.startAnimation(game.wrongAnimation);
                        game.questionIndex++;
                        if (game.questionIndex == game.questions.items.size()) {
                            game.timer.cancel();
                            game.openResult();
                        }
                    }
                    game.updateScoreboard();
                }
                return;
            }
            case 6: {
                ResultActivityEasterEgg result = (ResultActivityEasterEgg) this.target;
                Intent mainActivity;
                // Level "A" returns to addition and "B" to multiplication. Any other level leaves
                // the result screen open. level must not be null.
                if (result.level.equals("A")) {
                    mainActivity = new Intent(result, AdditionMainActivity.class);
                } else if (result.level.equals("B")) {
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
            case 10: {
                TimerHandle timerHandle = (TimerHandle) this.target;
                int i = TimerHandle.DEFAULT_MODE;
                b5.e_2.h(timerHandle, "this$0");
                timerHandle.cancel();
                return;
            }
            case 11: {
                PanelFragment panelFragment = (PanelFragment) this.target;
                int requestCode = PanelFragment.REQUEST_CODE;
                b5.e_2.h(panelFragment, "this$0");
                panelFragment.refresh();
                return;
            }
            case 12: {
                s4.d_2 inputPanel = (s4.d_2) this.target;
                EditText editText = inputPanel.i;
                // With no field attached, neither the clear nor q() runs. clear() empties the
                // existing Editable in place.
                if (editText != null) {
                    Editable variant = editText.getText();
                    if (variant != null) {
                        variant.clear();
                    }
                    inputPanel.q();
                }
                return;
            }
            case 13: {
                s4.l_2 panel = (s4.l_2) this.target;
                boolean ascending = s4.l_2.s;
                panel.u();
                return;
            }
            default: {
                s4.v_2 toggle = (s4.v_2) this.target;
                EditText editText = toggle.f;
                if (editText != null) {
                    // Changing the transformation method moves the cursor. The selection end is
                    // read first and restored afterwards. A negative value means there is no
                    // selection, and nothing is restored.
                    int index = editText.getSelectionEnd();
                    // This flips between masked and plain text based on the current method.
                    if (toggle.f.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        toggle.f.setTransformationMethod(null);
                    } else {
                        toggle.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (index >= 0) {
                        toggle.f.setSelection(index);
                    }
                    toggle.q();
                }
                return;
            }
        }
    }
}
