/*
 * Checks the settings, help and about screens that the navigation drawer opens; each test reaches
 * its screen through reach(), which registers offline, enters a section with an avatar, then fires
 * a drawer item. Widgets are found by id name through host.find, and every tap idles the main
 * looper so dialogs and launched activities exist before the next step. host.follow() moves on to
 * the activity the last click started, while shadowOf(...).getNextStartedActivity() inspects an
 * intent without following it, as for outside links and the avatar screen.
 */
package com.syvilio.olicomaths.ui.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.syvilio.olicomaths.AppHost;
import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.addition.AdditionAvatarSelectionActivity;
import com.syvilio.olicomaths.ui.addition.AdditionMainActivity;
import com.syvilio.olicomaths.ui.authentication.LandingActivity;
import com.syvilio.olicomaths.ui.multiplication.MultiplicationMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.store.TmtDatabaseHelper;
import model.UserProfile;

@RunWith(RobolectricTestRunner.class)
public class SettingsHelpAboutTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh host.
     */
    private final AppHost host = new AppHost(false);

    @Test
    public void settingsTurnsSoundOffForGoodResetsProgressOffersTheAvatarAndDeletesTheAccount() {
        SettingsActivity settings = (SettingsActivity) reach("section_a_button", R.id.nav_settings);
        TmtDatabaseHelper store = new TmtDatabaseHelper(settings);
        assertTrue(((TextView) host.find("sound_switch")).isShown());

        // Turning sound off is expected to be saved and to stop the shared background music at
        // once; the last lines check it stays off when the landing screen starts again.
        tap("sound_switch");
        assertFalse(store.hasSoundActive());
        assertFalse(LandingActivity.backgroundMusic.isPlaying());

        // Registration passed capitalised names, yet the lookup uses lower case, so the store is
        // expected to keep them that way.
        UserProfile ann = store.findUserByName("ann", "lee");
        ann.additionLevel = 7;
        ann.completedMultiplicationLevels.add(3);
        store.updateUser(ann);
        // Reset goes through a confirmation dialog; after yes, the stored level is expected back
        // at 1 and the completed list empty.
        tap("reset_progress_button");
        tap("yesButton");
        ann = store.findUserByName("ann", "lee");
        assertEquals(1, ann.additionLevel);
        assertTrue(ann.completedMultiplicationLevels.isEmpty());

        tap("change_avatar_button");
        Intent avatar = shadowOf(settings).getNextStartedActivity();
        assertEquals(AdditionAvatarSelectionActivity.class.getName(), avatar.getComponent().getClassName());
        assertTrue(avatar.getBooleanExtra("isUpdate", false));
        host.start(SettingsActivity.class, null); // change avatar closed this screen

        // Deleting removes only this user: the user stored as open, open is expected to remain,
        // and the app returns to landing.
        tap("delete_user_button");
        tap("yesButton");
        assertFalse(store.userExists("ann", "lee"));
        assertTrue(store.userExists("open", "open"));
        assertTrue(host.follow() instanceof LandingActivity);

        host.start(LandingActivity.class, null);
        assertFalse(LandingActivity.backgroundMusic.isPlaying());
    }

    @Test
    public void helpOpensAndCopiesTheHelpLinkAndUpReturnsToTheSection() {
        HelpActivity help = (HelpActivity) reach("section_b_button", R.id.nav_tutorials);
        String link = help.getString(R.string.help_link);

        tap("online_resources_button");
        tap("info_text_view_1");
        assertEquals(link, clipboard(help));
        tap("continue_button");
        TmtWebActivity web = (TmtWebActivity) host.follow();
        assertEquals(link, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());

        web.onBackPressed();
        assertTrue(host.follow() instanceof HelpActivity);
        // Up from help returns to the multiplication screen because reach entered through section
        // B.
        shadowOf(help).clickMenuItem(android.R.id.home);
        assertTrue(host.follow() instanceof MultiplicationMainActivity);
    }

    @Test
    public void aboutOpensEachLinkMailsTheAddressCopiesAndGoesBack() {
        AboutActivity about = (AboutActivity) reach("section_a_button", R.id.nav_about);

        // The logo and the website button share the first link; the mail intent carries the
        // subject with its spaces encoded as %20.
        assertOpens(about, "about_logo", Intent.ACTION_VIEW, about.getString(R.string.info_link1));
        assertOpens(about, "olico_website_button", Intent.ACTION_VIEW, about.getString(R.string.info_link1));
        assertOpens(about, "maths_button", Intent.ACTION_VIEW, about.getString(R.string.info_link2));
        assertOpens(about, "maths_clubs_button", Intent.ACTION_VIEW, about.getString(R.string.info_link3));
        assertOpens(about, "email_button", Intent.ACTION_SENDTO,
                "mailto:" + about.getString(R.string.emailAddress) + "?subject=Two%20Minute%20Tango");
        // Tapping the dialog's text copies its link; close then dismisses the dialog before the
        // back press.
        tap("maths_clubs_button");
        tap("info_text_view_1");
        assertEquals(about.getString(R.string.info_link3), clipboard(about));
        tap("close_button");

        about.onBackPressed();
        assertTrue(host.follow() instanceof AdditionMainActivity);
    }

    /** Registers Ann Lee offline, opens the section with an avatar, and picks the drawer item. */
    private Activity reach(String section, int drawerItem) {
        host.registerOffline("Ann", "Lee");
        // The same three ids serve any section; each tap is followed so the host moves on to the
        // screen that tap opened.
        for (String id : new String[] {section, "avatar_1_button", "proceed_button"}) {
            tap(id);
            host.follow();
        }
        ((NavigationView) host.find("nav_view")).getMenu().performIdentifierAction(drawerItem, 0);
        return host.follow();
    }

    private void tap(String id) {
        host.find(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only the intent its
     * own button sent.
     */
    private void assertOpens(Activity about, String button, String action, String uri) {
        tap(button);
        tap("continue_button");
        Intent intent = shadowOf(about).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        assertEquals(Uri.parse(uri), intent.getData());
    }

    private static String clipboard(Activity activity) {
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // Fails with NullPointerException if nothing has been copied, since getPrimaryClip then
        // gives null.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
