/*
 * These tests drive the addition section end to end under Robolectric through an AppHost, which
 * taps views by their id names, advances simulated time and reports the current activity. The
 * helpers build on each other: register reaches the avatar picker for a new offline user, levelMap
 * then confirms avatar 3 and lands on the level map, and playLevel and play open a level, wait out
 * the countdown and type every question held in AppState.instance.level. Assertions read shared
 * state from the AppState singleton and from the local database through TmtDatabaseHelper, so
 * stored progress is only checked after the screen that writes it has run.
 */
package com.syvilio.olicomaths.ui.addition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.syvilio.olicomaths.AppHost.post;

import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.syvilio.olicomaths.AppHost;
import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.easter_egg.GameActivityEasterEgg;
import com.syvilio.olicomaths.ui.easter_egg.ResultActivityEasterEgg;
import com.syvilio.olicomaths.ui.shared.AboutActivity;
import com.syvilio.olicomaths.ui.shared.AvatarActivity;
import com.syvilio.olicomaths.ui.shared.GameActivity;
import com.syvilio.olicomaths.ui.shared.HelpActivity;
import com.syvilio.olicomaths.ui.shared.PregameActivity;
import com.syvilio.olicomaths.ui.shared.SectionActivity;
import com.syvilio.olicomaths.ui.shared.SettingsActivity;
import com.syvilio.olicomaths.ui.user_management.UpdateUserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import app.store.TmtDatabaseHelper;
import core.AppState;
import model.Question;

@RunWith(RobolectricTestRunner.class)
public class AdditionFlowTest {

    /**
     * Set afresh by register or by a direct constructor call in each test; every helper reads it,
     * so a helper used before either step would find it null.
     */
    private AppHost host;

    /** Landing, offline registration of Ann Lee, the hub, then the addition section. */
    private AdditionAvatarSelectionActivity register() {
        // The false argument gives a host without network, which suits the purely offline
        // registration that follows.
        host = new AppHost(false);
        host.registerOffline("Ann", "Lee");
        // The cast holds because a newly registered user has no avatar yet, so the section button
        // opens the avatar picker rather than the map.
        return (AdditionAvatarSelectionActivity) host.tap("section_a_button");
    }

    private AdditionMainActivity levelMap() {
        register();
        // Avatar 3 is chosen here so a later test can expect the a_3_1 drawable on the avatar
        // screen.
        host.tap("avatar_3_button");
        host.tap("proceed_button");
        return (AdditionMainActivity) host.current();
    }

    /** Every question typed on the keypad (right, or one more than right), each after a second. */
    private void play(boolean right) {
        host.tap("play_now_button");
        // Four seconds covers the pregame countdown, which starts at "3", so the game screen is
        // current before any answer is typed.
        host.waitSeconds(4);
        // The list is read from AppState after the game has started, so it is the set that game
        // loaded; an empty list types nothing.
        for (Question question : AppState.instance.level.questions) {
            host.waitSeconds(1);
            // With right false, answer types one more than the correct value, so every question is
            // marked wrong.
            host.answer(question.answer, right);
        }
    }

    private AdditionResultActivity playLevel(String button, boolean right) {
        host.tap(button);
        play(right);
        return (AdditionResultActivity) host.current();
    }

