/*
 * Walks the multiplication section from the hub. A new offline user must pick an avatar before
 * reaching a map of 27 level buttons, each of which builds its level for the shared pregame.
 * playAndPass plays from the pregame, answering every question right one second apart, and returns
 * the result screen. stored() reads the profile back from the database, so checks see what was
 * written, not only AppState. The online test registers by post and signs in through the app. It
 * reads the login reply to confirm the avatar and the passed level reached the server, then syncs
 * levels back and signs in again.
 */
package com.syvilio.olicomaths.ui.multiplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.syvilio.olicomaths.AppHost.post;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.syvilio.olicomaths.AppHost;
import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.shared.AvatarActivity;
import com.syvilio.olicomaths.ui.shared.PregameActivity;
import com.syvilio.olicomaths.ui.shared.SectionActivity;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.store.TmtDatabaseHelper;
import core.AppState;
import model.Question;
import model.UserProfile;

@RunWith(RobolectricTestRunner.class)
public class MultiplicationSectionTest {

    /**
     * host is built inside each test because the online test needs AppHost(true) and the others
     * use AppHost(false).
     */
    private AppHost host;

    /** Landing, offline registration of Ann Lee, the hub, then the multiplication button. */
    private void offlineUserEntersTheSection() {
        host = new AppHost(false);
        host.registerOffline("Ann", "Lee");
        host.tap("section_b_button");
    }

    /** From the pregame: play, the countdown, every question answered right on the keypad. */
    private MultiplicationResultActivity playAndPass() {
        host.tap("play_now_button");
        host.waitSeconds(4);
        for (Question question : AppState.instance.level.questions) {
            host.answer(question.answer, true);
            host.waitSeconds(1);
        }
        return (MultiplicationResultActivity) host.current();
    }

    private UserProfile stored() {
        // The lookup uses lower-case names, the form offline registration stores.
        return new TmtDatabaseHelper(host.current()).findUserByName("ann", "lee");
    }

    @Test
    public void aNewUserMustPickAnAvatarWhichIsStoredBeforeTheMap() {
        offlineUserEntersTheSection();
        MultiplicationAvatarSelectionActivity screen = (MultiplicationAvatarSelectionActivity) host.current();
        // The confirm button stays hidden until an avatar is picked, and back without a pick is
        // refused with a toast.
        assertEquals(View.INVISIBLE, screen.confirmButton.getVisibility());
        screen.onBackPressed();
        assertEquals(screen.getString(R.string.no_avatar_selected), ShadowToast.getTextOfLatestToast());
        host.tap("avatar_3_button");
        // The picked avatar is marked by a green ColorDrawable background.
        assertEquals(Color.parseColor(screen.getString(R.color.olico_green)),
                ((ColorDrawable) screen.avatarOption3.getBackground()).getColor());
        host.tap("proceed_button");
        assertTrue(host.current() instanceof MultiplicationMainActivity);
        assertEquals(3, stored().avatar);
        // Proceeding stores the avatar number and starts the user at level 1.
        assertEquals(1, stored().multiplicationLevel);
    }

    @Test
    public void theMapColoursTheCompletedLevelsShowsTheCountAndItsDrawerLeadsBackToTheHub() {
        offlineUserEntersTheSection();
        host.tap("avatar_1_button");
        host.tap("proceed_button");
        // Levels added to the in-memory user show once a fresh map is started, giving 2 of 27
        // complete.
        AppState.instance.user.completedMultiplicationLevels.addAll(Arrays.asList(1, 26));
        MultiplicationMainActivity main = host.start(MultiplicationMainActivity.class, null);
        assertEquals("2 of 27 levels complete", ((TextView) host.find("progress_message_button")).getText().toString());
        assertEquals(Color.parseColor(main.getString(R.color.olico_red_darken)),
                ((ColorDrawable) main.level26Button.getBackground()).getColor());
        // A level not completed keeps a background that is not a ColorDrawable.
        assertFalse(main.level2Button.getBackground() instanceof ColorDrawable);
        NavigationView drawer = (NavigationView) host.find("nav_view");
        assertFalse(drawer.getMenu().findItem(R.id.nav_profile).isVisible());
        drawer.getMenu().performIdentifierAction(R.id.nav_section, 0);
        assertTrue(host.follow() instanceof SectionActivity);
    }

