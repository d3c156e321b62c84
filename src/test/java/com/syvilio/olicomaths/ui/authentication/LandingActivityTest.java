/*
 * These tests check the landing screen in two network states. On first start the guest account is
 * stored, and without network the two online buttons are greyed out and unclickable while offline
 * play stays available. With network, each button starts its own screen and the privacy text opens
 * a link. assertOpens takes the next started intent from the Robolectric shadow, so each click
 * must be checked before the next one.
 */
package com.syvilio.olicomaths.ui.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;

import com.syvilio.olicomaths.AppHost;
import com.syvilio.olicomaths.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.store.TmtDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class LandingActivityTest {

    @Test
    public void firstStartStoresTheGuestAndWithoutNetworkTheOnlineButtonsAreGreyAndDead() {
        // The false argument gives a host without network, which greys out and disables the online
        // buttons.
        AppHost host = new AppHost(false);
        LandingActivity landing = host.start(LandingActivity.class, null);

        assertTrue(new TmtDatabaseHelper(landing).userExists("open", "open"));
        // The expected grey comes from parsing the string form of the colour resource, the same
        // value the buttons are painted with.
        int grey = Color.parseColor(landing.getString(R.color.grey));
        assertEquals(grey, ((ColorDrawable) landing.loginButton.getBackground()).getColor());
        assertEquals(grey, ((ColorDrawable) landing.registerOnlineButton.getBackground()).getColor());
        assertFalse(landing.loginButton.isClickable());
        assertFalse(landing.registerOnlineButton.isClickable());
        assertTrue(landing.playOfflineButton.isClickable());
        // The static player is captured before recreation; its END state afterwards shows the old
        // activity released it.
        MediaPlayer music = LandingActivity.backgroundMusic;
        host.recreate();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
    }

    @Test
    public void eachButtonOpensItsScreen() {
        LandingActivity landing = new AppHost(true).start(LandingActivity.class, null);

        assertTrue(landing.loginButton.isClickable());
        assertOpens(landing, landing.loginButton, LoginOnlineActivity.class);
        assertOpens(landing, landing.playOfflineButton, ViewUsersActivity.class);
        assertOpens(landing, landing.registerOfflineButton, RegisterOfflineActivity.class);
        assertOpens(landing, landing.registerOnlineButton, RegisterOnlineActivity.class);
        landing.privacyPolicyTextView.performClick();
        Intent privacy = shadowOf(landing).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(Uri.parse(landing.getString(R.string.privacy_policy_link)), privacy.getData());
        // Null here shows the privacy click started nothing else.
        assertNull(shadowOf(landing).getNextStartedActivity());
    }

    private static void assertOpens(LandingActivity landing, android.view.View button, Class<?> screen) {
        button.performClick();
        // Each call pops one started intent, so the clicks must be checked one by one.
        assertEquals(screen.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
    }
}
