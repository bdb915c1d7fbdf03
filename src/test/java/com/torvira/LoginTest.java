package com.torvira;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private Login open() {
        return Robolectric.buildActivity(Login.class).setup().get();
    }

    @Test
    public void loginChecksEmailThenPassword() {
        Login login = open();
        login.findViewById(R.id.t_login).performClick();
        assertEquals(login.getString(R.string.enteremailormob), ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.e_email)).setText("someone@example.com");
        login.findViewById(R.id.t_login).performClick();
        assertEquals(login.getString(R.string.enterpassword), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showPasswordSwitchesBetweenHiddenAndShown() {
        Login login = open();
        EditText password = login.findViewById(R.id.e_password);
        CheckBox show = login.findViewById(R.id.cbShowPwd);
        show.setChecked(true);
        assertEquals(HideReturnsTransformationMethod.getInstance(), password.getTransformationMethod());
        show.setChecked(false);
        assertEquals(PasswordTransformationMethod.getInstance(), password.getTransformationMethod());
    }

    @Test
    public void linksOpenSignupAndForgotPassword() {
        Login login = open();
        login.findViewById(R.id.register).performClick();
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(Signup.class.getName(), started.getComponent().getClassName());

        login.findViewById(R.id.forgotPassword).performClick();
        started = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgotPassword.class.getName(), started.getComponent().getClassName());
    }
}
