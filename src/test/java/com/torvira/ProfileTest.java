/*
 * Drives the profile screens against the in-memory backend and checks what they show and send. The
 * first test reads the seed's registered user. The second edits the signed-in user's profile, then
 * reads it back from both the screens and the backend's store. The third checks that broken-off
 * replies end in a "Server Error" toast. Helpers such as open, click, type and started come from
 * the BackendTest base.
 */
package com.torvira;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.torvira.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.Backend;

public class ProfileTest extends BackendTest {

    @Test
    public void profileShowsTheStoredUser() {
        // The seed's registered user, as Login stores it.
        PreferenceUtils pref = new PreferenceUtils(RuntimeEnvironment.getApplication());
        // Storing user id "1" selects the seed's registered user for the Profile screen to show.
        pref.setUserId("1");
        Profile profile = open(Profile.class);

        assertEquals("Maria Kurian", text(profile, R.id.t_name));
        assertEquals("Female", text(profile, R.id.t_gender));
        assertEquals("9876543210", text(profile, R.id.t_mobile));
        assertEquals("maria.kurian@example.com", text(profile, R.id.t_email));
        click(profile, R.id.img_profile);
        assertEquals("https://app-backend.example/files/student-1.png",
                started(profile, UserImage.class).getStringExtra("mock"));
        click(profile, R.id.linear_editProfile);
        started(profile, UpdateProfile.class);
    }

    @Test
    public void updatedProfileIsWhatTheProfileShowsNext() throws Exception {
        String userId = signIn();
        UpdateProfile update = open(UpdateProfile.class);
        assertEquals("Student " + users, text(update, R.id.e_first_name));
        assertEquals(email, text(update, R.id.e_email_id));
        assertEquals(mobile, text(update, R.id.e_phone_no));

        click(update, R.id.t_dob);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so (2001, 2, 5) is 5 March 2001, shown day-month-year
        // as "5-3-2001".
        dialog.updateDate(2001, 2, 5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("5-3-2001", text(update, R.id.t_dob));

        // Sending before a photo is picked stops at the uploadprofile prompt.
        click(update, R.id.t_register);
        assertEquals(update.getString(R.string.uploadprofile), ShadowToast.getTextOfLatestToast());

        File photo = picture("new photo");
        pick(update, R.id.upload_t_logo, photo);
        // A mobile one above the current one, e.g. 9111111111 becoming 9111111112, makes the
        // change visible after the round trip.
        String newMobile = String.valueOf(Long.parseLong(mobile) + 1);
        type(update, R.id.e_first_name, "Renamed Student");
        type(update, R.id.e_phone_no, newMobile);
        click(update, R.id.t_register);
        assertEquals("Your profile has been updated.", ShadowToast.getTextOfLatestToast());
        started(update, Dashboard.class);

        Profile profile = open(Profile.class);
        assertEquals("Renamed Student", text(profile, R.id.t_name));
        assertEquals(newMobile, text(profile, R.id.t_mobile));
        assertEquals("5-3-2001", text(open(UpdateProfile.class), R.id.t_dob));
        // Backend.user keeps profile_pic as the stored file name, so the uploaded bytes are
        // fetched by that name and compared with the picked file.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Backend.file(Backend.user(userId).getString("profile_pic")));
    }

    @Test
    public void profileRequestsThatBreakOffShowTheServerError() throws Exception {
        signIn();
        cutRepliesShort();
        UpdateProfile update = open(UpdateProfile.class);
        assertEquals("Server Error", ShadowToast.getTextOfLatestToast());

        // Cleared so the next assertion can only pass on a toast from the send.
        ShadowToast.reset();
        pick(update, R.id.upload_t_logo, picture("new photo"));
        type(update, R.id.e_first_name, "Renamed Student");
        type(update, R.id.e_phone_no, mobile);
        type(update, R.id.e_email_id, email);
        click(update, R.id.t_register);
        assertEquals("Server Error", ShadowToast.getTextOfLatestToast());
    }
}
