/*
 * Plays the online challenge, its two finales and the leaderboard screen against the server
 * reached through AppHost.post. player registers and logs in a user by post and can submit a
 * result, so that other players appear on the boards. challengeMain then signs the named user in
 * through the app and opens the challenge main screen, and answerAll plays a full game from the
 * pregame. Server data is shared by all tests, so each test uses its own usernames. rows keeps
 * only the rows of this test's users, so users from other tests do not change the checks. Times
 * are in milliseconds, and the ordering checks show that lower times rank higher.
 */
package com.syvilio.olicomaths.ui.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.syvilio.olicomaths.AppHost.post;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.syvilio.olicomaths.AppHost;
import com.syvilio.olicomaths.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import core.AppState;
import model.LeaderboardEntry;
import model.Question;

@RunWith(RobolectricTestRunner.class)
public class ChallengeOnlineTest {

    private final AppHost host = new AppHost(true);

    /**
     * Registers a user (surname Tabs, grade 4 at school 4 unless the form says otherwise) on the
     * stand-in, which the tests share, so each test names its own users; a result > 0 is submitted.
     */
    private static String player(String username, int result, String form) throws Exception {
        // The form text is appended after the fixed fields, so it can repeat school or grade. The
        // school and grade filters later separate users by the values given in the form.
        post("user/register", "name=" + username + "&surname=Tabs&username=" + username + "&password=pw&grade=4&school=4" + form, null);
        String token = new JSONObject(post("authentication/login", "username=" + username + "&password=pw", null)).getString("jwt");
        // A result of 0 posts no score, so the user exists but has no challenge time.
        if (result > 0) {
            post("tmt-challenge/update", "latest_result=" + result + "&best_result=" + result, token);
        }
        return token;
    }

    /** The user signs in through the app and opens the challenge main screen. */
    private ChallengeMainActivity challengeMain(String username) throws Exception {
        player(username, 0, "");
        host.signIn(username, "pw");
        host.tap("section_c_button");
        // settle lets the main screen's online calls complete before the screen is returned.
        host.settle(1000);
        return (ChallengeMainActivity) host.current();
    }

    private void answerAll(int secondsEach) {
        host.tap("play_now_button");
        host.waitSeconds(4);
        // The questions are read only after the countdown, once the game has put its level in
        // AppState.
        for (Question question : AppState.instance.level.questions) {
            host.waitSeconds(secondsEach);
            host.answer(question.answer, true);
        }
    }

    @Test
    public void theOnlineResultReachesTheServerAndIsRankedOnTheLeaderboard() throws Exception {
        player("quick", 1000, "");
        // 1000 ms and 290000 ms sit on either side of a run of about 16 seconds, so the new result
        // must rank between them.
        player("late", 290000, "");
        ChallengeMainActivity main = challengeMain("dee");
        assertTrue(main.finaleChallengeButton.isClickable());
        assertTrue(main.finaleChallenge1To5Button.isClickable());
        host.tap("main_challenge_button");
        answerAll(1);
        // settle returns the screen current after the result upload and rank lookup have had 1.5
        // seconds.
        ChallengeResultOnlineActivity result = (ChallengeResultOnlineActivity) host.settle(1500);
        List<String> ranked = new ArrayList<>();
        JSONArray all = new JSONArray(post("leaderboard/all", "", null));
        for (int i = 0; i < all.length(); i++) {
            ranked.add(all.getJSONObject(i).getString("name") + " " + all.getJSONObject(i).getInt("best_result"));
        }
        // place is the 1-based position of the user's own row in the server's full board, e.g.
        // index 4 gives place 5. The result screen must report that rank.
        int place = ranked.indexOf("dee " + result.latestResult) + 1;
        assertTrue(ranked.indexOf("quick 1000") < place - 1 && ranked.indexOf("late 290000") > place - 1);
        assertEquals(place, result.leaderboardRank);
        assertTrue(result.commentView.getText().toString().startsWith("You are currently " + place));
        host.tap("view_leaderboard_button");
        assertTrue(result.leaderboardLayout.isExpanded());
        ListAdapter panel = result.leaderboardListView.getAdapter();
        boolean shown = false;
        for (int i = 0; i < panel.getCount(); i++) {
            LeaderboardEntry entry = (LeaderboardEntry) panel.getItem(i);
            // The expanded panel must hold an entry with this user's remote id at the same
            // position, not merely the same name.
            shown |= entry.userId == result.user.remoteId && entry.position == place;
        }
        assertTrue(shown);
        // settle lets the list lay out its rows, because getChildCount counts only drawn rows.
        host.settle(300);
        for (int i = 0; i < result.leaderboardListView.getChildCount(); i++) {
            View row = result.leaderboardListView.getChildAt(i);
            if (((TextView) row.findViewById(R.id.name)).getText().toString().equals("Dee Tabs")) {
                row.performClick();
            }
        }
        // Tapping the user's row shows a snackbar with the name, school and best time.
        assertTrue(((TextView) host.find("snackbar_text")).getText().toString().startsWith("Name: Dee Tabs\nSchool: Mountain Road School\nBest Time: "));
    }

