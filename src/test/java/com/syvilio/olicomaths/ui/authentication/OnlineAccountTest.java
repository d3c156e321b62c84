/*
 * These tests cover online account work end to end: server registration with a searched school,
 * signing in as a stored user, profile and year-end updates, and progress sync from the hub. Small
 * helpers drive the screens. register fills the online form, signIn logs in through the login
 * screen, pick selects a spinner entry by its text, pickSchool runs the school dialog, and tap
 * clicks a view. Each helper then settles the host so background work and dialogs finish before
 * the next step. Results are checked both in the JSON the server returns on login and in the local
 * rows found through TmtDatabaseHelper.
 */
package com.syvilio.olicomaths.ui.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.syvilio.olicomaths.AppHost.post;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.syvilio.olicomaths.AppHost;
import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.shared.SectionActivity;
import com.syvilio.olicomaths.ui.user_management.UpdateUserActivity;
import com.syvilio.olicomaths.ui.user_management.YearEndUpdateUserActivity;

import java.util.Arrays;

import model.UserProfile;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.store.TmtDatabaseHelper;
import core.AppState;

/** Online accounts against the backend stand-in: register, stored-user login, update, year-end update, hub sync. */
@RunWith(RobolectricTestRunner.class)
public class OnlineAccountTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own networked host.
     */
    private final AppHost host = new AppHost(true);

    @Test
    public void registerOnlineWithAGradeAndASearchedSchoolAndRefuseATakenUsername() throws Exception {
        // The online form in register always uses these same names, so the online account is
        // linked to this offline row, whose remoteId is checked below.
        host.registerOffline("Naledi", "Sithole");
        register("naledi", "Grade 4");
        tap("select_school_button");
        pick("province_spinner", "Gauteng");
        ((SearchView) host.find("school_search_view")).setQuery("River", false);
        host.settle(300);
        ListView schools = (ListView) host.find("school_list_view");
        // The search narrows the province's list to a single school.
        assertEquals(1, schools.getCount());
        schools.performItemClick(schools.getChildAt(0), 0, 0);
        // byText searches the current window for the Save button of the school dialog.
        tap(AppHost.byText(host.current().getWindow().getDecorView(), "Save"));
        assertEquals("Riverside Primary", ((TextView) host.find("select_school_button")).getText().toString());
        tap("register_button");
        tap("continue_button");
        assertTrue(host.current() instanceof LandingActivity);
        assertEquals(host.current().getString(R.string.account_created), ShadowToast.getTextOfLatestToast());
        JSONObject login = new JSONObject(post("authentication/login", "username=naledi&password=pw"));
        assertEquals(2, login.getInt("school"));
        assertEquals(4, login.getInt("grade"));
        // The local row keeps the server's id as remoteId.
        assertEquals(login.getInt("id"), new TmtDatabaseHelper(host.current()).findUserByName("naledi", "sithole").remoteId);

        register("naledi", "Not in school");
        // Registering the same username again is refused, and the form stays open with a toast.
        tap("register_button");
        tap("continue_button");
        assertTrue(host.current() instanceof RegisterOnlineActivity);
        assertEquals(host.current().getString(R.string.user_already_exists), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStoredOnlineUserPickedFromTheListSignsInThroughTheServer() throws Exception {
        post("user/register", "name=Kabelo&surname=Moloi&username=kabelo&password=pw&grade=3");
        signIn("kabelo");
        TmtDatabaseHelper db = new TmtDatabaseHelper(host.current());
        UserProfile row = db.findUserByRemoteId(AppState.instance.user.remoteId);
        // A wrong stored password makes picking the user from the list fail with a toast instead
        // of signing in.
        row.password = "changed";
        db.updateUser(row);
        host.start(LoginOnlineActivity.class, null);
        tap("view_users_button");
        tap(AppHost.byText(host.current().getWindow().getDecorView(), "Kabelo Moloi"));
        assertEquals(host.current().getString(R.string.saved_password_incorrect), ShadowToast.getTextOfLatestToast());
        row.password = "pw";
        db.updateUser(row);
        tap(AppHost.byText(host.current().getWindow().getDecorView(), "Kabelo Moloi"));
        assertTrue(host.current() instanceof SectionActivity);
        // The sign-in reuses the existing local row rather than adding a new one.
        assertEquals(row.id, AppState.instance.user.id);
        assertEquals(3, AppState.instance.user.grade);
        assertNotNull(AppState.instance.token);
        assertTrue(AppState.instance.online);
    }

    @Test
    public void updateUserSendsTheEditsAndSavesThem() throws Exception {
        post("user/register", "name=Zanele&surname=Khumalo&username=zanele&password=pw&grade=4&school=1&province=1");
        signIn("zanele");
        host.start(UpdateUserActivity.class, null);
        // Half a second lets the current school load before it is checked.
        host.settle(500);
        assertTrue(((TextView) host.find("current_school_text_view")).getText().toString().contains("Hillside Primary"));
        tap("update_button");
        // The first update attempt, made before a grade is picked, shows the grade error text.
        assertTrue(host.texts().contains("TextView: " + host.current().getString(R.string.error_message_grade)));
        ((TextView) host.find("name_text_input_edit_text")).setText("Zee");
        ((TextView) host.find("username_text_input_edit_text")).setText("zee");
        pick("grade_spinner", "Grade 5");
        pickSchool("Western Cape", "Mountain Road School");
        tap("update_button");
        assertTrue(host.current() instanceof SectionActivity);
        assertEquals(host.current().getString(R.string.account_updated), ShadowToast.getTextOfLatestToast());
        // The username changed, so the login uses the new one.
        JSONObject login = new JSONObject(post("authentication/login", "username=zee&password=pw"));
        assertEquals("Zee", login.getString("name"));
        assertEquals(4, login.getInt("school"));
        UserProfile row = new TmtDatabaseHelper(host.current()).findUserByRemoteId(login.getInt("id"));
        assertEquals("Zee", row.name);
        assertEquals("zee", row.username);
        assertEquals(5, row.grade);
    }

    @Test
    public void aNewSchoolYearOpensTheYearEndUpdateAtLogin() throws Exception {
        post("user/register", "name=Sipho&surname=Nkosi&username=sipho&password=pw&grade=4&school=1&province=1");
        signIn("sipho");
        TmtDatabaseHelper db = new TmtDatabaseHelper(host.current());
        UserProfile row = db.findUserByRemoteId(AppState.instance.user.remoteId);
        row.additionLevel = 3;
        db.updateUser(row);
        // Starting a new school year on the server makes the next sign-in open the year-end
        // update.
        post("school-year/new", "");
        signIn("sipho");
        assertTrue(host.current() instanceof YearEndUpdateUserActivity);
        // No dialog has been shown at this point.
        assertNull(ShadowDialog.getLatestDialog());
        ((TextView) host.find("username_text_input_edit_text")).setText("");
        pick("grade_spinner", "Grade 5");
        tap("update_button");
        // An empty username blocks the update with the username error text.
        assertTrue(host.texts().contains("TextView: " + host.current().getString(R.string.error_message_username)));
        ((TextView) host.find("username_text_input_edit_text")).setText("sipho5");
        pickSchool("KwaZulu-Natal", "Coastal Primary");
        tap("update_button");
        assertTrue(host.current() instanceof SectionActivity);
        JSONObject login = new JSONObject(post("authentication/login", "username=sipho5&password=pw"));
        // After the year-end update the server stops asking for one.
        assertEquals(false, login.getBoolean("needs_update"));
        assertEquals(5, login.getInt("grade"));
        assertEquals(5, login.getInt("school"));
    }

    @Test
    public void theHubSyncsLocalProgressAndAnExpiredTokenClosesIt() throws Exception {
        post("user/register", "name=Thandeka&surname=Zulu&username=thandeka&password=pw&grade=4");
        signIn("thandeka");
        // The first sign-in stores a local row and enables the baseline.
        assertTrue(AppState.instance.user.id > 0 && AppState.instance.user.baselineEnabled);
        TmtDatabaseHelper db = new TmtDatabaseHelper(host.current());
        UserProfile row = db.findUserByRemoteId(AppState.instance.user.remoteId);
        row.additionLevel = 3;
        row.completedMultiplicationLevels = new java.util.ArrayList<>(Arrays.asList(1, 2));
        db.updateUser(row);

        signIn("thandeka");
        // A login posted straight to the server after the app's sign-in is followed by the
        // expired-token message when the app syncs.
        post("authentication/login", "username=thandeka&password=pw");
        saveSync();
        assertEquals(host.current().getString(R.string.jwt_expired), ShadowToast.getTextOfLatestToast());

        // A fresh sign-in gives the app a valid token, so this sync succeeds.
        signIn("thandeka");
        saveSync();
        assertEquals(host.current().getString(R.string.progress_updated), ShadowToast.getTextOfLatestToast());
        JSONObject login = new JSONObject(post("authentication/login", "username=thandeka&password=pw"));
        assertEquals(3, login.getInt("addition_level"));
        // Both the addition level and the completed multiplication levels reach the server.
        assertEquals("[1,2]", login.getJSONArray("completed_tmt_multiplication_levels").toString());
    }

    private void saveSync() {
        // The hub must show the cloud-save dialog; both switches are turned on before saving.
        assertNotNull(AppHost.dialog());
        tap("additionCloudSaveDialogSwitch");
        tap("multiplicationCloudSaveDialogSwitch");
        tap("saveButton");
    }

    private void register(String username, String grade) {
        host.start(RegisterOnlineActivity.class, null);
        host.settle(300);
        // Fields are found by the id prefix plus "_text_input_edit_text".
        String[][] fields = {{"name", "Naledi"}, {"surname", "Sithole"}, {"username", username}, {"password", "pw"}};
        for (String[] field : fields) {
            ((TextView) host.find(field[0] + "_text_input_edit_text")).setText(field[1]);
        }
        pick("grade_spinner", grade);
    }

    private void signIn(String username) {
        LoginOnlineActivity login = host.start(LoginOnlineActivity.class, null);
        login.usernameEditText.setText(username);
        login.passwordEditText.setText("pw");
        login.loginButton.performClick();
        // Waits 800 ms so the login reply and the next screen are in place before the caller
        // checks them.
        host.settle(800);
    }

    private void pickSchool(String province, String school) {
        tap("select_school_button");
        pick("province_spinner", province);
        ListView schools = (ListView) host.find("school_list_view");
        View row = AppHost.byText(schools, school);
        // The row's list position comes from getPositionForView, so the school need not be the
        // first entry.
        schools.performItemClick(row, schools.getPositionForView(row), 0);
        tap(AppHost.byText(host.current().getWindow().getDecorView(), "Save"));
    }

    private void pick(String idName, String text) {
        AdapterView<?> spinner = (AdapterView<?>) host.find(idName);
        // Every entry is compared; if several match, the last one wins, and with no match the
        // selection stays as it was.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (text.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
            }
        }
        host.settle(300);
    }

    private void tap(String idName) {
        tap(host.find(idName));
    }

    private void tap(View view) {
        view.performClick();
        // Each tap settles for 300 ms so handlers and dialogs finish before the next step.
        host.settle(300);
    }
}