    private static int color(View view) {
        // Only works for plain colour backgrounds; any other drawable type makes the cast throw.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void theLevelMapOpensTheUsersLevelsLocksTheRestAndShowsTheGuestAllOpen() {
        AdditionMainActivity main = levelMap();
        assertEquals("A", AppState.instance.mode);
        assertEquals("Ann Lee", ((TextView) host.find("nav_header_title")).getText().toString());
        // A fresh user's header reports one level complete out of twenty.
        assertEquals("1 of 20 levels complete", ((TextView) host.find("progress_message_button")).getText().toString());
        assertEquals(main.getColor(R.color.olico_red), color(main.level1Button));
        assertEquals(main.getColor(R.color.grey), color(main.level2Button));
        // Locked levels are both grey and not clickable, and carry the lock as the top compound
        // drawable (index 1 of left, top, right, bottom).
        assertFalse(main.level2Button.isClickable());
        assertEquals(R.drawable.lock, shadowOf(main.level2Button.getCompoundDrawables()[1]).getCreatedFromResId());

        // Renaming the in-memory user to open/open makes the map treat it as the guest, the
        // account the landing test shows is stored as open/open.
        AppState.instance.user.name = "open";
        AppState.instance.user.surname = "open";
        main = host.start(AdditionMainActivity.class, null);
        assertFalse(main.avatarButton.isClickable());
        assertEquals(View.GONE, main.findViewById(R.id.upgrade_message_button).getVisibility());
        // For the guest the map raises additionLevel to 21, one past the last of the 20 levels, so
        // none stays locked.
        assertEquals(21, AppState.instance.user.additionLevel);
        // A fresh start is needed so level 2 is drawn with the raised level.
        assertEquals(main.getColor(R.color.olico_yellow), color(host.start(AdditionMainActivity.class, null).level2Button));
    }

    @Test
    public void pickingAnAvatarHighlightsItAndConfirmingStoresItAndOpensTheMap() {
        AdditionAvatarSelectionActivity selection = register();
        // The confirm button stays hidden, and leaving by back shows a toast, until an avatar is
        // picked.
        assertEquals(View.INVISIBLE, selection.confirmButton.getVisibility());
        selection.onBackPressed();
        assertEquals(selection.getString(R.string.no_avatar_selected), ShadowToast.getTextOfLatestToast());
        host.tap("avatar_2_button");
        assertEquals(selection.getColor(R.color.olico_green), color(selection.avatarOption2));
        // The picked option turns green while the others keep the dark blue.
        assertEquals(selection.getColor(R.color.olico_blue_dark), color(selection.avatarOption1));
        host.tap("proceed_button");
        assertTrue(host.current() instanceof AdditionMainActivity);
        // The row is found with lower-case names even though the user registered capitalised ones.
        assertEquals(2, new TmtDatabaseHelper(selection).findUserByName("ann", "lee").avatar);
    }

    @Test
    public void thePregameShowsTheLevelStoresThePracticeSwitchAndCountsDownIntoTheGame() {
        levelMap();
        host.tap("level_1_button");
        PregameActivity pregame = (PregameActivity) host.current();
        assertEquals("Level 1", pregame.getActionBar().getTitle().toString());
        pregame.practiceSwitch.performClick();
        // The practice switch writes straight to the stored user, as the string "true".
        assertEquals("true", new TmtDatabaseHelper(pregame).findUserByName("ann", "lee").practiceMode);
        host.tap("play_now_button");
        assertEquals("3", pregame.playNowButton.getText().toString());
        host.waitSeconds(4);
        GameActivity game = (GameActivity) host.current();
        assertEquals(game.getString(R.string.practice), ((TextView) host.find("time_remaining_text_view")).getText().toString());
        // Two hundred seconds is well past the 120 that end the timed game in the next test, so
        // staying on the game screen shows practice has no time limit.
        host.waitSeconds(200);
        assertTrue(host.current() instanceof GameActivity);
    }