    /** Picks the seeded board and joins it: first with a wrong passcode, then with "1234". */
    private void join(String button) {
        host.tap(button);
        host.settle(1000);
        Spinner spinner = (Spinner) host.find("leaderboard_spinner");
        spinner.setSelection(1);
        host.settle(300);
        ((TextView) host.find("passcode_text_input_edit_text")).setText("4321");
        host.tap("join_button");
        host.settle(1000);
        // A wrong passcode shows the error text and leaves the join form in place for the second
        // try.
        assertTrue(host.texts().contains("TextView: Wrong passcode"));
        ((TextView) host.find("passcode_text_input_edit_text")).setText("1234");
        host.tap("join_button");
        host.settle(1000);
    }

    @Test
    public void bothFinalesAreJoinedWithTheirPasscodePlayedAndRanked() throws Exception {
        String fast = player("fin", 0, "");
        // Another player posts 5000 ms on board 1 of the 1-to-5 finale, so the user's later run of
        // about 16 seconds ranks behind it.
        post("tmt-final-leaderboard-1-to-5-score/register", "leaderboard=1", fast);
        post("tmt-final-leaderboard-1-to-5-score/update", "leaderboard=1&score=5000", fast);
        challengeMain("eve");
        join("finale_challenge_button");
        assertTrue(host.current() instanceof ChallengeFinalPregameActivity2);
        answerAll(1);
        ChallengeFinalResultActivity finale = (ChallengeFinalResultActivity) host.settle(1500);
        // The finale result shows its best time in seconds, as milliseconds divided by 1000.0.
        assertEquals("Your Best Result for the Challenge is: " + finale.timeTaken / 1000.0 + "s", finale.bestTextView.getText().toString());

        host.tap("menu_button");
        join("finale_challenge_1_to_5_button");
        assertTrue(host.current() instanceof Challenge1To5FinalPregameActivity2);
        for (Question question : AppState.instance.level.questions) {
            // Every 1-to-5 finale question starts with 1 to 5 or 10 before the times sign; the
            // question text is the failure message.
            assertTrue(question.text, question.text.matches("([1-5]|10) × .*"));
        }
        answerAll(1);
        Challenge1To5FinalResultActivity first = (Challenge1To5FinalResultActivity) host.settle(1500);
        assertEquals("Your Best Result for the Challenge is: " + first.timeTaken / 1000.0 + "s", first.bestTextView.getText().toString());
        // The first tap leaves the result screen, and the second starts the game from the pregame
        // before the countdown.
        host.tap("play_now_button");
        host.tap("play_now_button");
        host.waitSeconds(4);
        // rightAnswerSound is static, so it is captured before recreate; the old activity must
        // release it, leaving the player in the END state.
        MediaPlayer sound = Challenge1To5FinalGameActivity.rightAnswerSound;
        host.recreate();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
        // 301 seconds with no answers passes the game's time limit.
        host.waitSeconds(301);
        Challenge1To5FinalResultActivity timedOut = (Challenge1To5FinalResultActivity) host.settle(1500);
        assertEquals("Time's up!", timedOut.resultTextView.getText().toString());
        // A timed-out run still reports the user's place from the earlier best, second behind the
        // 5000 ms score.
        assertEquals("2nd place!", timedOut.bestTextView.getText().toString());
    }