    @Test
    public void eachOfTheTwentySevenButtonsBuildsItsLevelForThePregame() {
        offlineUserEntersTheSection();
        host.tap("avatar_2_button");
        host.tap("proceed_button");
        for (int n = 1; n <= 27; n++) {
            // Each of the 27 buttons opens the pregame with levelNumber n, a "Level n" label and
            // at least 10 questions. Back returns to the map for the next n.
            host.tap("level_" + n + "_button");
            assertTrue(host.current() instanceof PregameActivity);
            assertEquals(n, AppState.instance.level.levelNumber);
            assertTrue(host.texts().contains("TextView: Level " + n));
            assertTrue(AppState.instance.level.questions.size() >= 10);
            host.current().onBackPressed();
            assertTrue(host.follow() instanceof MultiplicationMainActivity);
        }
    }

    @Test
    public void aTimedPassIsStoredOnceOpensTheNextLevelAndAFailStoresNothing() {
        offlineUserEntersTheSection();
        host.tap("avatar_4_button");
        host.tap("proceed_button");
        host.tap("level_1_button");
        MultiplicationResultActivity passed = playAndPass();
        // A full pass scores Part A at 100.0% and offers level 2. Level 1 is stored once as
        // completed, and the stored level rises to 2.
        assertEquals("Part A: 100.0%", passed.partAText.getText().toString());
        assertEquals("Play level 2", passed.playNowButton.getText().toString());
        assertEquals(Arrays.asList(1), stored().completedMultiplicationLevels);
        assertEquals(2, stored().multiplicationLevel);

        host.tap("play_now_button");
        assertEquals(2, AppState.instance.level.levelNumber);
        host.tap("play_now_button");
        // 130 seconds with no answers fails level 2, which offers a retry and adds nothing to the
        // completed levels.
        host.waitSeconds(130);
        MultiplicationResultActivity failed = (MultiplicationResultActivity) host.current();
        assertEquals("Retry level 2", failed.playNowButton.getText().toString());
        assertEquals(Arrays.asList(1), stored().completedMultiplicationLevels);

        host.tap("menu_button");
        MultiplicationMainActivity main = (MultiplicationMainActivity) host.current();
        // Back on the map, only the passed level 1 is coloured.
        assertTrue(main.level1Button.getBackground() instanceof ColorDrawable);
        assertFalse(main.level2Button.getBackground() instanceof ColorDrawable);
        host.tap("level_1_button");
        MultiplicationResultActivity replayed = playAndPass();
        // Passing an already completed level hides the play button and does not store level 1 a
        // second time.
        assertEquals(View.INVISIBLE, replayed.playNowButton.getVisibility());
        assertEquals(Arrays.asList(1), stored().completedMultiplicationLevels);
    }

    @Test
    public void passingTheFifthLevelUpgradesTheAvatarAndShowsIt() {
        offlineUserEntersTheSection();
        host.tap("avatar_1_button");
        host.tap("proceed_button");
        // Raising multiplicationLevel in memory to 5 opens level 5 without passing levels 1 to 4.
        AppState.instance.user.multiplicationLevel = 5;
        host.tap("level_5_button");
        // The first question is removed before play; the rest, answered right, still give Part B
        // 100.0%.
        AppState.instance.level.questions.remove(0);
        assertEquals("Part B: 100.0%", playAndPass().partBText.getText().toString());
        // Passing level 5 stores an avatar upgrade of 1, and closing the result leads to the
        // avatar screen.
        assertEquals(1, stored().multiplicationAvatarUpgrade);
        host.tap("close");
        assertTrue(host.current() instanceof AvatarActivity);
    }

    @Test
    public void anOnlineUsersAvatarAndPassReachTheServer() throws Exception {
        host = new AppHost(true);
        post("user/register", "name=Sipho&surname=Dube&username=sipho&password=pw&grade=4");
        host.signIn("sipho", "pw");
        host.tap("section_b_button");
        host.tap("avatar_2_button");
        host.tap("proceed_button");
        host.settle(1000);
        host.tap("level_1_button");
        playAndPass();
        // settle gives the upload of the pass 1.5 seconds before the progress toast is checked.
        host.settle(1500);
        assertEquals(host.current().getString(R.string.progress_updated), ShadowToast.getTextOfLatestToast());
        String reply = post("authentication/login", "username=sipho&password=pw");
        // The raw login reply must show level 2 and avatar 2; the reply itself is the failure
        // message.
        assertTrue(reply, reply.contains("\"multiplication_level\":2"));
        assertTrue(reply, reply.contains("\"avatar\":2"));
        // Syncing [1] as the completed levels with the user's token, then signing in again, shows
        // the app loads completed levels from the server.
        post("tmt-progress/sync/multiplication", "multiplication_levels=[1]", new JSONObject(reply).getString("jwt"));
        host.signIn("sipho", "pw");
        assertEquals(Arrays.asList(1), AppState.instance.user.completedMultiplicationLevels);
        assertEquals(1, AppState.instance.user.additionLevel);
        assertNull(AppHost.dialog());
    }
}
