/*
 * Keeps two first-run flags, one for launch and one for the dashboard, in the private
 * "app-welcome" preferences file. Both read as true until a setter stores false. Each setter
 * commits synchronously, so a read right after sees the new value.
 */
package com.torvira.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    Context _context;
    SharedPreferences.Editor editor;
    SharedPreferences pref;
    private static final String PREF_NAME = "app-welcome";
    private static final String IS_FIRST_TIME_DASHBOARD = "IsFirstTimeDashboard";
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;


    public PrefManager(final Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // This one editor is shared by both setters, so each commit also saves anything else still
        // pending in it.
        editor = pref.edit();
    }

    public void setFirstTimeLaunch(final boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        editor.commit();

    }

    public boolean isFirstTimeLaunch() {
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    public void setFirstTimeDashboard(final boolean IsFirstTimeDashboard) {
        editor.putBoolean(IS_FIRST_TIME_DASHBOARD, IsFirstTimeDashboard);
        editor.commit();
    }

    public boolean IsFirstTimeDashboard() {
        return pref.getBoolean(IS_FIRST_TIME_DASHBOARD, true);
    }
}
