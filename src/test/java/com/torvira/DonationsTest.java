/*
 * Checks that each of the five donate texts on Donations opens a bottom sheet. Its copy images put
 * the payment details on the clipboard, and its close image dismisses it.
 */
package com.torvira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DonationsTest extends BackendTest {

    @Test
    public void eachDonateTextOpensThePaymentSheet() {
        Donations donations = open(Donations.class);
        ClipboardManager clipboard = (ClipboardManager) donations.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each pass closes its sheet at the end, so the next click must open a showing sheet of
        // its own.
        for (int id : new int[]{R.id.t_donate1, R.id.t_donate2, R.id.t_donate3, R.id.t_donate4, R.id.t_donate5}) {
            click(donations, id);
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());

            // The two copy images put the UPI id and then the phone number on the clipboard, each
            // replacing the last.
            sheet.findViewById(R.id.img_copy1).performClick();
            assertEquals("donor.sample@upibank", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            sheet.findViewById(R.id.img_copy2).performClick();
            assertEquals("9000000000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            sheet.findViewById(R.id.img_close).performClick();
            assertFalse(sheet.isShowing());
        }
    }
}
