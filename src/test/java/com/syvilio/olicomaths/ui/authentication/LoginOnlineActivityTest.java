/*
 * This test signs in against the server through the login screen. It first registers directly by
 * post, where result code 4 means created and 5 means the username is taken. It then tries an
 * empty password, a wrong one and the right one in turn. Each attempt is settled for 1.5 seconds
 * before the toast, the error text or the next screen is checked. After success it reads the user,
 * the token and the online flag from the AppState singleton.
 */
package com.syvilio.olicomaths.ui.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.syvilio.olicomaths.AppHost.post;

import com.syvilio.olicomaths.AppHost;
import com.syvilio.olicomaths.R;
import com.syvilio.olicomaths.ui.shared.SectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import core.AppState;

@RunWith(RobolectricTestRunner.class)
public class LoginOnlineActivityTest {

    @Test
    public void registeredUserSignsInWrongPasswordAndEmptyFieldShowTheirMessages() throws Exception {
        AppHost host = new AppHost(true);
        String reply = post("user/register", "name=Thandi&surname=Mokoena&username=thandi&password=pw1&grade=4&school=2&province=1");
        assertTrue(reply, reply.contains("\"result_code\":4"));
        // A second registration with the same username is refused with result code 5.
        assertTrue(post("user/register", "name=A&surname=B&username=thandi&password=x&grade=1").contains("\"result_code\":5"));
        LoginOnlineActivity login = host.start(LoginOnlineActivity.class, null);

        login.usernameEditText.setText("thandi");
        login.passwordEditText.setText("");
        login.loginButton.performClick();
        host.settle(1500);
        // An empty password is rejected with the missing-parameters toast.
        assertEquals(login.getString(R.string.missing_mandatory_params), ShadowToast.getTextOfLatestToast());

        login.passwordEditText.setText("wrong");
        login.loginButton.performClick();
        host.settle(1500);
        // A wrong password shows the error as text on screen, found through host.texts, not as a
        // toast.
        assertTrue(host.texts().contains("TextView: " + login.getString(R.string.incorrect_username_or_password)));

        login.passwordEditText.setText("pw1");
        login.loginButton.performClick();
        assertTrue(host.settle(1500) instanceof SectionActivity);
        AppState state = AppState.instance;
        assertEquals("Thandi", state.user.name);
        assertEquals(2, state.user.school);
        assertEquals(4, state.user.grade);
        assertTrue(state.user.remoteId > 0);
        assertTrue(state.user.id > 0); // the local row saved at first login
        // The typed password is kept on the in-memory user after sign-in.
        assertEquals("pw1", state.user.password);
        assertNotNull(state.token);
        assertTrue(state.online);
    }
}
