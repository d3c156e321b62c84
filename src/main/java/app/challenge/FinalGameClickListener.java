/*
 * Click handler for the final game screen: action 0 quits to ChallengeMainActivity, and any other
 * action checks the typed answer against the current question. A correct answer is counted and
 * advances questionIndex. It then shows the next question or, after the last one, opens the result
 * screen with startTime. A wrong answer leaves the index in place, so the same question stays.
 * Both outcomes clear the input, play the activity's shared sounds when preferenceEnabled is set,
 * and start the matching animation.
 */
package app.challenge;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.syvilio.olicomaths.ui.challenge.Challenge1To5FinalGameActivity;
import com.syvilio.olicomaths.ui.challenge.Challenge1To5FinalResultActivity;
import com.syvilio.olicomaths.ui.challenge.ChallengeMainActivity;


public final class FinalGameClickListener implements View.OnClickListener {
    public final int action;
    public final Challenge1To5FinalGameActivity gameActivity;

    public FinalGameClickListener(Challenge1To5FinalGameActivity challenge1To5FinalGameActivity, int i2) {
        this.action = i2;
        this.gameActivity = challenge1To5FinalGameActivity;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.action;
        Challenge1To5FinalGameActivity challenge1To5FinalGameActivity = this.gameActivity;
        switch (i2) {
            case 0:
                // The timer is cancelled and both static MediaPlayers are released before finish,
                // so neither the timer nor the shared players are left running after the screen
                // closes.
                challenge1To5FinalGameActivity.timer.cancel();
                challenge1To5FinalGameActivity.startActivity(new Intent(challenge1To5FinalGameActivity, ChallengeMainActivity.class));
                Challenge1To5FinalGameActivity.rightAnswerSound.release();
                Challenge1To5FinalGameActivity.wrongAnswerSound.release();
                challenge1To5FinalGameActivity.finish();
                return;
            default:
                String obj = challenge1To5FinalGameActivity.userInputView.getText().toString();
                // Comparison symbols are answered with their numeric codes.
                if (!obj.matches("\\d+")) {
                    switch (obj) {
                        case ">":
                            obj = "-1";
                            break;
                        case "<":
                            obj = "-2";
                            break;
                        case "=":
                            obj = "-3";
                            break;
                        case "UNDEFINED":
                            obj = "-4";
                            break;
                    }
                }
                if (obj.length() == 0) {
                    Toast.makeText(challenge1To5FinalGameActivity.getApplicationContext(), "Please type an answer", Toast.LENGTH_SHORT).show();
                } else if (challenge1To5FinalGameActivity.questions.questions.get(challenge1To5FinalGameActivity.questionIndex).answer == Double.parseDouble(obj)) {
                    // A sound still playing is rewound to the beginning, so the feedback sound
                    // restarts for this answer.
                    if (Challenge1To5FinalGameActivity.rightAnswerSound.isPlaying()) {
                        Challenge1To5FinalGameActivity.rightAnswerSound.seekTo(0);
                    }
                    if (challenge1To5FinalGameActivity.preferenceEnabled) {
                        Challenge1To5FinalGameActivity.rightAnswerSound.start();
                    }
                    challenge1To5FinalGameActivity.correctCount++;
                    challenge1To5FinalGameActivity.userInputView.setText("");
                    challenge1To5FinalGameActivity.userInputView.startAnimation(challenge1To5FinalGameActivity.correctAnimation);
                    int i3 = challenge1To5FinalGameActivity.questionIndex + 1;
                    challenge1To5FinalGameActivity.questionIndex = i3;
                    // Example: with 5 questions, a correct answer at index 4 makes the index 5,
                    // equal to the size. The timer then stops and the result screen opens with the
                    // timeTaken extra.
                    if (i3 == challenge1To5FinalGameActivity.questions.questions.size()) {
                        challenge1To5FinalGameActivity.timer.cancel();
                        Intent intent = new Intent(challenge1To5FinalGameActivity, Challenge1To5FinalResultActivity.class);
                        intent.putExtra("timeTaken", challenge1To5FinalGameActivity.startTime);
                        challenge1To5FinalGameActivity.startActivity(intent);
                        challenge1To5FinalGameActivity.finish();
                    }
                    challenge1To5FinalGameActivity.showQuestion();
                } else {
                    if (Challenge1To5FinalGameActivity.wrongAnswerSound.isPlaying()) {
                        Challenge1To5FinalGameActivity.wrongAnswerSound.seekTo(0);
                    }
                    if (challenge1To5FinalGameActivity.preferenceEnabled) {
                        Challenge1To5FinalGameActivity.wrongAnswerSound.start();
                    }
                    challenge1To5FinalGameActivity.userInputView.setText("");
                    challenge1To5FinalGameActivity.userInputView.startAnimation(challenge1To5FinalGameActivity.wrongAnimation);
                    return;
                }
                return;
        }
    }
}
