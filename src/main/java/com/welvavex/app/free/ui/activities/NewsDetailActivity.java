/*
 * Copies whichever of the two extras is present into the arguments of a new NewsDetailFragment and
 * adds it straight into the window's content view. As in FirmwareDetailActivity, this happens only
 * on first creation, leaving the restored fragment in place after recreation.
 */
package com.welvavex.app.free.ui.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.welvavex.app.free.ui.fragments.news.NewsDetailFragment;

/**
 * Hosts NewsDetailFragment, which sets its own toolbar, for a news item given by "arg_item_id"
 * (notifications, lists) or "arg_item_title" (links).
 */
public class NewsDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            // An id wins when both extras are set; with neither, the fragment gets an empty
            // argument Bundle, and the default 0 is never used because hasExtra has already been
            // checked.
            if (getIntent().hasExtra("arg_item_id")) {
                arguments.putInt("arg_item_id", getIntent().getIntExtra("arg_item_id", 0));
            } else if (getIntent().hasExtra("arg_item_title")) {
                arguments.putString("arg_item_title", getIntent().getStringExtra("arg_item_title"));
            }
            NewsDetailFragment fragment = new NewsDetailFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment)
                    .commit();
        }
    }
}