    @Test
    public void theGameTakesKeypadAnswersCountsThemAndEndsOnTheResultWhenTimeRunsOut() {
        levelMap();
        host.tap("level_1_button");
        host.tap("play_now_button");
        host.waitSeconds(4);
        // The static player is captured before recreation so its END state afterwards shows the
        // old activity released it.
        MediaPlayer sound = GameActivity.correctSound;
        GameActivity game = (GameActivity) host.recreate();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
        // Questions are read from the recreated game, the instance that now handles the keypad.
        Question first = game.questionSet.questions.get(0);
        assertEquals(first.text, ((TextView) host.find("question_text_view")).getText().toString());
        host.tap("key_1_button");
        host.tap("key_0_button");
        assertEquals("10", game.userInputTextView.getText().toString());
        host.tap("key_backspace_button");
        assertEquals("1", game.userInputTextView.getText().toString());
        host.tap("key_backspace_button");
        // Backspace twice cleared the input, so this answer is typed into an empty field.
        host.answer(first.answer, true);
        host.waitSeconds(1);
        // Enter with nothing typed only shows a toast and counts no answer.
        host.tap("key_enter_button");
        assertEquals("Please type an answer", ShadowToast.getTextOfLatestToast());
        // Types the single digit ((int) answer + 1) % 10, which never equals the answer: an answer
        // of 9 gives key 0, and 12 gives key 3.
        host.tap("key_" + ((int) game.questionSet.questions.get(1).answer + 1) % 10 + "_button");
        host.tap("key_enter_button");
        // Only the two answers that were entered are counted, one of them right.
        assertEquals("1/2 correct", ((TextView) host.find("correct_counter_text_view")).getText().toString());
        // Waiting 120 seconds lets the game clock run out, which opens the result screen.
        host.waitSeconds(120);
        AdditionResultActivity result = (AdditionResultActivity) host.current();
        // One right answer gives a part A score of 10.0%.
        assertEquals("Part A: 10.0%", result.partATextView.getText().toString());
    }

    @Test
    public void aPassOpensTheNextLevelAndAFailKeepsItThenTheAvatarScreenShowsTheAvatar() {
        levelMap();
        AdditionResultActivity result = playLevel("level_1_button", true);
        assertEquals("Part B: 100.0%", result.partBTextView.getText().toString());
        // A pass stores the next level, 2, for the user.
        assertEquals(2, new TmtDatabaseHelper(result).findUserByName("ann", "lee").additionLevel);
        assertEquals(result.getString(R.string.advance_level) + " 2", result.playNowButton.getText().toString());
        host.tap("play_now_button");
        assertEquals("Level 2", ((PregameActivity) host.current()).getActionBar().getTitle().toString());
        // The result button reopens the level 2 pregame, so play starts there and every answer is
        // wrong.
        play(false);
        result = (AdditionResultActivity) host.current();
        assertEquals("Part A: 0.0%", result.partATextView.getText().toString());
        assertEquals(result.getString(R.string.retry_level) + " 2", result.playNowButton.getText().toString());
        // A fail keeps the stored level at 2 and the button offers a retry of the same level.
        assertEquals(2, new TmtDatabaseHelper(result).findUserByName("ann", "lee").additionLevel);
        host.tap("menu_button");
        AdditionMainActivity main = (AdditionMainActivity) host.current();
        assertTrue(main.level2Button.isClickable());
        // On the map the stored level decides which buttons open: level 2 is clickable, level 3 is
        // not.
        assertFalse(main.level3Button.isClickable());

        host.tap("avatar_button");
        AvatarActivity avatar = (AvatarActivity) host.current();
        assertEquals("Ann's Avatar", avatar.getActionBar().getTitle().toString());
        ImageView image = (ImageView) host.find("avatar_image");
        // The drawable matches avatar 3 chosen in levelMap.
        assertEquals(R.drawable.a_3_1, shadowOf(image.getDrawable()).getCreatedFromResId());
        host.tap("continue_button");
        assertTrue(host.current() instanceof AdditionMainActivity);

        AppState.instance.user.additionLevel = 20;
        AppState.instance.user.additionAvatarUpgrade = 3;
        // Writes the raised level and upgrade to the database so the restarted map and the result
        // screen both see them.
        new TmtDatabaseHelper(main).updateUser(AppState.instance.user);
        host.start(AdditionMainActivity.class, null);
        host.tap("level_20_button");
        // With its first question removed, the level's results still show part A at 100%.
        AppState.instance.level.questions.remove(0);
        play(true);
        assertEquals("Part A: 100.0%", ((AdditionResultActivity) host.current()).partATextView.getText().toString());
        // Passing level 20 with upgrade 3 stores upgrade 4.
        assertEquals(4, new TmtDatabaseHelper(main).findUserByName("ann", "lee").additionAvatarUpgrade);
    }

