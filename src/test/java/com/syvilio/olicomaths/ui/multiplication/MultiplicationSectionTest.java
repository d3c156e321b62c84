package com.syvilio.olicomaths.ui.multiplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.syvilio.olicomaths.AppHost.post;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.syvilio.olicomaths.AppHost;
import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.authentication.LandingActivity;
import com.syvilio.olicomaths.ui.authentication.LoginOnlineActivity;
import com.syvilio.olicomaths.ui.shared.AvatarActivity;
import com.syvilio.olicomaths.ui.shared.PregameActivity;
import com.syvilio.olicomaths.ui.shared.SectionActivity;

import java.util.Arrays;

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

    private static final String[] SYMBOL_KEYS = {"greater_than", "less_than", "equals", "undefined"};
    private AppHost host;

    /** Landing, offline registration of Ann Lee, the hub, then the multiplication button. */
    private void offlineUserEntersTheSection() {
        host = new AppHost(false);
        host.start(LandingActivity.class, null);
        tap("register_offline_button");
        ((TextView) host.find("name_text_input_edit_text")).setText("Ann");
        ((TextView) host.find("surname_text_input_edit_text")).setText("Lee");
        tap("register_button");
        tap("section_b_button");
    }

    private void tap(String idName) {
        host.find(idName).performClick();
        host.follow();
    }

    /** From the pregame: play, the countdown, every question answered right on the keypad. */
    private MultiplicationResultActivity playAndPass() {
        tap("play_now_button");
        host.waitSeconds(4);
        for (Question question : AppState.instance.level.questions) {
            if (question.answer < 0) {
                tap("key_" + SYMBOL_KEYS[(int) -question.answer - 1] + "_button");
            } else {
                for (char digit : String.valueOf((int) question.answer).toCharArray()) {
                    tap("key_" + digit + "_button");
                }
            }
            tap("key_enter_button");
            host.waitSeconds(1);
        }
        return (MultiplicationResultActivity) host.current();
    }

    private UserProfile stored() {
        return new TmtDatabaseHelper(host.current()).findUserByName("ann", "lee");
    }

    @Test
    public void aNewUserMustPickAnAvatarWhichIsStoredBeforeTheMap() {
        offlineUserEntersTheSection();
        MultiplicationAvatarSelectionActivity screen = (MultiplicationAvatarSelectionActivity) host.current();
        assertEquals(View.INVISIBLE, screen.confirmButton.getVisibility());
        screen.onBackPressed();
        assertEquals(screen.getString(R.string.no_avatar_selected), ShadowToast.getTextOfLatestToast());
        tap("avatar_3_button");
        assertEquals(Color.parseColor(screen.getString(R.color.olico_green)),
                ((ColorDrawable) screen.avatarOption3.getBackground()).getColor());
        tap("proceed_button");
        assertTrue(host.current() instanceof MultiplicationMainActivity);
        assertEquals(3, stored().avatar);
        assertEquals(1, stored().multiplicationLevel);
    }

    @Test
    public void theMapColoursTheCompletedLevelsShowsTheCountAndItsDrawerLeadsBackToTheHub() {
        offlineUserEntersTheSection();
        tap("avatar_1_button");
        tap("proceed_button");
        AppState.instance.user.completedMultiplicationLevels.addAll(Arrays.asList(1, 26));
        MultiplicationMainActivity main = host.start(MultiplicationMainActivity.class, null);
        assertEquals("2 of 27 levels complete", ((TextView) host.find("progress_message_button")).getText().toString());
        assertEquals(Color.parseColor(main.getString(R.color.olico_red_darken)),
                ((ColorDrawable) main.level26Button.getBackground()).getColor());
        assertFalse(main.level2Button.getBackground() instanceof ColorDrawable);
        NavigationView drawer = (NavigationView) host.find("nav_view");
        assertFalse(drawer.getMenu().findItem(R.id.nav_profile).isVisible());
        drawer.getMenu().performIdentifierAction(R.id.nav_section, 0);
        assertTrue(host.follow() instanceof SectionActivity);
    }

    @Test
    public void eachOfTheTwentySevenButtonsBuildsItsLevelForThePregame() {
        offlineUserEntersTheSection();
        tap("avatar_2_button");
        tap("proceed_button");
        for (int n = 1; n <= 27; n++) {
            tap("level_" + n + "_button");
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
        tap("avatar_4_button");
        tap("proceed_button");
        tap("level_1_button");
        MultiplicationResultActivity passed = playAndPass();
        assertEquals("Part A: 100.0%", passed.partAText.getText().toString());
        assertEquals("Play level 2", passed.playNowButton.getText().toString());
        assertEquals(Arrays.asList(1), stored().completedMultiplicationLevels);
        assertEquals(2, stored().multiplicationLevel);

        tap("play_now_button");
        assertEquals(2, AppState.instance.level.levelNumber);
        tap("play_now_button");
        host.waitSeconds(130);
        MultiplicationResultActivity failed = (MultiplicationResultActivity) host.current();
        assertEquals("Retry level 2", failed.playNowButton.getText().toString());
        assertEquals(Arrays.asList(1), stored().completedMultiplicationLevels);

        tap("menu_button");
        MultiplicationMainActivity main = (MultiplicationMainActivity) host.current();
        assertTrue(main.level1Button.getBackground() instanceof ColorDrawable);
        assertFalse(main.level2Button.getBackground() instanceof ColorDrawable);
        tap("level_1_button");
        MultiplicationResultActivity replayed = playAndPass();
        assertEquals(View.INVISIBLE, replayed.playNowButton.getVisibility());
        assertEquals(Arrays.asList(1), stored().completedMultiplicationLevels);
    }

    @Test
    public void passingTheFifthLevelUpgradesTheAvatarAndShowsIt() {
        offlineUserEntersTheSection();
        tap("avatar_1_button");
        tap("proceed_button");
        AppState.instance.user.multiplicationLevel = 5;
        tap("level_5_button");
        playAndPass();
        assertEquals(1, stored().multiplicationAvatarUpgrade);
        tap("close");
        assertTrue(host.current() instanceof AvatarActivity);
    }

    @Test
    public void anOnlineUsersAvatarAndPassReachTheServer() throws Exception {
        host = new AppHost(true);
        post("user/register", "name=Sipho&surname=Dube&username=sipho&password=pw&grade=4");
        host.start(LandingActivity.class, null);
        LoginOnlineActivity login = host.start(LoginOnlineActivity.class, null);
        login.usernameEditText.setText("sipho");
        login.passwordEditText.setText("pw");
        login.loginButton.performClick();
        host.settle(1500);
        tap("section_b_button");
        tap("avatar_2_button");
        tap("proceed_button");
        host.settle(1000);
        tap("level_1_button");
        playAndPass();
        host.settle(1500);
        assertEquals(host.current().getString(R.string.progress_updated), ShadowToast.getTextOfLatestToast());
        String reply = post("authentication/login", "username=sipho&password=pw");
        assertTrue(reply, reply.contains("\"multiplication_level\":2"));
        assertTrue(reply, reply.contains("\"avatar\":2"));
    }
}
