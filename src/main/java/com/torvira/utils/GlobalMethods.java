package com.torvira.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.torvira.R;

/**
 * Helpers every screen uses: the connection check, the no-internet dialog, toasts and the progress
 * dialog.
 */
public class GlobalMethods {

    /**
     * Returns true when there is NO active connection, so callers show the no-internet dialog on
     * true and send their request on false.
     */
    public static boolean checkInterNet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means no active network and counts as offline, the same as a network
        // that is not yet connected.
        return networkInfo == null || !networkInfo.isConnected();
    }

    public static void noInternetdialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.nointernet)
                .setMessage(R.string.nointernettext)
                .setPositiveButton(R.string.tryagain, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only dismisses; nothing is retried here, so the user repeats the action
                        // that needed the connection.
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public static void globalToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the dialog without showing it; callers show it before starting their task and
     * dismiss it in onPostExecute.
     */
    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.pleasewait));
        // Not cancelable, so the back key cannot dismiss it; it stays until the caller dismisses
        // it.
        progressDialog.setCancelable(false);
        return progressDialog;
    }
}