    @Test
    public void anOnlineUsersAvatarAndPassReachTheServer() throws Exception {
        // The true argument gives a host with network, so the online sign-in and sync paths run.
        host = new AppHost(true);
        // The account is created by posting straight to the server rather than through the
        // registration screen.
        post("user/register", "name=Sipho&surname=Dube&username=sipho&password=pw&grade=3");
        host.signIn("sipho", "pw");
        host.tap("section_a_button");
        host.tap("avatar_4_button");
        host.tap("proceed_button");
        // settle runs pending background work for the given milliseconds before the level is
        // played.
        host.settle(1000);
        AdditionResultActivity result = playLevel("level_1_button", true);
        host.settle(1500);
        assertEquals(result.getString(R.string.progress_updated), ShadowToast.getTextOfLatestToast());
        String reply = post("authentication/login", "username=sipho&password=pw");
        // The reply is passed as the message, so a failure prints what the server returned.
        assertTrue(reply, reply.contains("\"addition_level\":2") && reply.contains("\"avatar\":4"));
        host.start(AdditionMainActivity.class, null);
        ((NavigationView) host.find("nav_view")).getMenu().performIdentifierAction(R.id.nav_profile, 0);
        // For this online user the profile item opens the update screen; follow returns the
        // activity the menu action started.
        assertTrue(host.follow() instanceof UpdateUserActivity);
    }

    @Test
    public void aPerfectEasterEggFromTenHeaderTapsUpgradesTheProfile() {
        levelMap();
        View icon = host.find("nav_header_icon");
        // Ten taps on the header icon open the easter egg game.
        for (int i = 0; i < 10; i++) {
            icon.performClick();
        }
        host.follow();
        host.tap("play_now_button");
        host.waitSeconds(4);
        GameActivityEasterEgg game = (GameActivityEasterEgg) host.current();
        // After this key and a backspace the field is empty, so enter only shows the toast.
        host.tap("key_undefined_button");
        host.tap("key_backspace_button");
        host.tap("key_enter_button");
        assertEquals("Please type an answer", ShadowToast.getTextOfLatestToast());
        for (Question question : game.questions.questions) {
            host.waitSeconds(1);
            host.answer(question.answer, true);
        }
        ResultActivityEasterEgg result = (ResultActivityEasterEgg) host.current();
        // The easter egg round here has seven questions, all answered right.
        assertEquals("7/7 correct", ((TextView) host.find("result_level_text_view")).getText().toString());
        // A perfect round sets the stored easterEgg value to 1.
        assertEquals(1, new TmtDatabaseHelper(result).findUserByName("ann", "lee").easterEgg);
    }

    @Test
    public void eachDrawerItemOpensItsScreenAndLogOutLeaves() {
        AdditionMainActivity main = levelMap();
        Class<?>[] screens = {SectionActivity.class, SettingsActivity.class, HelpActivity.class, AboutActivity.class};
        // Matched to screens by index, so both arrays must keep the same order.
        int[] items = {R.id.nav_section, R.id.nav_settings, R.id.nav_tutorials, R.id.nav_about};
        for (int i = 0; i < items.length; i++) {
            // The map is restarted on each pass because every menu item leaves it.
            main = host.start(AdditionMainActivity.class, null);
            Menu menu = ((NavigationView) host.find("nav_view")).getMenu();
            // The profile item is hidden for this offline user.
            assertFalse(menu.findItem(R.id.nav_profile).isVisible());
            menu.performIdentifierAction(items[i], 0);
            assertEquals(screens[i], host.follow().getClass());
        }
        main = host.start(AdditionMainActivity.class, null);
        ((NavigationView) host.find("nav_view")).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        // Log out finishes the map screen.
        assertTrue(main.isFinishing());
    }
}
