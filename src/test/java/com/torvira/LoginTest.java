/*
 * Checks the Login screen: input checks in order, the show-password box, and the links to Signup
 * and ForgotPassword. It also checks that a good login stores the user from Backend and opens
 * Dashboard, while a wrong password shows the server's message and stays put.
 */
package com.torvira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;

import com.torvira.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends BackendTest {

    @Test
    public void loginChecksEmailThenPassword() {
        Login login = open(Login.class);
        click(login, R.id.t_login);
        // The email-or-mobile field is checked before the password, so the first empty tap names
        // the email.
        assertEquals(login.getString(R.string.enteremailormob), ShadowToast.getTextOfLatestToast());

        type(login, R.id.e_email, "someone@example.com");
        click(login, R.id.t_login);
        assertEquals(login.getString(R.string.enterpassword), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showPasswordSwitchesBetweenHiddenAndShown() {
        Login login = open(Login.class);
        EditText password = login.findViewById(R.id.e_password);
        CheckBox show = login.findViewById(R.id.cbShowPwd);
        // Checking the box shows the password in plain text, and unchecking it hides the password
        // again.
        show.setChecked(true);
        assertEquals(HideReturnsTransformationMethod.getInstance(), password.getTransformationMethod());
        show.setChecked(false);
        assertEquals(PasswordTransformationMethod.getInstance(), password.getTransformationMethod());
    }

    @Test
    public void linksOpenSignupAndForgotPassword() {
        Login login = open(Login.class);
        click(login, R.id.register);
        started(login, Signup.class);
        click(login, R.id.forgotPassword);
        started(login, ForgotPassword.class);
    }

    @Test
    public void registeredUserIsStoredAndOpensDashboard() throws Exception {
        String userId = signIn();
        PreferenceUtils pref = new PreferenceUtils(RuntimeEnvironment.getApplication());
        // signIn() already stored the user as Login would. remove_data() clears that, so the
        // values read back below can only come from this login.
        pref.remove_data();

        Login login = login(email, "secret");

        started(login, Dashboard.class);
        assertEquals(userId, pref.getUserId());
        assertEquals(email, pref.getEmailId());
        assertEquals("Student " + users, pref.getFullName());
        assertEquals(mobile, pref.getMobileNo());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        signIn();
        Login login = login(email, "not-the-password");
        assertEquals("The password is incorrect.", ShadowToast.getTextOfLatestToast());
        // No screen was started, so a refused login leaves the user on Login.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
