/*
 * Handles two buttons of ChallengeFinalGameActivity: kind 0 leaves the game for the challenge
 * menu, and any other kind checks the typed answer. Checking turns symbol answers into numbers and
 * compares the result with the current question's answer. On a match it plays the right-answer
 * sound, counts the answer, starts the correct animation and moves to the next question, opening
 * the result screen after the last one. A wrong answer plays the other sound and starts the wrong
 * animation without moving on.
 */
package app.challenge;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.syvilio.olicomaths.ui.challenge.ChallengeFinalGameActivity;
import com.syvilio.olicomaths.ui.challenge.ChallengeFinalResultActivity;
import com.syvilio.olicomaths.ui.challenge.ChallengeMainActivity;


public final class GameAnswerClickListener implements View.OnClickListener {

    public final int kind;
    public final ChallengeFinalGameActivity activity;

    public GameAnswerClickListener(ChallengeFinalGameActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:{
                exitGame();
                break;
            }
            default:{
                checkAnswer();
                break;
            }
        }
    }

    /**
     * The countdown is cancelled so it stops firing after the game closes. Both sounds are static
     * fields of the game activity, shared by every instance, and are released here.
     */
    private void exitGame(){
        activity.timer.cancel();
        Intent returnHome = new Intent(activity, ChallengeMainActivity.class);
        activity.startActivity(returnHome);
        ChallengeFinalGameActivity.rightAnswerSound.release();
        ChallengeFinalGameActivity.wrongAnswerSound.release();
        activity.finish();

    }

    private void checkAnswer(){
        String userAnswer = activity.userInputView.getText().toString();

        // Comparison symbols and UNDEFINED are encoded as negative numbers
        if(!userAnswer.matches("\\d+")){
            switch (userAnswer){
                case ">":
                    userAnswer = "-1";
                    break;
                case "<":
                    userAnswer = "-2";
                    break;
                case "=":
                    userAnswer = "-3";
                    break;
                case "UNDEFINED":
                    userAnswer = "-4";
                    break;
            }
        }

        Intent goToResult = new Intent(activity, ChallengeFinalResultActivity.class);

        if (userAnswer.length() == 0) {
            Toast.makeText(activity.getApplicationContext(), "Please type an answer", Toast.LENGTH_SHORT).show();
        } else if (activity.questions.questions.get(activity.questionIndex).answer == Double.parseDouble(userAnswer)) {
            //You got the answer, so play a sound and increase the amount correct done.
            if (ChallengeFinalGameActivity.rightAnswerSound.isPlaying()) {
                ChallengeFinalGameActivity.rightAnswerSound.seekTo(0);
            }

            if(activity.preferenceEnabled){
                ChallengeFinalGameActivity.rightAnswerSound.start();
            }

            activity.correctCount++;
            activity.userInputView.setText("");
            activity.userInputView.startAnimation(activity.correctAnimation);
            // The index is advanced before the size check. With 10 questions, answering index 9
            // makes it 10, which equals the size and opens the result screen with startTime passed
            // as timeTaken.
            activity.questionIndex++;

            if (activity.questionIndex == activity.questions.questions.size()) {
                activity.timer.cancel();
                goToResult.putExtra("timeTaken", activity.startTime);
                activity.startActivity(goToResult);
                activity.finish();
            }
            activity.showQuestion();

        } else {
            if (ChallengeFinalGameActivity.wrongAnswerSound.isPlaying()) {
                ChallengeFinalGameActivity.wrongAnswerSound.seekTo(0);
            }

            if(activity.preferenceEnabled){
                ChallengeFinalGameActivity.wrongAnswerSound.start();
            }
            activity.userInputView.setText("");
            activity.userInputView.startAnimation(activity.wrongAnimation);
        }
    }
}
