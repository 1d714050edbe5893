package com.welvavex.app.free.ui.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.welvavex.app.free.ui.fragments.SyncPreferencesFragment;

/**
 * The settings screen. SyncPreferencesFragment requests the save of the notification list when it
 * is left after a push switch changed.
 */
public class SamPreferenceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, SyncPreferencesFragment.newInstance())
                    .commit();
        }
    }
}
