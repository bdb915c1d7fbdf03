/*
 * Static wrappers around android.util.Log's debug level; the one-argument form uses a fixed tag,
 * skips null messages and logs only in debug builds.
 */
package com.torvira.utils;

import android.util.Log;

import com.torvira.BuildConfig;

/**
 * Use this class for the debugging purposes only.
 */
public class MyLog {

    private static String TAG = "GroBigLog====";
    public static final boolean DOLOG = BuildConfig.DEBUG;

    public static final boolean DEBUG = true;

    public static void d(String message) {
        if (message == null) {
            return;
        }
        if (DOLOG) {

            Log.d(TAG, message);
        }
    }

    /**
     * Unlike d(String), this overload ignores DOLOG, so it logs in every build under the caller's
     * tag.
     */
    public static void d(String TAG, String message) {

        Log.d(TAG, message);

    }

}
