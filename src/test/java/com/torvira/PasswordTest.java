/*
 * Checks the password screens against Backend. ForgotPassword finds a user by email, stores its id
 * and opens ChangePassword, or shows the server's message when no account matches. ChangePassword
 * refuses mismatched entries and, once they match, sets the password the next login must use.
 */
package com.torvira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.torvira.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PasswordTest extends BackendTest {

    @Test
    public void forgotPasswordStoresTheUserAndOpensChangePassword() throws Exception {
        String userId = signIn();
        PreferenceUtils pref = new PreferenceUtils(RuntimeEnvironment.getApplication());
        // The user id is cleared so the id read back after the submit can only come from
        // ForgotPassword's own request.
        pref.setUserId("");

        ForgotPassword forgot = open(ForgotPassword.class);
        type(forgot, R.id.e_email, email);
        click(forgot, R.id.t_submit);

        started(forgot, ChangePassword.class);
        assertEquals(userId, pref.getUserId());
    }

    @Test
    public void unknownEmailShowsTheServersMessage() {
        ForgotPassword forgot = open(ForgotPassword.class);
        type(forgot, R.id.e_email, "nobody@example.com");
        click(forgot, R.id.t_submit);
        assertEquals("No account is registered with that email or mobile number.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(forgot).getNextStartedActivity());
    }

    @Test
    public void changedPasswordIsTheOneThatSignsIn() throws Exception {
        signIn();
        // ChangePassword acts on the user id that signIn() stored, whose password starts as
        // "secret".
        ChangePassword change = open(ChangePassword.class);
        type(change, R.id.e_password, "new-secret");
        type(change, R.id.e_cpassword, "other");
        click(change, R.id.t_submit);
        assertEquals("The two passwords do not match.", ShadowToast.getTextOfLatestToast());

        type(change, R.id.e_cpassword, "new-secret");
        click(change, R.id.t_submit);
        started(change, Login.class);

        // The new password reaches Dashboard, while the old one is now refused with the server's
        // message.
        started(login(email, "new-secret"), Dashboard.class);
        login(email, "secret");
        assertEquals("The password is incorrect.", ShadowToast.getTextOfLatestToast());
    }
}
