/*
 * Exercises the sign-up screen: the order in which its checks report problems, a new account that
 * leads to Login and a working sign-in, and the backend's refusal of an email already in use.
 */
package com.torvira;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SignupTest extends BackendTest {

    /**
     * Each call overwrites all five fields and taps register, so every check sees only the values
     * given here.
     */
    private static void fill(Signup signup, String name, String email, String mobile, String password, String again) {
        type(signup, R.id.e_name, name);
        type(signup, R.id.e_email_id, email);
        type(signup, R.id.e_phone_no, mobile);
        type(signup, R.id.e_password, password);
        type(signup, R.id.e_re_enterpassword, again);
        click(signup, R.id.t_register);
    }

    @Test
    public void fieldsAreCheckedInOrder() {
        Signup signup = open(Signup.class);
        // Name, mobile and password are all empty, yet only the name message shows, so the name is
        // checked first.
        fill(signup, "", "a@example.com", "", "", "");
        assertEquals(signup.getString(R.string.enter_fullname), ShadowToast.getTextOfLatestToast());
        fill(signup, "Anna", "a@example.com", "", "x", "x");
        assertEquals(signup.getString(R.string.enter_mobile), ShadowToast.getTextOfLatestToast());
        fill(signup, "Anna", "a@example.com", "9111111111", "one", "two");
        assertEquals(signup.getString(R.string.passwordnotmatched), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newAccountOpensLoginAndSignsIn() {
        // nanoTime keeps the email and mobile unique, since the backend refuses either one when
        // any stored user already has it.
        String email = "anna." + System.nanoTime() + "@example.com";
        Signup signup = open(Signup.class);
        fill(signup, "Anna Mathew", email, String.valueOf(8000000000L + System.nanoTime() % 1000000000L), "pass1", "pass1");
        started(signup, Login.class);

        started(login(email, "pass1"), Dashboard.class);
    }

    @Test
    public void takenEmailShowsTheServersMessage() throws Exception {
        signIn();
        Signup signup = open(Signup.class);
        fill(signup, "Someone Else", email, "9222222222", "pass1", "pass1");
        assertEquals("The email " + email + " is already registered.", ShadowToast.getTextOfLatestToast());
    }
}
