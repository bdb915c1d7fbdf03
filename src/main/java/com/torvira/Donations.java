/*
 * Shows five donate options that all open the same payment bottom sheet. Each tap inflates
 * bottomsheet_payment into a new BottomSheetDialog and wires its close icon to dismiss it. Its two
 * copy icons each put a fixed plain-text payment detail on the clipboard and show a "Copied"
 * toast, and then the sheet is shown. No state is kept between taps, so every sheet is
 * independent. The back arrow opens Dashboard, while the system back key finishes this activity.
 */
package com.torvira;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The fields hold only view references set in onCreate; no payment data is stored in them.
 */
public class Donations extends AppCompatActivity {
    ImageView img_back;
    TextView t_donate1, t_donate2, t_donate3, t_donate4, t_donate5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donations);
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dashboard is started without finish(), so Donations remains beneath it on the
                // back stack.
                Intent i = new Intent(getApplicationContext(), Dashboard.class);
                startActivity(i);
            }
        });
        t_donate1 = findViewById(R.id.t_donate1);
        t_donate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inflated with a null parent, so the sheet's root view stays detached until
                // setContentView attaches it below.
                View bottomSheet = getLayoutInflater().inflate(R.layout.bottomsheet_payment, null);
                // A new dialog on every tap; the TransparentDialog style works together with the
                // window settings that follow.
                final BottomSheetDialog dialog = new BottomSheetDialog(Donations.this, R.style.TransparentDialog);
                // getWindow can return null. In that case positioning, transparency, the undimmed
                // background and non-cancelable mode are all skipped, and the dialog keeps its
                // default cancelable behaviour.
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    // Non-cancelable means the back key and outside touches do not close the
                    // sheet; img_close is the only way to dismiss it.
                    dialog.setCancelable(false);
                }
                ImageView img_close = bottomSheet.findViewById(R.id.img_close);
                // dialog is final so this anonymous listener can capture it, and each sheet's
                // close icon dismisses only its own dialog.
                img_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                ImageView img_copy1 = bottomSheet.findViewById(R.id.img_copy1);
                img_copy1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The clipboard service is looked up on every tap, and setPrimaryClip
                        // replaces whatever clip was there before.
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // The first argument is the clip's label shown to the user; the second is
                        // the text that gets pasted.
                        ClipData clip = ClipData.newPlainText("UPI", "donor.sample@upibank");
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(Donations.this, "Copied", Toast.LENGTH_SHORT).show();
                    }
                });
                ImageView img_copy2 = bottomSheet.findViewById(R.id.img_copy2);
                img_copy2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // Same pattern as the first copy icon, with its own label and value.
                        ClipData clip = ClipData.newPlainText("Gpay / Phone Pe", "9000000000");
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(Donations.this, "Copied", Toast.LENGTH_SHORT).show();
                    }
                });

                // The listeners were attached to views inside the inflated tree, so they come
                // along when that tree becomes the dialog's content. show() follows setContentView
                // so the sheet appears with this layout.
                dialog.setContentView(bottomSheet);
                dialog.show();
            }
        });
        t_donate2 = findViewById(R.id.t_donate2);
        // Builds exactly the same sheet as t_donate1. Which option was tapped is never passed in,
        // so all five options display identical details.
        t_donate2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inflating again on each tap avoids reusing a view that may already belong to an
                // earlier dialog, since a view can have only one parent.
                View bottomSheet = getLayoutInflater().inflate(R.layout.bottomsheet_payment, null);
                final BottomSheetDialog dialog = new BottomSheetDialog(Donations.this, R.style.TransparentDialog);
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    dialog.setCancelable(false);
                }
                ImageView img_close = bottomSheet.findViewById(R.id.img_close);
                img_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                ImageView img_copy1 = bottomSheet.findViewById(R.id.img_copy1);
                img_copy1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("UPI", "donor.sample@upibank");
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(Donations.this, "Copied", Toast.LENGTH_SHORT).show();
                    }
                });
                ImageView img_copy2 = bottomSheet.findViewById(R.id.img_copy2);
                img_copy2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Gpay / Phone Pe", "9000000000");
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(Donations.this, "Copied", Toast.LENGTH_SHORT).show();
                    }
                });
                // The dialog is not kept in a field, so after show() it is reachable only through
                // the reference captured by its close listener.
                dialog.setContentView(bottomSheet);
                dialog.show();
            }
        });
        t_donate3 = findViewById(R.id.t_donate3);
        // Third identical handler; edits to the sheet's behaviour have to be repeated in all five
        // handlers to stay consistent.
        t_donate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View bottomSheet = getLayoutInflater().inflate(R.layout.bottomsheet_payment, null);
                final BottomSheetDialog dialog = new BottomSheetDialog(Donations.this, R.style.TransparentDialog);
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // Clearing FLAG_DIM_BEHIND keeps the activity behind the sheet at full
                    // brightness instead of the usual dimmed backdrop.
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    dialog.setCancelable(false);
                }
                ImageView img_close = bottomSheet.findViewById(R.id.img_close);
                img_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                ImageView img_copy1 = bottomSheet.findViewById(R.id.img_copy1);
                img_copy1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("UPI", "donor.sample@upibank");
                        clipboard.setPrimaryClip(clip);
                        // The toast uses this activity as its context, confirming the copy without
                        // closing the sheet.
                        Toast.makeText(Donations.this, "Copied", Toast.LENGTH_SHORT).show();
                    }
                });
                ImageView img_copy2 = bottomSheet.findViewById(R.id.img_copy2);
                img_copy2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Gpay / Phone Pe", "9000000000");
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(Donations.this, "Copied", Toast.LENGTH_SHORT).show();
                    }
                });
                dialog.setContentView(bottomSheet);
                dialog.show();
            }
        });
        t_donate4 = findViewById(R.id.t_donate4);
        // Fourth identical handler, with the same close and copy wiring as the others.
        t_donate4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View bottomSheet = getLayoutInflater().inflate(R.layout.bottomsheet_payment, null);
                final BottomSheetDialog dialog = new BottomSheetDialog(Donations.this, R.style.TransparentDialog);
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    // As in the other handlers, the non-cancelable setting applies only when a
                    // window exists.
                    dialog.setCancelable(false);
                }
                ImageView img_close = bottomSheet.findViewById(R.id.img_close);
                img_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                ImageView img_copy1 = bottomSheet.findViewById(R.id.img_copy1);
                img_copy1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("UPI", "donor.sample@upibank");
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(Donations.this, "Copied", Toast.LENGTH_SHORT).show();
                    }
                });
                ImageView img_copy2 = bottomSheet.findViewById(R.id.img_copy2);
                img_copy2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Gpay / Phone Pe", "9000000000");
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(Donations.this, "Copied", Toast.LENGTH_SHORT).show();
                    }
                });
                dialog.setContentView(bottomSheet);
                dialog.show();
            }
        });
        t_donate5 = findViewById(R.id.t_donate5);
        // Last of the five identical handlers. Changing a payment detail means editing the
        // copy-listener strings in every handler.
        t_donate5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View bottomSheet = getLayoutInflater().inflate(R.layout.bottomsheet_payment, null);
                final BottomSheetDialog dialog = new BottomSheetDialog(Donations.this, R.style.TransparentDialog);
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    dialog.setCancelable(false);
                }
                ImageView img_close = bottomSheet.findViewById(R.id.img_close);
                img_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                ImageView img_copy1 = bottomSheet.findViewById(R.id.img_copy1);
                img_copy1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("UPI", "donor.sample@upibank");
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(Donations.this, "Copied", Toast.LENGTH_SHORT).show();
                    }
                });
                ImageView img_copy2 = bottomSheet.findViewById(R.id.img_copy2);
                img_copy2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Gpay / Phone Pe", "9000000000");
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(Donations.this, "Copied", Toast.LENGTH_SHORT).show();
                    }
                });
                dialog.setContentView(bottomSheet);
                dialog.show();
            }
        });

    }

    /**
     * Default back handling runs first, then finish() ends the activity. Unlike img_back, no
     * Dashboard is started, so the user returns to whatever screen was below.
     */
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
