/*
 * Checks the Contactus screen end to end. An empty submit is refused with a toast. A filled submit
 * shows a success dialog and reaches Backend with the signed-in user's details. The dialog's
 * button then leads to Dashboard.
 */
package com.torvira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;

public class ContactusTest extends BackendTest {

    @Test
    public void enquiryNeedsASubjectAndReachesTheCollege() throws Exception {
        // The enquiry's user id, name and email are never typed on this screen, so the checks
        // below rest on the details signIn() stored.
        String userId = signIn();
        Contactus contact = open(Contactus.class);
        click(contact, R.id.t_submit);
        assertEquals(contact.getString(R.string.enter_subj), ShadowToast.getTextOfLatestToast());

        type(contact, R.id.e_subj, "Hostel");
        type(contact, R.id.e_desc, "Is there a hostel for students?");
        click(contact, R.id.t_submit);

        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success.isShowing());
        assertEquals("Your feedback\nsubmitted successfully!", ((TextView) success.findViewById(R.id.t_status)).getText().toString());
        List<JSONObject> enquiries = Backend.enquiries();
        // Only the last enquiry is checked, so any earlier enquiries Backend holds do not affect
        // the result.
        JSONObject enquiry = enquiries.get(enquiries.size() - 1);
        assertEquals(userId, enquiry.getString("user_id"));
        assertEquals("Student " + users, enquiry.getString("name"));
        assertEquals(email, enquiry.getString("email"));
        assertEquals("Hostel", enquiry.getString("subject"));

        success.findViewById(R.id.btn_proceed).performClick();
        started(contact, Dashboard.class);
    }
}
