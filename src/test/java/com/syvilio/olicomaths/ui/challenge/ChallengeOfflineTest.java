/*
 * Covers the offline challenge section. Each test registers an offline user, enters the hub and
 * opens the challenge main screen, then plays the fifteen-question game on the keypad under
 * simulated time. start taps play and waits out the countdown. answerAll walks
 * AppState.instance.level.questions, so it must run after start has loaded the level, and it ends
 * on the offline result screen. The tests check that online-only finales and refresh are disabled,
 * and that the drawer returns to the hub showing the best time. They also check that wrong-answer
 * feedback blocks input, and that only a faster finish replaces the stored best.
 */
package com.syvilio.olicomaths.ui.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.syvilio.olicomaths.AppHost;
import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.shared.SectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.challenge.AnswerFeedbackAnimationListener;
import app.store.TmtDatabaseHelper;
import core.AppState;
import model.Question;

@RunWith(RobolectricTestRunner.class)
public class ChallengeOfflineTest {

    /**
     * Each test gets a new offline host, since JUnit makes a new instance per test.
     */
    private final AppHost host = new AppHost(false);

    /** Landing, offline registration of Ann Lee, the hub, then the challenge main screen. */
    private ChallengeMainActivity challengeMain() {
        host.registerOffline("Ann", "Lee");
        return (ChallengeMainActivity) host.tap("section_c_button");
    }

    /** The pregame's play button and its countdown, into the game. */
    private void start() {
        host.tap("play_now_button");
        host.waitSeconds(4);
    }

    /** Every question typed on the keypad, each after the given seconds. */
    private ChallengeResultOfflineActivity answerAll(int secondsEach) {
        for (Question question : AppState.instance.level.questions) {
            // The wait comes before each answer, so n questions at s seconds take at least n × s
            // seconds of game time.
            host.waitSeconds(secondsEach);
            host.answer(question.answer, true);
        }
        return (ChallengeResultOfflineActivity) host.current();
    }

    @Test
    public void offlineTheFinalesAreShutAndTheDrawerLeadsBackToTheHubWithTheBestTime() {
        ChallengeMainActivity main = challengeMain();
        // bestResult is set on the in-memory user and written with updateUser, so the hub, opened
        // later, reads 42500 ms from the database.
        AppState.instance.user.bestResult = 42500;
        new TmtDatabaseHelper(main).updateUser(AppState.instance.user);

        // Offline, both finale buttons are not clickable and the refresh button is gone.
        assertFalse(main.finaleChallengeButton.isClickable());
        assertFalse(main.finaleChallenge1To5Button.isClickable());
        assertEquals(View.GONE, main.refreshFab.getVisibility());
        assertEquals("Ann Lee", ((TextView) host.find("nav_header_title")).getText().toString());
        Menu menu = ((NavigationView) host.find("nav_view")).getMenu();
        assertFalse(menu.findItem(R.id.nav_profile).isVisible());
        assertEquals(main.getString(R.string.gold_leaderboard), menu.findItem(R.id.nav_scores).getTitle().toString());
        menu.performIdentifierAction(R.id.nav_section, 0);
        assertTrue(host.follow() instanceof SectionActivity);
        // The hub shows the stored milliseconds divided by 1000: 42500 becomes "42.5s".
        assertEquals("Challenge:  42.5s", ((TextView) host.find("section_c_button")).getText().toString());
    }

    @Test
    public void fifteenQuestionsAnsweredOnTheKeypadUnderTheTimerEndOnTheResult() {
        challengeMain();
        host.tap("main_challenge_button");
        start();
        ChallengeGameActivity game = (ChallengeGameActivity) host.current();
        assertEquals(15, game.questions.questions.size());
        assertEquals(View.GONE, host.find("key_equals_button").getVisibility());
        // With the second argument false the answer does not move the game on: a second later the
        // hint is back to "Enter Answer" and the index is still 0.
        host.answer(game.questions.questions.get(0).answer, false);
        host.waitSeconds(1);
        assertEquals("Enter Answer", game.answerInput.getHint().toString());
        assertEquals(0, game.questionIndex);
        // Starting the feedback listener directly, with a null animation, puts "INCORRECT" in the
        // hint and makes the enter button unclickable until the feedback ends.
        new AnswerFeedbackAnimationListener(game, game.enterButton, game.answerInput, 1).onAnimationStart(null);
        assertEquals("INCORRECT", game.answerInput.getHint().toString());
        assertFalse(game.enterButton.isClickable());
        // One second already passed, plus 15 × 1 second before the answers, gives about 16
        // seconds, inside the asserted 15 to 30 seconds.
        ChallengeResultOfflineActivity result = answerAll(1);
        assertTrue(result.timeTaken > 15000 && result.timeTaken < 30000);
        // The timer label is "0:" followed by whole seconds, e.g. 16400 ms gives "0:16", which
        // only matches while the time stays under a minute.
        assertEquals("0:" + result.timeTaken / 1000, ((TextView) game.findViewById(R.id.time_remaining_text_view)).getText().toString());
        assertEquals("15/15 correct", ((TextView) game.findViewById(R.id.correct_counter_text_view)).getText().toString());
    }

    @Test
    public void theResultShowsTheTimeKeepsTheBestInTheDatabaseAndReplays() {
        challengeMain();
        host.tap("main_challenge_button");
        start();
        ChallengeResultOfflineActivity first = answerAll(2);
        // The time is shown in seconds by dividing by 1000.0, e.g. 31000 ms gives "31.0s". On the
        // first run the best equals the result, and it is stored in the database.
        assertEquals("Your result is: " + first.timeTaken / 1000.0 + "s", first.resultTextView.getText().toString());
        assertEquals("Your Best Result is: " + first.timeTaken / 1000.0 + "s", first.resultBestView.getText().toString());
        assertEquals(first.timeTaken, new TmtDatabaseHelper(first).findUserByName("ann", "lee").bestResult);

        host.tap("play_now_button");
        start();
        ChallengeResultOfflineActivity slower = answerAll(3);
        assertTrue(slower.timeTaken > first.timeTaken);
        // Answering at 3 seconds each instead of 2 makes the second run slower, so the stored best
        // keeps the first time.
        assertEquals(first.timeTaken, new TmtDatabaseHelper(slower).findUserByName("ann", "lee").bestResult);

        host.tap("play_now_button");
        start();
        // Waiting 300 seconds with no answers ends the game on the time-up result, which also
        // leaves the stored best unchanged.
        host.waitSeconds(300);
        ChallengeResultOfflineActivity timedOut = (ChallengeResultOfflineActivity) host.current();
        assertEquals(timedOut.getString(R.string.time_up), timedOut.resultTextView.getText().toString());
        assertEquals(first.timeTaken, new TmtDatabaseHelper(timedOut).findUserByName("ann", "lee").bestResult);
        host.tap("menu_button");
        // The result's menu button returns to the challenge main screen, not the hub.
        assertTrue(host.current() instanceof ChallengeMainActivity);
    }
}
