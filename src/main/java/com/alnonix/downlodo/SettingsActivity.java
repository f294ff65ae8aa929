package com.alnonix.downlodo;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The app's settings, kept in the prefs file named by pref_appname.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPreferenceManager().setSharedPreferencesName(getString(R.string.pref_appname));
        addPreferencesFromResource(R.xml.settings);
    }
}
