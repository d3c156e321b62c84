/*
 * Drives the section hub under Robolectric, with AppHost starting activities and following the one
 * each click launches. The user and the online flag live on the shared AppState.instance singleton
 * and are set before each hub starts, since the hub is expected to read them when it opens. The
 * steps share one test because each builds on state the step before left, such as the avatar and
 * the mode letter.
 */
package com.syvilio.olicomaths.ui.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.syvilio.olicomaths.AppHost;
import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.addition.AdditionAvatarSelectionActivity;
import com.syvilio.olicomaths.ui.addition.AdditionMainActivity;
import com.syvilio.olicomaths.ui.authentication.LandingActivity;
import com.syvilio.olicomaths.ui.challenge.ChallengeMainActivity;
import com.syvilio.olicomaths.ui.multiplication.MultiplicationMainActivity;

import model.UserProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.store.TmtDatabaseHelper;
import core.AppState;

@RunWith(RobolectricTestRunner.class)
public class SectionActivityTest {

    @Test
    public void theHubGreetsTheUserOpensEachSectionShowsTheTestsByTheFlagsAndLogsOut() {
        AppHost host = new AppHost(false);
        LandingActivity landing = host.start(LandingActivity.class, null);
        TmtDatabaseHelper db = new TmtDatabaseHelper(landing);
        UserProfile offline = new UserProfile();
        offline.name = "anna";
        offline.surname = "smith";
        db.saveUser(offline);
        AppState.instance.user = db.findUserByName("anna", "smith");
        AppState.instance.online = false;

        SectionActivity hub = host.start(SectionActivity.class, null);
        // Names stored in lower case are expected to appear capitalised at the end of the
        // greeting.
        assertTrue(hub.welcomeTextView.getText().toString().endsWith(" Anna Smith"));
        assertEquals("Addition: —", hub.sectionAButton.getLayout().getText().toString());
        // Offline, and with no test flags set, neither test button is expected on screen.
        assertEquals(View.GONE, hub.baselineButton.getVisibility());
        assertEquals(View.GONE, hub.endlineButton.getVisibility());
        hub.findViewById(R.id.log_out_button).performClick();
        assertEquals(LandingActivity.class, host.follow().getClass());

        // Until the user has an avatar, section A is expected to route through the avatar picker;
        // setting avatar 1 lets it open the addition screen directly.
        assertEquals(AdditionAvatarSelectionActivity.class, tap(host, R.id.section_a_button).getClass());
        AppState.instance.user.avatar = 1;
        assertEquals(AdditionMainActivity.class, tap(host, R.id.section_a_button).getClass());
        assertEquals("A", AppState.instance.mode);
        assertEquals(MultiplicationMainActivity.class, tap(host, R.id.section_b_button).getClass());
        assertEquals("B", AppState.instance.mode);
        assertEquals(ChallengeMainActivity.class, tap(host, R.id.section_c_button).getClass());
        assertEquals("C", AppState.instance.mode);

        // A remote id is saved on the stored user and the app goes online, so the test buttons now
        // depend on the two flags, which are set only in memory on the AppState user.
        UserProfile online = db.findUserByName("anna", "smith");
        online.remoteId = 7;
        db.updateUser(online);
        online.baselineEnabled = true;
        online.endlineEnabled = true;
        AppState.instance.user = online;
        AppState.instance.online = true;
        // A fresh hub is started after each change because button visibility is expected to be
        // settled when the hub starts.
        hub = host.start(SectionActivity.class, null);
        assertEquals(View.VISIBLE, hub.baselineButton.getVisibility());
        assertEquals(View.GONE, hub.endlineButton.getVisibility());
        online.completedBaselineSection = 6;
        hub = host.start(SectionActivity.class, null);
        assertEquals(View.GONE, hub.baselineButton.getVisibility());
        assertEquals(View.VISIBLE, hub.endlineButton.getVisibility());
    }

    /**
     * Each tap starts a new hub, so earlier navigation cannot affect which button is pressed, and
     * then returns the activity that the click launched.
     */
    private static Activity tap(AppHost host, int button) {
        host.start(SectionActivity.class, null).findViewById(button).performClick();
        return host.follow();
    }
}
