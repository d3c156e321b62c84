/*
 * Drives the game's timed screens through one CountDownTimer subclass. The constructor sets a mode
 * number, and that mode decides which activity host is cast to and what each tick and the finish
 * do. On a pregame or replay screen, a short countdown writes whole seconds onto the play button
 * and then opens the matching game activity. On a game screen, onTick writes an m:ss clock into
 * time_remaining_text_view and onFinish sends the player on to results. The caller picks the
 * constructor and mode that fit its activity and calls start(); a mode paired with the wrong
 * activity throws ClassCastException.
 */
package app.ui.countdown;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.TextView;

import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.authentication.LandingActivity;
import com.syvilio.olicomaths.ui.baseline.BaselineGameActivity;
import com.syvilio.olicomaths.ui.baseline.BaselineResultActivity;
import com.syvilio.olicomaths.ui.baseline.BaselineStartActivity;
import com.syvilio.olicomaths.ui.challenge.Challenge1To5FinalGameActivity;
import com.syvilio.olicomaths.ui.challenge.Challenge1To5FinalPregameActivity2;
import com.syvilio.olicomaths.ui.challenge.Challenge1To5FinalResultActivity;
import com.syvilio.olicomaths.ui.challenge.ChallengeFinalGameActivity;
import com.syvilio.olicomaths.ui.challenge.ChallengeFinalPregameActivity2;
import com.syvilio.olicomaths.ui.challenge.ChallengeFinalResultActivity;
import com.syvilio.olicomaths.ui.challenge.ChallengeGameActivity;
import com.syvilio.olicomaths.ui.challenge.ChallengePregameActivity;
import com.syvilio.olicomaths.ui.easter_egg.GameActivityEasterEgg;
import com.syvilio.olicomaths.ui.easter_egg.PregameActivityEasterEgg;
import com.syvilio.olicomaths.ui.endline.EndlineGameActivity;
import com.syvilio.olicomaths.ui.endline.EndlineResultActivity;
import com.syvilio.olicomaths.ui.endline.EndlineStartActivity;
import com.syvilio.olicomaths.ui.shared.GameActivity;
import com.syvilio.olicomaths.ui.shared.PregameActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class GameCountdownTimer extends CountDownTimer {

    /**
     * Set once in the constructor. Both the onFinish and onTick switches branch on it, and any
     * value they do not list goes to the PregameActivity branch, including negatives and numbers
     * above 14.
     */
    public final int mode;
    /**
     * Activity whose views and fields the callbacks read and from which the next screen is
     * launched. It is stored as the general type and cast to the concrete activity inside each
     * mode's branch.
     */
    public final AppCompatActivity host;

    // mode 0: BaselineGameActivity - game
    // mode 1: BaselineResultActivity - replay
    // mode 2: BaselineStartActivity - pregame

    // mode 11: EndlineGameActivity - game
    // mode 12: EndlineResultActivity - replay
    // mode 13: EndlineStartActivity - pregame

    // mode 7: ChallengeGameActivity - game
    // mode 8: ChallengePregameActivity - pregame

    // mode 3 Challenge1To5FinalGameActivity - game
    // mode 4: Challenge1To5FinalPregameActivity2 - pregame

    // mode 5 ChallengeFinalGameActivity - game
    // mode 6: ChallengeFinalPregameActivity2 - pregame


    // mode 9: GameActivityEasterEgg - game
    // mode 10: PregameActivityEasterEgg - easter egg pregame

    // mode 14: GameActivity - game
    // any other mode: PregameActivity - pregame

    public GameCountdownTimer(BaselineGameActivity activity, int millisInFuture) {
        // millisInFuture is in milliseconds, and the 999 ms interval gives about one tick per second.
        super(millisInFuture, 999);
        // Java overload resolution prefers this constructor over the (AppCompatActivity, int mode)
        // one whenever the argument is a BaselineGameActivity. With that host the int is therefore
        // always read as a duration, and the mode is fixed at 0.
        this.mode = 0;
        this.host = activity;
    }

    /**
     * Endline counterpart of the baseline game constructor, with mode 11. An EndlineGameActivity
     * passed with an int likewise always lands here rather than in the mode constructor.
     */
    public GameCountdownTimer(EndlineGameActivity activity, int millisInFuture) {
        super(millisInFuture, 999);
        this.mode = 11;
        this.host = activity;
    }

    /**
     * Short countdown of 3100 ms with 900 ms ticks, so the button first shows 3100 / 1000 = 3 and
     * then steps down. ResultButtonListener and StartButtonListener build their countdowns with
     * this constructor, as modes 1 and 2.
     */
    public GameCountdownTimer(AppCompatActivity activity, int mode) {
        super(3100, 900);
        this.mode = mode;
        this.host = activity;
    }

    /**
     * The third int only selects this overload, a fixed 300000 ms timer. Modes 3, 5 and 7 compute
     * elapsed time as 300000 minus the remaining time, so their clocks match the real elapsed time
     * only when built with this constructor.
     */
    public GameCountdownTimer(AppCompatActivity activity, int mode, int dummy) {
        super(300000, 999);
        this.mode = mode;
        this.host = activity;
    }

    /**
     * The Object argument only selects this overload, a fixed 120000 ms timer ticking about once a
     * second. The mode is taken from the caller as given.
     */
    public GameCountdownTimer(AppCompatActivity activity, int mode, Object obj) {
        super(120000, 999);
        this.mode = mode;
        this.host = activity;
    }

    /**
     * Runs once when time is up. Each branch casts host for its mode, acts, and returns, so
     * exactly one branch runs per finish.
     */
    @Override
    public final void onFinish() {
        switch(this.mode) {
            case 11:
                // The endline result screen receives the game activity's answers, correct count
                // and question count as extras named userAnswers, correctCounter and
                // questionsAnswered. The result activity has to read these same keys.
                EndlineGameActivity endlineGameActivity = ((EndlineGameActivity) this.host);
                int n2 = EndlineGameActivity.DEFAULT_SCORE;
                endlineGameActivity.getClass();
                Intent intent2 = new Intent(endlineGameActivity, EndlineResultActivity.class);
                intent2.putExtra("userAnswers", endlineGameActivity.answers);
                intent2.putExtra("correctCounter", endlineGameActivity.correctCount);
                intent2.putExtra("questionsAnswered", endlineGameActivity.questionCount);
                // Calling finish() after startActivity closes the finished game, so it is no
                // longer below the result screen.
                endlineGameActivity.startActivity(intent2);
                endlineGameActivity.finish();
                return;
            case 0:
                // Same hand-off as mode 11, but from BaselineGameActivity to
                // BaselineResultActivity, using the same three extra keys.
                BaselineGameActivity baselineGameActivity = ((BaselineGameActivity) this.host);
                int n = BaselineGameActivity.DEFAULT;
                baselineGameActivity.getClass();
                Intent intent = new Intent(baselineGameActivity, BaselineResultActivity.class);
                intent.putExtra("userAnswers", baselineGameActivity.answers);
                intent.putExtra("correctCounter", baselineGameActivity.correctCount);
                intent.putExtra("questionsAnswered", baselineGameActivity.questionCount);
                baselineGameActivity.startActivity(intent);
                baselineGameActivity.finish();
                return;
            case 12:
                // Replay countdown over: starts a fresh EndlineGameActivity with no extras, pauses
                // the static background music player in LandingActivity, then closes the result
                // screen.
                EndlineResultActivity endlinePlayAgainActivity = ((EndlineResultActivity) this.host);
                endlinePlayAgainActivity.startActivity(new Intent(endlinePlayAgainActivity, EndlineGameActivity.class));
                LandingActivity.backgroundMusic.pause();
                endlinePlayAgainActivity.finish();
                return;
            case 1:
                // Baseline counterpart of mode 12, opening BaselineGameActivity.
                BaselineResultActivity baselinePlayAgainActivity = ((BaselineResultActivity) this.host);
                baselinePlayAgainActivity.startActivity(new Intent(baselinePlayAgainActivity, BaselineGameActivity.class));
                LandingActivity.backgroundMusic.pause();
                baselinePlayAgainActivity.finish();
                return;
            case 13:
                // Endline pregame, using the same start-game, pause-music, finish sequence as the
                // replay modes.
                EndlineStartActivity endlinePreGameActivity2 = ((EndlineStartActivity) this.host);
                endlinePreGameActivity2.startActivity(new Intent(endlinePreGameActivity2, EndlineGameActivity.class));
                LandingActivity.backgroundMusic.pause();
                endlinePreGameActivity2.finish();
                return;
            case 2:
                // Baseline pregame. StartButtonListener sets appState.questionGenerator before
                // starting this countdown.
                BaselineStartActivity baselinePreGameActivity2 = ((BaselineStartActivity) this.host);
                baselinePreGameActivity2.startActivity(new Intent(baselinePreGameActivity2, BaselineGameActivity.class));
                LandingActivity.backgroundMusic.pause();
                baselinePreGameActivity2.finish();
                return;
            case 10:
                // Easter-egg pregame, opening GameActivityEasterEgg the same way.
                PregameActivityEasterEgg easterEggPreGameActivity2 = ((PregameActivityEasterEgg) this.host);
                easterEggPreGameActivity2.startActivity(new Intent(easterEggPreGameActivity2, GameActivityEasterEgg.class));
                LandingActivity.backgroundMusic.pause();
                easterEggPreGameActivity2.finish();
                return;
            case 9:
                // Game modes 9, 7 and 14 hand the finish to the activity's own result method
                // instead of building an Intent here. What reaches their result screens is
                // therefore decided in those activities.
                GameActivityEasterEgg activity1 = ((GameActivityEasterEgg) this.host);
                MediaPlayer mediaPlayer1 = GameActivityEasterEgg.correctSound;
                activity1.openResult();
                return;
            case 7:
                ChallengeGameActivity challengePlayAgainActivity2 = ((ChallengeGameActivity) this.host);
                MediaPlayer mediaPlayer2 = ChallengeGameActivity.rightAnswerSound;
                challengePlayAgainActivity2.openResultScreen();
                return;
            case 8:
                // Challenge pregame, opening ChallengeGameActivity.
                ChallengePregameActivity challengePreGameActivity2 = ((ChallengePregameActivity) this.host);
                challengePreGameActivity2.startActivity(new Intent(challengePreGameActivity2, ChallengeGameActivity.class));
                LandingActivity.backgroundMusic.pause();
                challengePreGameActivity2.finish();
                return;
            case 5:
                // Opens ChallengeFinalResultActivity with no extras and closes the game.
                ChallengeFinalGameActivity challengeFinalGameActivity2 = (ChallengeFinalGameActivity) this.host;
                MediaPlayer mediaPlayer5 = ChallengeFinalGameActivity.rightAnswerSound;
                challengeFinalGameActivity2.getClass();
                Intent intent5 = new Intent(challengeFinalGameActivity2, ChallengeFinalResultActivity.class);
                challengeFinalGameActivity2.startActivity(intent5);
                challengeFinalGameActivity2.finish();
                return;
            case 6:
                // Opens ChallengeFinalGameActivity after the pregame countdown.
                ChallengeFinalPregameActivity2 challengeFinalPreGameActivity2 = ((ChallengeFinalPregameActivity2) this.host);
                challengeFinalPreGameActivity2.startActivity(new Intent(challengeFinalPreGameActivity2, ChallengeFinalGameActivity.class));
                LandingActivity.backgroundMusic.pause();
                challengeFinalPreGameActivity2.finish();
                return;
            case 3:
                // Same as mode 5, but opening Challenge1To5FinalResultActivity, again with no
                // extras.
                Challenge1To5FinalGameActivity challengeFinalTimedGameActivity2 = (Challenge1To5FinalGameActivity) this.host;
                MediaPlayer mediaPlayer4 = Challenge1To5FinalGameActivity.rightAnswerSound;
                challengeFinalTimedGameActivity2.getClass();
                Intent intent4 = new Intent(challengeFinalTimedGameActivity2, Challenge1To5FinalResultActivity.class);
                challengeFinalTimedGameActivity2.startActivity(intent4);
                challengeFinalTimedGameActivity2.finish();
                return;
            case 4:
                // Pregame countdown that opens Challenge1To5FinalGameActivity.
                Challenge1To5FinalPregameActivity2 challengeFinalTimedPreGameActivity2 = (Challenge1To5FinalPregameActivity2) this.host;
                challengeFinalTimedPreGameActivity2.startActivity(new Intent(challengeFinalTimedPreGameActivity2, Challenge1To5FinalGameActivity.class));
                LandingActivity.backgroundMusic.pause();
                challengeFinalTimedPreGameActivity2.finish();
                return;
            case 14:
                // Delegates to GameActivity's openResults().
                GameActivity levelTestGameActivity2 = (GameActivity) this.host;
                MediaPlayer mediaPlayer8 = GameActivity.correctSound;
                levelTestGameActivity2.openResults();
                return;
            default:
                // Every mode not matched above lands here, so host must be a PregameActivity; the
                // activity opened is GameActivity.
                PregameActivity levelTestPreGameActivity2 = (PregameActivity) this.host;
                levelTestPreGameActivity2.startActivity(new Intent(levelTestPreGameActivity2, GameActivity.class));
                LandingActivity.backgroundMusic.pause();
                levelTestPreGameActivity2.finish();
                return;
        }
    }

    /**
     * Receives the remaining milliseconds l about once per interval. Game modes redraw the clock
     * and its color, and countdown modes write whole seconds onto a play button.
     */
    @Override
    public final void onTick(long l) {
        // 10 serves as the zero-padding limit for seconds, so 9 becomes 09. In modes 0 and 11 it
        // is also the second at which the clock turns orange.
        int i2 = 10;
        // Every listed case returns, so only modes missing from this switch fall through to the
        // PregameActivity button update after it.
        switch(this.mode) {
            case 11:
                TextView timer = (TextView)((EndlineGameActivity) this.host).findViewById(R.id.time_remaining_text_view);
                float n = l;
                // Integer division splits the remaining time into minutes and seconds. For
                // example, l = 65400 gives 65400 / 1000 = 65, which is 1 minute and 65 % 60 = 5
                // seconds, shown as 1:05. A float holds every whole number of milliseconds below
                // about 16.7 million exactly, so the round changes nothing here.
                int n4 = Math.round(n) / 1000 / 60;
                int n5 = Math.round(n) / 1000 % 60;
                timer.setText((new StringBuilder()).append(n4).append(":").append((n5 < i2) ? "0" : "").append(n5).toString());
                // The color depends on the seconds field alone: exactly 10 gives orange and 5 or
                // less gives red. Red is checked second, and nothing here resets the color, so
                // once set it stays.
                if (n5 == i2) {
                    timer.setTextColor(Color.parseColor("#ffa500"));
                }
                if (n5 <= 5) {
                    timer.setTextColor(Color.parseColor("#ff0000"));
                }
                return;
            case 0:
                // Baseline game clock, with the same formatting and color rules as mode 11.
                TextView timer2 = (TextView)((BaselineGameActivity) this.host).findViewById(R.id.time_remaining_text_view);
                float n6 = l;
                int n9 = Math.round(n6) / 1000 / 60;
                int n10 = Math.round(n6) / 1000 % 60;
                timer2.setText((new StringBuilder()).append(n9).append(":").append((n10 < i2) ? "0" : "").append(n10).toString());
                if (n10 == i2) {
                    timer2.setTextColor(Color.parseColor("#ffa500"));
                }
                if (n10 <= 5) {
                    timer2.setTextColor(Color.parseColor("#ff0000"));
                }
                return;
            // Countdown modes show whole seconds: l / 1000 truncates, so 2250 ms shows 2. Rounding
            // an int leaves it unchanged.
            case 12:
                ((EndlineResultActivity) this.host).playButton.setText(Long.toString(Math.round((int) (l / 1000))));
                return;
            case 1:
                ((BaselineResultActivity) this.host).playNowButton.setText(Long.toString(Math.round((int) (l / 1000))));
                return;
            case 13:
                ((EndlineStartActivity) this.host).playButton.setText(Long.toString(Math.round((int) (l / 1000))));
                return;
            case 2:
                ((BaselineStartActivity) this.host).playNowButton.setText(Long.toString(Math.round((int) (l / 1000))));
                return;
            case 10:
                ((PregameActivityEasterEgg) this.host).playButton.setText(Long.toString(Math.round((int) (l / 1000))));
                return;
            case 9:
                TextView timer3 = (TextView)((GameActivityEasterEgg) this.host).findViewById(R.id.time_remaining_text_view);
                float n11 = l;
                int n14 = Math.round(n11) / 1000 / 60;
                int n15 = Math.round(n11) / 1000 % 60;
                timer3.setText((new StringBuilder()).append(n14).append(":").append((n15 < i2) ? "0" : "").append(n15).toString());
                // The clock is orange for the whole last minute, when the minute field is 0, and
                // red from 10 seconds down. Red is checked second, so it wins when both hold; for
                // example, 0:08 ends up red.
                if (n14 == 0) {
                    timer3.setTextColor(Color.parseColor("#ffa500"));
                }
                if (n14 == 0 && n15 <= 10) {
                    timer3.setTextColor(Color.parseColor("#ff0000"));
                }
                return;
            case 7:
                ChallengeGameActivity challengePlayAgainActivity = ((ChallengeGameActivity) this.host);
                TextView timer4 = (TextView)challengePlayAgainActivity.findViewById(R.id.time_remaining_text_view);
                // time elapsed out of the five-minute challenge
                challengePlayAgainActivity.elapsedTime = (int)(300000L - l);
                // From here on the clock counts up. For example, l = 170000 gives 130000 ms
                // elapsed, shown as 2:10.
                float n16 = challengePlayAgainActivity.elapsedTime;
                int n19 = Math.round(n16) / 1000 / 60;
                int n20 = Math.round(n16) / 1000 % 60;
                timer4.setText((new StringBuilder()).append(n19).append(":").append((n20 < i2) ? "0" : "").append(n20).toString());
                // The color follows elapsed minutes: orange during 1:00 to 1:59 and red once 4:00
                // is reached. Between those points it stays orange, because nothing resets it.
                if (n19 == 1) {
                    timer4.setTextColor(Color.parseColor("#ffa500"));
                }
                if (n19 == 4) {
                    timer4.setTextColor(Color.parseColor("#ff0000"));
                }
                return;
            case 8:
                ((ChallengePregameActivity) this.host).playNowButton.setText(Long.toString(Math.round((int) (l / 1000))));
                return;
            case 5:
                ChallengeFinalGameActivity challengeFinalGameActivity = ((ChallengeFinalGameActivity) this.host);
                TextView timer5 = (TextView)challengeFinalGameActivity.findViewById(R.id.time_remaining_text_view);
                // startTime holds elapsed milliseconds, using the same formula as mode 7. A round
                // that runs out of time reaches the result screen without a time.
                challengeFinalGameActivity.startTime = (int)(300000L - l);
                // Same elapsed-time display and colors as mode 7.
                float n21 = challengeFinalGameActivity.startTime;
                int n24 = Math.round(n21) / 1000 / 60;
                int n25 = Math.round(n21) / 1000 % 60;
                timer5.setText((new StringBuilder()).append(n24).append(":").append((n25 < i2) ? "0" : "").append(n25).toString());
                if (n24 == 1) {
                    timer5.setTextColor(Color.parseColor("#ffa500"));
                }
                if (n24 == 4) {
                    timer5.setTextColor(Color.parseColor("#ff0000"));
                }
                return;
            // The button is looked up by id on each tick rather than read from a field, but the
            // seconds shown are computed as in the other countdown modes.
            case 6:
                ((Button) ((ChallengeFinalPregameActivity2) this.host).findViewById(R.id.play_now_button)).setText(Long.toString(Math.round((int) (l / 1000))));
                return;
            case 3:
                Challenge1To5FinalGameActivity challengeFinalTimedGameActivity = ((Challenge1To5FinalGameActivity) this.host);
                TextView timer6 = (TextView)challengeFinalTimedGameActivity.findViewById(R.id.time_remaining_text_view);
                // Same elapsed-time formula as modes 5 and 7, stored in this activity's startTime.
                challengeFinalTimedGameActivity.startTime = (int)(300000L - l);
                float n26 = challengeFinalTimedGameActivity.startTime;
                int n29 = Math.round(n26) / 1000 / 60;
                int n30 = Math.round(n26) / 1000 % 60;
                timer6.setText((new StringBuilder()).append(n29).append(":").append((n30 < i2) ? "0" : "").append(n30).toString());
                if (n29 == 1) {
                    timer6.setTextColor(Color.parseColor("#ffa500"));
                }
                if (n29 == 4) {
                    timer6.setTextColor(Color.parseColor("#ff0000"));
                }
                return;
            case 4:
                ((Button) ((Challenge1To5FinalPregameActivity2) this.host).findViewById(R.id.play_now_button)).setText(Long.toString(Math.round((int) (l / 1000))));
                return;
            case 14:
                GameActivity levelTestGameActivity = ((GameActivity) this.host);
                TextView timer7 = (TextView)levelTestGameActivity.findViewById(R.id.time_remaining_text_view);
                // Same clock format and colors as mode 9.
                float n31 = l;
                int n34 = Math.round(n31) / 1000 / 60;
                int n35 = Math.round(n31) / 1000 % 60;
                timer7.setText((new StringBuilder()).append(n34).append(":").append((n35 < i2) ? "0" : "").append(n35).toString());
                if (n34 == 0) {
                    timer7.setTextColor(Color.parseColor("#ffa500"));
                }
                if (n34 == 0 && n35 <= 10) {
                    timer7.setTextColor(Color.parseColor("#ff0000"));
                }
                return;
        }
        ((PregameActivity) this.host).playNowButton.setText(Long.toString(Math.round((int)(l / 1000))));
    }
}
