/*
 * Shows one image full screen in a TouchImageView, loading it from the URL passed in the launching
 * intent, with an up button that closes the screen. If that extra is missing, it reports an
 * exception and closes right away. Start-trace times are recorded before each super lifecycle
 * call.
 */
package com.welvavex.app.free;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.bumptech.glide.Glide;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.welvavex.app.free.images.ContextImageLoader;
import com.welvavex.app.free.images.TouchImageView;

public class FullScreenImage extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        // Recorded before super.onCreate so the trace time marks the start of creation.
        AppStartTrace.setLauncherActivityOnCreateTime("com.welvavex.app.free.FullScreenImage");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fullscreenimage);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		Bundle intentArgs = getIntent().getExtras();
		// Both checks are needed: getExtras() is null when the intent carries no extras, and the
		// key can be absent from a non-null bundle.
		if (intentArgs != null && intentArgs.containsKey("com.welvavex.app.IMAGE.id")) {
			String imageUrl = intentArgs.getString("com.welvavex.app.IMAGE.id");
			TouchImageView image = (TouchImageView) findViewById(R.id.fullImage);
            // The load request is built from this activity, a ContextImageLoader, the URL and the
            // placeholder drawable, and ends in the image view found above.
            Glide.with(this)
                    .using(new ContextImageLoader(this))
                    .load(imageUrl)
                    .placeholder(R.drawable.placeholder)
                    .crossFade()
                    .into(image);

		} else {
			// Without the URL there is nothing to show, so the failure is reported and the
			// activity closes instead of staying empty.
			com.crashlytics.android.Crashlytics.logException(new RuntimeException("Failed to display image"));
			finish();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_fullscreenimage, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		switch (id) {
			case android.R.id.home:
				finish();
				break;

		}

		// Returns true for every item, so items other than home are also reported as handled.
		return true;
	}

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.welvavex.app.free.FullScreenImage");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.welvavex.app.free.FullScreenImage");
        super.onStart();
    }
}
