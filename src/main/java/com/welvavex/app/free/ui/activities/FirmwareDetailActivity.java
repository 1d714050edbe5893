/*
 * Passes the "arg_item_id" extra, or 0 when it is absent, on to a new FirmwareDetailFragment
 * placed straight into the window's content view, with no layout of its own.
 */
package com.welvavex.app.free.ui.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.welvavex.app.free.ui.firmware.FirmwareDetailFragment;

/**
 * Hosts FirmwareDetailFragment, which sets its own toolbar, for the firmware given by
 * "arg_item_id".
 */
public class FirmwareDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the fragment manager restores the fragment it already holds, so adding
        // another here would stack a duplicate over it.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putInt("arg_item_id", getIntent().getIntExtra("arg_item_id", 0));
            FirmwareDetailFragment fragment = new FirmwareDetailFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment)
                    .commit();
        }
    }
}
