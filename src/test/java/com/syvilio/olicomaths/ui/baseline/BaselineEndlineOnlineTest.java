/*
 * Plays the online baseline and endline assessments against the server reached through
 * AppHost.post, with the app driven by AppHost taps, keypad answers and simulated time. Users are
 * registered by post and then signed in through the app. Login replies fetched by post expose the
 * stored progress fields. playSection answers one question right, lets the section timer run out
 * and waits for the progress toast. The baseline test walks sections 0 to 6 and checks that the
 * hub then swaps the baseline button for the endline one. The endline test first posts a finished
 * baseline, then checks the passcode gate and the stored first section.
 */
package com.syvilio.olicomaths.ui.baseline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.syvilio.olicomaths.AppHost.post;

import android.widget.TextView;

import com.syvilio.olicomaths.AppHost;
import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.endline.EndlineGameActivity;
import com.syvilio.olicomaths.ui.endline.EndlineStartActivity;
import com.syvilio.olicomaths.ui.shared.SectionActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import core.AppState;

@RunWith(RobolectricTestRunner.class)
public class BaselineEndlineOnlineTest {

    /**
     * AppHost(true) runs the app online. JUnit builds a new test instance per test, so each test
     * gets its own host.
     */
    private final AppHost host = new AppHost(true);

    /** Signs a user registered with the stand-in in through the app, into the hub. */
    private void signIn(String username) throws Exception {
        assertTrue(host.signIn(username, "pw") instanceof SectionActivity);
    }

    /** Answers the shown question on the keypad, lets the section's time run out and waits for the posted result. */
    private void playSection(int seconds) {
        // The answer is read from whichever game activity is current, so one helper serves both
        // assessments; any other screen would throw ClassCastException here.
        double answer = host.current() instanceof BaselineGameActivity
                ? ((BaselineGameActivity) host.current()).currentQuestion.answer
                : ((EndlineGameActivity) host.current()).currentQuestion.answer;
        host.answer(answer, true);
        // After one right answer the counter reads "Question 2", which confirms the keypad entry
        // was taken before the time runs out.
        assertEquals("Question 2", ((TextView) host.find("question_counter_text_view")).getText().toString());
        host.waitSeconds(seconds);
        // settle gives the posted result up to a second to come back before the toast is checked.
        host.settle(1000);
        assertEquals(host.current().getString(R.string.progress_updated), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void baselineSevenSectionsUnderTheirTimersArePostedAndEndAtTheHub() throws Exception {
        register("sipho");
        signIn("sipho");
        host.tap("baseline_button");
        host.tap("play_now_button");
        // Four seconds covers the pregame countdown before the first question appears.
        host.waitSeconds(4);
        assertEquals(0, AppState.instance.questionGenerator.level);
        // Section 0 runs for 15 seconds and sections 1 to 6 for 30, as passed to playSection.
        playSection(15);
        for (int section = 1; section <= 6; section++) {
            BaselineResultActivity result = (BaselineResultActivity) host.current();
            assertEquals(1, result.questionsCorrect);
            host.tap("play_now_button");
            host.waitSeconds(4);
            assertEquals(section, ((BaselineGameActivity) host.current()).questionGenerator.level);
            playSection(30);
        }
        BaselineResultActivity last = (BaselineResultActivity) host.current();
        assertEquals(last.getString(R.string.baseline_assessment_complete), last.resultTextView.getText().toString());
        // Seven sections numbered 0 to 6 were played, so the server reports 6 as the last
        // completed.
        assertEquals(6, login("sipho").getInt("completed_tmt_baseline_section"));
        host.tap("menu_button");
        assertTrue(host.current() instanceof SectionActivity);
        assertTrue(host.find("endline_button").isShown());
        assertFalse(host.find("baseline_button").isShown());
    }

    @Test
    public void endlineRefusesAWrongPasscodeAndRemembersTheRightOne() throws Exception {
        register("thabo");
        String token = login("thabo").getString("jwt");
        // Posting section 6 with the login token marks the baseline finished on the server before
        // the app signs in, so the hub offers the endline.
        post("tmt-baseline/update", "section=6&questions_answered=3&questions_correct=3", token);
        signIn("thabo");
        host.tap("endline_button");
        ((TextView) host.find("password_edit_text")).setText("4321");
        host.tap("continue_button");
        assertEquals(host.current().getString(R.string.error_message_passcode_wrong), ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof SectionActivity);
        ((TextView) host.find("password_edit_text")).setText("1234");
        host.tap("continue_button");
        assertTrue(host.current() instanceof EndlineStartActivity);
        assertNull(AppHost.dialog());
        host.tap("play_now_button");
        host.waitSeconds(4);
        playSection(15);
        // The first endline section is numbered 0, so 0 is what the server holds after it.
        assertEquals(0, login("thabo").getInt("completed_tmt_endline_section"));
        // Back out of the result and into the hub. A second tap on the endline button goes
        // straight to the start screen, showing the right passcode was kept.
        host.current().onBackPressed();
        host.follow();
        host.tap("endline_button");
        assertTrue(host.current() instanceof EndlineStartActivity);
    }

    private static void register(String username) throws Exception {
        post("user/register", "name=Sipho&surname=Dube&username=" + username + "&password=pw&grade=4&school=1&province=1", null);
    }

    private static JSONObject login(String username) throws Exception {
        return new JSONObject(post("authentication/login", "username=" + username + "&password=pw", null));
    }
}
