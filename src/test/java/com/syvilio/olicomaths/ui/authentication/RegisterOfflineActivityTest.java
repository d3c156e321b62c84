/*
 * Drives the offline registration screen under Robolectric through three submissions: an empty
 * form, a padded name, and the same name again in other case and spacing. The screens share the
 * static AppState.instance, which the test resets before starting the screen. They also share the
 * SQLite "user" table, read through TmtDatabaseHelper. Each click is checked both on screen and in
 * the table, so a refused entry must leave the row count unchanged.
 */
package com.syvilio.olicomaths.ui.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;

import com.syvilio.olicomaths.AppHost;
import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.shared.SectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.store.TmtDatabaseHelper;
import core.AppState;

@RunWith(RobolectricTestRunner.class)
public class RegisterOfflineActivityTest {

    @Test
    public void emptyFieldsShowTheirErrorsANewNameIsStoredAndSignedInAndADuplicateIsRefused() {
        AppHost host = new AppHost(false);
        // A fresh AppState is marked online so that the later assertFalse proves registration
        // switched the app offline, rather than passing on a default.
        AppState.instance = new AppState();
        AppState.instance.online = true;
        RegisterOfflineActivity screen = host.start(RegisterOfflineActivity.class, null);
        TmtDatabaseHelper db = new TmtDatabaseHelper(screen);

        screen.registerButton.performClick();
        assertTrue(host.texts().contains("TextView: " + screen.getString(R.string.error_message_name)));
        assertTrue(host.texts().contains("TextView: " + screen.getString(R.string.error_message_surname)));
        // With both fields empty the screen shows two errors and writes nothing, so the table
        // still holds 0 rows.
        assertEquals(0, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "user"));

        screen.nameEditText.setText(" Anna ");
        screen.surnameEditText.setText("Smith");
        screen.registerButton.performClick();
        // The input " Anna " / "Smith" is found as "anna", "smith", so the name is trimmed and
        // lower-cased before it is stored. The signed-in profile carries the id of that stored
        // row.
        assertTrue(db.userExists("anna", "smith"));
        assertEquals("anna", AppState.instance.user.name);
        assertEquals(db.findUserByName("anna", "smith").id, AppState.instance.user.id);
        assertFalse(AppState.instance.online);
        assertEquals(SectionActivity.class, host.follow().getClass());

        // A second screen on the same host shares the database. "ANNA" / "smith " normalise to the
        // stored pair and are refused with a toast, the table keeps 1 row and the screen stays
        // put.
        RegisterOfflineActivity again = host.start(RegisterOfflineActivity.class, null);
        again.nameEditText.setText("ANNA");
        again.surnameEditText.setText("smith ");
        again.registerButton.performClick();
        assertEquals(again.getString(R.string.error_user_exists), ShadowToast.getTextOfLatestToast());
        assertEquals(1, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "user"));
        assertEquals(RegisterOfflineActivity.class, host.follow().getClass());
    }
}
