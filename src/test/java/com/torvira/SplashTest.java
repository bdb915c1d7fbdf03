/*
 * Checks where the splash screen leads. A signed-in user goes to Dashboard with the stored push
 * token kept, and no stored user id leads to Login. With no network an alert shows, no request
 * reaches the backend and nothing starts.
 */
package com.torvira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.torvira.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Backend;

public class SplashTest extends BackendTest {

    @Test
    public void registeredUserGoesToDashboard() throws Exception {
        signIn();
        PreferenceUtils pref = new PreferenceUtils(RuntimeEnvironment.getApplication());
        // Set before the splash runs, so the last assertion shows the token survives it.
        pref.setUserToken("push-token");
        started(open(Splash.class), Dashboard.class);
        assertEquals("push-token", pref.getUserToken());
    }

    @Test
    public void noStoredUserGoesToLogin() {
        new PreferenceUtils(RuntimeEnvironment.getApplication()).setUserId("");
        started(open(Splash.class), Login.class);
    }

    @Test
    public void offlineShowsTheDialogAndSendsNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Counting requests before opening lets the later check prove the splash sent none.
        int sent = Backend.requests().size();

        Splash splash = open(Splash.class);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(splash.getString(R.string.nointernettext), shadowOf(dialog).getMessage().toString());
        assertEquals(sent, Backend.requests().size());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
