/*
 * Exercises the offline user list reached from the landing screen's play-offline button. With no
 * users saved, the list shows a single no-users button that leads to offline registration. The
 * test then returns to landing and saves two profiles directly through TmtDatabaseHelper. The list
 * now shows them as capitalised "Name Surname" buttons, and a tap signs the picked profile in
 * offline, with its completed levels, and opens the section hub. The helpers read only Button
 * children of the list's LinearLayout, in layout order.
 */
package com.syvilio.olicomaths.ui.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.DatabaseUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import com.syvilio.olicomaths.AppHost;
import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.shared.SectionActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.UserProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.store.TmtDatabaseHelper;
import core.AppState;

@RunWith(RobolectricTestRunner.class)
public class ViewUsersActivityTest {

    @Test
    public void listsTheStoredUsersButTheGuestAndATapSignsThePickedOneInOffline() {
        AppHost host = new AppHost(false);
        LandingActivity landing = host.start(LandingActivity.class, null);
        landing.playOfflineButton.performClick();
        ViewUsersActivity list = (ViewUsersActivity) host.follow();
        assertEquals(Arrays.asList(landing.getString(R.string.no_users)), labels(list));
        labelled(list, landing.getString(R.string.no_users)).performClick();
        assertEquals(RegisterOfflineActivity.class, host.follow().getClass());
        // Finishing the registration screen and following lands back on landing, so its offline
        // button can be clicked again.
        host.current().finish();
        host.follow();

        TmtDatabaseHelper db = new TmtDatabaseHelper(landing);
        db.saveUser(user("anna", "smith", 3, 5));
        db.saveUser(user("ben", "lee"));
        landing.playOfflineButton.performClick();
        list = (ViewUsersActivity) host.follow();
        // Stored lower-case names are shown capitalised, in the order given here.
        assertEquals(Arrays.asList("Anna Smith", "Ben Lee"), labels(list));

        labelled(list, "Anna Smith").performClick();
        assertEquals(SectionActivity.class, host.follow().getClass());
        UserProfile signedIn = AppState.instance.user;
        assertEquals(db.findUserByName("anna", "smith").id, signedIn.id);
        // The completed levels saved as 3, 5 come back in the same order on the signed-in profile.
        assertEquals(Arrays.asList(3, 5), signedIn.completedMultiplicationLevels);
        assertFalse(AppState.instance.online);
        // Two profiles were saved and two are listed, yet the table holds 3 rows, so one stored
        // row is left off the list.
        assertEquals(3, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "user"));
    }

    /**
     * The varargs levels are copied into a mutable ArrayList; with no levels passed, as for the
     * second profile, the list is empty.
     */
    private static UserProfile user(String name, String surname, Integer... levels) {
        UserProfile user = new UserProfile();
        user.name = name;
        user.surname = surname;
        user.completedMultiplicationLevels = new ArrayList<>(Arrays.asList(levels));
        return user;
    }

    /**
     * Collecting labels in child order lets the assertions check both the names and their order,
     * while non-button children are skipped.
     */
    private static List<String> labels(ViewUsersActivity list) {
        List<String> out = new ArrayList<>();
        LinearLayout layout = list.findViewById(R.id.linear_layout_view_users);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof Button) {
                out.add(((Button) layout.getChildAt(i)).getText().toString());
            }
        }
        return out;
    }

    /**
     * Returns the first button whose text matches exactly. A missing label throws AssertionError,
     * so it fails as a test failure rather than as a NullPointerException on the click.
     */
    private static Button labelled(ViewUsersActivity list, String text) {
        LinearLayout layout = list.findViewById(R.id.linear_layout_view_users);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof Button && ((Button) layout.getChildAt(i)).getText().toString().equals(text)) {
                return (Button) layout.getChildAt(i);
            }
        }
        throw new AssertionError("no button " + text);
    }
}