    /** The rows of this test's users in a leaderboard list, the one drawn in the user's yellow marked *. */
    private String rows(String idName) {
        host.settle(300);
        ListView list = (ListView) host.find(idName);
        StringBuilder out = new StringBuilder();
        // getView with a null convertView builds every row of the adapter, not only the rows on
        // screen.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView name = list.getAdapter().getView(i, null, list).findViewById(R.id.name);
            if (name.getText().toString().matches("(Fast|Ann|Bo|Cy) .*")) {
                // The user's own row is the one whose text colour equals olico_yellow; it is
                // marked with "*".
                out.append(name.getText()).append(name.getCurrentTextColor() == Color.parseColor(list.getContext().getString(R.color.olico_yellow)) ? "*" : "").append(";");
            }
        }
        return out.toString();
    }

    /** A finger pulled down the list: the refresh layout asks for the list again. */
    private void pull(String idName) {
        View layout = host.find(idName);
        // A drag from y 10 to y 400 over three events makes the refresh layout reload, and settle
        // waits for the new list.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 50, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, 50, 400, 0));
        host.settle(1500);
    }

    @Test
    public void theLeaderboardTabsLoadRefreshSwitchAndHighlightTheUser() throws Exception {
        player("fast", 16000, "&school=5");
        player("ann", 20000, "&school=5");
        String bo = player("bo", 0, "&school=3");
        player("cy", 30000, "&school=5&grade=5");
        challengeMain("ann");
        ((NavigationView) host.find("nav_view")).getMenu().performIdentifierAction(R.id.nav_scores, 0);
        assertTrue(host.follow() instanceof LeaderboardActivity);
        host.settle(1500);
        // Bo has no result yet and is absent; the rest run from 16000 through 20000 to 30000 ms.
        assertEquals("Fast Tabs;Ann Tabs*;Cy Tabs;", rows("overall_leaderboard_list_view"));

        // Bo's 10000 ms is posted after the list loaded, so only the pull refresh can bring it in
        // at the top.
        post("tmt-challenge/update", "latest_result=10000&best_result=10000", bo);
        pull("overall_swipe_refresh_layout");
        assertEquals("Bo Tabs;Fast Tabs;Ann Tabs*;Cy Tabs;", rows("overall_leaderboard_list_view"));

        ViewGroup tabs = (ViewGroup) host.find("tab_layout");
        tabs.getChildAt(0).performClick();
        assertEquals("Fast Tabs;Ann Tabs*;Cy Tabs;", rows("weekly_leaderboard_list_view"));
        tabs.getChildAt(2).performClick();
        host.settle(1500);
        // The school tab keeps only players from the user's school, so Bo, at another school, is
        // left out.
        assertEquals("Fast Tabs;Ann Tabs*;Cy Tabs;", rows("school_leaderboard_list_view"));
        host.find("show_only_grade").performClick();
        host.settle(1500);
        // Showing only the user's grade drops Cy, the one grade-5 player.
        assertEquals("Fast Tabs;Ann Tabs*;", rows("school_leaderboard_list_view"));
        ((ListView) host.find("school_leaderboard_list_view")).getChildAt(0).performClick();
        // Row 0 of the school list is the fastest player, whose 16000 ms shows as "16.0s".
        assertEquals("Name: Fast Tabs\nSchool: Coastal Primary\nBest Time: 16.0s", ((TextView) host.find("snackbar_text")).getText().toString());
    }
}
